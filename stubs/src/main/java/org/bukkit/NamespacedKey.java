// Stand-in for Bukkit's NamespacedKey: here each key is made once, so it is equal only to itself.
package org.bukkit;

import org.bukkit.plugin.Plugin;

public final class NamespacedKey {

	public NamespacedKey(Plugin plugin, String key) {
	}
}
