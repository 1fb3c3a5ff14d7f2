/*
 * Live matches arrive through setUpComingMatches as CricGetUpcomingMatch models, the same type the
 * upcoming list uses.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_live_match_list;

import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import java.util.List;

/**
 * View side of the live-matches screen, driven by MyLiveMatchListPresenter.
 */
public interface MyLiveMatchListViewInterface {
    void init();

    void setUpComingMatches(List<CricGetUpcomingMatch> matches);

    void showProgress();

    void hideProgress();
}
