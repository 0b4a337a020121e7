/*
 * A jack-o'-lantern standing on a redstone block acts as a pumpkin station. Placing one plays
 * effects. Left-clicking one puts the player into the pump cooldown list and fires blindness,
 * knockback, particles and five named bats. A delayed task ends the cooldown after
 * EINSTELLUNG.TIME minutes by removing the name from pump and cancelling the particle task whose
 * id is kept in Data.task. Hitting one of those bats removes it and, when the "HalloweenIO" crate
 * exists, rolls against EINSTELLUNG.LUCK for a named player skull.
 */
package io.jalnotro.events;

import io.jalnotro.HalloweenIO;
import io.jalnotro.data.Data;
import io.jalnotro.utils.HalloweenCrate;

import java.util.ArrayList;
import java.util.Random;

import org.anhcraft.spaciouslib.protocol.Particle;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Bat;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class HalloweenBlockListener implements Listener {
	
	/**
	 * Names of players on cooldown; membership blocks new clicks and keeps that player's particle
	 * task running.
	 */
	public static ArrayList<String> pump = new ArrayList<String>();
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		
		Player p = e.getPlayer();
		Location loc = p.getLocation();
		
		if(e.getItemInHand().getType().equals(Material.JACK_O_LANTERN)) {
			
			// Checks the block one below the placed block; the placement itself is never
			// cancelled, only decorated.
			if(e.getBlockPlaced().getLocation().subtract(0, 1, 0).getBlock().getType() == Material.REDSTONE_BLOCK) {
				
				p.playSound(loc, Sound.ANVIL_LAND, 1, 2);
				Particle.create(Particle.Type.LAVA, e.getPlayer().getLocation(), 50).sendPlayer(p);
			}
			
		}
		
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		
		Player p = e.getPlayer();
		Location loc = p.getLocation();
		Action ac = e.getAction();
		
		// Clicks on air carry no block and stop here, so only block clicks reach the station
		// checks.
		if(e.getClickedBlock() == null) {
			return;
		}
		
		if(ac.equals(Action.LEFT_CLICK_AIR)|| ac.equals(Action.LEFT_CLICK_BLOCK)) {
			
			if(e.getClickedBlock().getType() == Material.JACK_O_LANTERN) {
				
				if(e.getClickedBlock().getLocation().subtract(0, 1, 0).getBlock().getType() == Material.REDSTONE_BLOCK) {
					
					// Cancelled whenever a station is left-clicked, whether or not the player is
					// on cooldown.
					e.setCancelled(true);
					
					if(!pump.contains(p.getName())) {
						
						pump.add(p.getName());
						
						p.playSound(loc, Sound.GHAST_SCREAM, 1, 0);
						p.playSound(loc, Sound.ANVIL_LAND, 1, 0);
						
						// 25 ticks is 1.25 seconds at 20 ticks per second; the true flag replaces
						// any blindness already active.
						p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 25, 10), true);
						
						// Repeats every 10 ticks until the cooldown ends; its id is kept in Data.task.
						Data.task.put(p.getName(), Bukkit.getScheduler().scheduleSyncRepeatingTask(HalloweenIO.getCore(), new Runnable() {

							@Override
							public void run() {
								
								// Checked on each run so that nothing is shown once the name has
								// left pump.
								if(pump.contains(p.getName())) {
									Particle.create(Particle.Type.PORTAL, p.getLocation(), 40).sendAll();
								}
								

							}
						}, 10, 10));
						
						// Five bats spawn one block above the station; each gets 20 damage after
						// 30 * 5 = 150 ticks (7.5 seconds) unless a player hits it first.
						for(int i = 0; i < 5; i += 1) {
							
							Bat b = (Bat) e.getClickedBlock().getWorld().spawnEntity(e.getClickedBlock().getLocation().add(0, 1, 0), EntityType.BAT);
							
							b.setCustomName("§6§lH§e§lA§6§lL§e§lL§6§lO§e§lW§6§lE§e§lE§6§lN");
							
							Bukkit.getScheduler().scheduleSyncDelayedTask(HalloweenIO.getCore(), new Runnable() {

								@Override
								public void run() {
									
									b.damage(20);
									
								}
							}, 30 * 5);
							
						}
						
						Bukkit.getScheduler().scheduleSyncDelayedTask(HalloweenIO.getCore(), new Runnable() {

							@Override
							public void run() {
								
								p.playSound(loc, Sound.ANVIL_LAND, 1, 1);
								
							}
						}, 30 * 5);
						
						Particle.create(Particle.Type.EXPLOSION_NORMAL, e.getClickedBlock().getLocation(), 50).sendPlayer(p);
						Particle.create(Particle.Type.REDSTONE, e.getClickedBlock().getLocation(), 50).sendPlayer(p);
						
					    // Reversing the look direction and forcing Y to 1 throws the player
					    // backwards and upwards.
					    p.setVelocity(p.getLocation().getDirection().multiply(-1).setY(1));
						
						// Runs after 20 * 60 * TIME ticks, e.g. TIME 10 gives 12000 ticks, ten
						// minutes; TIME is read when scheduled, so a change affects only later
						// clicks.
						Bukkit.getScheduler().scheduleSyncDelayedTask(HalloweenIO.getCore(), new Runnable() {

							@Override
							public void run() {
								
								// The clicked location is checked again when the task runs, and a
								// plain pumpkin found there is turned back into a jack-o'-lantern.
								if(e.getClickedBlock().getLocation().getBlock().getType() == Material.PUMPKIN) {
									
									e.getClickedBlock().getLocation().getBlock().setType(Material.JACK_O_LANTERN);
									
								}
								
								if(pump.contains(p.getName())) {
									
									pump.remove(p.getName());
									// Data.task.remove hands the stored id to cancelTask, so pump
									// and Data.task lose the player together.
									Bukkit.getScheduler().cancelTask(Data.task.remove(p.getName()));
									
								}
								
								
							}
						}, 20 * 60 * Data.ee.getInt("EINSTELLUNG.TIME"));
						
						
					}else {
						
						p.playSound(loc, Sound.NOTE_PLING, 1, 0);
						// Shows the full TIME setting, not the time left, hence "maximal".
						p.sendMessage(Data.getPrefix() + "§7Du musst maxmimal §e" + Data.ee.getInt("EINSTELLUNG.TIME") + " §7Minuten warten.");
						
					}
					
					
				}
				
			}
			
		}
		
	}

	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		
		// Only direct hits by a player count; arrows and other projectiles have a different
		// damager.
		if(e.getDamager() instanceof Player) {
			
			if(e.getEntity() instanceof Bat) {
				
				Player p = (Player) e.getDamager();
				Location loc = p.getLocation();
				Bat bat = (Bat)e.getEntity();
				
				// Bats are matched only by custom name, ignoring case, so any bat carrying this
				// name is treated as a station bat.
				if("§6§lH§e§lA§6§lL§e§lL§6§lO§e§lW§6§lE§e§lE§6§lN".equalsIgnoreCase(bat.getCustomName())) {
					e.setCancelled(true);
					Particle.create(Particle.Type.LAVA, bat.getLocation(), 40).sendPlayer(p);
					bat.remove();
					p.playSound(loc, Sound.HORSE_GALLOP, 1, 2);
					
					
					if(HalloweenCrate.getCases().contains("HalloweenIO")) {
						// Uniform in 0..99, so the roll passes for LUCK of the 100 values; LUCK 80
						// means roll >= 20, 80%.
						int roll = rdmInt(0, 100);
						
						// Rejects LUCK above 100 (100 - LUCK below 0) or below 0 (100 - LUCK above
						// 100); e.g. LUCK 120 gives -20 and the error message.
						if(100 - Data.ee.getInt("EINSTELLUNG.LUCK") < 0 || 100 - Data.ee.getInt("EINSTELLUNG.LUCK") > 100) {
							p.playSound(loc, Sound.NOTE_BASS, 1, 0);
							p.sendMessage(Data.getPrefix() + "§7Ein Fehler beim Aufrufen der Wahrscheinlichkeitzahl ist aufgetreten.");
							return;
						}
						
						if(roll >= 100 - Data.ee.getInt("EINSTELLUNG.LUCK")) {
							
							p.playSound(loc, Sound.ORB_PICKUP, 1, 2);
							p.sendMessage(Data.getPrefix() + "§7Du hast ein " + "§6§lH§e§la§6§ll§e§ll§6§lo§e§lw§6§le§e§le§6§ln§e§lC§6§la§e§ls§6§le" + "§7 gefunden.");
							
							// Data value 3 makes SKULL_ITEM a player head, which is why the meta
							// can be cast to SkullMeta and given an owner.
							ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
							SkullMeta sm = (SkullMeta) item.getItemMeta();
							sm.setOwner("PumpkinHead_");
							sm.setDisplayName("§6§lH§e§la§6§ll§e§ll§6§lo§e§lw§6§le§e§le§6§ln§e§lC§6§la§e§ls§6§le");
							item.setItemMeta(sm);
							
							p.getInventory().addItem(item);
						}
						
					}
					
				}
				
				
			}

			
		}
		
	}
	
	/**
	 * Zufallszahl von min (inklusive) bis max (exklusive); bei leerem Bereich min.
	 */
	public static Integer rdmInt(Integer min, Integer max) {
	    Random random = new Random();
	    // Guards nextInt, which throws for a bound of zero or less.
	    if(max - min <= 0) {
	        return min;
	    }
	    return min + random.nextInt(max - min);
	}
	
	
}
