// Stand-in for Bukkit's Server, not the real API: the host state (world, players, operators) of the stand-in server.
package org.bukkit;

import java.io.PrintStream;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Set<String> operators = new LinkedHashSet<>();
	private final PrintStream out;

	public Server(PrintStream out) {
		this.out = out;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld() {
		return world;
	}

	public PrintStream getOut() {
		return out;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	/** The online player of that name, or null. */
	public Player getPlayer(String name) {
		// Matches the exact name with case. Bukkit's getPlayer also accepts a unique name prefix
		// and ignores case.
		return players.get(name);
	}

	public void addPlayer(Player player) {
		players.put(player.getName(), player);
	}

	public Set<String> getOperators() {
		return operators;
	}
}
