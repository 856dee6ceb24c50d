// Stand-in for Bukkit's PluginCommand, not the real API: a command from plugin.yml with its executor and completer.
package org.bukkit.command;

public class PluginCommand extends Command {

	/**
	 * Null until set, where Bukkit uses the owning plugin.
	 */
	private CommandExecutor executor;
	private TabCompleter completer;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	public TabCompleter getTabCompleter() {
		return completer;
	}
}
