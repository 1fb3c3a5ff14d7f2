/*
 * Implemented by the single-player breakdown screen, which PointsBreakdownByPlayerPresenter passes
 * the unparsed server reply.
 */
package fight.fan.com.fanfight.points_breakdown_player;

import org.json.JSONObject;

public interface PointsBreakdownByPlayerInterface {
    void getPlayerStatsResponce(JSONObject jsonObject);
}
