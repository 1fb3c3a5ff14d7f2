/*
 * Each load sends a request through MainServerResponse, or raw JSON variables through
 * MyTeamsForMatch or JoinCricPool, and passes its result to the view interface. The current pool
 * lives in preferences: getPoolDeatailsForId writes it there, and joinWithMultiple reads it along
 * with the user token and sport type. Saved teams arrive in onOldTeamsResponse and are filled in
 * by getCaptain before they are shown. The role count found there is kept so that selectALLTeam
 * can redraw the list later. Every join reply reloads the team list and the wallet, so the screen
 * shows the result of each join.
 */
package fight.fan.com.fanfight.contest_details;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.contest_details.model.OldTeamsResponse;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.fanfight_MVC_interface.ContestJoinInterface;
import fight.fan.com.fanfight.fanfight_web_services.JoinCricPool;
import fight.fan.com.fanfight.fanfight_web_services.MyTeamsForMatch;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.BlockStateSingleton;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.UserStateInfo;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.PlayerRoleData;
import fight.fan.com.fanfight.web_services.model.Players;
import fight.fan.com.fanfight.web_services.model.PreviewModifieyedData;
import fight.fan.com.fanfight.web_services.model.UserTeamsForMatch;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the contest-details screen. It loads the pool, the wallet, the block states and
 * the user's saved teams for the pool, groups a team's players by role for the preview, and joins
 * the pool with the selected teams.
 */
public class ContestDetailsActivityPresenter implements ContestJoinInterface {

    /**
     * Supplies the query strings and the device id, and is the context for messages and token
     * errors.
     */
    private Activity activity;
    /**
     * Receives every loaded result for display.
     */
    private ContestDetailsActivityViewInterface contestDetailsActivityViewInterface;
    /**
     * Number of player roles of the last team list, passed along when the list is shown again.
     */
    private int roleCount = 0;
    /**
     * The team last passed to setFieldData; generateShareTeamUrl reads it.
     */
    private UserTeamsForMatch previewTeam;

    /**
     * Nothing is requested here; each load runs only when the screen calls it.
     */
    public ContestDetailsActivityPresenter(Activity activity, ContestDetailsActivityViewInterface contestDetailsActivityViewInterface) {
        this.activity = activity;
        this.contestDetailsActivityViewInterface = contestDetailsActivityViewInterface;
    }

    /**
     * Fetches a pool by its id (private contests), stores it as the current contest and shows it.
     */
    public void getPoolDeatailsForId(String poolID, String gameType) {
        // The pool id and game type pick the pool; the query text is the private_pool_details
        // string resource, sent to URL_Game_View.
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        request.setPoolID(poolID);
        request.setGameType(gameType);

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getString(R.string.private_pool_details));
        graphqlRequest.setVariables(request);
        // The reply arrives later on the listener; when it holds no pool, the screen is left
        // unchanged.
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                CricGetPoolsForMatch pool = data.getGetPoolDetails();
                if (pool != null) {
                    // setData reads the contest from preferences, so it is stored first.
                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(), pool).save();
                    contestDetailsActivityViewInterface.setData();
                }
            }

            @Override
            public void onError(String errorMessage) {
                ShowMessages.showErrorMessage(errorMessage, activity);
            }
        });
    }

    public void getBlockStateData() {
        GraphqlRequest request = new GraphqlRequest();
        request.setQuery(activity.getResources().getString(R.string.block_states));
        // Only BlockStateSingleton is updated and the view is not told; a reply without block
        // states leaves the singleton as it was.
        new MainServerResponse(request, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                if (data.getGetBlockStates() != null) {
                    BlockStateSingleton.blockStateInit(data.getGetBlockStates());
                }
            }

            @Override
            public void onError(String message) {
                ShowMessages.showErrorMessage(message, activity);
            }
        });
    }

    /**
     * Marks every team of the list as selected or not and shows the list again.
     */
    public void selectALLTeam(List<UserTeamsForMatch> teams, boolean select) {
        // A null or empty list returns without redrawing.
        if (teams == null || teams.isEmpty()) {
            return;
        }
        for (UserTeamsForMatch team : teams) {
            team.setSelected(select);
        }
        // roleCount comes from the last getCaptain, so the redraw keeps the same role columns; it
        // is 0 if no team list has been loaded yet.
        contestDetailsActivityViewInterface.setOldTeam(teams, roleCount);
    }

    /**
     * Asks for the user's teams of the match in this pool; the reply comes to onOldTeamsResponse.
     */
    public void getOldTeams(String token, String poolID, String matchFeedID, String gameType, boolean refresh) {
        JSONObject variables = new JSONObject();
        try {
            variables.put("token", token);
            // matchFeedID goes out as a number and the other variables as strings.
            variables.put("matchFeedID", Integer.parseInt(matchFeedID));
            variables.put("poolID", poolID);
            variables.put("gameType", gameType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ContestDetails", "old teams refresh: " + refresh);
        // MyTeamsForMatch calls back into onOldTeamsResponse on this presenter.
        new MyTeamsForMatch(variables, this).myTeamsForMatch();
    }

    /**
     * A reply with errors shows each message and reports no team; a JSONException while reading
     * them falls through to parsing the reply as teams.
     */
    public void onOldTeamsResponse(JSONObject response) {
        try {
            if (response.has("errors")) {
                JSONArray errors = new JSONArray(response.getString("errors"));
                for (int i = 0; i < errors.length(); i++) {
                    ShowMessages.showErrorMessage(errors.getJSONObject(i).getString("message"), activity);
                }
                contestDetailsActivityViewInterface.onNoTeam();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Gson fills OldTeamsResponse by field name, so the JSON key data.userTeamsForMatchPool
        // becomes the team list.
        OldTeamsResponse oldTeamsResponse = new Gson().fromJson(response.toString(), OldTeamsResponse.class);
        // Missing data or an empty team list also ends in onNoTeam.
        if (oldTeamsResponse == null || oldTeamsResponse.getData() == null
                || oldTeamsResponse.getData().getMyTeamsForMatchPool() == null
                || oldTeamsResponse.getData().getMyTeamsForMatchPool().isEmpty()) {
            contestDetailsActivityViewInterface.onNoTeam();
        } else {
            getCaptain(oldTeamsResponse.getData().getMyTeamsForMatchPool());
        }
    }

    /**
     * Fills each team with its captain and vice-captain name and image and its per-role counts
     * and labels ("short name-count"), then hands the teams to the view with the number of roles.
     * Role slots are positional: 0 feeds the Wk counter, 1 Batsman, 2 Bowler, 3 AllR, 4 Fifth and
     * 5 SixR; only role lists of 3 to 6 roles are counted.
     */
    private void getCaptain(List<UserTeamsForMatch> teams) {
        // Like setFieldData, this needs the player_role preference to hold PlayerRoleData JSON;
        // the role order stored there decides which counter each role feeds.
        List<Players> roles = new Gson().fromJson(PreferenceManager.getFanFightManager().getString("player_role", ""), PlayerRoleData.class).getPlayersRole();
        for (UserTeamsForMatch team : teams) {
            for (PoolTeamDetail player : team.getPoolTeamDetails()) {
                // Captain is checked first, so a player flagged as both is recorded only as
                // captain.
                if (player.getPlayerCaptain()) {
                    team.setCaptainName(player.getPlayerName());
                    team.setCaptain(true);
                    team.setCaptainImage(player.getPlayerImage());
                } else if (player.getPlayerViceCaptain()) {
                    team.setViceCaptainName(player.getPlayerName());
                    team.setViceCaptain(true);
                    team.setvCaptainImage(player.getPlayerImage());
                }
                // With fewer than 3 or more than 6 roles nothing is counted, but captain names are
                // still set and roleCount still becomes that size.
                if (roles.size() < 3 || roles.size() > 6) {
                    continue;
                }
                // The first role whose key equals the player's role wins, and a role that matches
                // none is not counted. Example: if slot 1 has short name BAT, a team's third
                // batsman brings noOfBatsman to 3 and its label to BAT-3.
                for (int i = 0; i < roles.size(); i++) {
                    if (!player.getPlayerRole().equals(roles.get(i).getRole())) {
                        continue;
                    }
                    String shortName = roles.get(i).getRoleShortName() + "-";
                    if (i == 0) {
                        team.setNoOfWk(team.getNoOfWk() + 1);
                        team.setTxtnoOfWk(shortName + team.getNoOfWk());
                    } else if (i == 1) {
                        team.setNoOfBatsman(team.getNoOfBatsman() + 1);
                        team.setTxtnoOfBatsman(shortName + team.getNoOfBatsman());
                    } else if (i == 2) {
                        team.setNoOfBowler(team.getNoOfBowler() + 1);
                        team.setTxtnoOfBowler(shortName + team.getNoOfBowler());
                    } else if (i == 3) {
                        team.setNoOfAllR(team.getNoOfAllR() + 1);
                        team.setTxtnoOfAllR(shortName + team.getNoOfAllR());
                    } else if (i == 4) {
                        team.setNoOfFifth(team.getNoOfFifth() + 1);
                        team.setTxtnoOffifth(shortName + team.getNoOfFifth());
                    } else {
                        team.setNoOfSixR(team.getNoOfSixR() + 1);
                        team.setTxtnoOfSixth(shortName + team.getNoOfSixR());
                    }
                    // Stopping at the first match means one player adds to one counter only.
                    break;
                }
            }
        }
        // Saved for selectALLTeam, which redraws without parsing the roles again.
        roleCount = roles.size();
        contestDetailsActivityViewInterface.setOldTeam(teams, roleCount);
    }

    /**
     * Joins the pool with every selected team that has not joined it yet.
     */
    public void joinWithMultiple(List<UserTeamsForMatch> teams) {
        // The pool id comes from the contest stored in preferences, so a contest must be stored
        // before joining.
        CricGetPoolsForMatch pool = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(), CricGetPoolsForMatch.class);
        int joining = 0;
        for (UserTeamsForMatch team : teams) {
            // Unselected teams, and teams whose isJoined text is "true" in any case, are skipped.
            // Example: three teams, two of them selected and one of those already joined, send one
            // request.
            if (!team.isSelected() || "true".equalsIgnoreCase(team.getIsJoined())) {
                continue;
            }
            JSONObject variables = new JSONObject();
            try {
                variables.put("token", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
                variables.put("poolID", pool.getPoolID());
                variables.put("poolMatchFeedID", team.getPoolMatchFeedID());
                variables.put("teamID", team.getTeamID());
                // Sport defaults to cricket and is lowercased for gameType.
                variables.put("gameType", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").toLowerCase());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // One request goes out per team, and each reply comes back separately to
            // getJoinCricPoolResponce.
            new JoinCricPool(variables, this).joinCricPool();
            joining++;
        }
        // The same message covers both no team selected and every selected team already joined.
        if (joining == 0) {
            ShowMessages.showErrorMessage("Please select a team to join.", activity);
        }
    }

    /**
     * Groups the team's players by the stored role order for the preview. The "player_role"
     * preference must hold PlayerRoleData JSON.
     */
    public void setFieldData(UserTeamsForMatch team) {
        // Kept for generateShareTeamUrl.
        previewTeam = team;
        List<PreviewModifieyedData> previewData = new ArrayList<>();
        List<Players> roles = new Gson().fromJson(PreferenceManager.getFanFightManager().getString("player_role", ""), PlayerRoleData.class).getPlayersRole();
        // There is one group per stored role, in stored order, with empty groups included; a
        // player whose role matches no stored role is left out. Example: roles WK and BAT with a
        // team of 1 keeper and 4 batsmen give groups of 1 and 4.
        for (Players role : roles) {
            PreviewModifieyedData roleData = new PreviewModifieyedData();
            roleData.setRole(role.getRoleName());
            List<PoolTeamDetail> players = new ArrayList<>();
            for (PoolTeamDetail player : team.getPoolTeamDetails()) {
                // Players are matched on the role key, while the group label uses the role name.
                if (player.getPlayerRole().equals(role.getRole())) {
                    players.add(player);
                }
            }
            roleData.setPoolTeamDetails(players);
            previewData.add(roleData);
        }
        contestDetailsActivityViewInterface.setPreviewOrder(previewData);
    }

    public void getWallet() {
        // Along with the token, the request carries the device id and the app version, resource
        // and device strings.
        MyMatchesRequest matchesRequest = new MyMatchesRequest();
        matchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        matchesRequest.setDeviceID(Others.getDeviceId(activity));
        matchesRequest.setAppVersion("2.8.8");
        matchesRequest.setResource("app");
        matchesRequest.setDevice("android");
        GraphqlRequest request = new GraphqlRequest();
        request.setQuery(activity.getResources().getString(R.string.wallet_data));
        request.setVariables(matchesRequest);
        new MainServerResponse(request, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // The state fields go to BlockStateSingleton before the wallet is shown; a reply
                // without me changes nothing.
                if (data.getMe() != null) {
                    UserStateInfo stateInfo = new UserStateInfo();
                    stateInfo.setState(data.getMe().getState());
                    stateInfo.setIpState(data.getMe().getIpState());
                    stateInfo.setStateUpdatedBy(data.getMe().getStateupdatedBy());
                    BlockStateSingleton.userStateInit(stateInfo);
                    contestDetailsActivityViewInterface.setWalletDetails(data.getMe());
                }
            }

            @Override
            public void onError(String message) {
                // Only the token-validation text, compared ignoring case, goes to
                // Others.onTokenError; every other message is shown.
                if (message.equalsIgnoreCase("Token validation Error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(message, activity);
                }
            }
        });
    }

    /**
     * Builds the create-team link of the previewed team: sport, match id and the players' feed
     * ids, each followed by a comma. setFieldData must have run first.
     */
    public String generateShareTeamUrl(String matchFeedID) {
        String sport = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        String shareUrl = "https://app.example/" + sport + "/createteam/?match-id=" + matchFeedID + "&source=ffandroid&players=";
        // Each feed id is followed by a comma, so feed ids 11 and 22 give players=11,22, with a
        // trailing comma.
        for (PoolTeamDetail player : previewTeam.getPoolTeamDetails()) {
            shareUrl += player.getPlayerFeedID() + ",";
        }
        Log.e("Share URl", ": " + shareUrl);
        // The share event fires on every call, whether or not the link is then shared.
        CleverTapEvents.teamShareClicked(activity, matchFeedID, sport, "ffandroid");
        return shareUrl;
    }

    // Replies of the multi-team join (JoinCricPool).
    @Override
    public void getJoinCricPoolResponce(JSONObject joinResponceData) {
        // Each error message is shown and reported to the view as a failure event; a reply without
        // errors counts as one success.
        try {
            if (joinResponceData.has("errors")) {
                JSONArray errors = new JSONArray(joinResponceData.getString("errors"));
                for (int i = 0; i < errors.length(); i++) {
                    String message = errors.getJSONObject(i).getString("message");
                    ShowMessages.showErrorMessage(message, activity);
                    contestDetailsActivityViewInterface.joinClevertapEventStatusFailure(message);
                }
            } else {
                contestDetailsActivityViewInterface.joinClevertapEventStatusSuccess();
                ShowMessages.showSuccsessMessage("You have succesfully joined the pool.", activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs after every reply, failed or not, so the team list and wallet are reloaded
        // once per team sent to join.
        contestDetailsActivityViewInterface.getOldTeams(true);
        getWallet();
    }

    @Override
    public void getcheckDeductionResponce(JSONObject joinResponceData) {
    }

    @Override
    public void getcheckDeductionFootballResponce(JSONObject joinResponceData) {
    }

    @Override
    public void getJoinFootballPoolResponce(JSONObject joinResponceData) {
    }

    @Override
    public void showError(String error) {
        // Errors reported by the request helpers are shown as messages.
        ShowMessages.showErrorMessage(error, activity);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void getCloneTeamResponce(JSONObject responseData) {
    }

    @Override
    public void setWalletDetails(Me meDetails) {
        // A wallet delivered by a request helper goes straight to the view.
        contestDetailsActivityViewInterface.setWalletDetails(meDetails);
    }
}
