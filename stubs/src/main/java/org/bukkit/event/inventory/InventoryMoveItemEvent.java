// Stand-in for Bukkit's InventoryMoveItemEvent, not the real API: an item leaving its source inventory.
package org.bukkit.event.inventory;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

/**
 * Only the source; no item or destination.
 */
public class InventoryMoveItemEvent extends Event implements Cancellable {

	private final Inventory source;

	public InventoryMoveItemEvent(Inventory source) {
		this.source = source;
	}

	public Inventory getSource() {
		return source;
	}
}
