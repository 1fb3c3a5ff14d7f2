/*
 * Requests a points-breakdown screen makes of its presenter: all players' stats for a match, or
 * one player's scorecard.
 */
package fight.fan.com.fanfight.points_breakdown;

public interface PointsBreakdownPresenterInterface {
    void getPlayerstatsforMatch(String matchFeedID);

    void getSinglePlayerScoreCard(String matchfeedID, String playerFeedID);
}
