/*
 * Catches the chat message "#halloweenio" in any case, cancels it so no one else sees it, and
 * answers only the sender with a credit line and a dragon growl.
 */
package io.jalnotro.events;

import io.jalnotro.data.Data;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		
		Player p = e.getPlayer();
		
		Location loc = p.getLocation();
		
		if(e.getMessage().equalsIgnoreCase("#halloweenio")) {
		
			e.setCancelled(true);
			p.sendMessage(Data.getPrefix() + "§7Entwickler [YOUTUBE] §8-> §6ExampleDev");
			p.playSound(loc, Sound.ENDERDRAGON_GROWL, 1, 2);
		
		}
		
	}

}
