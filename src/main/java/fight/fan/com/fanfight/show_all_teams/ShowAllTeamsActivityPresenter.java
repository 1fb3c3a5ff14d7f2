/*
 * Presenter for the all-teams screen that turns requests into server calls and pushes results back
 * through ShowAllTeamsActivityViewInterface. Pool and own-team lists are handed to
 * GetAllTeamsInPool together with the view. Team-by-id and leaderboard banners are GraphQL
 * requests built from stored preferences and sent to ServerURL.URL_Game_View via
 * MainServerResponse, with errors shown by ShowMessages. setFieldData groups a team's players by
 * role and also stores that list. generateShareTeamUrl reads the stored list, so setFieldData must
 * run before a share link is built.
 */
package fight.fan.com.fanfight.show_all_teams;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;

import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_web_services.GetAllTeamsInPool;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.PlayerRoleData;
import fight.fan.com.fanfight.web_services.model.Players;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;
import fight.fan.com.fanfight.web_services.model.PreviewModifieyedData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShowAllTeamsActivityPresenter implements ShowAllTeamsActivityPresenterInterface {
    ShowAllTeamsActivityViewInterface showAllTeamsActivityViewInterface;
    Activity activity;
    /**
     * Holds the last list given to setFieldData. It is null until then, and generateShareTeamUrl
     * iterates it.
     */
    private List<PoolTeamAllPlayer> data;

    public ShowAllTeamsActivityPresenter(Activity activity, ShowAllTeamsActivityViewInterface showAllTeamsActivityViewInterface) {
        this.activity = activity;
        this.showAllTeamsActivityViewInterface = showAllTeamsActivityViewInterface;
    }

    @Override
    public void getAllTeamsInPool(JSONObject jsonObject) {
        new GetAllTeamsInPool(jsonObject, showAllTeamsActivityViewInterface).getAllTeamsInPool();

    }

    @Override
    public void getAllFootballTeamsInPool(JSONObject jsonObject) {


    }

    @Override
    public void setFieldData(List<PoolTeamAllPlayer> data) {
        this.data = data;
        Double totalPoints = 0.0;
        List<PreviewModifieyedData> filterPreview = new ArrayList<>();

        Gson gson = new Gson();
        // Precondition: the player_role preference must hold PlayerRoleData JSON, since its role
        // list is iterated with no null check.
        String jsonString = PreferenceManager.getFanFightManager().getString("player_role", "");

        PlayerRoleData playerRoleData = gson.fromJson(jsonString, PlayerRoleData.class);


        for (Players players : playerRoleData.getPlayersRole()) {
            PreviewModifieyedData previewModifieyedData = new PreviewModifieyedData();
            previewModifieyedData.setRole(players.getRoleName());
            List<PoolTeamAllPlayer> newData = new ArrayList<>();
            // The sum restarts for each role, but the inner loop adds every player, not only that
            // role's players. After the last role, totalPoints therefore holds the whole team's
            // score. Example: captain 10, vice-captain 10 and another player 10 give 20 + 15 + 10
            // = 45.0. With no roles it stays 0.0.
            totalPoints = 0.0;
            for (PoolTeamAllPlayer list : data) {
                if (list.getPlayerCaptain()) {
                    // Match points must parse as doubles; a non-numeric string throws
                    // NumberFormatException and stops the grouping.
                    totalPoints = totalPoints + 2 * Double.parseDouble(list.getPlayerMatchPoints());


                    // The captain branch writes capViceMatchPoint as the doubled value in text,
                    // e.g. "20.0". It is rewritten with the same value on every role pass.
                    list.setCapViceMatchPoint(String.valueOf(2 * Double.parseDouble(list.getPlayerMatchPoints())));
                } else if (list.getPlayerViceCaptain()) {
                    totalPoints = totalPoints + 1.5 * Double.parseDouble(list.getPlayerMatchPoints());
                } else {

                    totalPoints = totalPoints + Double.parseDouble(list.getPlayerMatchPoints());

                }
                // A player joins the group whose role code equals its own. A player matching no
                // role is counted in the total but appears in no group.
                if (list.getPlayerRole().equals(players.getRole())) {
                    newData.add(list);
                }
            }
            previewModifieyedData.setMyPlayersArrays(newData);

            filterPreview.add(previewModifieyedData);


        }
        // String.valueOf on the Double yields text such as "45.0". The total is sent before the
        // grouped preview.
        showAllTeamsActivityViewInterface.setTotalPlayerPoint(String.valueOf(totalPoints));
        showAllTeamsActivityViewInterface.setPreviewOrder(filterPreview);
    }

    @Override
    public void GetOwnTeamsInPool(JSONObject jsonObject) {
        new GetAllTeamsInPool(jsonObject, showAllTeamsActivityViewInterface).GetOwnTeamsInPool();
    }

    @Override
    public void getPlayersById(String teamId) {
        MyMatchesRequest getPlayerById = new MyMatchesRequest();
        getPlayerById.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        getPlayerById.setTeamID(teamId);
        // Precondition: a sport type must be stored, because the null default would fail on
        // toLowerCase.
        getPlayerById.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(this.activity.getResources().getString(R.string.get_team_by_id));
        graphqlRequest.setVariables(getPlayerById);
        Gson gson = new Gson();
        gson.toJson(graphqlRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            public void onResponse(Data data) {
                // Forwards the team's player list, with null as the id argument.
                ShowAllTeamsActivityPresenter.this.showAllTeamsActivityViewInterface.showTeam(data.getUserTeamWithID().getPoolTeamDetails(), null);
            }

            public void onError(String msg) {
                ShowMessages.showErrorMessage(msg, ShowAllTeamsActivityPresenter.this.activity);
            }
        });
    }

    @Override
    public void getLeaderboardBanners(int pool, String gameType) {
        MyMatchesRequest request = new MyMatchesRequest();

        // Unlike getPlayersById, a missing token here defaults to an empty string rather than
        // null.
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), ""));
        // The pool number is sent as text in matchFeedID, e.g. 42 becomes "42".
        request.setMatchFeedID(String.valueOf(pool));
        request.setGameType(gameType);
        request.setDevice("ANDROID");

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(this.activity.getResources().getString(R.string.lederboard_banner));
        graphqlRequest.setVariables(request);

        Log.i("LEADERBOARD_BANNER", "pool=" + pool + " gameType=" + gameType);

        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            public void onResponse(Data data) {
                // When the response has no banner details, the view is left unchanged and
                // hideBanner is not called.
                if (data.getleaderboardBannerDetails() != null) {
                    ShowAllTeamsActivityPresenter.this.showAllTeamsActivityViewInterface.setLeaderboardBanner(data.getleaderboardBannerDetails());
                }
            }

            public void onError(String msg) {
                ShowMessages.showErrorMessage(msg, ShowAllTeamsActivityPresenter.this.activity);
            }
        });

    }

    /**
     * Builds a share link from the stored sport type, the given match id and each stored player's
     * feed id. Every id is followed by a comma, so ids 11 and 12 end the link with players=11,12,
     * including the trailing comma.
     */
    public String generateShareTeamUrl(String matchid) {
        String sb = "https://app.example/" +
                PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null) + "/createteam/?match-id=" + matchid +
                "&players=";
        for (PoolTeamAllPlayer object : this.data) {
            sb += object.getPlayerFeedID() + ",";
        }
        Log.e("Share URl", ": " + sb);
        return sb;
    }
}
