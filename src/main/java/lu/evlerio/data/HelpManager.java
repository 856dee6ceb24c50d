/*
 * The constructor only fixes where help.yml lives and makes sure it is there. The first getConfig
 * call parses it, and every later call returns that same parsed object, so edits made to the file
 * afterwards go unseen by this instance.
 */
package lu.evlerio.data;

import java.io.File;

import lu.evlerio.chestplugin.Mainplugin;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The help pages of /pyc help, from help.yml in the data folder, copied there from the bundled
 * file on first use.
 */
public class HelpManager {

	private FileConfiguration helpConfig = null;
	private File configFile = null;

	public HelpManager(Mainplugin plugin) {
		configFile = new File(plugin.getDataFolder(),"help.yml");
		if(!configFile.exists())
			plugin.saveResource("help.yml", false);
	}

	public FileConfiguration getConfig() {
		if(helpConfig == null)
			helpConfig = YamlConfiguration.loadConfiguration(configFile);
		return helpConfig;
	}
}
