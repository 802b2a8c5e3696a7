// Stand-in.
package org.bukkit.event.inventory;

public enum InventoryType {
	/**
	 * Bukkit lists many more types, such as CHEST.
	 */
	DISPENSER(9);

	private final int defaultSize;

	InventoryType(int defaultSize) {
		this.defaultSize = defaultSize;
	}

	public int getDefaultSize() {
		return defaultSize;
	}
}
