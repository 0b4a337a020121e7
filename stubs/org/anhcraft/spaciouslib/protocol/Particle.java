// Stand-in for SpaciousLib's Particle: an effect of a type and count, shown to one player or to all.
package org.anhcraft.spaciouslib.protocol;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Particle {
	public enum Type { EXPLOSION_NORMAL, LAVA, PORTAL, REDSTONE }

	private final Type type;
	private final int count;

	private Particle(Type type, int count) { this.type = type; this.count = count; }
	/**
	 * Drops location, which SpaciousLib uses for placement.
	 */
	public static Particle create(Type type, Location location, int count) { return new Particle(type, count); }
	public void sendPlayer(Player player) { player.show("particle " + type + " x" + count); }
	public void sendAll() { for (Player player : Bukkit.getServer().players.values()) sendPlayer(player); }
}
