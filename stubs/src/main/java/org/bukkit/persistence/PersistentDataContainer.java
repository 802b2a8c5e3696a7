// Stand-in.
package org.bukkit.persistence;

import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {

	private final Map<NamespacedKey, Object> values;

	public PersistentDataContainer(Map<NamespacedKey, Object> values) {
		this.values = values;
	}

	/**
	 * Ignores the type, whereas Bukkit also requires the stored value to match it.
	 */
	public <Z> boolean has(NamespacedKey key, PersistentDataType<Z> type) {
		return values.containsKey(key);
	}

	@SuppressWarnings("unchecked")
	public <Z> Z get(NamespacedKey key, PersistentDataType<Z> type) {
		return (Z) values.get(key);
	}

	public <Z> void set(NamespacedKey key, PersistentDataType<Z> type, Z value) {
		values.put(key, value);
	}
}
