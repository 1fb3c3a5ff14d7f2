/*
 * Cricket results arrive parsed into CricGetUpcomingMatch models, while football results arrive as
 * raw JSON, so an implementer handles the two sports differently.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_completed_match_list;

import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import org.json.JSONObject;

import java.util.List;

/**
 * View side of the completed-matches screen, driven by MyCompletedMatchlistPresenter.
 */
public interface MyCompletedViewInterface {
    void meCricketMatchesCountResponce(List<CricGetUpcomingMatch> matches);

    void meFootballMatchesCountResponce(JSONObject responce);

    void showProgress();

    void hideProgress();
}
