// Stand-in for Bukkit's Block, not the real API: one position of the world with its type and data.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public class Block {

	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private BlockData data = new BlockData(Material.AIR);

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return data.getMaterial();
	}

	public void setType(Material type) {
		// Only the data is replaced. Bukkit's setType also applies physics to neighbouring blocks
		// by default.
		data = new BlockData(type);
	}

	public BlockData getBlockData() {
		return data;
	}

	public void setBlockData(BlockData data) {
		this.data = data;
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}
}
