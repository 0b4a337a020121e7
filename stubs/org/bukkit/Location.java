// Stand-in for a Bukkit location: a world, x, y, z and the view's yaw and pitch in degrees.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

/**
 * With no equals override, Locations compare by identity, unlike Bukkit, which compares world,
 * coordinates, yaw and pitch.
 */
public class Location {
	private final World world;
	private double x, y, z;
	public float yaw, pitch;

	public Location(World world, double x, double y, double z) { this.world = world; this.x = x; this.y = y; this.z = z; }
	public World getWorld() { return world; }
	public int getBlockX() { return (int) Math.floor(x); }
	public int getBlockY() { return (int) Math.floor(y); }
	public int getBlockZ() { return (int) Math.floor(z); }
	public Block getBlock() { return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ()); }
	public Location add(double x, double y, double z) { this.x += x; this.y += y; this.z += z; return this; }
	public Location subtract(double x, double y, double z) { return add(-x, -y, -z); }

	public Vector getDirection() {
		double yaw = Math.toRadians(this.yaw), pitch = Math.toRadians(this.pitch);
		return new Vector(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	@Override
	public Location clone() { Location copy = new Location(world, x, y, z); copy.yaw = yaw; copy.pitch = pitch; return copy; }
}
