// Stand-in for Bukkit's World, not the real API: blocks by position, air where none was set.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(this, x, y, z));
	}

	/**
	 * This world has no entities and no fire, so an explosion only turns the blocks within power of
	 * the location into air, and only when breakBlocks is set.
	 */
	public boolean createExplosion(Location loc, float power, boolean setFire, boolean breakBlocks) {
		if (breakBlocks) {
			for (Block block : blocks.values()) {
				int dx = block.getX() - loc.getBlockX(), dy = block.getY() - loc.getBlockY(), dz = block.getZ() - loc.getBlockZ();
				// Every block within radius power is cleared, unlike Bukkit, where blast
				// resistance spares some.
				if (dx * dx + dy * dy + dz * dz <= power * power)
					block.setType(Material.AIR);
			}
		}
		return true;
	}
}
