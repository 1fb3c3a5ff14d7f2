/*
 * Contract for parent items. The adapter reads the child list when building or expanding rows, and
 * reads the flag only once, in its constructor.
 */
package fight.fan.com.fanfight.transaction;

import java.util.List;

/**
 * A parent row of an {@link ExpandableRecyclerAdapter}: it holds the children shown under it.
 *
 * @param <C> The type of the children
 */
public interface Parent<C> {

    List<C> getChildList();

    boolean isInitiallyExpanded();
}
