/*
 * Locks the inventory whose title is the coloured "HalloweenCase" name: every click inside it is
 * cancelled so nothing can be taken or moved, and clicking an item slot also plays a wooden sound.
 */
package io.jalnotro.events;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClickListener implements Listener{

	@EventHandler
	public void onclick(InventoryClickEvent e) {
		
		Player p = (Player) e.getWhoClicked();
		Location loc = p.getLocation();
		
		// Clicks outside the inventory window have no clicked inventory.
		if(e.getClickedInventory() == null) {
			return;
		}
		
		if(e.getClickedInventory().getName().equalsIgnoreCase("§6§lH§e§la§6§ll§e§ll§6§lo§e§lw§6§le§e§le§6§ln§e§lC§6§la§e§ls§6§le")) {
			
			// Clicks on empty slots make no sound.
			if(e.getCurrentItem() == null) {
				e.setCancelled(true);
				return;
			}
			
			p.playSound(loc, Sound.HORSE_WOOD, 1, 2);
			e.setCancelled(true);
			return;
		}
		
	}
	
}
