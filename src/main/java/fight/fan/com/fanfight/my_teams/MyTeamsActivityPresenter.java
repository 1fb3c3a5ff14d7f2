/*
 * Fetches the user's teams for a match over GraphQL, fills each team with its captain,
 * vice-captain and per-role player counts, and passes the list to the view. It also builds a
 * role-grouped preview of one team, clones a team and builds a share link. getMyTeams stores the
 * match feed ID that cloneTeam reuses to reload the list after a clone succeeds. setFieldData
 * stores the team that generateShareTeamUrl reads, so each of those pairs needs its first call to
 * have run. Role order and role codes come from the JSON in the player_role preference, which is
 * read again on each use.
 */
package fight.fan.com.fanfight.my_teams;

import android.app.Activity;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.PlayerRoleData;
import fight.fan.com.fanfight.web_services.model.Players;
import fight.fan.com.fanfight.web_services.model.PreviewModifieyedData;
import fight.fan.com.fanfight.web_services.model.SaveTeamCapViceDetails;
import fight.fan.com.fanfight.web_services.model.UserTeamsForMatch;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTeamsActivityPresenter implements MyTeamsPresenterInterface {

    private Activity activity;
    private MyteamsViewInterface myteamsViewInterface;
    /**
     * Set by getMyTeams and read by cloneTeam's success path to reload the same match; it stays
     * null until the first fetch.
     */
    String matchFeedId = null;
    private DatabaseHelper databaseHelper;
    /**
     * Team last passed to setFieldData; generateShareTeamUrl reads its player list, so
     * setFieldData must run before that method.
     */
    private UserTeamsForMatch myTeamsForMatchPool;

    /**
     * Keeps the activity for showing messages and the view callback for delivering results.
     */
    public MyTeamsActivityPresenter(Activity activity, MyteamsViewInterface myMatchesViewInterface) {
        this.activity = activity;
        myteamsViewInterface = myMatchesViewInterface;
        databaseHelper = new DatabaseHelper(activity);
    }

    @Override
    public void getMyTeams(String matchFeedId) {

        // Remembered so that a later clone can fetch this match's teams again.
        this.matchFeedId = matchFeedId;

        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setMatchFeedID(matchFeedId);
        // The sport type must already be stored in preferences. It is lowercased for the gameType
        // variable, while generateShareTeamUrl puts it in the link unchanged.
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // Asks for each team's identifiers, points and join state, plus per-player details;
        // getCaptain and the grouping code read the role, captain flags, name, image and feed ID
        // from those details.
        graphqlRequest.setQuery("query q ($token: String!, $matchFeedID : Int!,$gameType:String!) {    userTeamsForMatch(token: $token,matchFeedID:$matchFeedID,gameType:$gameType) {     _id     teamID  source    poolUserID     poolTeamName    poolTeamPoints     poolMatchFeedID      createdAt    updatedAt      isJoined      poolTeamDetails {    playerFeedID       playerCaptain       playerViceCaptain       playerMatchPoints   playerInStarting11     playerName      playerRole      playerImage       playerPoints       playerCredits      playerClubName    }   }  }");
        graphqlRequest.setVariables(myMatchesRequest);

        // Results come back through the listener: a success goes to getCaptain for filling in, and
        // a failure shows the server's message on the activity.
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                List<UserTeamsForMatch> userTeamsForMatchList = data.getUserTeamsForMatch();
                getCaptain(userTeamsForMatchList);
            }

            @Override
            public void onError(String message) {
                ShowMessages.showErrorMessage(message, activity);
            }
        });
    }

    @Override
    public void cloneteam() {

    }

    /**
     * Groups one team's players by role for the preview. It makes one entry per role, in
     * player_role order, labelled with the role name and holding the players whose playerRole
     * equals that role's code. Players whose role matches no entry are left out, and a role with
     * no players gets an empty list.
     */
    @Override
    public void setFieldData(UserTeamsForMatch myTeamsForMatchPool) {
        List<PreviewModifieyedData> previewModifieyedData = new ArrayList<>();

        // Stored for generateShareTeamUrl to read later.
        this.myTeamsForMatchPool = myTeamsForMatchPool;
        // The role list is parsed from the player_role preference as PlayerRoleData JSON, so that
        // preference must be filled before this runs.
        List<Players> playerName = new Gson().fromJson(PreferenceManager.getFanFightManager().getString("player_role", ""), PlayerRoleData.class).getPlayersRole();

        for (Players players : playerName) {
            PreviewModifieyedData previewData = new PreviewModifieyedData();
            previewData.setRole(players.getRoleName());
            List<PoolTeamDetail> itemList = new ArrayList<>();
            for (PoolTeamDetail poolTeamDetail : myTeamsForMatchPool.getPoolTeamDetails()) {
                if (poolTeamDetail.getPlayerRole().equals(players.getRole())) {
                    Log.i("POOLTEAM_DETAILS", poolTeamDetail.toString());
                    itemList.add(poolTeamDetail);
                }
            }
            previewData.setPoolTeamDetails(itemList);
            previewModifieyedData.add(previewData);

        }

        // The view gets the groups in the same order as the role list.
        myteamsViewInterface.setPreviewOrder(previewModifieyedData);

    }

    /**
     * Fills in every fetched team in place, then sends the teams to the view with the role count.
     * Captain and vice-captain name and image come from the detail flags. Role counts go by
     * position in the role list: position 0 feeds the Wk fields, 1 Batsman, 2 Bowler, 3 AllR, 4
     * Fifth and 5 SixR. Each text field is the role's short name, a dash, then the running count.
     */
    public void getCaptain(List<UserTeamsForMatch> list) {

        List<UserTeamsForMatch> listTeams = new ArrayList<>();
        List<Players> playerName = new Gson().fromJson(PreferenceManager.getFanFightManager().getString("player_role", ""), PlayerRoleData.class).getPlayersRole();
        List<SaveTeamCapViceDetails> selectedPlayersList = new ArrayList<>();
        for (UserTeamsForMatch userTeamsForMatch : list) {
            SaveTeamCapViceDetails matchInfo = new SaveTeamCapViceDetails();
            matchInfo.setCaptain(userTeamsForMatch.getCaptainName());
            matchInfo.setViceCaptain(userTeamsForMatch.getViceCaptainName());
            matchInfo.setImage(userTeamsForMatch.getPlayerImage());
            List<PreviewModifieyedData> previewModifieyedData = new ArrayList<>();
            for (Players players : playerName) {
                PreviewModifieyedData previewData = new PreviewModifieyedData();
                previewData.setRole(players.getRoleName());
                List<PoolTeamDetail> itemList = new ArrayList<>();
                for (PoolTeamDetail poolTeamDetail : userTeamsForMatch.getPoolTeamDetails()) {
                    if (poolTeamDetail.getPlayerRole().equals(players.getRole())) {

                        itemList.add(poolTeamDetail);
                    }
                }
                previewData.setPoolTeamDetails(itemList);
                previewModifieyedData.add(previewData);
            }
            matchInfo.setPreviewModifieyedData(previewModifieyedData);
            selectedPlayersList.add(matchInfo);

        }


        // This pass changes the same objects that are added to listTeams and passed to the view.
        for (UserTeamsForMatch userTeamsForMatch : list) {


            for (PoolTeamDetail poolTeamDetail : userTeamsForMatch.getPoolTeamDetails()) {

                // check captain is find or not
                if (poolTeamDetail.getPlayerCaptain()) {
                    // These setters overwrite, so if several details are flagged the last one
                    // wins. A detail flagged as both captain and vice-captain counts only as
                    // captain, because the vice-captain check is an else branch.
                    userTeamsForMatch.setCaptainName(poolTeamDetail.getPlayerName());
                    userTeamsForMatch.setCaptain(true);
                    userTeamsForMatch.setCaptainImage(poolTeamDetail.getPlayerImage());
                    Log.e("Captain Image", ": " + poolTeamDetail.getPlayerImage());
                }
                // check vice captain is find or not
                else if (poolTeamDetail.getPlayerViceCaptain()) {
                    userTeamsForMatch.setViceCaptainName(poolTeamDetail.getPlayerName());
                    userTeamsForMatch.setViceCaptain(true);
                    userTeamsForMatch.setvCaptainImage(poolTeamDetail.getPlayerImage());
                    Log.e("VCaptain Image", ": " + poolTeamDetail.getPlayerImage());
                }
                Log.e("MyTeam", "plyerRole size: " + playerName.size());
                // Counting happens only for role lists of 3 to 6 entries; any other size leaves
                // all counters and texts as they were. The size checks exclude each other, so at
                // most one block runs per player. Inside it, the else-if chain counts a player
                // under the first role whose code matches.
                if (playerName.size() == 3) {
                    if (poolTeamDetail.getPlayerRole().equals(playerName.get(0).getRole())) {
                        userTeamsForMatch.setNoOfWk(userTeamsForMatch.getNoOfWk() + 1);
                        // Example: if the first role's short name is WK and two players match it,
                        // the counter goes from 0 to 1 to 2 and the text ends as WK-2. The text is
                        // rebuilt on every match, so it always shows the latest count.
                        userTeamsForMatch.setTxtnoOfWk(playerName.get(0).getRoleShortName() + "-" + userTeamsForMatch.getNoOfWk());
                    } else if (poolTeamDetail.getPlayerRole().equals(playerName.get(1).getRole())) {
                        userTeamsForMatch.setNoOfBatsman(userTeamsForMatch.getNoOfBatsman() + 1);
                        userTeamsForMatch.setTxtnoOfBatsman(playerName.get(1).getRoleShortName() + "-" + userTeamsForMatch.getNoOfBatsman());

                    } else if (poolTeamDetail.getPlayerRole().equals(playerName.get(2).getRole())) {

                        userTeamsForMatch.setNoOfBowler(userTeamsForMatch.getNoOfBowler() + 1);
                        userTeamsForMatch.setTxtnoOfBowler(playerName.get(2).getRoleShortName() + "-" + userTeamsForMatch.getNoOfBowler());
                    }


                }
                // Same as the three-role case, plus a fourth role counted in the AllR fields.
                if (playerName.size() == 4) {
                    Log.e("MyTeam", "four: " + userTeamsForMatch.getNoOfWk());
                    if (poolTeamDetail.getPlayerRole().equals(playerName.get(0).getRole())) {
                        userTeamsForMatch.setNoOfWk(userTeamsForMatch.getNoOfWk() + 1);
                        userTeamsForMatch.setTxtnoOfWk(playerName.get(0).getRoleShortName() + "-" + userTeamsForMatch.getNoOfWk());
                    } else if (poolTeamDetail.getPlayerRole().equals(playerName.get(1).getRole())) {
                        userTeamsForMatch.setNoOfBatsman(userTeamsForMatch.getNoOfBatsman() + 1);
                        userTeamsForMatch.setTxtnoOfBatsman(playerName.get(1).getRoleShortName() + "-" + userTeamsForMatch.getNoOfBatsman());

                    } else if (poolTeamDetail.getPlayerRole().equals(playerName.get(2).getRole())) {

                        userTeamsForMatch.setNoOfBowler(userTeamsForMatch.getNoOfBowler() + 1);
                        userTeamsForMatch.setTxtnoOfBowler(playerName.get(2).getRoleShortName() + "-" + userTeamsForMatch.getNoOfBowler());
                    } else if (poolTeamDetail.getPlayerRole().equals(playerName.get(3).getRole())) {
                        userTeamsForMatch.setNoOfAllR(userTeamsForMatch.getNoOfAllR() + 1);
                        userTeamsForMatch.setTxtnoOfAllR(playerName.get(3).getRoleShortName() + "-" + userTeamsForMatch.getNoOfAllR());

                    }

                }
                // Adds a fifth role, counted in the Fifth fields.
                if (playerName.size() == 5) {

                    if (poolTeamDetail.getPlayerRole().equals(playerName.get(0).getRole())) {
                        userTeamsForMatch.setNoOfWk(userTeamsForMatch.getNoOfWk() + 1);
                        userTeamsForMatch.setTxtnoOfWk(playerName.get(0).getRoleShortName() + "-" + userTeamsForMatch.getNoOfWk());
                    } else if (poolTeamDetail.getPlayerRole().equals(playerName.get(1).getRole())) {
                        userTeamsForMatch.setNoOfBatsman(userTeamsForMatch.getNoOfBatsman() + 1);
                        userTeamsForMatch.setTxtnoOfBatsman(playerName.get(1).getRoleShortName() + "-" + userTeamsForMatch.getNoOfBatsman());

                    } else if (poolTeamDetail.getPlayerRole().equals(playerName.get(2).getRole())) {

                        userTeamsForMatch.setNoOfBowler(userTeamsForMatch.getNoOfBowler() + 1);
                        userTeamsForMatch.setTxtnoOfBowler(playerName.get(2).getRoleShortName() + "-" + userTeamsForMatch.getNoOfBowler());
                    } else if (poolTeamDetail.getPlayerRole().equals(playerName.get(3).getRole())) {
                        userTeamsForMatch.setNoOfAllR(userTeamsForMatch.getNoOfAllR() + 1);
                        userTeamsForMatch.setTxtnoOfAllR(playerName.get(3).getRoleShortName() + "-" + userTeamsForMatch.getNoOfAllR());

                    } else if (poolTeamDetail.getPlayerRole().equals(playerName.get(4).getRole())) {


                        userTeamsForMatch.setNoOfFifth(userTeamsForMatch.getNoOfFifth() + 1);
                        userTeamsForMatch.setTxtnoOffifth(playerName.get(4).getRoleShortName() + "-" + userTeamsForMatch.getNoOfFifth());
                    }
                }
                // Adds a sixth role, counted in the SixR count and the sixth text.
                if (playerName.size() == 6) {

                    if (poolTeamDetail.getPlayerRole().equals(playerName.get(0).getRole())) {
                        userTeamsForMatch.setNoOfWk(userTeamsForMatch.getNoOfWk() + 1);
                        userTeamsForMatch.setTxtnoOfWk(playerName.get(0).getRoleShortName() + "-" + userTeamsForMatch.getNoOfWk());
                    } else if (poolTeamDetail.getPlayerRole().equals(playerName.get(1).getRole())) {
                        userTeamsForMatch.setNoOfBatsman(userTeamsForMatch.getNoOfBatsman() + 1);
                        userTeamsForMatch.setTxtnoOfBatsman(playerName.get(1).getRoleShortName() + "-" + userTeamsForMatch.getNoOfBatsman());

                    } else if (poolTeamDetail.getPlayerRole().equals(playerName.get(2).getRole())) {

                        userTeamsForMatch.setNoOfBowler(userTeamsForMatch.getNoOfBowler() + 1);
                        userTeamsForMatch.setTxtnoOfBowler(playerName.get(2).getRoleShortName() + "-" + userTeamsForMatch.getNoOfBowler());
                    } else if (poolTeamDetail.getPlayerRole().equals(playerName.get(3).getRole())) {
                        userTeamsForMatch.setNoOfAllR(userTeamsForMatch.getNoOfAllR() + 1);
                        userTeamsForMatch.setTxtnoOfAllR(playerName.get(3).getRoleShortName() + "-" + userTeamsForMatch.getNoOfAllR());

                    } else if (poolTeamDetail.getPlayerRole().equals(playerName.get(4).getRole())) {


                        userTeamsForMatch.setNoOfFifth(userTeamsForMatch.getNoOfFifth() + 1);
                        userTeamsForMatch.setTxtnoOffifth(playerName.get(4).getRoleShortName() + "-" + userTeamsForMatch.getNoOfFifth());
                    } else if (poolTeamDetail.getPlayerRole().equals(playerName.get(5).getRole())) {
                        userTeamsForMatch.setNoOfSixR(userTeamsForMatch.getNoOfSixR() + 1);
                        userTeamsForMatch.setTxtnoOfSixth(playerName.get(5).getRoleShortName() + "-" + userTeamsForMatch.getNoOfSixR());
                    }
                }

            }
            listTeams.add(userTeamsForMatch);

        }


        // The role count tells the view how many role counters were filled.
        myteamsViewInterface.setTeamsList(listTeams, playerName.size());
    }


    /**
     * Posts the cloneUserTeam mutation with the caller's variables (token, match feed ID, team ID,
     * optional pool ID and game type). When the response holds no errors, the team list is
     * reloaded.
     */
    @Override
    public void cloneTeam(JSONObject variables) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("query", "mutation cloneUserTeam ($token: String!, $poolMatchFeedID: Int!, $teamID: String!,$poolID:String,$gameType:String!) {\n  cloneUserTeam(token: $token,  poolMatchFeedID: $poolMatchFeedID, teamID: $teamID,poolID:$poolID,gameType:$gameType) {\n  teamID\n  poolTeamName\n  }\n}");

            // If building the body throws, the trace is printed and the request is still sent with
            // whatever fields were added.
            jsonObject.put("variables", variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AndroidNetworking.post(ServerURL.URL_Teams)
                .addJSONObjectBody(jsonObject) // posting json
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // GraphQL errors arrive inside a normal response, so the errors array
                            // is checked here and each of its messages is shown. The list is
                            // reloaded only when that array is absent.
                            if (response.has("errors")) {
                                JSONArray jsonArray = new JSONArray(response.getString("errors"));
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    ShowMessages.showErrorMessage(jsonArray.getJSONObject(i).getString("message"), activity);
                                }
                            } else {
                                ShowMessages.showSuccsessMessage("Team cloned successfully", activity);
                                // Uses the feed ID stored by the last getMyTeams call.
                                getMyTeams(matchFeedId);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network failures are only logged; nothing is shown to the user.
                    @Override
                    public void onError(ANError error) {
                        // handle error
                        Log.d("Responce", error.toString());

                    }
                });
    }

    /**
     * Builds a share link from the sport type, the match ID and the stored team's player feed IDs,
     * then records a share-click analytics event before returning it. Each ID is followed by a
     * comma, so IDs 11 and 22 end the link with players=11,22, including a trailing comma.
     */
    @Override
    public String generateShareTeamUrl(String matchId) {
        String shareUrl = "https://sample-sports.example/" + PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null) + "/createteam/?" + "match-id" + "=" + matchId + "&source=ffandroid&players=";
        String players = "";
        for (PoolTeamDetail list : myTeamsForMatchPool.getPoolTeamDetails()){
            players += list.getPlayerFeedID()+",";
        }
        shareUrl+=players;
        Log.e("Share URl",": "+shareUrl);
        CleverTapEvents.teamShareClicked(activity,matchId,PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null),"ffandroid");
        return shareUrl;
    }
}
