/*
 * Keeps in-memory copies of location.json and registeredChests.json and uses them to stop hoppers
 * drawing items from protected chests and explosions destroying them. updateFiles rereads both
 * files, mirrors each into a Hopper-prefixed copy, and refreshes the Location and Chests arrays
 * that the lookups search. It runs when the listener is built, when a chest or hopper is placed,
 * and for each chest caught in a blast. A location entry points by rcid to the chest entry with
 * the same uid, whose protected field decides.
 */
package lu.evlerio.event;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lu.evlerio.chestplugin.ChestProperties;
import lu.evlerio.chestplugin.JsonHandler;
import lu.evlerio.chestplugin.LocationChest;
import lu.evlerio.chestplugin.Mainplugin;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.data.type.Chest;
import org.bukkit.block.data.type.Hopper;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class ExternalEvents implements Listener {

	Mainplugin plugin;
	Hopper hopper;
	JSONObject registeredChestsJson;
	JSONObject locationJson;
	JSONArray Location;
	JSONArray Chests;


	/**
	 * Set by the constructor, so getInstance returns null until a listener has been built, and
	 * then the latest one.
	 */
	public static ExternalEvents instance=null;

	public ExternalEvents() {
		// copying location.json and registeredChests.json into their Hopper copies
		updateFiles();
		
		instance = this; 
	}

	public static ExternalEvents getInstance() {
		return instance;
	}
	
	
	
	public void updateFiles() {
		JSONParser parser = new JSONParser();
		BufferedReader reader;
		
		try {
			// looping over location.json
			reader = new BufferedReader(new FileReader(Mainplugin.getInstance().getDataFolder() + File.separator + "location.json"));
			StringBuilder sb;
			try {
				sb = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				reader.close();
						// copy into Hopperlocation.json
									File file = new File(Mainplugin.getInstance().getDataFolder() + File.separator + "Hopperlocation.json");
										// The copy is written before parsing, so it matches the
										// file even if parsing then fails.
										FileWriter fw = new FileWriter(file);
										fw.write(sb.toString());
										fw.close();
										
										
										Object obj2 = null;
										try {
											obj2 = parser.parse(sb.toString());
										} catch (ParseException e1) {
											e1.printStackTrace();
										}
										locationJson = (JSONObject) obj2;

											    Location = (JSONArray) locationJson.get("Location");

											    reader = new BufferedReader(
														new FileReader(Mainplugin.getInstance().getDataFolder() + File.separator + "registeredChests.json"));

														sb = new StringBuilder();
														while ((line = reader.readLine()) != null) {
															sb.append(line);

														}
														reader.close();
				
													Object obj = null;
													try {
														obj = parser.parse(sb.toString());
													} catch (ParseException e1) {
														e1.printStackTrace();
													}
													registeredChestsJson = (JSONObject) obj;

													Chests = (JSONArray) registeredChestsJson.get("registeredChests");
													
													
														// same for Hopperregisterdchests
															 file = new File(Mainplugin.getInstance().getDataFolder() + File.separator + "HopperregisteredChests.json");
																 fw = new FileWriter(file);
																fw.write(sb.toString());
																fw.close();
																

						} catch (IOException e1) {
							e1.printStackTrace();
						}
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
					}

	
		
	}
	
	
	
	
	
	
	
	
	
	/**
	 * Returns the protected flag of the chest at the given world and block position. It finds the
	 * location entry by matching each coordinate as text, then follows its rcid to the chest entry
	 * with that uid. With no matching location, rcid stays 0, so the result is the flag of any
	 * chest entry whose uid is 0, or false.
	 */
	public boolean getChest(LocationChest locchest) {

		int rcid = 0;
		for (Iterator<JSONObject> iterator = Location.iterator(); iterator.hasNext();) {
			JSONObject object = iterator.next();
			if (object.get("world").equals(locchest.getWorld()) && object.get("x").toString().equals(Integer.toString(locchest.getX())) && object.get("y").toString().equals(Integer.toString(locchest.getY()))
					&& object.get("z").toString().equals(Integer.toString(locchest.getZ()))) {
				rcid = Integer.decode(object.get("rcid").toString());
				break;
			}
		}

		for (Iterator<JSONObject> iterator = Chests.iterator(); iterator.hasNext();) {
			JSONObject object = iterator.next();
			if (Integer.decode(object.get("uid").toString()) == rcid) {
					if(object.get("protected").toString().equals("true")) {
						return true;
					}else {
						return false;
					}
				
			}

		}


		return false;
	}

	@EventHandler
	public void placeHopper(BlockPlaceEvent e) {
		// Placing a chest or hopper refreshes the cached records, so later item-move checks see
		// records written up to this point.
		if (e.getBlock().getType().equals(Material.CHEST)||e.getBlock().getType().equals(Material.HOPPER)) {
			updateFiles();
		}
	}

	





	
	@EventHandler
	public void stopItem(InventoryMoveItemEvent e) {

		// Only moves out of a chest inventory are checked, by the block coordinates of the source;
		// moves into a chest are left alone.
		if (e.getSource().getType().equals(InventoryType.CHEST)) {
			LocationChest chest = new LocationChest(e.getSource().getLocation().getWorld().getName(),
					e.getSource().getLocation().getBlockX(), e.getSource().getLocation().getBlockY(),
					e.getSource().getLocation().getBlockZ());

			boolean isProtected = getChest(chest);
			if (isProtected == true) {
				e.setCancelled(true);

			}
		}

	}



	/**
	 * Unlike getChest, the location loop does not stop at the first match, so with duplicate
	 * entries at one position the last rcid wins, and the chest entry must have both that uid and
	 * protected true.
	 */
	public boolean isChestProtected(LocationChest locchest) {

		int uid = 0;
		for (Iterator<JSONObject> iterator = Location.iterator(); iterator.hasNext();) {
			JSONObject object = iterator.next();
			if (object.get("x").toString().equals(Integer.toString(locchest.getX()))
					&& object.get("y").toString().equals(Integer.toString(locchest.getY()))
					&& object.get("z").toString().equals(Integer.toString(locchest.getZ()))
					&& object.get("world").toString().equals(locchest.getWorld())) {
				uid = Integer.decode(object.get("rcid").toString());

			}
		}

		for (Iterator<JSONObject> iterator = Chests.iterator(); iterator.hasNext();) {
			JSONObject object = iterator.next();
			if (uid == (Integer.decode(object.get("uid").toString())) && object.get("protected").toString().equals("true")) {
				return true;
			}

		}

		return false;
	}

	@EventHandler
	public void stopExplosion(EntityExplodeEvent e) {
		List<Block> savedChests = new ArrayList<Block>();
		List<Block> listblock = e.blockList();
		// Chests are collected first and the blast list edited afterwards, since removing from
		// e.blockList() while iterating it would throw ConcurrentModificationException.
		for (Iterator<Block> iterator = listblock.iterator(); iterator.hasNext();) {
			Block object = iterator.next();
			if (object.getType().equals(Material.CHEST)) {
				// The records are reread once per chest in the blast, so a blast of five chests
				// rereads and rewrites the files five times.
				updateFiles();
				savedChests.add(object);
			}
		}
		for (Block block : savedChests) {
			LocationChest locchest = new LocationChest(block.getWorld().getName(), block.getX(), block.getY(),
					block.getZ());
			boolean isProtected = isChestProtected(locchest);
			if (isProtected == true) {
				e.blockList().remove(block);
			}else {
				// A chest the blast destroys loses its record, as a broken one does.
				Chest data = (Chest) block.getBlockData();
				locchest.setProperties(new ChestProperties(data.getType(), data.getFacing()));
				new JsonHandler().removeChest(locchest);
			}
		}

	}

}
