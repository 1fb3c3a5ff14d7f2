/*
 * Maps a CricGetPoolsForMatch to its total user count as a double, through the single shared
 * INSTANCE.
 */
package fight.fan.com.fanfight.contest_list.category_wise.adapter;

import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;

import java.util.function.ToDoubleFunction;

public final class PoolTotalUsersToDouble implements ToDoubleFunction {
    public static final PoolTotalUsersToDouble INSTANCE = new PoolTotalUsersToDouble();

    private PoolTotalUsersToDouble() {
    }

    @Override
    public final double applyAsDouble(Object obj) {
        // Any argument that is not a CricGetPoolsForMatch throws ClassCastException.
        return ((CricGetPoolsForMatch) obj).getPoolTotalUsersCount();
    }
}
