/*
 * Defines a player event that always reports itself uncancelled, ignores setCancelled, and returns
 * null handlers.
 */
package lu.evlerio.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

public class InteractEvents extends PlayerEvent implements Cancellable{

	public InteractEvents(Player who) {
		super(who);
		
	}
	
	@Override
	public boolean isCancelled() {
		return false;
	}

	@Override
	public void setCancelled(boolean cancel) {
		
		
	}

	@Override
	public HandlerList getHandlers() {
		return null;
	}

}
