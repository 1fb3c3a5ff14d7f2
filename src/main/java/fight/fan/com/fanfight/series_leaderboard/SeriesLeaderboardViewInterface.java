/*
 * Screen side of the series leaderboard, reached through calls from its presenter. Of these
 * methods, SeriesLeaderboardPresenter calls showProgress, hideProgress, setSportTypes, setSeries,
 * setWeeks, setUpOtherStats, setLeaderboardVisibility, setPlayerPoints and setUnderMaintenance.
 */
package fight.fan.com.fanfight.series_leaderboard;

import fight.fan.com.fanfight.web_services.model.BannerApp;
import fight.fan.com.fanfight.web_services.model.FetchAllGameTypes;
import fight.fan.com.fanfight.web_services.model.GetWeeklyleaderboarddetails;
import fight.fan.com.fanfight.web_services.model.MeStatsSeriesLeaderboard;
import fight.fan.com.fanfight.web_services.model.OtherStats;
import fight.fan.com.fanfight.web_services.model.Prizes;
import fight.fan.com.fanfight.web_services.model.UserWeekMatches;

import java.util.List;

public interface SeriesLeaderboardViewInterface {
    void init();

    void setSportTypes(List<FetchAllGameTypes> fetchAllGameTypes);

    void setBanner(List<BannerApp> bannerList);

    /**
     * Receives the competition names in activeseriesList order, so a selected index can be passed
     * to getWeeks.
     */
    void setSeries(List<String> series);

    void setWeeks(List<GetWeeklyleaderboarddetails> weeks);

    void setPrizeBreakupData(String timezone, List<Prizes> prize);

    /**
     * Called only when the leaderboard response has a non-empty otherStats list, with meStats from
     * the same response.
     */
    void setUpOtherStats(List<OtherStats> otherStats, List<MeStatsSeriesLeaderboard> meStats);

    void onClickOnWeek(GetWeeklyleaderboarddetails getWeeklyleaderboarddetails);

    void showProgress();

    void hideProgress();

    void showPrizeBreakup();

    void hidePrizeBreakup();

    /**
     * The presenter passes true after showing a non-empty leaderboard, and false for an empty list
     * or any leaderboard error.
     */
    void setLeaderboardVisibility(Boolean visibility);

    void onClickUserCard(String rank, Integer competitionID, Integer week, String imageURL, String totalPoints, String username, String userID);

    void setPlayerPoints(List<UserWeekMatches> userPoints);

    void showPlayerProfile();

    void hidePlayerProfile();

    void setUpMeStats(List<MeStatsSeriesLeaderboard> meStats);

    /**
     * The presenter passes true when the series list comes back empty and false when it has
     * entries.
     */
    void setUnderMaintenance(Boolean underMaintenance);
}
