// Stand-in for Bukkit's Player: keeps chat lines, permissions and its open inventory.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player {

	public final List<String> messages = new ArrayList<>();

	public final Set<String> permissions = new HashSet<>();

	private Inventory openInventory;

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	/**
	 * Null when nothing is open, where Bukkit returns an InventoryView of the player's own
	 * crafting view.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void closeInventory() {
		if (openInventory != null) {
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(openInventory));
			openInventory = null;
		}
	}
}
