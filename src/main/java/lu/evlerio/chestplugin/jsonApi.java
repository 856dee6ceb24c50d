/*
 * Provides per-player chest storage backed by two JSON files under the Players folder, one holding
 * the "Owner" array and one holding the "Friend" array. The constructor loads both files. Lookups
 * match entries by world and by x, y, z compared as text. Changes are made to the in-memory
 * arrays, and updateFile then rewrites both whole files. For a double chest, placeChest retags the
 * stored neighbour's type and adds the new half; removeChest drops a record and turns its stored
 * neighbour back into a single chest.
 */
package lu.evlerio.chestplugin;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;

import org.bukkit.block.data.type.Chest;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class jsonApi {


	JSONObject player;
	/**
	 * Refers to the same array object held under "Owner" in player, so adding to or removing from
	 * it changes what updateFile writes.
	 */
	JSONArray playerA;
	JSONObject friend;
	JSONArray friendA;
	Mainplugin plugin;
	/**
	 * Both destination paths are only set inside loadFile, which the constructor calls before any
	 * write.
	 */
	private String DestinationOwner;
	private String DestinationFriend;
	private String name;

	
	public jsonApi(String name) {
		this.name = name;
		loadFile();
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}

	/**
	 * An IO or parse error is printed and swallowed; if the owner file fails, the friend file is
	 * never read, and the fields stay null.
	 */
	public void loadFile() {
		JSONParser parser = new JSONParser();
		try {
			File folder = new File(Mainplugin.getInstance().getDataFolder().toString());
			File players = new File(folder+File.separator+"Players");
			DestinationOwner = players+File.separator+this.name+".json";
			DestinationFriend = players+File.separator+this.name+"Friend.json";
			System.out.println(players+File.separator+this.name+".json");
			FileReader reader = new FileReader(DestinationOwner.toString());
			Object playerData = parser.parse(reader);
			reader.close();
			player = (JSONObject) playerData;
			reader = new FileReader(DestinationFriend.toString());
			Object friendData = parser.parse(reader);
			reader.close();
			friend = (JSONObject) friendData;

			// get returns null when the key is absent, which leaves the array null.
			playerA = (JSONArray) player.get("Owner");
			friendA = (JSONArray) friend.get("Friend");

		} catch (IOException e) {
			System.out.println("Error File not found or some other error happen!");
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		
	}


	/**
	 * Writes the owner file first and then the friend file, each time the whole document even when
	 * it has not changed; an IO error on the first write skips the second.
	 */
	public void updateFile() {
		FileWriter writer;
		try {
			System.out.println(player);
			System.out.println(friend);
			writer = new FileWriter(DestinationOwner);
			writer.write(player.toJSONString());
			writer.close();
			writer = new FileWriter(DestinationFriend);
			writer.write(friend.toJSONString());
			writer.close();
			System.out.println("File has been updated!");
		} catch (IOException e) {
			System.out.println("Error File could not be updated! Does the File exist?");
			e.printStackTrace();
		}
		
			
		}
	
	

	@SuppressWarnings("unchecked")
	public JSONObject getChest(LocationChest locchest) {

		for (Iterator<JSONObject> iterator = playerA.iterator(); iterator.hasNext();) {
			JSONObject object = iterator.next();
	
			// Numbers parsed from the file come back as Long, while values added in this session
			// are Integer, so comparing their text lets 5L and 5 match; the first match found is
			// returned, or null if none.
			if(	object.get("world").equals(locchest.getWorld()) && 
					object.get("x").toString().equals(Integer.toString(locchest.getX())) &&
					object.get("y").toString().equals(Integer.toString(locchest.getY())) &&
					object.get("z").toString().equals(Integer.toString(locchest.getZ()))) {
				return object;
			}	
			
		}
		
		
		return null;
	}
	
	/**
	 * Takes the uid of the last entry that has one, not the largest, and adds one: uids 1, 4, 2
	 * give 3, and an empty array gives 1.
	 */
	@SuppressWarnings("unchecked")
	public int getLastUidChest() {
		int uid = 0;
		for (Iterator<JSONObject> iterator = playerA.iterator(); iterator.hasNext();) {
			JSONObject object = iterator.next();
			if(object.get("uid") != null) {
				uid = Integer.decode(object.get("uid").toString());
			}
		}
	return uid+1;	
	}
	
	
	
	@SuppressWarnings("unchecked")
	public void addChest(ChestObject cobj, LocationChest locchest) {
		// Sets the uid on the caller's LocationChest before building the record, so the caller
		// sees the new value.
		locchest.setUid(getLastUidChest());
		JSONObject objectChest = new JSONObject();
		JSONObject objectprop = new JSONObject();
		objectChest.put("uid", locchest.getUid());
		objectChest.put("world", locchest.getWorld());
		objectChest.put("x", locchest.getX());
		objectChest.put("y", locchest.getY());
		objectChest.put("z", locchest.getZ());
		// Type and facing are stored as enum name text, for example "RIGHT" and "NORTH".
		objectprop.put("type", locchest.getProperties().getType().toString());
		objectprop.put("facing", locchest.getProperties().getFacing().toString());
		objectChest.put("properties", objectprop);
		objectChest.put("protected", cobj.isProtected());
		objectChest.put("friends", cobj.getFriends());
		try {
			playerA.add(objectChest);
			updateFile();
		} catch (Exception e) {
			System.err.println(e);
		}
	}

	/**
	 * A single chest is just added. For a double chest, the neighbour record owned by this player
	 * gets its properties set to the partner type, the new half is added only if that neighbour is
	 * owned, and the call returns true only when both steps counted. For example, placing a RIGHT
	 * chest facing NORTH at x=10 next to an owned record at x=9 retags x=9 as LEFT, adds x=10 and
	 * gives passing 2. With no owned neighbour, nothing is stored and false is returned.
	 */
	@SuppressWarnings("unchecked")
	public boolean placeChest(ChestObject cobj, LocationChest locchest) {
		int passing = 0; 
		if(locchest.getProperties().getType() == Chest.Type.SINGLE) {
			addChest(cobj, locchest);
			return true;
		}else {
		System.out.println("Placing second chest ?");
		LocationChest seChest = locchest.returnCordsSecondChest();
		JSONObject properties = null;
		System.out.println(seChest);
		System.out.println(locchest);
		
		for (Iterator<JSONObject> iterator = playerA.iterator(); iterator.hasNext();) {
			JSONObject object = iterator.next();

			if( object.get("x").toString().equals(Integer.toString(seChest.getX())) &&
					object.get("y").toString().equals(Integer.toString(seChest.getY())) &&
					object.get("z").toString().equals(Integer.toString(seChest.getZ())) &&
					object.get("world").toString().equals(seChest.getWorld())) {
				if(isOwner(seChest)) {
					properties = (JSONObject) object.get("properties");
					// Changes the stored properties map in place; replace puts the same object
					// back.
					properties.put("facing", seChest.getProperties().getFacing().toString());
					properties.put("type", seChest.getProperties().getType().toString());
					object.replace("properties", properties);
		
					System.out.println("Second chest has been changed " +  object);
					passing++;
				}else {
					System.out.println("You're not the Owner");
					return false;
				}
					
			}
			
		}
		// addChest already writes the file, and the write below saves the neighbour change again
		// together with it.
		if(isOwner(seChest)) {
			addChest(cobj, locchest);
			passing++;
		}
		System.out.println("Passing " + passing);
		try {
			if(passing >= 2) {
				updateFile();
				return true;
			}else {
				return false;
			}
		
		} catch (Exception e) {
			System.err.println(e);
		}
		}
	return false;
	}
	
	/**
	 * Removes the record at the given block and, when one was found, rewrites the stored partner
	 * half as SINGLE, keeping its facing. The partner is worked out from the caller's properties,
	 * not from the stored ones. The file is rewritten even when nothing matched, and the method
	 * returns true only if a record matched.
	 */
	@SuppressWarnings("unchecked")
	public boolean removeChest(LocationChest lchest) {
		JSONObject object;
		JSONObject objectToRemove = null;
		int passing = 0;
		for (Iterator<JSONObject> iterator = playerA.iterator(); iterator.hasNext();) {
			object = iterator.next();
			if(object.get("x").toString().equals(Integer.toString(lchest.getX())) && 
					object.get("y").toString().equals(Integer.toString(lchest.getY())) && 
					object.get("z").toString().equals(Integer.toString(lchest.getZ())) && 
					object.get("world").toString().equals(lchest.getWorld())) {	
				// With duplicate records at the same block, only the last one is kept for removal,
				// but passing counts every match.
				objectToRemove = object;
				System.out.println("Chest has been removed");
				passing++;
			}
		}
		if(objectToRemove != null) {
			// Removing outside the loop avoids changing the list while its iterator is still in
			// use, which would throw ConcurrentModificationException.
			playerA.remove(objectToRemove);
		}
		try {
			LocationChest seChest = lchest.returnCordsSecondChest();
			if(seChest != null) {
				System.out.println("SecondChest not removed: " + seChest);
				// The remaining half of a double chest becomes a single chest
				for (Iterator<JSONObject> iterator = playerA.iterator(); iterator.hasNext();) {
					object = iterator.next();
					// passing >= 1 makes sure the partner is only downgraded after its other half
					// really was found and removed.
					if(object.get("x").toString().equals(Integer.toString(seChest.getX())) && 
							object.get("y").toString().equals(Integer.toString(seChest.getY())) && 
							object.get("z").toString().equals(Integer.toString(seChest.getZ())) && 
							passing >= 1 && object.get("world").toString().equals(seChest.getWorld())) {
						JSONObject prop = new JSONObject();
						prop.put("facing", seChest.getProperties().getFacing().toString());
						prop.put("type", Type.SINGLE.toString());
						object.replace("properties", prop);
						System.out.println("Chest has been modified");	
					}
				}
			}	
		
			updateFile();
			if(passing >= 1) {
				return true;
			}else {
			return false;
			}
		} catch (Exception e) {
			System.err.println(e);
			
		}

		return false;


	}

	/**
	 * True when any Owner entry matches the block by world and coordinates; type and facing are
	 * ignored.
	 */
	@SuppressWarnings("unchecked")
	public boolean isOwner(LocationChest locchest) {
		JSONObject object = null;
		for (Iterator<JSONObject> iterator = playerA.iterator(); iterator.hasNext();) {
			object = iterator.next();
			if(object.get("x").toString().equals(Integer.toString(locchest.getX())) && 
					object.get("y").toString().equals(Integer.toString(locchest.getY())) && 
					object.get("z").toString().equals(Integer.toString(locchest.getZ())) && 
					object.get("world").toString().equals(locchest.getWorld())) {	
				return true;
			}
		}	
		return false;
	}
	
	/**
	 * Works like isOwner but searches the Friend array loaded from the friend file.
	 */
	@SuppressWarnings("unchecked")
	public boolean isFriend(LocationChest lchest) {
		JSONObject object = null;
		for (Iterator<JSONObject> iterator = friendA.iterator(); iterator.hasNext();) {
			object = iterator.next();
			if(object.get("x").toString().equals(Integer.toString(lchest.getX())) && 
					object.get("y").toString().equals(Integer.toString(lchest.getY())) && 
					object.get("z").toString().equals(Integer.toString(lchest.getZ())) && 
					object.get("world").toString().equals(lchest.getWorld())) {	
				return true;
			}
		}	
		return false;
	}


	

}
