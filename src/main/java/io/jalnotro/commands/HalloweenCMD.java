/*
 * Handles the plugin command for players holding halloweenio.command.use. With two arguments,
 * "crate create" and "crate delete" manage a single crate, always named "HalloweenIO", through
 * HalloweenCrate. With no arguments it prints the help lines. Every other input gets a bass note
 * and an error line. Success paths play a bat or gallop sound and return true; failures play the
 * bass note and return false.
 */
package io.jalnotro.commands;

import io.jalnotro.data.Data;
import io.jalnotro.utils.HalloweenCrate;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /halloweenio; a branch that returns false makes the server also echo the command's usage
 * text.
 */
public class HalloweenCMD implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Console senders have no location or sounds, so the reply goes to the console.
		if(!(sender instanceof Player)) {
			
			Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + "§cDu bist kein Spieler!");
			
			return false;
			
		}
		
		Player p = (Player)sender;
		
		Location loc = p.getLocation();
		
		if(!p.hasPermission("halloweenio.command.use")) {
			
			p.playSound(loc, Sound.NOTE_BASS, 1, 0);
			p.sendMessage(Data.getNoperm());
			return false;
			
		}
		
		// Both words are matched ignoring case, so "CRATE Create" is accepted as well.
		if(args.length == 2) {
			
			if(args[0].equalsIgnoreCase("crate")) {
				
				if(args[1].equalsIgnoreCase("create")) {
					
					// Only one crate name is ever used, so a second create is refused instead of
					// overwriting it.
					if(HalloweenCrate.getCases().contains("HalloweenIO")) {
						
						p.playSound(loc, Sound.NOTE_BASS, 1, 0);
						p.sendMessage(Data.getPrefix() + "§7Das §6§lH§e§la§6§ll§e§ll§6§lo§e§lw§6§le§e§le§6§ln§e§lC§6§la§e§ls§6§le §7existiert bereits.");
						return false;
					}
					
					p.playSound(loc, Sound.BAT_DEATH, 1, 2);
					p.sendMessage(Data.getPrefix() + "§7Das §6§lH§e§la§6§ll§e§ll§6§lo§e§lw§6§le§e§le§6§ln§e§lC§6§la§e§ls§6§le" + "§7 wurde erfolgreich erstellt.");
					HalloweenCrate.createCase("HalloweenIO", p);
					return true;
					
				}else if(args[1].equalsIgnoreCase("delete")) {
					
					// deleteCase is only called when the name is listed; a missing crate falls
					// through to the not-found message and the false at the end of this branch.
					if(HalloweenCrate.getCases().contains("HalloweenIO")) {
						
						p.playSound(loc, Sound.BAT_DEATH, 1, 2);
						p.sendMessage(Data.getPrefix() + "§7Das §6§lH§e§la§6§ll§e§ll§6§lo§e§lw§6§le§e§le§6§ln§e§lC§6§la§e§ls§6§le" + "§7 wurde erfolgreich entfernt.");
						HalloweenCrate.deleteCase("HalloweenIO");
						return true;
					}
					
					p.playSound(loc, Sound.NOTE_BASS, 1, 0);
					p.sendMessage(Data.getPrefix() + "§7Das §6§lH§e§la§6§ll§e§ll§6§lo§e§lw§6§le§e§le§6§ln§e§lC§6§la§e§ls§6§le" + "§7 wurde nicht gefunden.");
					
				}else if(args[1].equalsIgnoreCase("edit")) {
					// "edit" sends no message of its own, so the player only sees the server's
					// usage text.
					return false;
				}else {
					
					p.playSound(loc, Sound.NOTE_BASS, 1, 0);
					p.sendMessage(Data.getPrefix() + "§7Ungütliger Parameter. Nutze §6§l/§e§lh§6§la§e§ll§6§ll§e§lo§6§lw§e§le§6§le§e§ln§6§li§e§lo");
					
				}
				
				// Reached after a not-found delete or an unknown second argument.
				return false;
			}else {
				
				p.playSound(loc, Sound.NOTE_BASS, 1, 0);
				p.sendMessage(Data.getPrefix() + "§7Ungütliger Parameter. Nutze §6§l/§e§lh§6§la§e§ll§6§ll§e§lo§6§lw§e§le§6§le§e§ln§6§li§e§lo");
				return false;
			
				
				
			}
			
		}
		
		// Returns true so that the help listing is not followed by the server's usage text.
		if(args.length == 0) {
			
			p.sendMessage(" ");
			p.sendMessage(Data.getPrefix() + "§7/halloweenio crate create");
			p.sendMessage(Data.getPrefix() + "§7/halloweenio crate delete");
			p.sendMessage(" ");
			p.playSound(loc, Sound.HORSE_GALLOP, 1, 2);
			return true;
			
		}
		
		
		// Reached with one argument or three or more.
		p.playSound(loc, Sound.NOTE_BASS, 1, 0);
		p.sendMessage(Data.getPrefix() + "§7Ungütliger Parameter. Nutze §6§l/§e§lh§6§la§e§ll§6§ll§e§lo§6§lw§e§le§6§le§e§ln§6§li§e§lo");
		
		return false;
	}

}
