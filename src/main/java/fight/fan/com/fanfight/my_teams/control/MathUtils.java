/*
 * Clamps a value into [low, high]. For example, constrain(15, 0, 10) gives 10 and constrain(-3, 0,
 * 10) gives 0.
 */
package fight.fan.com.fanfight.my_teams.control;

/**
 * Helper {@link Math} helper
 */

public class MathUtils {

    static float constrain(float amount, float low, float high) {
        return amount < low ? low : (amount > high ? high : amount);
    }

    static int constrain(int amount, int low, int high) {
        return amount < low ? low : (amount > high ? high : amount);
    }

}
