/*
 * Handles right-clicks on the block saved as the HalloweenIO case. A click on that block is always
 * cancelled, and the player must hold an item whose display name equals the case title, colour
 * codes included, or hears a bass note and is told so. Otherwise one item leaves the hand, a prize
 * is drawn from prizes, shown alone in a 9-slot inventory with that title, and added to the
 * player's inventory.
 */
package io.jalnotro.events;

import io.jalnotro.data.Data;
import io.jalnotro.utils.HalloweenCrate;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Opens a HalloweenCase, the head that bats drop, at the block of the HalloweenIO case.
 */
public class PlayerInteractListener implements Listener {
	
	/**
	 * Die Gewinne; einer wird mit HalloweenBlockListener.rdmInt gezogen.
	 */
	public static Material[] prizes = { Material.DIAMOND, Material.GOLDEN_APPLE, Material.PUMPKIN_PIE };
	
	@EventHandler
	public void oncase(PlayerInteractEvent e) {
		
		Player p = e.getPlayer();
		Location loc = p.getLocation();
		
		// Only block right-clicks pass, and only after a case named HalloweenIO has been created.
		if(!e.getAction().equals(Action.RIGHT_CLICK_BLOCK) || !HalloweenCrate.getCases().contains("HalloweenIO")) {
			return;
		}
		
		if(!e.getClickedBlock().equals(HalloweenCrate.getLocation("HalloweenIO").getBlock())) {
			return;
		}
		
		// The case's chest itself never opens.
		e.setCancelled(true);
		
		ItemStack item = p.getItemInHand();
		
		if(item == null || !item.hasItemMeta() || !"§6§lH§e§la§6§ll§e§ll§6§lo§e§lw§6§le§e§le§6§ln§e§lC§6§la§e§ls§6§le".equals(item.getItemMeta().getDisplayName())) {
			
			p.playSound(loc, Sound.NOTE_BASS, 1, 0);
			p.sendMessage(Data.getPrefix() + "§7Du brauchst ein §6§lH§e§la§6§ll§e§ll§6§lo§e§lw§6§le§e§le§6§ln§e§lC§6§la§e§ls§6§le§7.");
			return;
			
		}
		
		// A stack of 2 keeps 1, while a single item leaves the hand empty.
		if(item.getAmount() > 1) {
			item.setAmount(item.getAmount() - 1);
		}else {
			p.setItemInHand(null);
		}
		
		ItemStack prize = new ItemStack(prizes[HalloweenBlockListener.rdmInt(0, prizes.length)]);
		
		Inventory inv = Bukkit.createInventory(p, 9, "§6§lH§e§la§6§ll§e§ll§6§lo§e§lw§6§le§e§le§6§ln§e§lC§6§la§e§ls§6§le");
		// Slot 4 is the middle of slots 0 to 8.
		inv.setItem(4, prize);
		p.openInventory(inv);
		
		// This call gives the prize, since the opened inventory only displays it.
		p.getInventory().addItem(prize);
		p.playSound(loc, Sound.ORB_PICKUP, 1, 2);
		p.sendMessage(Data.getPrefix() + "§7Du hast §e" + prize.getType() + " §7gewonnen.");
		
	}
	
}
