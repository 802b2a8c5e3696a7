// Stand-in for Bukkit's PersistentDataType: here only the value's type.
package org.bukkit.persistence;

public final class PersistentDataType<Z> {

	public static final PersistentDataType<Long> LONG = new PersistentDataType<>();
}
