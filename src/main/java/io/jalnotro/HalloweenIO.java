/*
 * Bukkit plugin entry point: on enable it stores itself for static access, registers the four
 * listeners and the command executor, then fills in any missing defaults before announcing itself
 * on the console. The defaults are the chat prefix in messages.yml and the TIME (10) and LUCK (80)
 * settings in einstellung.yml, each saved as soon as it is written.
 */
package io.jalnotro;

import io.jalnotro.commands.HalloweenCMD;
import io.jalnotro.data.Data;
import io.jalnotro.events.ChatListener;
import io.jalnotro.events.HalloweenBlockListener;
import io.jalnotro.events.InventoryClickListener;
import io.jalnotro.events.PlayerInteractListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class HalloweenIO extends JavaPlugin {

	/**
	 * Null until onEnable runs; the scheduler tasks in HalloweenBlockListener reach the plugin
	 * through getCore.
	 */
	static HalloweenIO instance;

	@Override
	public void onEnable() {
		
		// Assigned first so getCore already works when the listeners below start receiving events.
		instance = this;
		
		registerEvents(this.getServer().getPluginManager());
		
		registerCommands();
		
		// Runs after Data's static block; setPrefix takes the default prefix into use at once.
		if(!Data.mcfg.contains("MESSAGES.PREFIX")) {
			Data.setPrefix("§6§lH§e§lA§6§lL§e§lL§6§lO§e§lW§6§lE§e§lE§6§lN §8»".replaceAll("§", "&"));
		}

		// TIME is read as minutes of cooldown and LUCK as a percentage chance by
		// HalloweenBlockListener.
		if(!Data.ee.contains("EINSTELLUNG.TIME")) {
			Data.ee.set("EINSTELLUNG.TIME", 10);
			Data.saveEE();
		}
		
		if(!Data.ee.contains("EINSTELLUNG.LUCK")) {
			Data.ee.set("EINSTELLUNG.LUCK", 80);
			Data.saveEE();
		}
		
		Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + "§aPlugin aktiviert!");
		
	}
	
	@Override
	public void onDisable() {
		
		Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + "§cPlugin deaktiviert!");
	
	}
	
	private void registerEvents(PluginManager pm) {
		
		pm.registerEvents(new HalloweenBlockListener(), this);
		pm.registerEvents(new InventoryClickListener(), this);
		pm.registerEvents(new PlayerInteractListener(), this);
		pm.registerEvents(new ChatListener(), this);
	}
	
	private void registerCommands() {
		
		// The command name must be declared in the plugin's plugin.yml for getCommand to find it.
		getCommand("halloweenio").setExecutor(new HalloweenCMD());
	}
	
	/**
	 * Methode um das Hauptobjekt zu nutzen.
	 */
	public static HalloweenIO getCore() {
		
		return instance;
		
	}
	
}
