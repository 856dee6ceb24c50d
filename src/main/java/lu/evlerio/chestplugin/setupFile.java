/*
 * Prepares the plugin data folder. The constructor, called from onLoad, creates the folder if it
 * is missing and writes location.json as {"Location":[]} and registeredChests.json as
 * {"registeredChests":[]}, but only when those files do not exist yet, so existing data is never
 * overwritten. setupUserFileOLD creates the Players subfolder that jsonApi reads from.
 */
package lu.evlerio.chestplugin;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import org.json.simple.JSONObject;

public class setupFile {

	Mainplugin plugin;
	
	
	/**
	 * The data folder is created before Players because mkdir makes only one directory level.
	 */
	public void setupUserFileOLD() {

		File folder = new File(Mainplugin.getInstance().getDataFolder().toString());
		File players = new File(folder+File.separator+"Players");
	
		if(!folder.exists()) {
			folder.mkdir();
		}
		if(!players.exists()) {
			players.mkdir();
		}
	
	}
	
	@SuppressWarnings("unchecked")
	public setupFile() {
		// Needs Mainplugin's constructor to have stored the instance already, or getInstance
		// returns null.
		System.out.println(Mainplugin.getInstance().getDataFolder());
		File folder = new File(Mainplugin.getInstance().getDataFolder().toString());	
		File location = new File(folder+File.separator+"location.json");
		File regiChest = new File(folder+File.separator+"registeredChests.json");
		if(!folder.exists()) {
			folder.mkdir();
		}
		if(!location.exists()) {
			try {
				location.createNewFile();
				FileWriter locWriter = new FileWriter(location.getAbsoluteFile());
				JSONObject jloc = new JSONObject();	
				ArrayList<LocationChest> listl = new ArrayList<LocationChest>();
				// An empty list is serialised by json-simple as [], so the file starts with an
				// empty array under this key.
				jloc.put("Location", listl);
				locWriter.write(jloc.toJSONString());
				locWriter.close();				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if(!regiChest.exists()) {
			try {
				regiChest.createNewFile();
				FileWriter chestWriter = new FileWriter(regiChest.getAbsoluteFile());
				JSONObject jloc = new JSONObject();	
				ArrayList<ChestObject> listl = new ArrayList<ChestObject>();
				jloc.put("registeredChests", listl);
				chestWriter.write(jloc.toJSONString());
				chestWriter.close();				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
