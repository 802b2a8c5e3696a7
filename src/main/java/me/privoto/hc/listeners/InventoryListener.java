/*
 * Keeps hive views read-only and runs their evacuate button. A click in any registered
 * HiveInventory is cancelled, and a click on raw slot 4 with the button enabled releases the
 * hive's bees. A close event drops the matching views from the plugin's open-views list, which
 * HiveInventory fills when it opens.
 */
package me.privoto.hc.listeners;

import java.util.ArrayList;
import java.util.List;

import me.privoto.hc.HiveChecker;
import me.privoto.hc.inventories.HiveInventory;

import org.bukkit.block.EntityBlockStorage;
import org.bukkit.entity.Bee;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class InventoryListener implements Listener {

	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onInventoryClick(InventoryClickEvent event) {
		// Each open view is compared by inventory equality, so one click can match more than one
		// registered view of the same inventory.
		for (HiveInventory inventory : HiveChecker.getInstance().getOpenInventories()) {
			if (event.getInventory().equals(inventory.getInventory())) {
				event.setCancelled(true);
				// Raw slot 4 is the evacuate button in the hive view, not the player's own slot 4
				if (event.getRawSlot() == 4 && HiveChecker.getInstance().getConfig().getBoolean("GUI Evacuate Button")) {
					EntityBlockStorage<Bee> hive = (EntityBlockStorage) inventory.getHive().getState();
					// releaseEntities lets the stored bees out of the block and returns them.
					List<Bee> bees = hive.releaseEntities();
					for (Bee bee : bees) {
						// 240 ticks is 12 seconds at 20 ticks per second before they may enter a
						// hive again, and their home hive is cleared.
						bee.setCannotEnterHiveTicks(240);
						bee.setHive(null);
					}
				}
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onInventoryClose(InventoryCloseEvent event) {
		// Matches are collected first and removed afterwards, because removing from the list while
		// iterating it would throw ConcurrentModificationException.
		List<HiveInventory> inventoriesToRemove = new ArrayList<>();
		for (HiveInventory inventory : HiveChecker.getInstance().getOpenInventories()) {
			if (event.getInventory().equals(inventory.getInventory())) {
				inventoriesToRemove.add(inventory);
			}
		}

		for (HiveInventory inventory : inventoriesToRemove) {
			HiveChecker.getInstance().getOpenInventories().remove(inventory);
		}
	}

}
