/*
 * Registers each given listener with the Bukkit plugin manager under the HiveChecker instance, one
 * call per listener.
 */
package me.privoto.hc.utils;

import me.privoto.hc.HiveChecker;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;

public class RegistrationHelper {

	public void registerEvents(Listener... listeners) {
		for (Listener listener : listeners) {
			Bukkit.getPluginManager().registerEvents(listener, HiveChecker.getInstance());
		}
	}

}
