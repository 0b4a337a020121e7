// Stand-in for a Bukkit event; it also carries the cancelled flag of the events that can be cancelled.
package org.bukkit.event;

public abstract class Event {
	private static final HandlerList handlers = new HandlerList();
	private boolean cancelled;

	public HandlerList getHandlers() { return handlers; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
