/*
 * Requests the series leaderboard screen can make: sport types, series, weeks, leaderboards, a
 * player's week matches and match details.
 */
package fight.fan.com.fanfight.series_leaderboard;

public interface SeriesLeaderboardPresenterInterface {
    void getSeries(String gameType);

    void getWeeks(int position);

    void getSeriesLeaderBoard(Integer competitionID, Integer week);

    void getCricketForID(String fixtureID, String gameType);

    void getSportType();

    void getUserWeekMatches(Integer competitionID, Integer week, String playerID);

}
