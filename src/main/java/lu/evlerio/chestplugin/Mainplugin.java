/*
 * Acts as the plugin entry point. The constructor stores the instance in a static field, so other
 * classes such as jsonApi and setupFile can reach the data folder. onLoad creates the data files
 * before the plugin is enabled. onEnable registers three event listeners and binds the pyc command
 * to its tab completer and executor.
 */
package lu.evlerio.chestplugin;

import lu.evlerio.event.BlockEvents;
import lu.evlerio.event.ExternalEvents;
import lu.evlerio.event.LoginEvent;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Mainplugin extends JavaPlugin implements Listener {


	/**
	 * Filled in by the constructor; getInstance returns null until the server has built the
	 * plugin.
	 */
	public static Mainplugin instance = null;
	
	public Mainplugin() {
		Mainplugin.instance = this;
	}
	
	public static Mainplugin getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {

		getLogger().info("Plugin Enabled");
		Bukkit.getServer().getPluginManager().registerEvents(new BlockEvents(), this);
		Bukkit.getServer().getPluginManager().registerEvents(new LoginEvent(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new ExternalEvents(), this);
		// getCommand only finds pyc if the command is declared for this plugin.
		getCommand("pyc").setTabCompleter(new ConstructTabCompleter());	
		getCommand("pyc").setExecutor(new CommandManager(this));
	}

	@Override
	public void onLoad() {
		// Runs before onEnable, so the JSON files exist before any listener or command uses them.
		new setupFile();
		super.onLoad();
	}

	@Override
	public void onDisable() {
		getLogger().info("Plugin Disabled");
	}

}
