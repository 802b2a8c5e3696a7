// Stand-in for Bukkit's Material: the types used here.
package org.bukkit;

public enum Material {
	STONE, BEE_NEST, BEEHIVE, PLAYER_HEAD, RED_STAINED_GLASS_PANE, ORANGE_STAINED_GLASS_PANE, BLACK_STAINED_GLASS_PANE
}
