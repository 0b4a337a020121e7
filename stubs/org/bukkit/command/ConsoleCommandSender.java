// Stand-in for the server console: prints "[Console] ..." and keeps what it was sent.
package org.bukkit.command;

import java.util.*;

import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {
	public final List<String> shown = new ArrayList<String>();

	public void sendMessage(String message) { Server.show(shown, "Console", message); }
}
