/*
 * Keeps the plugin's chest protection data in two JSON files in the plugin data folder, loaded
 * once when the handler is constructed into in-memory arrays. registeredChests.json holds chest
 * records (uid, Owner, protected, friends, and a location list of location uids). location.json
 * holds block positions (uid, world, x, y, z, properties), each pointing through rcid at a chest
 * record, so the two halves of a double chest share one chest. Lookups by position scan Location
 * for the rcid and then RegisteredChest for the matching uid, and the record found is the live
 * object, edited in place. Mutating methods then call updateFile to rewrite both files, and the
 * Owner value "None" marks an unowned chest.
 */
package lu.evlerio.chestplugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.bukkit.block.data.type.Chest;
import org.bukkit.entity.Player;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

//Gestion des fichiers JSON
public class JsonHandler implements chestmethods {

	/**
	 * Parsed root object of registeredChests.json; RegisteredChest is the array stored under its
	 * "registeredChests" key.
	 */
	JSONObject registeredChestsJson;
	JSONObject locationJson;

	/**
	 * Live list of location records, shared by every lookup and mutation and rewritten to
	 * location.json by updateFile.
	 */
	JSONArray         Location;
	JSONArray         RegisteredChest;

	/**
	 * Set only by the second constructor; loadFile reads the data folder through
	 * Mainplugin.getInstance() instead.
	 */
	Mainplugin plugin;
	File Folder;

	public JsonHandler() {

		loadFile();
	}

	public JsonHandler(Mainplugin plugin) {
		this.plugin = plugin;
		loadFile();
	}

	//Methode qui charge les deux fichiers JSON à l'aide de JSONParser() et met les données dans Jsonobject (qui sera utilisé)
	public void loadFile() {
		JSONParser parser = new JSONParser();
		Folder = new File(Mainplugin.getInstance().getDataFolder().toString());

		// Both readers close automatically; any failure (missing file, bad JSON, root that is not
		// an object) is only printed, so fields not yet assigned keep their previous values, which
		// are null on a new instance.
		try (FileReader chests = new FileReader(Folder+File.separator+"registeredChests.json");
				FileReader locations = new FileReader(Folder+File.separator+"location.json")) {

			Object obj = parser.parse(chests);
			Object obj2 = parser.parse(locations);

			registeredChestsJson = (JSONObject) obj;
			locationJson = (JSONObject) obj2;

			// These arrays are the lists held inside the parsed roots, so changes to them are what
			// updateFile later writes out.
			RegisteredChest = (JSONArray) registeredChestsJson.get("registeredChests");
			Location = (JSONArray) locationJson.get("Location");

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	//Mise a jour des deux fichiers JSON
	public void updateFile() {
		// FileWriter truncates the file, and each element is written through toString, which for
		// json-simple objects is their JSON text, wrapped under the key that loadFile reads back.
		try (FileWriter file = new FileWriter(
				Folder+File.separator+"registeredChests.json")) {

			file.append("{\"registeredChests\":[");
			for (Object object : RegisteredChest) {
				
				file.append(object + ",\n");
				
			}
			file.append("]}");
			file.flush();

		} catch (IOException e) {
			e.printStackTrace();
		}
		// Written in its own try, so an IOException on the first file does not stop this one from
		// being saved.
		try (FileWriter file = new FileWriter(
				Folder+File.separator+"location.json")) {
			
			file.append("{\"Location\":[");
			for (Object object : Location) {
				
				file.append(object + ",\n");
			}
			file.append("]}");
			file.flush();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/* FONCTION PRINCIPALE QUI PERMET DE TROUVER OBJET JSON AVEC LES COORDONNEES D'UN COFFRE GRACE A UNE CLASSE
	 * @param locchest Un objet "LocationChest" correspondant a la position d'un coffre
	 * @return l'objet "JsonObject" correspond trouve à la position donnée
	 */
	public JSONObject getChest(LocationChest locchest) {
		// If no location matches, rcid stays 0 and getLocation looks up a registered chest
		// with uid 0.
		int rcid = 0;

		Iterator<JSONObject> iterator = Location.iterator();
		while (iterator.hasNext()) {
			JSONObject object = iterator.next();
			// Coordinates are compared as decimal strings because parsed numbers are Long while
			// freshly put ones are Integer; Long 12 and Integer.toString(12) both give "12".
			if(object.get("world").equals(locchest.getWorld()))
				if(object.get("x").toString().equals(Integer.toString(locchest.getX()))) 
					if(object.get("y").toString().equals(Integer.toString(locchest.getY()))) 
						if(object.get("z").toString().equals(Integer.toString(locchest.getZ()))) {
							rcid = Integer.decode(object.get("rcid").toString());
							break;
						}

			
		}
		// Returns the live chest object or null, so callers' replace calls change the data that
		// updateFile saves.
		return getLocation(rcid);
	}

	/* 
	 * @param name    le nom du joueur a ajouter a la liste d'amis
	 * @param Owner   le Propriétaire du coffre qui veut ajouter un ami
	 * @param locchest l'objet "LocationChest" correspond au coffre
	 * @return boolean  Le booleen correspond au succes de l'ajout ou non de l'ami
	 */

	public boolean addFriend(String name, String Owner, LocationChest locchest) {
		JSONObject chest = getChest(locchest);
		if (chest != null) {

			if (chest.get("Owner").equals(Owner)) {


				// JSONArray extends ArrayList, so a parsed friends array passes this cast; its
				// entries are copied into a new list and the name is appended only when absent, so
				// repeated calls add no duplicates.
				ArrayList<String> prov = (ArrayList<String>) chest.get("friends");
				JSONArray list = new JSONArray();

				for (String friend : prov) {


					list.add(friend);

				}

				if(list.contains(name) == false)
					list.add(name);
				chest.replace("friends", list);
				this.updateFile();

				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	/* 
	 * 
	 *  @param name    le nom du joueur a ajouter a la liste d'amis
	 *  @param Owner   le Propriétaire des coffres qui veut ajouter un ami
	 */

	public boolean addFriendToAll(String name, String Owner) {

		// Changes every chest whose Owner matches and saves once after the loop; the result is
		// false in every case.
		Iterator<JSONObject> iterator = RegisteredChest.iterator();
		while (iterator.hasNext()) {
			JSONObject object = iterator.next();
			if (object.get("Owner").equals(Owner)) {
				ArrayList<String> prov = (ArrayList<String>) object.get("friends");
				JSONArray list = new JSONArray();

				for (String friend : prov) {

					list.add(friend);

				}

				if( !list.contains(name))
					list.add(name);
				object.replace("friends", list);


			}
		}
		this.updateFile();

		return false;
	}
	/* 
	 * 
	 *  @param name    le nom du joueur a retirer de la liste d'amis
	 *  @param Owner   le Propriétaire des coffres qui veut retirer un ami
	 */
	public boolean removeFriendToAll(String name, String Owner) {

		Iterator<JSONObject> iterator = RegisteredChest.iterator();
		while (iterator.hasNext()) {
			JSONObject object = iterator.next();
			if (object.get("Owner").equals(Owner)) {
				ArrayList<String> prov = (ArrayList<String>) object.get("friends");
				JSONArray list = new JSONArray();

				// Drops every occurrence of the name, so duplicate entries are removed as well.
				for (String friend : prov) {
					if (!friend.equals(name))
						list.add(friend);

				}


				object.replace("friends", list);


			}
		}
		this.updateFile();

		return false;
	}

	/* 
	 * 
	 *  @param name    le nom du joueur a retirer de la liste d'amis
	 *  @param Owner   le Propriétaire du coffre qui veut retirer un ami
	 *  @param locchest l'objet "LocationChest" correspond au coffre
	 */
	public boolean removeFriend(String name, String Owner, LocationChest locchest) {
		JSONObject chest = getChest(locchest);
		// The null check comes first, so get is never called on a missing chest; no chest or a
		// different owner gives false without saving.
		if (chest != null && chest.get("Owner").equals(Owner)) {

			ArrayList<String> prov = (ArrayList<String>) chest.get("friends");
			JSONArray list = new JSONArray();

			for (String friend : prov) {
				if(!friend.equals(name))
				list.add(friend);

			}
			chest.replace("friends", list);
			this.updateFile();
			return true;
		} else {
			return false;
		}
	}

	/* 
	 * 
	 *  @param locchest l'objet "LocationChest" correspond au coffre
	 */
	public void unProtectChest(LocationChest locchest) {
		JSONObject chest = getChest(locchest);
		if (chest == null)
			return;

		// Returns the chest to the unowned state that protectChest, isNone and isSomeoneOwner
		// recognise by the "None" owner.
		chest.replace("protected", false);
		chest.replace("Owner", "None");
		chest.replace("friends", new ArrayList<String>());
		
		this.updateFile();
	}

	/*
	 * 
	 *  @param newOwner    le nom du joueur qui protege le coffre
	 *  @param locchest l'objet "LocationChest" correspond au coffre
	 */
	public void protectChest(String newOwner, LocationChest locchest) {
		JSONObject chest = getChest(locchest);
		// Ownership is taken only when the chest is unowned, but the files are rewritten either
		// way.
		if (chest.get("Owner").equals("None")) {

			chest.replace("protected", true);
			chest.replace("Owner", newOwner);
		}
		this.updateFile();
	}

	/**
	 * Takes the uid of the last record in list order, not the largest, and adds one; uids 3, 1
	 * give 2, and an empty list gives 1.
	 */
	public int getLastUidLocation() {
		int uid = 0;
		Iterator<JSONObject> iterator = Location.iterator();
		while (iterator.hasNext()) {
			JSONObject object = iterator.next();
			uid = Integer.decode(object.get("uid").toString());

		}
		uid++;
		return uid;
	}

	public int getLastUidChests() {
		int uid = 0;
		Iterator<JSONObject> iterator = RegisteredChest.iterator();
		while (iterator.hasNext()) {
			JSONObject object = iterator.next();
			uid = Integer.decode(object.get("uid").toString());

		}
		uid++;
		return uid;
	}



	/**
	 * The uid argument becomes the record's rcid, while the location's own uid is assigned fresh;
	 * the returned one-element list is what addChest stores as the chest's location list.
	 */
	public ArrayList <Integer> addLocation(LocationChest locchest, int uid) {

		locchest.setUid(this.getLastUidLocation());

		JSONObject objectloc = new JSONObject();
		JSONObject objectprop = new JSONObject();
		objectloc.put("uid", locchest.getUid());
		objectloc.put("world", locchest.getWorld());
		objectloc.put("x", locchest.getX());
		objectloc.put("y", locchest.getY());
		objectloc.put("z", locchest.getZ());
		objectloc.put("rcid", uid);

		// Type and facing are stored as enum names, which placeChest and removeChest later
		// overwrite as halves join or separate.
		objectprop.put("type", locchest.getProperties().getType().toString());
		objectprop.put("facing", locchest.getProperties().getFacing().toString());
		objectloc.put("properties", objectprop);

		try {
			// The append and the save share this try, so a failure in either is only printed to
			// standard error.
			Location.add(objectloc);


			this.updateFile();

		} catch (Exception e) {

			System.err.println(e);
		}

		ArrayList <Integer> p = new ArrayList<>();
		p.add(locchest.getUid());
		return p;
	}


	@Override
	public void addChest(ChestObject chest, LocationChest locchest) {

		// The chest uid is assigned before the location is added so the location's rcid points at
		// it, and setChestid lets claimChest read the id afterwards.
		chest.setUid(this.getLastUidChests());
		locchest.setChestid(chest.getUid());


		JSONObject objectChest = new JSONObject();



		//REGISTERED CHEST
		objectChest.put("uid", chest.getUid());
		objectChest.put("Owner", chest.getOwner());
		System.out.println("Owner add Chest "+chest.getOwner());
		objectChest.put("protected", chest.isProtected());
		// addLocation appends and saves the location record here; the chest record itself is saved
		// by the updateFile below.
		objectChest.put("location", this.addLocation(locchest, chest.getUid()));
		objectChest.put("friends", chest.getFriends());

		try {
			RegisteredChest.add(objectChest);

			this.updateFile();

		} catch (Exception e) {

			System.err.println(e);
		}

	}


	/**
	 * A single chest is simply registered; for a double chest the other half must already be
	 * recorded, and true is returned only when both steps below succeed (passing reaches 2).
	 */
	public boolean placeChest(ChestObject chest, LocationChest locchest) {

		int passing = 0;

		if(locchest.getProperties().getType() == Chest.Type.SINGLE) {
			this.addChest(chest, locchest);
			return true;
		}

		// Position of the other half of the double chest, whose location record is looked up to
		// find the shared chest.
		LocationChest seChest = locchest.returnCordsSecondChest();
		JSONObject properties = null;
		
		int rcid = 0;
		int uid = 0;
		
		Iterator<JSONObject> iterator = Location.iterator();
		while (iterator.hasNext()) {
			JSONObject object = iterator.next();
			if(object.get("x").toString().equals(Integer.toString(seChest.getX()))) 
				if(object.get("y").toString().equals(Integer.toString(seChest.getY()))) 
					if(object.get("z").toString().equals(Integer.toString(seChest.getZ())))
						if(object.get("world").toString().equals(seChest.getWorld())) {

							uid = Integer.decode(object.get("rcid").toString());

							// isOwner also accepts a chest whose Owner is "None", so a half can
							// join an unowned chest.
							if(this.isOwner(chest.getOwner(), uid)) {

								properties = (JSONObject) object.get("properties");
								// The existing half's properties are overwritten in place with
								// those of the LocationChest computed for it.
								properties.put("facing", seChest.getProperties().getFacing().toString());
								properties.put("type", seChest.getProperties().getType().toString());
								object.replace("properties", properties);

								
								rcid = Integer.decode(object.get("rcid").toString());
								passing++;
							}else {
								// A half owned by someone else ends the call at once, before
								// anything is saved.
								return false;
							}
						}



		}
		System.out.println(chest.getOwner());
		System.out.println(this.isOwner(chest.getOwner(), uid));

		// If no other half matched, uid is still 0 and this checks the chest with uid 0.
		if(this.isOwner(chest.getOwner(), uid)) {

			this.addLocation(locchest, rcid);
			iterator = RegisteredChest.iterator();
			while (iterator.hasNext()) {
				JSONObject object = iterator.next();

				ArrayList<Integer> list1 = (ArrayList<Integer>) object.get("location");

				if(rcid == Integer.decode(object.get("uid").toString()))
				{


					// The new location's uid, set by addLocation, is appended to the shared
					// chest's location list so both halves map to it.
					list1.add(locchest.getUid());
					object.replace("location", list1);
					if (chest.getOwner().equals("None")) {
						object.replace("protected", false);
					} else {
						object.replace("protected", true);
					}

				}   	
			}
			passing++;
		}

		try {

			// With fewer than two successful steps nothing is saved here, although in-memory edits
			// made above remain and are written by the next updateFile.
			if (passing < 2)
				return false;

			this.updateFile();
			return true;
		} catch (Exception e) {
			
			System.err.println(e);
		}
		return false;
	}

	/**
	 * Claiming overwrites Owner and sets protected without checking the current owner; a position
	 * with no record is registered first.
	 */
	public void claimChest(ChestObject chest, LocationChest locchest) {

		if(locchest.getProperties().getType() == Chest.Type.SINGLE) {
			JSONObject findchest = this.getChest(locchest);
			if(findchest != null) {
				findchest.replace("Owner", chest.getOwner());
				findchest.replace("protected", true);
				
			} else {
				this.addChest(chest, locchest);
			}
			
		}else {
			JSONObject findchest = this.getChest(locchest);
			if(findchest == null) {
				this.addChest(chest, locchest);

				LocationChest seChest = locchest.returnCordsSecondChest();

				// getChestid was set by addChest, so the second half's location record points at
				// the chest just created.
				this.addLocation(seChest, locchest.getChestid());

				Iterator<JSONObject> iterator = RegisteredChest.iterator();
				while (iterator.hasNext()) {
					JSONObject object = iterator.next();

					ArrayList<Integer> list1 = (ArrayList<Integer>) object.get("location");

					// Only the new chest gets the second half's uid in its location list, plus the
					// claimant as owner.
					if(locchest.getChestid() == Integer.decode(object.get("uid").toString()))
					{
						list1.add(seChest.getUid());
						object.replace("Owner", chest.getOwner());
						object.replace("location", list1);
						object.replace("protected", true);
					}   	
				}

			} else {

				findchest.replace("Owner", chest.getOwner());
				findchest.replace("protected", true);

			}
		}
		try {
			
			this.updateFile();
		} catch (Exception e) {


			System.err.println(e);
		}

	}

	/**
	 * Removes the location record at this position and its entry in the chest's location list,
	 * dropping the chest once no location remains.
	 */
	@Override
	public void removeChest(LocationChest lchest) {
		JSONObject matched = null;
		JSONObject toRemove = null;
		int rcid = 0;
		long uid = 0;


		Iterator<JSONObject> iterator = Location.iterator();
		while (iterator.hasNext()) {
			JSONObject object = iterator.next();

			if(object.get("x").toString().equals(Integer.toString(lchest.getX()))) 
				if(object.get("y").toString().equals(Integer.toString(lchest.getY()))) 
					if(object.get("z").toString().equals(Integer.toString(lchest.getZ())) && object.get("world").toString().equals(lchest.getWorld())) {
						// If several records match, the last one wins.
						matched = object;
						uid = Long.parseLong(object.get("uid").toString());
						rcid = Integer.parseInt(object.get("rcid").toString());
					}		
		}

		iterator = RegisteredChest.iterator();
		while (iterator.hasNext()) {
			JSONObject object = iterator.next();

			if (rcid == Integer.parseInt(object.get("uid").toString())) {

				int i = 0;
				ArrayList<Long> list = (ArrayList<Long>) object.get("location");
				// Assumes at most two entries: with list [4, 7] and uid 7, the first is not 7 and
				// size is 2, so index 1 goes, leaving [4]; with uid 4, index 0 goes, leaving [7].
				if (list.get(i) != uid && list.size() > 1)
					list.remove(i + 1);
				else
					list.remove(i);

				if (list.size() == 0) {

					toRemove = object;
				} else 
					object.replace("location", list);
			}

		}
		try {
			if (toRemove != null) {
				RegisteredChest.remove(toRemove);
			}
			Location.remove(matched);
			
			// La moitie restante d'un double coffre redevient un coffre simple
			iterator = Location.iterator();
			while (iterator.hasNext()) {
				JSONObject object = iterator.next();
			if(object.get("rcid").toString().equals(Integer.toString(rcid))) {
				JSONObject Prop = new JSONObject();
				Prop.put("facing", lchest.getProperties().getFacing().toString());
				Prop.put("type", Chest.Type.SINGLE.toString());
				object.replace("properties", Prop);
				break;
			}}
			
			
			this.updateFile();
		} catch (Exception e) {

			System.err.println(e);
		}

	}
	


	/**
	 * Returns the chest record at the position, or null when none is found.
	 */
	public JSONObject printChest(String Owner, LocationChest locchest) {
		JSONObject chest = getChest(locchest);
		if (chest != null) {
			return chest;
		}
		
		
		return null;
	}

	


	// The registered chests whose Owner is this player
	public JSONArray getOwnedChests(Player player) {
		JSONArray owned = new JSONArray();
		Iterator<JSONObject> iterator = RegisteredChest.iterator();
		while (iterator.hasNext()) {
			JSONObject object = iterator.next();
			// Owner is compared with the player's name, so unowned chests ("None") are never
			// included.
			if (object.get("Owner").equals(player.getName()))
				owned.add(object);
		}
		return owned;
	}

	// The registered chest with this uid, the very object held in RegisteredChest, or null
	public JSONObject getLocation(int uid) {
		Iterator<JSONObject> iterator = RegisteredChest.iterator();
		while (iterator.hasNext()) {
			JSONObject object = iterator.next();
			if (Integer.decode(object.get("uid").toString()) == uid)
				return object;
		}
		return null;
	}

	/*
	 *  Fonctions de verification (ami, proprietaire, protection)
	 */
	@Override
	public boolean isFriend(String name, int uid) {
		Iterator<JSONObject> iterator = RegisteredChest.iterator();
		while (iterator.hasNext()) {
			JSONObject object = iterator.next();
			if (uid == Integer.decode(object.get("uid").toString())) {
				ArrayList<String> friend = (ArrayList<String>) object.get("friends");

				for (String friendname : friend) {
					if (name.equals(friendname)) {
						return true;
					}
				}
			}

		}

		return false;
	}

	/**
	 * True only when the chest with this uid exists and its Owner is "None"; the name is not
	 * consulted.
	 */
	public boolean isNone(String name, int uid) {
		Iterator<JSONObject> iterator = RegisteredChest.iterator();
		while (iterator.hasNext()) {
			JSONObject object = iterator.next();
			if (uid == Integer.decode(object.get("uid").toString()))
				if (object.get("Owner").toString().equals("None")) {

					return true;
				}
		}

		return false;
	}

	@Override
	public boolean isOwner(String name, int uid) {

		Iterator<JSONObject> iterator = RegisteredChest.iterator();
		while (iterator.hasNext()) {
			JSONObject object = iterator.next();
			if (uid == Integer.decode(object.get("uid").toString())) {
				if (object.get("Owner").toString().equals("None")) {
					System.out.println("NONE!");
				return true;
				}
				else if (name.equals(object.get("Owner").toString())) {
					return true;
				}
			}

		}

		return false;
	}

	

	/**
	 * Uses the rcid of the last matching location; with no match it stays 0, and the protected
	 * value is compared by its text so a Boolean true matches "true".
	 */
	public boolean isChestProtected(LocationChest locchest) {
		int uid=0;
		Iterator<JSONObject> iterator = Location.iterator();
		while (iterator.hasNext()) {
			JSONObject object = iterator.next();
			if(object.get("x").toString().equals(Integer.toString(locchest.getX()))) {
				if(object.get("y").toString().equals(Integer.toString(locchest.getY()))) {
					if(object.get("z").toString().equals(Integer.toString(locchest.getZ()))) {
						if(object.get("world").toString().equals(locchest.getWorld())) {
							uid=Integer.decode(object.get("rcid").toString());

						}
					}
				}
			}	
		}

		iterator = RegisteredChest.iterator();
		while (iterator.hasNext()) {
			JSONObject object = iterator.next();
			if(uid == Integer.decode(object.get("uid").toString())){
				if(object.get("protected").toString().equals("true")) {
					
					return true;
				}
			}
		}
		return false;
	}
	

	/**
	 * After a position match the chest is fetched again through getChest, and any Owner other than
	 * "None" counts as owned.
	 */
	public boolean isSomeoneOwner(LocationChest locchest) {
		
		Iterator<JSONObject> iterator = Location.iterator();
		while (iterator.hasNext()) {
			JSONObject object = iterator.next();
			if(object.get("x").toString().equals(Integer.toString(locchest.getX()))) 
				if(object.get("y").toString().equals(Integer.toString(locchest.getY()))) 
					if(object.get("z").toString().equals(Integer.toString(locchest.getZ()))) 
						if(object.get("world").toString().equals(locchest.getWorld())) {
							
							JSONObject ch = this.getChest(locchest);
							
							
							if(ch.get("Owner").equals("None")) {
								return false;
							}
							else {
								return true;
							}
							
						}
			
		}
		return false;
	}

	@Override
	public boolean isProtected() {

		

		return false;
	}

	@Override
	public void setProtect(boolean protect) {

	}

	@Override
	public void addFriends(String name) {

	}

	@Override
	public void removeFriends(String name) {

	}

	/**
	 * ops.json is opened by a relative path, so it is resolved against the process working
	 * directory, not the plugin folder; its root must be an array of objects with a "name" field.
	 */
	public boolean isOperator(String name) {
		BufferedReader reader = null;

		JSONParser parser = new JSONParser();

		try {
			reader = new BufferedReader(new FileReader("ops.json"));
		} catch (FileNotFoundException e1) {

			e1.printStackTrace();
		}
		
		StringBuilder sb = new StringBuilder();
		String line;
		try {
			// Lines are concatenated without separators before parsing, which JSON allows because
			// line breaks are only whitespace.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			reader.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
		
		Object obj = null;
		try {
			obj = parser.parse(sb.toString());
		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		JSONArray operator = (JSONArray) obj;
		
		Iterator<JSONObject> iterator = operator.iterator();
		while (iterator.hasNext()) {
			JSONObject opera = iterator.next();
			// Returns on the first entry whose name equals the given name exactly, case included.
			if(opera.get("name").toString().equals(name))
				return true;
		}
		return false;
	}

}
