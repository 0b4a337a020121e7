// Stand-in for the Minecraft server, the plugin's host: loads the plugin that plugin.yml names, then plays
// player actions read from standard input, one a line, until "stop" or the end of input (see README.md).
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final PluginManager pluginManager = new PluginManager();
	public final BukkitScheduler scheduler = new BukkitScheduler();
	public final ConsoleCommandSender console = new ConsoleCommandSender();
	public final World world = new World("world");
	public final Map<String, Player> players = new LinkedHashMap<String, Player>();
	public final Map<String, Command> commands = new HashMap<String, Command>();
	public JavaPlugin plugin;

	public PluginManager getPluginManager() { return pluginManager; }

	/** Registers the commands of plugin.yml, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public void load() throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (Map.Entry<String, Map<String, String>> c : ((Map<String, Map<String, String>>) yml.get("commands")).entrySet()) {
			commands.put(c.getKey(), new Command(c.getValue().get("usage")));
		}
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public Player player(String name) { return players.computeIfAbsent(name, n -> new Player(n, new Location(world, 0.5, 64, 0.5))); }

	/** Runs a command line without its slash; a false answer echoes the usage text. */
	public void dispatch(CommandSender sender, String line) {
		String[] a = line.split(" ");
		Command c = commands.get(a[0]);
		if (c == null) sender.sendMessage("Unknown command");
		else if (!c.getExecutor().onCommand(sender, c, a[0], Arrays.copyOfRange(a, 1, a.length))) sender.sendMessage(c.usage.replace("<command>", a[0]));
	}

	/** Plays one line of input; gives the event it fired, if any. */
	public Event act(String line) {
		String[] a = line.trim().split(" ");
		if (a[0].equals("tick")) { scheduler.tick(Long.parseLong(a[1])); return null; }
		Player p = player(a[0]);
		Event e = null;
		switch (a[1].startsWith("/") ? "/" : a[1]) {
		case "/": dispatch(p, line.substring(line.indexOf('/') + 1)); break;
		case "op": p.op = true; break;
		case "chat":
			String text = line.trim().split(" ", 3)[2];
			pluginManager.callEvent(e = new AsyncPlayerChatEvent(p, text));
			if (!e.isCancelled()) System.out.println("<" + a[0] + "> " + text);
			break;
		case "hit":
			Bat bat = (Bat) world.entities.get(0);
			pluginManager.callEvent(e = new EntityDamageByEntityEvent(p, bat));
			if (!e.isCancelled()) bat.damage(1);
			break;
		case "click": pluginManager.callEvent(e = new InventoryClickEvent(p, p.getOpenInventory(), Integer.parseInt(a[2]))); break;
		default:
			Block b = world.getBlockAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
			// The block is set before the event and stays set even when a listener cancels it;
			// Bukkit undoes a cancelled placement.
			if (a[1].equals("place")) b.setType(Material.valueOf(a[5]));
			e = a[1].equals("place") ? new BlockPlaceEvent(p, b, new ItemStack(b.getType())) : new PlayerInteractEvent(p, a[1].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK, b);
			pluginManager.callEvent(e);
		}
		return e;
	}

	/** Prints a line shown to a player or the console, without colour codes, and keeps it. */
	public static void show(List<String> shown, String name, String text) {
		String line = "[" + name + "] " + text.replaceAll("§.", "");
		shown.add(line);
		System.out.println(line);
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = Bukkit.getServer();
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				if (!line.trim().isEmpty()) server.act(line);
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
		server.plugin.onDisable();
	}
}
