// Stand-in for a Bukkit bat: health 6; damage lowers it, and at 0 the bat is removed.
package org.bukkit.entity;

import org.bukkit.Location;

public class Bat extends Entity {
	private double health = 6;

	public Bat(Location location) { super(location); }

	public void damage(double amount) {
		health -= amount;
		if (health <= 0) remove();
	}
}
