// Stand-in for Bukkit's SkullMeta, not the real API.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

	private String owner;

	public boolean setOwner(String owner) {
		this.owner = owner;
		// Always true, even where Bukkit returns false.
		return true;
	}
}
