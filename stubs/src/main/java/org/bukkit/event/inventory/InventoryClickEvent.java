// Stand-in.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {

	private final Inventory inventory;
	private final int rawSlot;

	/**
	 * Bukkit builds this event from a view, slot type, click and action.
	 */
	public InventoryClickEvent(Inventory inventory, int rawSlot) {
		this.inventory = inventory;
		this.rawSlot = rawSlot;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public int getRawSlot() {
		return rawSlot;
	}
}
