/*
 * A Bukkit event for a player's verification opening. Only the player is set, so getDataFile and
 * getDataYAML return null. The prefix is read from Data each time it is asked for.
 */
package io.jalnotro.events.event;

import io.jalnotro.data.Data;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class IOVerificationOpenEvent extends Event {
	private static final HandlerList handlers = new HandlerList();
	Player p;
	File f;
	FileConfiguration cfg;
	public IOVerificationOpenEvent(Player p)
	{
		this.p=p;
	}
	public Player getPlayer()
	{
		return p;
	}
	public File getDataFile()
	{
		return f;
	}
	public FileConfiguration getDataYAML()
	{
		return cfg;
	}
	public String getPrefix()
	{
		return Data.getPrefix();
	}
	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
	/**
	 * Bukkit uses this static accessor when registering listeners, and it shares its list with
	 * getHandlers.
	 */
	public static HandlerList getHandlerList() {
        return handlers;
    }
}
