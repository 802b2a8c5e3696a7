/*
 * Bootstraps the plugin: onEnable stores the running instance in a static field, so other classes
 * reach the config, the helpers and the list of open hive views through getInstance(). It then
 * stops below major version 15, creates the key used to keep per-hive seeds, writes the default
 * config if none exists, and registers the interact and inventory listeners. HiveInventory adds
 * itself to openInventories when it opens, and InventoryListener reads that list and removes
 * entries from it on close.
 */
package me.privoto.hc;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import me.privoto.hc.inventories.HiveInventory;
import me.privoto.hc.listeners.HiveListener;
import me.privoto.hc.listeners.InventoryListener;
import me.privoto.hc.utils.HeadHelper;
import me.privoto.hc.utils.RegistrationHelper;
import me.privoto.hc.utils.StringHelper;
import me.privoto.hc.utils.VersionHelper;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.plugin.java.JavaPlugin;

public class HiveChecker extends JavaPlugin {

	/**
	 * Set at the start of onEnable and null before that, so callers of getInstance must run after
	 * enable.
	 */
	private static HiveChecker INSTANCE;

	public static HiveChecker getInstance() {
		return INSTANCE;
	}

	/**
	 * Assigned only after the version check passes, so it stays null when the plugin has disabled
	 * itself.
	 */
	private static NamespacedKey NAMESPACE_HIVE_SEED;

	public static NamespacedKey getHiveNameSpaceSeed() {
		return NAMESPACE_HIVE_SEED;
	}

	private final StringHelper stringHelper = new StringHelper();

	public StringHelper getStringHelper() {
		return stringHelper;
	}

	private final VersionHelper versionHelper = new VersionHelper();

	public VersionHelper getVersionHelper() {
		return versionHelper;
	}

	private final RegistrationHelper registrationHelper = new RegistrationHelper();

	public RegistrationHelper getRegistrationHelper() {
		return registrationHelper;
	}

	private final HeadHelper headHelper = new HeadHelper();

	public HeadHelper getHeadHelper() {
		return headHelper;
	}

	/**
	 * The mutable list itself is returned: HiveInventory.openInventory adds to it and
	 * InventoryListener removes from it on close.
	 */
	private final List<HiveInventory> openInventories = new ArrayList<>();

	public List<HiveInventory> getOpenInventories() {
		return openInventories;
	}

	@Override
	public void onEnable() {
		final long enableStartTime = System.nanoTime();

		// Must come before the version check, because the disable call there passes getInstance().
		INSTANCE = this;

		if (getVersionHelper().getMajorVersionNumber() < 15) {
			getStringHelper().tellConsole(Level.SEVERE, "PLUGIN IS ONLY FOR MINECRAFT 1.15+");
			Bukkit.getPluginManager().disablePlugin(getInstance());
			return;
		}

		getStringHelper().tellConsole(Level.INFO, "Setting up namespaces...");
		// Key "Seed" scoped to this plugin; HiveInventory stores a long under it in a hive block's
		// persistent data.
		NAMESPACE_HIVE_SEED = new NamespacedKey(getInstance(), "Seed");

		getStringHelper().tellConsole(Level.INFO, "Registering config...");
		saveDefaultConfig();

		getStringHelper().tellConsole(Level.INFO, "Registering listeners...");
		// Registration happens after the config is saved, because both listeners read config
		// values on each event.
		getRegistrationHelper().registerEvents(new HiveListener(), new InventoryListener());

		// Metrics Setup
		new Metrics(getInstance(), 6429);

		getStringHelper().tellConsole(Level.INFO, "&aDone and enabled in %time%ms".replace("%time%", getStringHelper().nanosToMillis(System.nanoTime() - enableStartTime)));
	}

	@Override
	public void onDisable() {
		final long disableStartTime = System.nanoTime();

		getStringHelper().tellConsole(Level.INFO, "&aDone and disabled in %time%ms".replace("%time%", getStringHelper().nanosToMillis(System.nanoTime() - disableStartTime)), "&aIf you liked the plugin, don't forget to give a &e\u2605\u2605\u2605\u2605\u2605 &arating!", "&aThank you and have a great day!");
	}

}
