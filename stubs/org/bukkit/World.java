// Stand-in for a Bukkit world: blocks by integer x, y, z (AIR where none was set) and the entities in it.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.*;

public class World {
	public final List<Entity> entities = new ArrayList<Entity>();
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private final String name;

	public World(String name) { this.name = name; }
	public String getName() { return name; }
	public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(this, x, y, z)); }

	/** BAT is the only entity type there is. */
	public Entity spawnEntity(Location location, EntityType type) {
		// Ignores type; Bukkit spawns the type given.
		Entity entity = new Bat(location.clone());
		entities.add(entity);
		return entity;
	}
}
