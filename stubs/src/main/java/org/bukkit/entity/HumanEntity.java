// Stand-in for Bukkit's HumanEntity, not the real API.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public interface HumanEntity extends InventoryHolder {

	/**
	 * Void here; Bukkit returns an InventoryView.
	 */
	void openInventory(Inventory inventory);

	void closeInventory();
}
