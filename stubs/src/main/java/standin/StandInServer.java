// Stand-in for a Minecraft server: enables plugins/*.jar, then one player with an empty hand
// right-clicks a beehive with <bees> bees and <honey> honey.
package standin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class StandInServer {

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%n");
		final PluginManager manager = Bukkit.getPluginManager();
		final List<Plugin> plugins = new ArrayList<>();
		for (File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
			plugins.add(manager.loadPlugin(jar));
		}
		// Every plugin is loaded before any is enabled, and they are enabled in file-listing
		// order, whereas a real server orders them by their declared dependencies.
		plugins.forEach(manager::enablePlugin);

		final Player player = new Player();
		Bukkit.getOnlinePlayers().add(player);
		final Block hive = new Block(Material.BEEHIVE, Integer.parseInt(args[0]), Integer.parseInt(args[1]));
		manager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, null, hive, EquipmentSlot.HAND));
		player.messages.forEach(message -> System.out.println("Chat: " + message));
		final Inventory view = player.getOpenInventory();
		if (view != null) {
			System.out.println("View: " + view.getTitle());
			for (int slot = 0; slot < view.getSize(); slot++) {
				final ItemStack item = view.getItem(slot);
				System.out.println(slot + ": " + (item == null ? "empty" : item.getType() + " " + item.getItemMeta().getDisplayName()));
			}
			manager.callEvent(new InventoryClickEvent(view, 4));
			System.out.println("Bees left after a click on slot 4: " + hive.getState().getEntityCount());
			player.closeInventory();
		}

		plugins.forEach(manager::disablePlugin);
		// bStats leaves a non-daemon thread
		System.exit(0);
	}
}
