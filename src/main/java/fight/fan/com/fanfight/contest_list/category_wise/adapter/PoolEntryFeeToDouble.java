/*
 * Maps a CricGetPoolsForMatch to its entry fee as a double, through the single shared INSTANCE.
 */
package fight.fan.com.fanfight.contest_list.category_wise.adapter;

import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;

import java.util.function.ToDoubleFunction;

public final class PoolEntryFeeToDouble implements ToDoubleFunction {
    public static final PoolEntryFeeToDouble INSTANCE = new PoolEntryFeeToDouble();

    private PoolEntryFeeToDouble() {
    }

    @Override
    public final double applyAsDouble(Object obj) {
        // Any argument that is not a CricGetPoolsForMatch throws ClassCastException.
        return ((CricGetPoolsForMatch) obj).getPoolEntryFee();
    }
}
