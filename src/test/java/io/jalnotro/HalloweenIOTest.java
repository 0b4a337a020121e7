/*
 * Drives the plugin through the Server that Bukkit.getServer() returns: start loads plugin.yml's
 * main class once, and each test plays input lines through act, which returns only what the acting
 * player was shown during that line and leaves the fired event in the static field. Every test
 * shares one server, world, player set and the YAML files the plugin writes. Tests keep apart by
 * using distinct player names and distinct x values for triggers, and caseExists creates the crate
 * only when crate.yml lacks it.
 */
package io.jalnotro;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import io.jalnotro.data.Data;
import io.jalnotro.events.PlayerInteractListener;
import io.jalnotro.events.event.IOVerificationCloseEvent;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the plugin as the stand-in server does, in target/it with no plugin files, and plays players.
 */
public class HalloweenIOTest {

	/**
	 * Shared by every test, so blocks, bats, players and their shown lines carry over in whatever
	 * order JUnit runs the tests.
	 */
	static final Server server = Bukkit.getServer();
	/**
	 * Null after lines that fire no event, such as op, commands and tick.
	 */
	static Event event;

	@BeforeClass
	public static void start() throws Exception {
		// Enabling here sends the plugin's start line, which the first-start test expects at
		// console index 0.
		server.load();
	}

	/** Plays a player's line; gives what the player was shown, and the event in event. */
	static List<String> act(String line) {
		// A new player starts at 0.5, 64, 0.5, so actions done where the player stands hit block 0
		// 64 0.
		Player p = server.player(line.split(" ")[0]);
		// Slicing from the size before the line keeps earlier output out, and the copy stays fixed
		// as later lines add more.
		int before = p.shown.size();
		event = server.act(line);
		return new ArrayList<String>(p.shown.subList(before, p.shown.size()));
	}

	/** Left-clicks a jack-o'-lantern on a redstone block at x 64 x. */
	static List<String> trigger(String name, int x) {
		// The lantern must sit on a redstone block, and x serves as both x and z, so each test's
		// bats gather above its own column.
		act(name + " place " + x + " 63 " + x + " REDSTONE_BLOCK");
		act(name + " place " + x + " 64 " + x + " JACK_O_LANTERN");
		return act(name + " left " + x + " 64 " + x);
	}

	static void caseExists() {
		act("admin op");
		// Checking the file first avoids the already-exists answer, and the admin stands at 0 64
		// 0, so the chest lands there.
		if(!YamlConfiguration.loadConfiguration(Data.crate).contains("HalloweenIO")) act("admin /halloweenio crate create");
	}

	static int batsAbove(int x) {
		int n = 0;
		for(Entity e : server.world.entities) {
			// The == works because World hands out one cached Block per coordinate, and bats count
			// only at y 65 with their name's colour codes stripped.
			if(e.getLocation().getBlock() == server.world.getBlockAt(x, 65, x) && e.getCustomName().replaceAll("§.", "").equals("HALLOWEEN")) n++;
		}
		return n;
	}

	@Test
	public void firstStartWritesSettingsAndShowsPrefix() {
		assertEquals("[Console] HALLOWEEN » Plugin aktiviert!", server.console.shown.get(0));
		FileConfiguration ee = YamlConfiguration.loadConfiguration(Data.ein);
		// First start writes TIME 10 and LUCK 80 as defaults.
		assertEquals(asList(10, 80), asList(ee.getInt("EINSTELLUNG.TIME"), ee.getInt("EINSTELLUNG.LUCK")));
		assertEquals("&6&lH&e&lA&6&lL&e&lL&6&lO&e&lW&6&lE&e&lE&6&lN &8»", YamlConfiguration.loadConfiguration(Data.msg).getString("MESSAGES.PREFIX"));
		// guest was never opped, so hasPermission is false.
		assertTrue(act("guest /halloweenio crate create").contains("[guest] HALLOWEEN »Dazu hast du leider keine Berechtigung."));
	}

	@Test
	public void commandAnswersHelpAndWrongInput() {
		act("cmd op");
		assertTrue(act("cmd /halloweenio").contains("[cmd] HALLOWEEN » /halloweenio crate delete"));
		for(String wrong : asList("cmd /halloweenio pumpkin create", "cmd /halloweenio crate open", "cmd /halloweenio crate")) {
			assertTrue(wrong, act(wrong).contains("[cmd] HALLOWEEN » Ungütliger Parameter. Nutze /halloweenio"));
		}
		// The console is no Player, which the command answers with its not-a-player message.
		server.dispatch(server.console, "halloweenio");
		assertTrue(server.console.shown.contains("[Console] HALLOWEEN » Du bist kein Spieler!"));
	}

	@Test
	public void crateCreateAndDelete() {
		act("crate op");
		// This first delete clears a case left by another test, and its answer is ignored.
		act("crate /halloweenio crate delete");
		assertTrue(act("crate /halloweenio crate delete").contains("[crate] HALLOWEEN » Das HalloweenCase wurde nicht gefunden."));
		assertTrue(act("crate /halloweenio crate create").contains("[crate] HALLOWEEN » Das HalloweenCase wurde erfolgreich erstellt."));
		assertEquals(Material.CHEST, server.world.getBlockAt(0, 64, 0).getType());
		assertEquals(64, YamlConfiguration.loadConfiguration(Data.crate).getInt("HalloweenIO.Y"));
		assertTrue(act("crate /halloweenio crate create").contains("[crate] HALLOWEEN » Das HalloweenCase existiert bereits."));
		// An unknown subcommand makes onCommand return false, so dispatch echoes only the usage
		// text.
		assertEquals(asList("[crate] /halloweenio"), act("crate /halloweenio crate edit"));
		assertTrue(act("crate /halloweenio crate delete").contains("[crate] HALLOWEEN » Das HalloweenCase wurde erfolgreich entfernt."));
		assertEquals(Material.AIR, server.world.getBlockAt(0, 64, 0).getType());
		assertFalse(YamlConfiguration.loadConfiguration(Data.crate).contains("HalloweenIO"));
	}

	@Test
	public void chatTriggerShowsCredits() {
		// Only the exact text #HalloweenIO is cancelled and answered, while the lower-case
		// #halloween passes with nothing shown.
		assertEquals(asList("[talk] HALLOWEEN » Entwickler [YOUTUBE] -> ExampleDev", "[talk] sound ENDERDRAGON_GROWL"), act("talk chat #HalloweenIO"));
		assertTrue(event.isCancelled());
		assertEquals(asList(), act("talk chat #halloween"));
		assertFalse(event.isCancelled());
	}

	@Test
	public void lanternPlacedOnRedstone() {
		act("place place 5 63 5 REDSTONE_BLOCK");
		assertEquals(asList("[place] sound ANVIL_LAND", "[place] particle LAVA x50"), act("place place 5 64 5 JACK_O_LANTERN"));
		// Block 6 63 6 holds no redstone, so this lantern does nothing.
		assertEquals(asList(), act("place place 6 64 6 JACK_O_LANTERN"));
	}

	@Test
	public void leftClickSpawnsBatsUntilCooldownEnds() {
		List<String> shown = trigger("trig", 10);
		assertTrue(event.isCancelled());
		assertTrue(shown.containsAll(asList("[trig] effect BLINDNESS 25 10", "[trig] velocity 0.0 1.0 -1.0")));
		// Five bats appear one block above the lantern.
		assertEquals(5, batsAbove(10));
		// A second click within the cooldown is refused.
		assertTrue(act("trig left 10 64 10").contains("[trig] HALLOWEEN » Du musst maxmimal 10 Minuten warten."));
		server.act("tick 150");
		assertEquals(0, batsAbove(10));
		// 150 plus 11850 makes 12000 ticks, 10 minutes at 20 ticks a second, matching TIME 10, so
		// the cooldown is over.
		server.act("tick 11850");
		assertTrue(act("trig left 10 64 10").contains("[trig] effect BLINDNESS 25 10"));
		shown = server.player("trig").shown;
		int before = shown.size();
		server.act("tick 10");
		// Ten more ticks show the player exactly one more line.
		assertEquals(before + 1, shown.size());
	}

	@Test
	public void hittingBatRollsLuckForHalloweenCase() {
		caseExists();
		trigger("bat", 20);
		Player p = server.player("bat");
		int bats = server.world.entities.size();
		// LUCK 0 yields no case, and the hit still removes one entity, as the count shows.
		Data.ee.set("EINSTELLUNG.LUCK", 0);
		// hit always strikes the first entity in the world's list, whichever test spawned it.
		assertEquals(asList("[bat] particle LAVA x40", "[bat] sound HORSE_GALLOP"), act("bat hit"));
		assertEquals(bats - 1, server.world.entities.size());
		Data.ee.set("EINSTELLUNG.LUCK", 150);
		// LUCK 150 gives the error message and no item, so the hand stays empty.
		assertTrue(act("bat hit").contains("[bat] HALLOWEEN » Ein Fehler beim Aufrufen der Wahrscheinlichkeitzahl ist aufgetreten."));
		assertNull(p.getItemInHand());
		Data.ee.set("EINSTELLUNG.LUCK", 100);
		// LUCK 100 gives the case, and 80 is restored right after for other tests.
		assertTrue(act("bat hit").contains("[bat] HALLOWEEN » Du hast ein HalloweenCase gefunden."));
		Data.ee.set("EINSTELLUNG.LUCK", 80);
		assertEquals("1x SKULL_ITEM HalloweenCase", p.getItemInHand().toString().replaceAll("§.", ""));
	}

	@Test
	public void rightClickOnCaseOpensReadOnlyPrize() {
		caseExists();
		Player p = server.player("open");
		// The hand of the new player open is empty, which the listener refuses.
		assertTrue(act("open right 0 64 0").contains("[open] HALLOWEEN » Du brauchst ein HalloweenCase."));
		p.setItemInHand(new ItemStack(Material.PUMPKIN));
		assertEquals(asList("[open] sound NOTE_BASS", "[open] HALLOWEEN » Du brauchst ein HalloweenCase."), act("open right 0 64 0"));
		assertEquals(Material.PUMPKIN, p.getItemInHand().getType());
		// No inventory has been opened yet, so this click goes to the player's own inventory and
		// is not cancelled.
		act("open click 0");
		assertFalse(event.isCancelled());

		p.setItemInHand(null);
		trigger("open", 30);
		Data.ee.set("EINSTELLUNG.LUCK", 100);
		// LUCK 100 puts a case into the empty hand.
		act("open hit");
		Data.ee.set("EINSTELLUNG.LUCK", 80);
		// Two cases check that only one is used.
		p.getItemInHand().setAmount(2);
		act("open right 0 64 0");
		assertTrue(event.isCancelled());
		assertEquals(1, p.getItemInHand().getAmount());
		// The prize goes into the first empty slot, 1, because slot 0 still holds the remaining
		// case.
		assertTrue(asList(PlayerInteractListener.prizes).contains(p.getInventory().getItem(1).getType()));
		// Clicks on the opened prize view are cancelled, both on the prize in slot 4 and on the
		// empty slot 0.
		act("open click 4");
		assertTrue(event.isCancelled());
		act("open click 0");
		assertTrue(event.isCancelled());
		// Block 0 63 0 lies below the case, so the click is not cancelled.
		act("open right 0 63 0");
		assertFalse(event.isCancelled());
	}

	public static class OtherPlugin implements Listener {
		/**
		 * The last close event this listener heard, or null before any.
		 */
		IOVerificationCloseEvent heard;

		@EventHandler
		public void onClose(IOVerificationCloseEvent e) {
			heard = e;
		}
	}

	@Test
	public void otherPluginHearsVerificationClose() {
		OtherPlugin other = new OtherPlugin();
		// A bare JavaPlugin serves as the owner of the second plugin.
		server.getPluginManager().registerEvents(other, new JavaPlugin());
		Player p = server.player("verify");
		server.getPluginManager().callEvent(new IOVerificationCloseEvent(p, Data.msg, Data.mcfg));
		assertSame(p, other.heard.getPlayer());
		assertSame(Data.msg, other.heard.getDataFile());
		assertSame(Data.mcfg, other.heard.getDataYAML());
		// The prefix comes from the messages file, with colour codes stripped for the check.
		assertEquals("HALLOWEEN » ", other.heard.getPrefix().replaceAll("§.", ""));
	}
}
