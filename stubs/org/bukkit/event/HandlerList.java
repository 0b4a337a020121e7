// Stand-in for Bukkit's HandlerList: the PluginManager finds the handlers itself.
package org.bukkit.event;

public class HandlerList {
}
