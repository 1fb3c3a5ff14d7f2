/*
 * Operations the all-teams screen asks of its presenter: fetch pool teams, own teams, one team by
 * id and leaderboard banners, and group a team's players by role.
 */
package fight.fan.com.fanfight.show_all_teams;

import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;

import java.util.List;

import org.json.JSONObject;

public interface ShowAllTeamsActivityPresenterInterface {
    void getAllTeamsInPool(JSONObject jsonObject);

    void getAllFootballTeamsInPool(JSONObject jsonObject);

    void setFieldData(List<PoolTeamAllPlayer> data);

    void GetOwnTeamsInPool(JSONObject jsonObject);

    void getPlayersById(String id);

    void getLeaderboardBanners(int pool, String gameType);
}
