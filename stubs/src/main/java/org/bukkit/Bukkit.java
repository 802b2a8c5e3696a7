// Stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public final class Bukkit {

	private static final PluginManager PLUGIN_MANAGER = new PluginManager();

	private static final List<Player> ONLINE_PLAYERS = new ArrayList<>();

	public static PluginManager getPluginManager() {
		return PLUGIN_MANAGER;
	}

	// No ticks here: a task runs at once
	public static BukkitScheduler getScheduler() {
		return (plugin, task) -> {
			task.run();
			return new BukkitTask() {};
		};
	}

	/**
	 * The owner is ignored here, while Bukkit's inventory keeps it as its holder.
	 */
	public static Inventory createInventory(Object owner, InventoryType type, String title) {
		return new Inventory(type, title);
	}

	// The -Dbukkit.version setting lets an older server be tried
	public static String getBukkitVersion() {
		return System.getProperty("bukkit.version", "1.15.2-R0.1-SNAPSHOT");
	}

	public static String getVersion() {
		return "stand-in (MC: " + getBukkitVersion().split("-")[0] + ")";
	}

	public static String getName() {
		return "Stand-in";
	}

	public static boolean getOnlineMode() {
		return false;
	}

	public static List<Player> getOnlinePlayers() {
		return ONLINE_PLAYERS;
	}
}
