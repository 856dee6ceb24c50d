/*
 * Set once in the constructor and only read afterwards, with no setters, so a chest's half and
 * facing stay as they were captured.
 */
package lu.evlerio.chestplugin;

import org.bukkit.block.BlockFace;
import org.bukkit.block.data.type.Chest;

/**
 * The half (SINGLE, LEFT or RIGHT) and the facing of a chest block.
 */
public class ChestProperties {

	private Chest.Type type;
	private BlockFace facing;

	public ChestProperties(Chest.Type type, BlockFace facing) {
		this.type = type;
		this.facing = facing;
	}

	public Chest.Type getType() {
		return type;
	}

	public BlockFace getFacing() {
		return facing;
	}
}
