// Stand-in for a Bukkit inventory: a title and numbered slots, null where empty.
package org.bukkit.inventory;

import java.util.*;
import java.util.stream.Collectors;

public class Inventory {
	private final ItemStack[] items;
	private final String name;

	public Inventory(int size, String name) { items = new ItemStack[size]; this.name = name; }
	public String getName() { return name; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }

	/** Into the first empty slot. */
	public void addItem(ItemStack item) {
		int slot = Arrays.asList(items).indexOf(null);
		// Unlike Bukkit: no stacking, and when full the item is lost.
		if (slot >= 0) items[slot] = item;
	}

	@Override
	public String toString() { return Arrays.stream(items).filter(Objects::nonNull).map(String::valueOf).collect(Collectors.joining(", ")); }
}
