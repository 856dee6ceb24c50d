// Stand-in for Bukkit's BlockFace, not the real API: the faces a chest can face.
package org.bukkit.block;

public enum BlockFace {
	NORTH, EAST, SOUTH, WEST
}
