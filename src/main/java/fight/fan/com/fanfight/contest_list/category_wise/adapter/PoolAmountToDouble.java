/*
 * Maps a CricGetPoolsForMatch to its pool amount as a double, through the single shared INSTANCE.
 */
package fight.fan.com.fanfight.contest_list.category_wise.adapter;

import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;

import java.util.function.ToDoubleFunction;

public final class PoolAmountToDouble implements ToDoubleFunction {
    public static final PoolAmountToDouble INSTANCE = new PoolAmountToDouble();

    private PoolAmountToDouble() {
    }

    @Override
    public final double applyAsDouble(Object obj) {
        // The amount passes through float before widening, so it carries float precision.
        return ((CricGetPoolsForMatch) obj).getPoolAmount().floatValue();
    }
}
