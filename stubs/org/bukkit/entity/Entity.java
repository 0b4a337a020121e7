// Stand-in for a Bukkit entity: a location, a custom name, and removal from its world.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
	private final Location location;
	private String customName;

	public Entity(Location location) { this.location = location; }
	public Location getLocation() { return location.clone(); }
	public String getCustomName() { return customName; }
	public void setCustomName(String name) { customName = name; }
	public void remove() { location.getWorld().entities.remove(this); }
}
