package io.jalnotro.utils;

import io.jalnotro.data.Data;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

/**
 * Die Cases in crate.yml: je Name die Welt und die Blockkoordinaten ihrer Kiste.
 */
public class HalloweenCrate {
	
	/**
	 * Every top-level key of crate.yml counts as a case.
	 */
	public static Set<String> getCases() {
		
		return Data.cc.getKeys(false);
		
	}
	
	/**
	 * Stellt die Kiste an den Block, auf dem der Spieler steht.
	 */
	public static void createCase(String name, Player p) {
		
		Location loc = p.getLocation();
		
		Data.cc.set(name + ".WORLD", loc.getWorld().getName());
		Data.cc.set(name + ".X", loc.getBlockX());
		Data.cc.set(name + ".Y", loc.getBlockY());
		Data.cc.set(name + ".Z", loc.getBlockZ());
		Data.saveCC();
		
		loc.getBlock().setType(Material.CHEST);
		
	}
	
	public static void deleteCase(String name) {
		
		// Reads the location before the entry is cleared; the other order would read no world.
		getLocation(name).getBlock().setType(Material.AIR);
		
		Data.cc.set(name, null);
		Data.saveCC();
		
	}
	
	public static Location getLocation(String name) {
		
		// Block coordinates, so the location is the chest's corner; an unloaded world gives a null
		// world.
		return new Location(Bukkit.getWorld(Data.cc.getString(name + ".WORLD")), Data.cc.getInt(name + ".X"), Data.cc.getInt(name + ".Y"), Data.cc.getInt(name + ".Z"));
		
	}
	
}
