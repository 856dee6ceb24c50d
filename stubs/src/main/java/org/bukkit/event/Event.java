// Stand-in for Bukkit's Event, not the real API; it holds the cancelled flag that its Cancellable subclasses use.
package org.bukkit.event;

public abstract class Event {

	private static final HandlerList HANDLERS = new HandlerList();
	/**
	 * Every event here has this flag.
	 */
	private boolean cancelled;

	public HandlerList getHandlers() {
		return HANDLERS;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
