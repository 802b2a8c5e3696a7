// Stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class Bee {

	private Location hive;
	private int cannotEnterHiveTicks;

	public Bee(Location hive) {
		this.hive = hive;
	}

	public Location getHive() {
		return hive;
	}

	public void setHive(Location hive) {
		this.hive = hive;
	}

	public int getCannotEnterHiveTicks() {
		return cannotEnterHiveTicks;
	}

	/**
	 * Never counts down here, unlike in-game each tick.
	 */
	public void setCannotEnterHiveTicks(int ticks) {
		cannotEnterHiveTicks = ticks;
	}
}
