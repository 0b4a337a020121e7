// Stand-in for Bukkit's BlockPlaceEvent: who placed which block with which item in hand.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends Event {
	private final Player player;
	private final Block block;
	private final ItemStack item;

	public BlockPlaceEvent(Player player, Block block, ItemStack item) { this.player = player; this.block = block; this.item = item; }
	public Player getPlayer() { return player; }
	public Block getBlockPlaced() { return block; }
	public ItemStack getItemInHand() { return item; }
}
