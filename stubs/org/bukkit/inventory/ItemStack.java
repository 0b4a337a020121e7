// Stand-in for a Bukkit item stack: a material, an amount and the item's meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type) { this(type, 1, (short) 0); }
	/**
	 * Damage is ignored here, while Bukkit keeps it.
	 */
	public ItemStack(Material type, int amount, short damage) { this.type = type; this.amount = amount; }
	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public boolean hasItemMeta() { return meta != null; }
	/**
	 * Gives the stored meta itself, not a copy as Bukkit does.
	 */
	public ItemMeta getItemMeta() { return meta != null ? meta : type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta(); }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }

	@Override
	public String toString() { return amount + "x " + type + (meta != null ? " " + meta.getDisplayName() : ""); }
}
