// Stand-in for Bukkit's Bukkit class, not the real API: static access to the one running stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title, InventoryType.CHEST, null);
	}

	public static Inventory createInventory(InventoryHolder owner, int size) {
		return createInventory(owner, size, "Chest");
	}

	/** Every player that has played on this server, online ones included. */
	public static OfflinePlayer[] getOfflinePlayers() {
		// Returns only online players here, unlike Bukkit, which also returns players who joined
		// before and left.
		return server.getOnlinePlayers().toArray(new OfflinePlayer[0]);
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}
}
