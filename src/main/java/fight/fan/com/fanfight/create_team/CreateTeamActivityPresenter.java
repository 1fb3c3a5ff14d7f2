/*
 * Drives the team-building screen: it fetches the selection rules and the match squads through
 * GraphQL requests, stores the players in a local database through DatabaseHelper, and sends
 * role-filtered player lists back to the view. getPlayerComposition has to finish first, because
 * it fills the static playersRole list and the team_max, tab_min and tab_max preferences that
 * setUpPreview, getPlayers and the squad callbacks read. A squad response clears the stored match
 * players and reinserts each player as home or away. It then restores selections, either from the
 * team being edited or from a comma-separated preference list, before showing the first role tab.
 * Player profile, wallet and share-link calls are separate helpers that the view calls when it
 * needs them.
 */
package fight.fan.com.fanfight.create_team;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.fanfight_web_services.CricGetPlayersDetails;
import fight.fan.com.fanfight.fanfight_web_services.FootballGetPlayersDetails;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainCreateTeamServerResponse;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.CreateTeamData;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.MatchSquad;
import fight.fan.com.fanfight.web_services.model.PlayerRoleData;
import fight.fan.com.fanfight.web_services.model.Players;
import fight.fan.com.fanfight.web_services.model.PlayersArray;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;
import fight.fan.com.fanfight.web_services.model.PreviewModifieyedData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Every network result arrives in a listener callback and is passed to the view through
 * createTeamActivityViewInterface, so methods return before their data is shown.
 */
public class CreateTeamActivityPresenter implements CreateTeamActivityPresenterInterface {
    /**
     * Static, so the role list that getPlayerComposition sets is seen by every presenter instance.
     * setUpPreview and getPlayers walk it in order, and the edit path of getPlayers reads index 0
     * as the first tab's role, so the list must be non-empty before that callback runs.
     */
    public static List<Players> playersRole = new ArrayList<>();
    CreateTeamActivityViewInterface createTeamActivityViewInterface;
    private DatabaseHelper databaseHelper;
    /**
     * Holds the stored team being edited, read before the squad is reloaded, so captain,
     * vice-captain and selection flags can be applied again afterwards.
     */
    private List<PoolTeamAllPlayer> editTeam = new ArrayList<>();
    /**
     * Refilled from the database on each generateShareTeamUrl call.
     */
    List<PoolTeamAllPlayer> dbPlayer;
    Activity activity;

    public CreateTeamActivityPresenter(Activity activity, CreateTeamActivityViewInterface createTeamActivityViewInterface) {
        this.activity = activity;
        this.createTeamActivityViewInterface = createTeamActivityViewInterface;
        // One helper shared by every method here except setUpPreview, which makes its own.
        databaseHelper = new DatabaseHelper(activity);
    }

    @Override
    public void cricGetPlayersDetails(JSONObject data) {
        // Hands the request and the view to CricGetPlayersDetails, which does the fetching and
        // reports back to the view itself.
        new CricGetPlayersDetails(data, createTeamActivityViewInterface).getPlayersDetails();
    }

    @Override
    public void footballGetPlayersDetails(JSONObject params) {
        // Same delegation as the cricket variant, through FootballGetPlayersDetails.
        new FootballGetPlayersDetails(params, createTeamActivityViewInterface).getPlayersDetails();
    }


    /**
     * Builds one preview group per role in playersRole order. getRoleName is the display label and
     * getRole is the key for the database query of selected players. For example, two roles give
     * two groups in the same order; an empty playersRole sends an empty list to setPreviewOrder.
     */
    @Override
    public void setUpPreview() {

        DatabaseHelper databaseHelper = new DatabaseHelper(activity);
        List<PreviewModifieyedData> finalData = new ArrayList<>();
        List<String> roles = new ArrayList<>();
        List<PlayersArray> playersArrays;

        for (int i = 0; i < playersRole.size(); i++) {
            PreviewModifieyedData previewModifieyedData = new PreviewModifieyedData();

            previewModifieyedData.setRole(playersRole.get(i).getRoleName());
            playersArrays = databaseHelper.getSelectedPLayerByRole(playersRole.get(i).getRole());
            previewModifieyedData.setPlayersArrays(playersArrays);

            finalData.add(previewModifieyedData);
        }

        createTeamActivityViewInterface.setPreviewOrder(finalData);

        Log.e("Presentor", ":" + roles.size());
    }

    /**
     * Resets the stored team composition from playersRole, shows progress, then requests the squad
     * for matchFeedId; the listener below does the rest. The sport type preference must be
     * present, because toLowerCase is called on it with a null default.
     */
    @Override
    public void getPlayers(String matchFeedId) {

        // Clears the composition first so the rows added below reflect only the current
        // playersRole list.
        databaseHelper.clearTeamComposition();

        for (int i = 0; i < playersRole.size(); i++) {
            databaseHelper.addMinMaxPlayer(playersRole.get(i));
            Log.e("CreateTeam", "insid for:" + playersRole.size());
        }

        createTeamActivityViewInterface.showProgress();

        MyMatchesRequest myMatchesData = new MyMatchesRequest();
        myMatchesData.setMatchFeedID(String.valueOf(matchFeedId));
        // The query variables are the match feed ID and the sport type in lower case.
        myMatchesData.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());

        GraphqlRequest graphqlData = new GraphqlRequest();
        graphqlData.setQuery(activity.getResources().getString(R.string.create_team_players));
        graphqlData.setVariables(myMatchesData);
        Log.i("create team", ": " + new Gson().toJson(graphqlData));
        // Posts to the game view endpoint; the reply is parsed into CreateTeamData and delivered
        // to the listener set next.
        MainCreateTeamServerResponse mainServerResponse = new MainCreateTeamServerResponse(graphqlData, ServerURL.URL_Game_View);
        mainServerResponse.setCustomObjectListener(new MainCreateTeamServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(CreateTeamData createTeamData) {
                createTeamData.getGetTeamsDetails();
                // Sends the CDC icon status and URL to the view before progress is hidden.
                createTeamActivityViewInterface.setCdcIcon(createTeamData.getGetTeamsDetails().getCDCIconStatus(), createTeamData.getGetTeamsDetails().getCDCUrl());
                createTeamActivityViewInterface.hideProgress();
                // Stores the lineup status under the lineups key.
                PreferenceManager.getFanFightManager().addString("lineups", createTeamData.getGetTeamsDetails().isMatchLineUpStatus()).save();

                // Edit mode holds only when edit_event is exactly the string "true"; any other
                // value, including the default "false", takes the fresh-team branch.
                if (PreferenceManager.getFanFightManager().getString("edit_event", "false").equals("true")) {

                    // Read before clearMatchPlayer runs, so the list reflects the team as it was
                    // stored before the squad is reloaded.
                    editTeam = databaseHelper.getSelectedPlayerForEditEvent();
                    databaseHelper.clearMatchPlayer();
                    for (int i = 0; i < createTeamData.getGetTeamsDetails().getMatchSquad().size(); i++) {
                        MatchSquad matchSquad = createTeamData.getGetTeamsDetails().getMatchSquad().get(i);
                        for (int a = 0; a < matchSquad.getPlayersArray().size(); a++) {
                            PlayersArray playersArray = matchSquad.getPlayersArray().get(a);

                            // The side is chosen by an exact string match of the club name against
                            // the home team's short name. With home short name "AAA", a player
                            // from "AAA" is stored as home with the home flag. A player from
                            // "BBB", or from "aaa" because of the case, is stored as away with the
                            // away flag.
                            if (playersArray.getPlayerClubName().equals(createTeamData.getGetTeamsDetails().getMatchTeamHomeShort())) {
                                databaseHelper.insertTeamsPlayers("home", matchSquad.getMatchFeedID(), playersArray, createTeamData.getGetTeamsDetails().getMatchTeamHomeFlag());
                            } else {
                                databaseHelper.insertTeamsPlayers("away", matchSquad.getMatchFeedID(), playersArray, createTeamData.getGetTeamsDetails().getMatchTeamAwayFlag());
                            }
                        }
                    }

                    // For each player in the list, the captain flag is checked before vice-captain
                    // with else-if, so a player flagged as both gets only the captaincy back.
                    // Every player then has its role count raised and is marked selected again.
                    for (int a = 0; a < editTeam.size(); a++) {
                        if (editTeam.get(a).getPlayerCaptain()) {
                            databaseHelper.addCaptionAvailable(editTeam.get(a).getPlayerFeedID());
                        } else if (editTeam.get(a).getPlayerViceCaptain()) {
                            databaseHelper.addViceCaptionAvailable(editTeam.get(a).getPlayerFeedID());
                        }
                        databaseHelper.updateSelectedRoleCount(editTeam.get(a).getPlayerRole(), true);
                        databaseHelper.addToTeamSlectedPlayer(editTeam.get(a).getPlayerFeedID());

                    }

                    // Shows the first tab using the role key at playersRole index 0, ordered by
                    // the activity's static sortOrder with player_credits.
                    createTeamActivityViewInterface.setKeepers(databaseHelper.getPayerByRole(playersRole.get(0).getRole(), CreateTeamElevenPlayerActivity.sortOrder, "player_credits"));
                } else {

                    databaseHelper.clearMatchPlayer();
                    for (int i = 0; i < createTeamData.getGetTeamsDetails().getMatchSquad().size(); i++) {
                        MatchSquad matchSquad = createTeamData.getGetTeamsDetails().getMatchSquad().get(i);
                        for (int a = 0; a < matchSquad.getPlayersArray().size(); a++) {
                            PlayersArray playersArray = matchSquad.getPlayersArray().get(a);

                            if (playersArray.getPlayerClubName().equals(createTeamData.getGetTeamsDetails().getMatchTeamHomeShort())) {
                                databaseHelper.insertTeamsPlayers("home", matchSquad.getMatchFeedID(), playersArray, createTeamData.getGetTeamsDetails().getMatchTeamHomeFlag());
                            } else {
                                databaseHelper.insertTeamsPlayers("away", matchSquad.getMatchFeedID(), playersArray, createTeamData.getGetTeamsDetails().getMatchTeamAwayFlag());
                            }
                        }
                    }

                    // When isFromCdc is "true", selections are seeded from the comma-separated
                    // feed IDs in the cdc preference. The flag is set back to "false" first, so
                    // the seeding runs once per arrival.
                    if (PreferenceManager.getFanFightManager().getString("isFromCdc", "false").equalsIgnoreCase("true")) {
                        PreferenceManager.getFanFightManager().addString("isFromCdc", "false").save();
                        if (PreferenceManager.getFanFightManager().getString("cdc", null) != null) {
                            // For example, "101,205" gives two IDs that are handled in that order;
                            // the event preference is set to myteam before the loop.
                            String[] cdcs = PreferenceManager.getFanFightManager().getString("cdc", null).split(",");
                            PreferenceManager.getFanFightManager().addString("event", "myteam").save();
                            for (int a = 0; a < cdcs.length; a++) {
                                // Each ID is selected and its role count raised before the club
                                // check. A rejected player must therefore be removed and its role
                                // count lowered again, so counts keep matching selections.
                                databaseHelper.updateSelectedRoleCount(databaseHelper.getPlayerRoleyFeedId(cdcs[a]), true);
                                databaseHelper.addToTeamSlectedPlayer(cdcs[a]);
                                int playerMaxCount = databaseHelper.getPlayerCountBYTeamName(databaseHelper.getPlayerClubNameByFeedId(cdcs[a]));
                                // The club limit is team_max from getPlayerComposition, defaulting
                                // to 7. With a limit of 7, a club count of 7 is allowed, while an
                                // eighth player from the same club makes the count 8, which is
                                // over 7, so an error is shown and that player is rolled back.
                                if (playerMaxCount > PreferenceManager.getFanFightManager().getInt("team_max", 7)) {
                                    ShowMessages.showErrorMessage("You cannot select more than " + PreferenceManager.getFanFightManager().getInt("team_max", 7) + " players from a team", activity);
                                    databaseHelper.removePlayerSelection(cdcs[a]);
                                    databaseHelper.updateSelectedRoleCount(databaseHelper.getPlayerRoleyFeedId(cdcs[a]), false);
                                }
                            }
                        }
                    }

                    // The first tab's role key depends on the sport: upper-case KEEPER for
                    // cricket, lower-case keeper for football, and DEFENDER for any other sport.
                    if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("cricket")) {
                        createTeamActivityViewInterface.setKeepers(databaseHelper.getPayerByRole("KEEPER", CreateTeamElevenPlayerActivity.sortOrder, "player_credits"));
                    } else if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("football")) {
                        createTeamActivityViewInterface.setKeepers(databaseHelper.getPayerByRole("keeper", CreateTeamElevenPlayerActivity.sortOrder, "player_credits"));

                    } else {
                        createTeamActivityViewInterface.setKeepers(databaseHelper.getPayerByRole("DEFENDER", CreateTeamElevenPlayerActivity.sortOrder, "player_credits"));
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                // Progress is also hidden on error, so the screen is not left waiting.
                createTeamActivityViewInterface.hideProgress();
                ShowMessages.showErrorMessage(errorMessage, activity);
            }
        });
    }

    /**
     * Cricket asks for KEEPER and every other sport for lower-case keeper. playerCategory is
     * passed where the squad callbacks pass sortOrder.
     */
    @Override
    public void getKeeper(String playerCategory) {
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("cricket")) {
            createTeamActivityViewInterface.setKeepers(databaseHelper.getPayerByRole("KEEPER", playerCategory, "player_credits"));
        } else {
            createTeamActivityViewInterface.setKeepers(databaseHelper.getPayerByRole("keeper", playerCategory, "player_credits"));
        }
    }


    /**
     * For sports other than cricket, the batsman slot of the view shows midfielders.
     */
    @Override
    public void getBatsmans(String playerCategory) {
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("cricket")) {
            createTeamActivityViewInterface.setBatsman(databaseHelper.getPayerByRole("BATSMAN", playerCategory, "player_credits"));
        } else {
            createTeamActivityViewInterface.setBatsman(databaseHelper.getPayerByRole("midfielder", playerCategory, "player_credits"));
        }
    }


    /**
     * For sports other than cricket, the bowler slot shows defenders.
     */
    @Override
    public void getBowlers(String playerCategory) {
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("cricket")) {
            createTeamActivityViewInterface.setBowlers(databaseHelper.getPayerByRole("BOWLER", playerCategory, "player_credits"));
        } else {
            createTeamActivityViewInterface.setBowlers(databaseHelper.getPayerByRole("defender", playerCategory, "player_credits"));
        }
    }

    /**
     * For sports other than cricket, the all-rounder slot shows forwards.
     */
    @Override
    public void getAlllRounders(String playerCategory) {
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("cricket")) {
            createTeamActivityViewInterface.setAllrounder(databaseHelper.getPayerByRole("ALL_ROUNDER", playerCategory, "player_credits"));

        } else {
            createTeamActivityViewInterface.setAllrounder(databaseHelper.getPayerByRole("forward", playerCategory, "player_credits"));

        }

    }
    /**
     * Kabaddi roles reuse the cricket view slots without checking the sport: defenders go in the
     * keeper slot, all-rounders in the batsman slot and raiders in the all-rounder slot.
     */
    @Override
    public void getKabbadiDefender(String playerCategory) {
        createTeamActivityViewInterface.setKeepers(databaseHelper.getPayerByRole("DEFENDER", playerCategory, "player_credits"));

    }
    @Override
    public void getKabaddiAllRouders(String playerCategory) {
        createTeamActivityViewInterface.setBatsman(databaseHelper.getPayerByRole("ALL_ROUNDER", playerCategory, "player_credits"));

    }
    @Override
    public void getKabaddiRaiders(String playerCategory) {
        createTeamActivityViewInterface.setAllrounder(databaseHelper.getPayerByRole("RAIDER", playerCategory, "player_credits"));

    }

    /**
     * Follows the squad flow of getPlayers, but it does not reset the composition table, show
     * progress or pass on the CDC icon. Its error callback only shows the message.
     */
    @Override
    public void getKabbadiPlayers(String matchFeedId) {

        MyMatchesRequest myMatchesData = new MyMatchesRequest();
        myMatchesData.setMatchFeedID(String.valueOf(matchFeedId));
        myMatchesData.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());

        GraphqlRequest graphqlData = new GraphqlRequest();
        graphqlData.setQuery(activity.getResources().getString(R.string.create_team_players));
        graphqlData.setVariables(myMatchesData);

        Gson gson = new Gson();
        String json = gson.toJson(graphqlData);
        MainCreateTeamServerResponse mainServerResponse = new MainCreateTeamServerResponse(graphqlData, ServerURL.URL_Game_View);
        mainServerResponse.setCustomObjectListener(new MainCreateTeamServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(CreateTeamData createTeamData) {
                createTeamData.getGetTeamsDetails();
                // Stores lineup status under the same lineups key as getPlayers.
                PreferenceManager.getFanFightManager().addString("lineups", createTeamData.getGetTeamsDetails().isMatchLineUpStatus()).save();

                if (PreferenceManager.getFanFightManager().getString("edit_event", "false").equals("true")) {

                    // Read before clearMatchPlayer on the next line, as in getPlayers.
                    editTeam = databaseHelper.getSelectedPlayerForEditEvent();
                    databaseHelper.clearMatchPlayer();
                    for (int i = 0; i < createTeamData.getGetTeamsDetails().getMatchSquad().size(); i++) {
                        MatchSquad matchSquad = createTeamData.getGetTeamsDetails().getMatchSquad().get(i);
                        for (int a = 0; a < matchSquad.getPlayersArray().size(); a++) {
                            PlayersArray playersArray = matchSquad.getPlayersArray().get(a);

                            // Same home or away split by exact short-name match as in getPlayers.
                            if (playersArray.getPlayerClubName().equals(createTeamData.getGetTeamsDetails().getMatchTeamHomeShort())) {
                                databaseHelper.insertTeamsPlayers("home", matchSquad.getMatchFeedID(), playersArray, createTeamData.getGetTeamsDetails().getMatchTeamHomeFlag());
                            } else {
                                databaseHelper.insertTeamsPlayers("away", matchSquad.getMatchFeedID(), playersArray, createTeamData.getGetTeamsDetails().getMatchTeamAwayFlag());
                            }
                        }
                    }

                    // Applies captain (checked first), vice-captain and selection flags again;
                    // this path leaves the role counts unchanged.
                    for (int a = 0; a < editTeam.size(); a++) {
                        if (editTeam.get(a).getPlayerCaptain()) {
                            databaseHelper.addCaptionAvailable(editTeam.get(a).getPlayerFeedID());
                        } else if (editTeam.get(a).getPlayerViceCaptain()) {
                            databaseHelper.addViceCaptionAvailable(editTeam.get(a).getPlayerFeedID());
                        }
                        databaseHelper.addToTeamSlectedPlayer(editTeam.get(a).getPlayerFeedID());

                    }

                    // In edit mode the first tab shown is always the DEFENDER list, whatever the
                    // sport.
                    createTeamActivityViewInterface.setKeepers(databaseHelper.getPayerByRole("DEFENDER", CreateTeamElevenPlayerActivity.sortOrder, "player_credits"));
                } else {

                    databaseHelper.clearMatchPlayer();
                    for (int i = 0; i < createTeamData.getGetTeamsDetails().getMatchSquad().size(); i++) {
                        MatchSquad matchSquad = createTeamData.getGetTeamsDetails().getMatchSquad().get(i);
                        for (int a = 0; a < matchSquad.getPlayersArray().size(); a++) {
                            PlayersArray playersArray = matchSquad.getPlayersArray().get(a);

                            if (playersArray.getPlayerClubName().equals(createTeamData.getGetTeamsDetails().getMatchTeamHomeShort())) {
                                databaseHelper.insertTeamsPlayers("home", matchSquad.getMatchFeedID(), playersArray, createTeamData.getGetTeamsDetails().getMatchTeamHomeFlag());
                            } else {
                                databaseHelper.insertTeamsPlayers("away", matchSquad.getMatchFeedID(), playersArray, createTeamData.getGetTeamsDetails().getMatchTeamAwayFlag());
                            }
                        }
                    }

                    // Seeds from the cdc list once per arrival, with the flag reset before use, as
                    // in getPlayers.
                    if (PreferenceManager.getFanFightManager().getString("isFromCdc", "false").equalsIgnoreCase("true")) {
                        PreferenceManager.getFanFightManager().addString("isFromCdc", "false").save();
                        if (PreferenceManager.getFanFightManager().getString("cdc", null) != null) {
                            String[] cdcs = PreferenceManager.getFanFightManager().getString("cdc", null).split(",");
                            PreferenceManager.getFanFightManager().addString("event", "myteam").save();
                            for (int a = 0; a < cdcs.length; a++) {
                                databaseHelper.addToTeamSlectedPlayer(cdcs[a]);
                                int playerMaxCount = databaseHelper.getPlayerCountBYTeamName(databaseHelper.getPlayerClubNameByFeedId(cdcs[a]));
                                // This path uses a fixed limit of 7 rather than team_max. An
                                // eighth player from one club gives a count of 8, so it is removed
                                // again, and role counts are not touched.
                                if (playerMaxCount > 7) {
                                    ShowMessages.showErrorMessage("You cannot select more than 7 players from a team", activity);
                                    databaseHelper.removePlayerSelection(cdcs[a]);
                                }
                            }
                        }
                    }

                    // First tab: KEEPER for cricket, DEFENDER for kabaddi, lower-case keeper for
                    // any other sport.
                    if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("cricket")) {
                        createTeamActivityViewInterface.setKeepers(databaseHelper.getPayerByRole("KEEPER", CreateTeamElevenPlayerActivity.sortOrder, "player_credits"));
                    } else if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("kabaddi")) {
                        createTeamActivityViewInterface.setKeepers(databaseHelper.getPayerByRole("DEFENDER", CreateTeamElevenPlayerActivity.sortOrder, "player_credits"));

                    } else {
                        createTeamActivityViewInterface.setKeepers(databaseHelper.getPayerByRole("keeper", CreateTeamElevenPlayerActivity.sortOrder, "player_credits"));
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                // Progress was not shown here, so the error path only reports the message.
                ShowMessages.showErrorMessage(errorMessage, activity);
            }
        });

    }

    /**
     * Fetches the selection rules for the current sport, defaulting to cricket when none is
     * stored, and saves them in preferences and in playersRole. It must finish before getPlayers
     * or setUpPreview can use the roles.
     */
    @Override
    public void getPlayerComposition() {
        createTeamActivityViewInterface.showProgress();
        MyMatchesRequest myMatchesData = new MyMatchesRequest();
        myMatchesData.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").toLowerCase());

        GraphqlRequest graphqlData = new GraphqlRequest();
        graphqlData.setQuery(activity.getResources().getString(R.string.get_player_composition));
        graphqlData.setVariables(myMatchesData);
        Gson gson = new Gson();
        String json = gson.toJson(graphqlData);
        Log.e("player composition", ": " + json);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlData, ServerURL.URL_Game_View);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                createTeamActivityViewInterface.hideProgress();

                // Counts arrive as strings and are parsed with Integer.parseInt. A non-numeric
                // value throws NumberFormatException inside this callback, before playersRole or
                // the view is updated.
                PreferenceManager.getFanFightManager().addInt("total_player_count", Integer.parseInt(data.getGetSelectionComposition().getTotalPlayersCount())).save();
                PreferenceManager.getFanFightManager().addInt("team_min", Integer.parseInt(data.getGetSelectionComposition().getTeams().getMin())).save();
                PreferenceManager.getFanFightManager().addInt("team_max", Integer.parseInt(data.getGetSelectionComposition().getTeams().getMax())).save();
                PreferenceManager.getFanFightManager().addString("ground_image", data.getGetSelectionComposition().getGroundImage()).save();
                Log.e("GroundImage", ": " + data.getGetSelectionComposition().getGroundImage());
                playersRole = new ArrayList<>();

                // Replaces the static role list shared by every presenter instance.
                playersRole = data.getGetSelectionComposition().getPlayers();

                PlayerRoleData playerRoleData = new PlayerRoleData();
                playerRoleData.setPlayersRole(playersRole);
                Gson gson = new Gson();
                String json = gson.toJson(playerRoleData);
                // Also saves the role list as JSON under player_role, wrapped in a PlayerRoleData.
                PreferenceManager.getFanFightManager().addString("player_role", json).save();

                // Per-role limits are keyed by position. The role at index i gets tab_min plus i
                // and tab_max plus i, so the second role writes tab_min1 and tab_max1, which lines
                // up with playersRole order.
                for (int i = 0; i < data.getGetSelectionComposition().getPlayers().size(); i++) {
                    PreferenceManager.getFanFightManager().addInt("tab_min" + i, Integer.parseInt(data.getGetSelectionComposition().getPlayers().get(i).getMin())).save();
                    PreferenceManager.getFanFightManager().addInt("tab_max" + i, Integer.parseInt(data.getGetSelectionComposition().getPlayers().get(i).getMax())).save();
                }
                // The view is told only after every preference above has been saved.
                createTeamActivityViewInterface.onCompositionResponse();
            }

            @Override
            public void onError(String errorMessage) {
                createTeamActivityViewInterface.hideProgress();
                ShowMessages.showErrorMessage(errorMessage, activity);
            }
        });
    }

    /**
     * Fetches a player profile only when isShowCdcData is true. Otherwise both panels are hidden
     * at once with no request. The request carries feed ID, credits, selection percentage and
     * sport type, and goes to the teams endpoint.
     */
    @Override
    public void getPlayerDetails(PlayersArray playersArray) {
        if (PreferenceManager.getFanFightManager().getBoolean("isShowCdcData", false)) {
            MyMatchesRequest myMatchesData = new MyMatchesRequest();
            myMatchesData.setPlayerID(playersArray.getPlayerFeedID());
            myMatchesData.setCredits(playersArray.getPlayerCredits());
            myMatchesData.setSelectionPercentage(playersArray.getPlayerSelectionPercentage());
            myMatchesData.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").toLowerCase());

            GraphqlRequest graphqlData = new GraphqlRequest();
            graphqlData.setQuery(activity.getResources().getString(R.string.player_profile));
            graphqlData.setVariables(myMatchesData);
            Gson gson = new Gson();
            String json = gson.toJson(graphqlData);
            MainServerResponse mainServerResponse = new MainServerResponse(graphqlData, ServerURL.URL_Teams);
            mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
                @Override
                public void onResponse(Data data) {
                    // Two separate try blocks: if filling the details panel throws, the details
                    // are hidden but the strength and weakness panel is still tried.
                    try {
                        if (data.getGetPlayerProfile() == null) {
                            createTeamActivityViewInterface.hidePlayerDetails();
                        } else {
                            createTeamActivityViewInterface.setPlayerDetails(data.getGetPlayerProfile());
                        }
                    } catch (Exception e) {
                        createTeamActivityViewInterface.hidePlayerDetails();
                    }

                    // A null profile hides the details panel again; an exception here hides both
                    // panels.
                    try {
                        if (data.getGetPlayerProfile() == null) {
                            createTeamActivityViewInterface.hidePlayerDetails();
                        } else {
                            createTeamActivityViewInterface.showStregthWeekness(data.getGetPlayerProfile());
                        }
                    } catch (Exception e) {
                        createTeamActivityViewInterface.hidePlayerDetails();
                        createTeamActivityViewInterface.hideStreghtWeekness();
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    // On a request error both panels are hidden, and no message is shown.
                    createTeamActivityViewInterface.hidePlayerDetails();
                    createTeamActivityViewInterface.hideStreghtWeekness();
                }
            });
        } else {
            createTeamActivityViewInterface.hidePlayerDetails();
            createTeamActivityViewInterface.hideStreghtWeekness();
        }
    }

    /**
     * Sends the stored user token, the device ID, a fixed app version and the resource and device
     * markers to the user endpoint. Non-null data passes getMe to the view.
     */
    public void getWallet() {
        MyMatchesRequest wallet = new MyMatchesRequest();
        wallet.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        wallet.setDeviceID(Others.getDeviceId(activity));
        wallet.setAppVersion("2.8.8");
        wallet.setResource("app");
        wallet.setDevice("android");
        GraphqlRequest graphqlData = new GraphqlRequest();
        graphqlData.setQuery(activity.getResources().getString(R.string.wallet_data));
        graphqlData.setVariables(wallet);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlData, ServerURL.URL_User);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                if (data != null) {
                    createTeamActivityViewInterface.setWalletDetails(data.getMe());
                }
            }

            @Override
            public void onError(String errorMessage) {
                // The message "Token validation Error", with case ignored, goes to
                // Others.onTokenError; every other error is shown as a message.
                if (errorMessage.equalsIgnoreCase("Token validation Error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(errorMessage, activity);
                }
            }
        });
    }

    /**
     * Builds the share link from the selected players in the database. Each feed ID is followed by
     * a comma, so IDs 11 and 12 give "11,12,".
     */
    public String generateShareTeamUrl(String matchFeedId) {
        // The base link carries matchFeedId as a query parameter and ends with players=, so the ID
        // list follows straight after it.
        String deepLink = "https://teamsport.example/ff/cricket?matchFeedID=" + matchFeedId + "&players=";
        String players = "";
        // Reads the selection from the database at call time. With no selected players, the link
        // ends in players= with nothing after it.
        dbPlayer = databaseHelper.getAllSelectedPlayer();
        for (PoolTeamAllPlayer poolTeamAllPlayer : dbPlayer) {
            // Each ID is appended with its trailing comma, in the order the database returns them.
            players = players + poolTeamAllPlayer.getPlayerFeedID() + ",";
        }

        deepLink = deepLink + players;
        Log.e("Share URl", ": " + deepLink);
        return deepLink;
    }
}
