/*
 * A Bukkit event for a player's verification closing. It carries the player, a data file and that
 * file's YAML configuration, all set by the constructor. The prefix is not stored: it is read from
 * Data on each call.
 */
package io.jalnotro.events.event;

import io.jalnotro.data.Data;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class IOVerificationCloseEvent extends Event {
	private static final HandlerList handlers = new HandlerList();
	Player p;
	File f;
	FileConfiguration cfg;
	public IOVerificationCloseEvent(Player p, File f, FileConfiguration cfg)
	{
		this.p=p;
		this.f=f;
		this.cfg =cfg;
	}
	public Player getPlayer()
	{
		return p;
	}
	public String getPrefix()
	{
		return Data.getPrefix();
	}
	public File getDataFile()
	{
		return f;
	}
	public FileConfiguration getDataYAML()
	{
		return cfg;
	}
	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
	/**
	 * Bukkit calls this static accessor to find where listeners are registered, so it must return
	 * the same list as getHandlers.
	 */
	public static HandlerList getHandlerList() {
        return handlers;
    }
}
