// Stand-in for Bukkit's TileState: a snapshot, written back by update().
package org.bukkit.block;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;
import org.bukkit.persistence.PersistentDataContainer;

public class TileState {

	final Block block;
	private final Map<NamespacedKey, Object> data;

	TileState(Block block) {
		this.block = block;
		data = new HashMap<>(block.data);
	}

	public PersistentDataContainer getPersistentDataContainer() {
		return new PersistentDataContainer(data);
	}

	/**
	 * Returns nothing, unlike Bukkit, whose update() returns a boolean.
	 */
	public void update() {
		block.data.putAll(data);
	}
}
