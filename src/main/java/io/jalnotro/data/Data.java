/*
 * Holds the plugin's three YAML files, loaded when the class first initializes, and caches the
 * chat prefix and no-permission text built from MESSAGES.PREFIX with & codes turned into § codes.
 * The save methods write each configuration back to its own file and only print the stack trace on
 * an IOException, leaving the in-memory values set. The static block also creates three maps keyed
 * by player name; task holds scheduler ids for HalloweenBlockListener.
 */
package io.jalnotro.data;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Data {
	
	/*
	 * Lade-Methoden
	 */
	
	public static File msg = new File("plugins//ExampleNetwork//HalloweenIO//messages.yml");
	/**
	 * Paths are relative to the server's working directory; loadConfiguration gives an empty
	 * configuration when the file does not exist yet.
	 */
	public static FileConfiguration mcfg = YamlConfiguration.loadConfiguration(msg);
	
	public static File crate = new File("plugins//ExampleNetwork//HalloweenIO//crate.yml");
	public static FileConfiguration cc = YamlConfiguration.loadConfiguration(crate);
	
	public static File ein = new File("plugins//ExampleNetwork//HalloweenIO//einstellung.yml");
	public static FileConfiguration ee = YamlConfiguration.loadConfiguration(ein);
	
	/*
	 * Objekte
	 * 
	 */
	
	private static String prefix;
	/**
	 * Built from the prefix without its trailing space, e.g. PREFIX "&6X" gives prefix "§6X " and
	 * noperm "§6X§7Dazu hast du…"; both stay null until the static block or setPrefix sets them.
	 */
	private static String noperm;
	
	/*
	 * Hashmaps
	 */
	
	public static HashMap<String, Integer> i;
	public static HashMap<String, Integer> use;
	/**
	 * Maps a player's name to the id of their repeating particle task, put when the station is
	 * clicked and removed when the cooldown ends.
	 */
	public static HashMap<String, Integer> task;

	
	/*
	 * Registrieren
	 */
	
	static {
		
		// Without messages.yml the prefix and noperm are set when HalloweenIO.onEnable writes the default.
		if(msg.exists()) {
			
			//MSGS
			
			prefix = mcfg.getString("MESSAGES.PREFIX").replaceAll("&", "§") + " ";
			noperm = mcfg.getString("MESSAGES.PREFIX").replaceAll("&", "§") + "§7Dazu hast du leider keine Berechtigung.";
			
		}
		
		i = new HashMap<String, Integer>();
		use = new HashMap<String, Integer>();
		task = new HashMap<String, Integer>();
		
	}
	
	public static String getPrefix() {
		
		return prefix;
		
	}
	
	/**
	 * Writes the file and takes the prefix into use, built as the static block builds it.
	 */
	public static void setPrefix(String prefix) {
		
		Data.mcfg.set("MESSAGES.PREFIX", prefix);
		saveMSG();
		Data.prefix = prefix.replaceAll("&", "§") + " ";
		Data.noperm = prefix.replaceAll("&", "§") + "§7Dazu hast du leider keine Berechtigung.";
		
	}
	
	public static String getNoperm() {
		
		return noperm;
	
	}

	public static void setNoperm(String noperm) {
		
		Data.mcfg.set("MESSAGES.NO-PERM", noperm);
		saveMSG();
	
	}
	
	/**
	 * Called after each setter so the file on disk follows the in-memory configuration.
	 */
	public static void saveMSG() {
		
		try {
			Data.mcfg.save(Data.msg);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void saveEE() {
		
		try {
			Data.ee.save(ein);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void saveCC() {
		
		try {
			Data.cc.save(crate);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
}
