// Stand-in.
package org.bukkit.block;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Bee;

public class Beehive extends TileState implements EntityBlockStorage<Bee> {

	Beehive(Block block) {
		super(block);
	}

	/**
	 * Reads the block's live bee list, whereas a Bukkit block state is a snapshot that does not
	 * change.
	 */
	public int getEntityCount() {
		return block.bees.size();
	}

	public List<Bee> releaseEntities() {
		final List<Bee> released = new ArrayList<>(block.bees);
		block.bees.clear();
		return released;
	}

	public org.bukkit.block.data.type.Beehive getBlockData() {
		return new org.bukkit.block.data.type.Beehive(block.honey);
	}
}
