// Stand-in for Bukkit's PlayerInteractEvent, not the real API.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;

/**
 * Has no item or clicked face, unlike Bukkit's.
 */
public class PlayerInteractEvent extends PlayerEvent implements Cancellable {

	private final Action action;
	private final Block clickedBlock;

	public PlayerInteractEvent(Player who, Action action, Block clickedBlock) {
		super(who);
		this.action = action;
		this.clickedBlock = clickedBlock;
	}

	public Action getAction() {
		return action;
	}

	public Block getClickedBlock() {
		return clickedBlock;
	}
}
