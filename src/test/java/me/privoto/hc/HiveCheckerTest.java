/*
 * Drives the HiveChecker plugin through Bukkit events. start writes config.yml lines, then loads
 * and enables the compiled plugin from target/classes. The helpers fire interact and click events
 * through the one static plugin manager. stop disables the plugin after each test, so its handlers
 * leave that manager. Each test then checks what the handlers left behind: chat lines, the open
 * view's title and slot layout, hive data or bee state.
 */
package me.privoto.hc;

import static org.bukkit.Material.*;
import static org.bukkit.event.block.Action.*;
import static org.bukkit.inventory.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.entity.Bee;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

// Loads the plugin as the stand-in server does, and fires the events that a server fires.
class HiveCheckerTest {

	/**
	 * loadPlugin puts the data folder beside target/classes and names it after plugin.yml's name,
	 * so this path holds only while that name is HiveChecker.
	 */
	private static final File CONFIG = new File("target/HiveChecker/config.yml");

	private final Player player = new Player();

	private HiveChecker plugin;

	// Settings are config.yml lines
	private void start(String... settings) throws Exception {
		// Deleting first means every test starts with no config.yml. With no settings, the file
		// exists afterwards only if the plugin creates it, which enablesWithDefaultConfig checks.
		CONFIG.delete();
		if (settings.length > 0) {
			CONFIG.getParentFile().mkdirs();
			// Each setting becomes one YAML line, for example "Use GUI: false".
			Files.write(CONFIG.toPath(), String.join("\n", settings).getBytes());
		}
		plugin = (HiveChecker) Bukkit.getPluginManager().loadPlugin(new File("target/classes"));
		Bukkit.getPluginManager().enablePlugin(plugin);
	}

	@AfterEach
	void stop() {
		// Removes this plugin's handlers from the shared static manager; without this, the next
		// test's events would also reach the old instance.
		Bukkit.getPluginManager().disablePlugin(plugin);
		// Clears any version a test set, so the next test sees the default 1.15.2 again.
		System.clearProperty("bukkit.version");
	}

	private static Block hive(int bees, int honey) {
		return new Block(BEEHIVE, bees, honey);
	}

	private void interact(Action action, EquipmentSlot hand, ItemStack item, Block block, boolean cancelled) {
		final PlayerInteractEvent event = new PlayerInteractEvent(player, action, item, block, hand);
		// Set before the call so handlers see an already cancelled event, which
		// guardsLeaveOtherInteractionsAlone needs.
		event.setCancelled(cancelled);
		Bukkit.getPluginManager().callEvent(event);
	}

	private void rightClick(Block block) {
		interact(RIGHT_CLICK_BLOCK, HAND, null, block, false);
	}

	private static boolean clickCancelled(Inventory inventory, int slot) {
		final InventoryClickEvent event = new InventoryClickEvent(inventory, slot);
		Bukkit.getPluginManager().callEvent(event);
		// True only if a handler cancelled the click.
		return event.isCancelled();
	}

	// The first letter of each slot's type: P head, O honey, R button, B filler
	private String layout() {
		// Reads slots 0 to 8 of the open view, which must not be null, and an empty slot gives
		// '-'. For example, two heads, three honey and the button give PPOOROBBB.
		String layout = "";
		for (int slot = 0; slot < 9; slot++) {
			final ItemStack item = player.getOpenInventory().getItem(slot);
			layout += item == null ? '-' : item.getType().name().charAt(0);
		}
		return layout;
	}

	@Test
	void enablesWithDefaultConfig() throws Exception {
		start();
		assertTrue(CONFIG.exists());
		rightClick(hive(1, 1));
		assertNotNull(player.getOpenInventory());
	}

	@Test
	void refusesServersBelow115() throws Exception {
		// Below 1.15 the plugin must end up disabled after enabling, so the click opens no view.
		System.setProperty("bukkit.version", "1.14.4-R0.1-SNAPSHOT");
		start();
		assertFalse(plugin.isEnabled());
		rightClick(hive(1, 1));
		assertNull(player.getOpenInventory());

		stop();
		// A version with no patch part still parses: "1.16" splits on '.' to give minor 16.
		System.setProperty("bukkit.version", "1.16-R0.1-SNAPSHOT");
		start();
		assertTrue(plugin.isEnabled());
	}

	@Test
	void chatCheckTellsBeesAndHoney() throws Exception {
		start("Use GUI: false", "Check Message: '&e%bees% bees, %honey% honey'");
		rightClick(hive(2, 5));
		// &e became the section-sign code, and %bees% and %honey% took the hive's counts of 2 and
		// 5.
		assertEquals("[\u00a7e2 bees, 5 honey]", player.messages.toString());
	}

	@Test
	void orderedViewMovesHoneyPastTheButton() throws Exception {
		start();
		rightClick(hive(2, 3));
		assertEquals("\u00a78Bees: 2 Honey: 3", player.getOpenInventory().getTitle());
		// Slot 4 is kept for the button, so the third honey goes to slot 5 and filler takes slots
		// 6 to 8.
		assertEquals("PPOOROBBB", layout());

		stop();
		start("GUI Display Honey: false");
		rightClick(hive(2, 3));
		// With honey hidden, the honey slots and the filler slots both stay empty.
		assertEquals("PP--R----", layout());
	}

	@Test
	void seededRandomViewRepeatsItsLayout() throws Exception {
		start("GUI Random Order: true");
		final Block hive = hive(2, 2);
		rightClick(hive);
		// A fresh getState() copies the block's data, so the seed shows only if the plugin wrote
		// it back with update(). The key must also be the very same object, because keys here
		// match only themselves.
		assertTrue(hive.getState().getPersistentDataContainer().has(HiveChecker.getHiveNameSpaceSeed(), PersistentDataType.LONG));
		final String layout = layout();
		player.closeInventory();
		rightClick(hive);
		// The stored seed makes the second view repeat the first layout.
		assertEquals(layout, layout());
	}

	@Test
	void clicksInTheViewAreCancelled() throws Exception {
		start();
		rightClick(hive(1, 1));
		assertTrue(clickCancelled(player.getOpenInventory(), 0));
		// A click in any other inventory is left alone.
		assertFalse(clickCancelled(Bukkit.createInventory(null, InventoryType.DISPENSER, ""), 0));
	}

	@Test
	void evacuateReleasesTheBeesFromSlot4Only() throws Exception {
		start();
		Block hive = hive(3, 0);
		// Kept before the click, because releasing empties the block's bee list.
		final Bee[] bees = hive.bees.toArray(new Bee[3]);
		rightClick(hive);
		// Slot 3 is not the button, so no bee leaves.
		clickCancelled(player.getOpenInventory(), 3);
		assertEquals(3, hive.getState().getEntityCount());
		clickCancelled(player.getOpenInventory(), 4);
		assertEquals(0, hive.getState().getEntityCount());
		// Released bees must be kept from re-entering for 240 ticks and must lose their home.
		for (Bee bee : bees) {
			assertEquals(240, bee.getCannotEnterHiveTicks());
			assertNull(bee.getHive());
		}

		stop();
		start("GUI Evacuate Button: false");
		hive = hive(3, 0);
		rightClick(hive);
		clickCancelled(player.getOpenInventory(), 4);
		// With the button turned off, slot 4 releases nothing.
		assertEquals(3, hive.getState().getEntityCount());
	}

	@Test
	void closedViewNoLongerCancelsClicks() throws Exception {
		start();
		rightClick(hive(1, 1));
		final Inventory view = player.getOpenInventory();
		player.closeInventory();
		// Closing the view must make the plugin forget it, so clicks on the same inventory object
		// pass.
		assertFalse(clickCancelled(view, 0));
	}

	@Test
	void guardsLeaveOtherInteractionsAlone() throws Exception {
		start("Use GUI: false", "Use Permissions: true");
		player.permissions.add("hivechecker.use");
		// Each of these five is a case the guard must skip: a left click, the off hand, a held
		// item, a cancelled event, and a block that is not a hive.
		interact(LEFT_CLICK_BLOCK, HAND, null, hive(1, 1), false);
		interact(RIGHT_CLICK_BLOCK, OFF_HAND, null, hive(1, 1), false);
		interact(RIGHT_CLICK_BLOCK, HAND, new ItemStack(STONE), hive(1, 1), false);
		interact(RIGHT_CLICK_BLOCK, HAND, null, hive(1, 1), true);
		rightClick(new Block(STONE, 0, 0));
		assertTrue(player.messages.isEmpty());

		// A bee nest counts as a hive and sends the one message.
		rightClick(new Block(BEE_NEST, 1, 1));
		player.permissions.clear();
		// Without the permission the click sends nothing, not even a refusal.
		rightClick(hive(1, 1));
		assertEquals(1, player.messages.size());
	}
}
