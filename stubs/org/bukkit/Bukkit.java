// Stand-in for Bukkit's static access to the one running server.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	private static final Server server = new Server();

	public static Server getServer() { return server; }
	public static ConsoleCommandSender getConsoleSender() { return server.console; }
	public static BukkitScheduler getScheduler() { return server.scheduler; }
	public static World getWorld(String name) { return server.world.getName().equals(name) ? server.world : null; }
	/**
	 * The owner is ignored here, whereas Bukkit makes it the inventory's holder.
	 */
	public static Inventory createInventory(Player owner, int size, String title) { return new Inventory(size, title); }
}
