package me.privoto.hc.utils;

import org.bukkit.Bukkit;

public class VersionHelper {

	/**
	 * The minor part of the Minecraft version: 15 for "1.15.2-R0.1-SNAPSHOT".
	 */
	public int getMajorVersionNumber() {
		return Integer.parseInt(Bukkit.getBukkitVersion().split("-")[0].split("\\.")[1]);
	}

}
