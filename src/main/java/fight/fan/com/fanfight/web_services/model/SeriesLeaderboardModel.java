/*
 * Pairs two lists for a series leaderboard, the other-players stats and the "me" stats, both null
 * until their setters run.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class SeriesLeaderboardModel {
    private List<OtherStats> otherstats;
    private List<MeStatsSeriesLeaderboard> meStats;

    /**
     * Accessors say OtherStats while the field is otherstats. The setter keeps the very list
     * passed in, so later changes to that list show here.
     */
    public List<OtherStats> getOtherStats() {
        return otherstats;
    }

    public void setOtherStats(List<OtherStats> otherStats) {
        this.otherstats = otherStats;
    }

    public List<MeStatsSeriesLeaderboard> getMeStats() {
        return meStats;
    }

    public void setMeStats(List<MeStatsSeriesLeaderboard> meStats) {
        this.meStats = meStats;
    }

    @Override
    public String
    toString() {
        return "SeriesLeaderboardModel{" +
                "otherStats=" + otherstats +
                ", meStats=" + meStats +
                '}';
    }
}
