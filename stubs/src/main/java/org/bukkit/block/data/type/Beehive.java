// Stand-in.
package org.bukkit.block.data.type;

public class Beehive {

	private final int honeyLevel;

	/**
	 * Takes any level, while Bukkit limits honey level to 0 through getMaximumHoneyLevel().
	 */
	public Beehive(int honeyLevel) {
		this.honeyLevel = honeyLevel;
	}

	public int getHoneyLevel() {
		return honeyLevel;
	}
}
