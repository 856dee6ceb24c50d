// Stand-in for Bukkit's chest block data, not the real API: the half of a chest and where it faces.
package org.bukkit.block.data.type;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.BlockData;

public class Chest extends BlockData {

	public enum Type {
		SINGLE, LEFT, RIGHT
	}

	private final Type type;
	private final BlockFace facing;

	public Chest(Type type, BlockFace facing) {
		super(Material.CHEST);
		this.type = type;
		this.facing = facing;
	}

	public Type getType() {
		return type;
	}

	public BlockFace getFacing() {
		return facing;
	}
}
