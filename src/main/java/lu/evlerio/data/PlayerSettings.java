/*
 * Keeps one YAML store, playersettings.yml in the plugin's data folder, keyed by player name. The
 * constructor copies the bundled resource there if none exists. getConfig loads the file on first
 * use, with the bundled copy as defaults, and setConfig saves every change at once.
 */
package lu.evlerio.data;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.logging.Level;

import lu.evlerio.chestplugin.Mainplugin;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerSettings {

	private Mainplugin plugin;
	private FileConfiguration dataConfig = null;
	private File configFile = null;
	public PlayerSettings(Mainplugin plugin) {
		this.plugin = plugin;
		saveDefaultConfig();
	}

	public void reloadConfig() {
		if (configFile == null)
			configFile = new File(plugin.getDataFolder(),"playersettings.yml");
		// Rereading drops any unsaved values held in memory; the bundled copy fills only keys the
		// file lacks.
		dataConfig = YamlConfiguration.loadConfiguration(configFile);
		InputStream dstream = plugin.getResource("playersettings.yml");
		if(dstream!=null) {
			YamlConfiguration DefaultConfig = YamlConfiguration.loadConfiguration(new InputStreamReader(dstream));
			dataConfig.setDefaults(DefaultConfig);
		}

	}

	public FileConfiguration getConfig() {
		if(dataConfig == null)
			reloadConfig();
		return dataConfig;
	}

	/**
	 * Does nothing until getConfig has loaded the store; a failed save keeps the new value in
	 * memory only.
	 */
	public void setConfig(String path,Object value) {
		if(dataConfig!=null) {
			dataConfig.set(path, value);
			System.out.println("Values has been set "+path+" "+value);
			try {
				dataConfig.save(configFile);
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	public void saveConfig() {
		if(dataConfig == null || configFile==null)
			return;
		else {
			try {
				getConfig().save(configFile);
			} catch (IOException e) {
				plugin.getLogger().log(Level.SEVERE,"Could not save config to "+configFile,e);
			}
		}
	}

	public void saveDefaultConfig() {
		if(configFile == null)
			configFile = new File(plugin.getDataFolder(),"playersettings.yml");
		if(!configFile.exists())
			plugin.saveResource("playersettings.yml", false);
	}
}
