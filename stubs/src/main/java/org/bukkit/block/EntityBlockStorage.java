// Stand-in.
package org.bukkit.block;

import java.util.List;

public interface EntityBlockStorage<T> {

	int getEntityCount();

	List<T> releaseEntities();
}
