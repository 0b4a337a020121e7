// Stand-in for Bukkit's materials: the ones the plugin names.
package org.bukkit;

public enum Material { AIR, CHEST, DIAMOND, GOLDEN_APPLE, JACK_O_LANTERN, PUMPKIN, PUMPKIN_PIE, REDSTONE_BLOCK, SKULL_ITEM }
