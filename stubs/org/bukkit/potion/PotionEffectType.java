// Stand-in for Bukkit's potion effect types: the one the plugin gives.
package org.bukkit.potion;

public enum PotionEffectType { BLINDNESS }
