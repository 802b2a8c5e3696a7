// Stand-in for a Bukkit block: type, bees, honey and persistent data.
package org.bukkit.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Bee;

public class Block {

	private final Material type;

	public final List<Bee> bees = new ArrayList<>();

	final int honey;

	final Map<NamespacedKey, Object> data = new HashMap<>();

	public Block(Material type, int bees, int honey) {
		this.type = type;
		this.honey = honey;
		final Location location = new Location();
		for (int index = 0; index < bees; index++) {
			this.bees.add(new Bee(location));
		}
	}

	public Material getType() {
		return type;
	}

	/**
	 * Gives a Beehive even for stone, whereas Bukkit's state follows the block type.
	 */
	public Beehive getState() {
		return new Beehive(this);
	}
}
