// Stand-in for Bukkit's sounds: the ones the plugin plays.
package org.bukkit;

public enum Sound { ANVIL_LAND, BAT_DEATH, ENDERDRAGON_GROWL, GHAST_SCREAM, HORSE_GALLOP, HORSE_WOOD, NOTE_BASS, NOTE_PLING, ORB_PICKUP }
