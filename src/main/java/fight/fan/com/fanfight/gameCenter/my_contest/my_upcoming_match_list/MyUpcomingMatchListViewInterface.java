/*
 * The screen the presenter drives: showProgress before the request, hideProgress on any reply,
 * then setUpComingMatches with a list that may be empty.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list;

import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import java.util.List;

public interface MyUpcomingMatchListViewInterface {
    void init();

    void showProgress();

    void hideProgress();

    void setUpComingMatches(List<CricGetUpcomingMatch> matches);


    void setEmptyImage();

}
