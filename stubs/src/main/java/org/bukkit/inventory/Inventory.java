// Stand-in for Bukkit's Inventory, not the real API: numbered slots, each holding an item or nothing.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {

	private final ItemStack[] slots;
	private final String title;
	private final InventoryType type;
	private final Location location;

	public Inventory(int size, String title, InventoryType type, Location location) {
		this.slots = new ItemStack[size];
		this.title = title;
		this.type = type;
		this.location = location;
	}

	/** Puts each item into the first free slot; the ones that find none come back by their index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		// Unlike Bukkit, nothing stacks onto similar items and no max stack size applies; each
		// item takes a whole empty slot.
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int free = 0;
			while (free < slots.length && slots[free] != null)
				free++;
			if (free < slots.length)
				slots[free] = items[i];
			else
				left.put(i, items[i]);
		}
		return left;
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = item;
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}

	public int getSize() {
		return slots.length;
	}

	public InventoryType getType() {
		return type;
	}

	public Location getLocation() {
		return location;
	}

	public String getTitle() {
		return title;
	}
}
