// Stand-in for Bukkit's entity types: the one the plugin spawns.
package org.bukkit.entity;

public enum EntityType { BAT }
