// Stand-in for a Bukkit player: what the player is shown is printed as "[name] ..." and kept in shown.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender {
	public final List<String> shown = new ArrayList<String>();
	public boolean op;
	private final String name;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory open;

	public Player(String name, Location location) { super(location); this.name = name; }
	public String getName() { return name; }
	public boolean hasPermission(String permission) { return op; }
	public void show(String text) { Server.show(shown, name, text); }
	public void sendMessage(String message) { show(message); }
	/**
	 * Only records the sound name, ignoring location, volume and pitch, whereas Bukkit plays the
	 * sound to the player.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) { show("sound " + sound); }
	public void addPotionEffect(PotionEffect effect, boolean force) { show("effect " + effect); }
	public void setVelocity(Vector velocity) { show("velocity " + velocity); }
	/** Slot 0 is the hand. */
	public Inventory getInventory() { return inventory; }
	/**
	 * Always slot 0 here, whereas Bukkit uses the selected hotbar slot.
	 */
	public ItemStack getItemInHand() { return inventory.getItem(0); }
	public void setItemInHand(ItemStack item) { inventory.setItem(0, item); }
	public void openInventory(Inventory inventory) { open = inventory; show("opens " + inventory.getName() + ": " + inventory); }
	/** The inventory opened last, else the player's own. */
	public Inventory getOpenInventory() { return open != null ? open : inventory; }
}
