// Stand-in for Bukkit's EntityExplodeEvent, not the real API.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

/**
 * Not Cancellable here, unlike Bukkit's.
 */
public class EntityExplodeEvent extends Event {

	private final List<Block> blocks;

	public EntityExplodeEvent(List<Block> blocks) {
		this.blocks = blocks;
	}

	/** The blocks that will be destroyed; a handler removes the ones it spares. */
	public List<Block> blockList() {
		return blocks;
	}
}
