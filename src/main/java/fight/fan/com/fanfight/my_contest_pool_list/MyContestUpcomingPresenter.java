/*
 * Drives a screen about the user's joined contests for one match: it fetches the user's pools,
 * switches or clones teams, loads single teams, fetches score cards and opens a pool's details,
 * sending most results to MyContestUpcomingViewInterface. Requests go through Retrofit,
 * MainServerResponse or helper classes, and their replies arrive in callbacks that either hand
 * data to the view or end in onException, which hides progress and shows the message. Team lists
 * are also regrouped locally by player role, with captain points doubled and vice-captain points
 * multiplied by 1.5. The role-grouping methods store the last team list in allteams or
 * allTeamSwitch, and the two share-URL builders read those fields, so a grouping call must come
 * before the matching share call. The flagCheckForSwapTeamCall field links a successful swapTeam
 * to the next pool reply handled in GetCricketMatchePools.
 */
package fight.fan.com.fanfight.my_contest_pool_list;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.zenvabex.livescore2.model.FootBallScoreCard;
import com.zenvabex.livescore2.model.FullScoreBoardData;
import com.zenvabex.livescore2.model.MatchDetails;
import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.contest_details.model.MyTeamsForMatchPool;
import fight.fan.com.fanfight.contest_details.model.OldTeamsResponse;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.fanfight_web_services.CloneUserTeam;
import fight.fan.com.fanfight.fanfight_web_services.MyTeamsForMatch;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.my_contest_pool_list.ScoreCardRequest.ScoreCardReq;
import fight.fan.com.fanfight.my_contest_pool_list.swap_team.SwapTeamActivity;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.ServiceCall;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.MeTeamsForPool;
import fight.fan.com.fanfight.web_services.model.PlayerRoleData;
import fight.fan.com.fanfight.web_services.model.Players;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;
import fight.fan.com.fanfight.web_services.model.PreviewModifieyedData;
import fight.fan.com.fanfight.web_services.model.SaveTeamCapViceDetails;
import fight.fan.com.fanfight.web_services.model.UpComingMatchResponse;
import fight.fan.com.fanfight.web_services.model.UserTeamsForMatch;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter half of a view/presenter pair: it holds no UI itself and reports to the view interface
 * given at construction, using the activity for string resources, messages and starting or
 * finishing screens.
 */
public class MyContestUpcomingPresenter implements MyContestUpcomingPresenterInterface {

    /**
     * Used by the callbacks after requests complete, for resource strings, ShowMessages,
     * Others.onTokenError, finish() and startActivity(), so it must stay the same activity whose
     * view receives the results.
     */
    Activity activity;
    /**
     * Receives every progress, list, field, score and error-free result this presenter produces;
     * each request method calls showProgress or hideProgress on it around the network work.
     */
    MyContestUpcomingViewInterface myContestUpcomingViewInterface;
    /**
     * Last PoolTeamDetail list passed to setSwapFieldData or setFieldData(MyTeamsForMatchPool); it
     * stays null until one of those runs, and generateShareTeamUrlSwitch iterates it, so that
     * method needs one of them called first.
     */
    private List<PoolTeamDetail> allTeamSwitch;
    /**
     * One-shot marker: swapTeam sets it to true just before it asks GetCricketMatchePools for
     * fresh pools, and that method's success handler clears it and takes the getTeamsAll path
     * instead of setPoolList. It starts false, so ordinary pool loads go to setPoolList.
     */
    private Boolean flagCheckForSwapTeamCall = false;
    /**
     * Last list passed to setFieldData(List<PoolTeamAllPlayer>); generateShareTeamUrl reads it, so
     * it is null and unusable for sharing until that method has run once.
     */
    private List<PoolTeamAllPlayer> allteams;

    /**
     * Only stores the two references; no request is made until one of the public methods is
     * called.
     */
    public MyContestUpcomingPresenter(Activity activity, MyContestUpcomingViewInterface myContestUpcomingViewInterface) {
        this.activity = activity;
        this.myContestUpcomingViewInterface = myContestUpcomingViewInterface;
    }

    /**
     * Loads the user's pools for a match. The variables are the stored user token, pool_id sent as
     * the match feed ID, and the stored sport type lowercased; that sport type must be present,
     * because toLowerCase runs on the preference value directly and the default here is null. The
     * query text comes from the my_match_pools string resource and is posted to
     * ServerURL.URL_Game_View.
     */
    @Override
    public void GetCricketMatchePools(String pool_id) {

        // Progress is shown before the request is built, and every outcome of the callback below
        // hides it again.
        myContestUpcomingViewInterface.showProgress();
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        request.setMatchFeedID(pool_id);
        request.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.my_match_pools));
        graphqlRequest.setVariables(request);

        // enqueue runs the call off the calling thread; Retrofit on Android delivers onResponse
        // and onFailure on the main thread, which is why the view can be updated directly inside
        // them.
        Call<UpComingMatchResponse> call = ServiceCall.apiServicecall(ServerURL.URL_Game_View).getMyUpcomingMatches(graphqlRequest);

        call.enqueue(new Callback<UpComingMatchResponse>() {
            @Override
            public void onResponse(Call<UpComingMatchResponse> call, Response<UpComingMatchResponse> response) {

                // Hidden first so that all three branches below, including the one that shows
                // nothing, leave the progress cleared.
                myContestUpcomingViewInterface.hideProgress();
                // Retrofit returns a null body for unsuccessful HTTP responses or an empty
                // payload, and that case is reported with a fixed message.
                if (response.body() == null) {
                    onException("Something went wrong!");
                } else if (response.body().getErrors() == null) {
                    // True only for the first reply after a successful swapTeam, and it is reset
                    // at once so later pool loads return to the setPoolList path.
                    if (flagCheckForSwapTeamCall) {
                        flagCheckForSwapTeamCall = false;
                        // selectedPosPool is read with -1 as the default, so -1 means no pool
                        // position was stored; in that case an error is shown and the team list is
                        // not reloaded.
                        if (PreferenceManager.getFanFightManager().getInt("selectedPosPool", -1) == -1) {
                            ShowMessages.showErrorMessage("Something went wrong", activity);
                        } else {
                            myContestUpcomingViewInterface.getTeamsAll();
                        }
                    } else {
                        // Normal path: the pools in the reply's meMatchPools are handed to the
                        // view for display.
                        myContestUpcomingViewInterface.setPoolList(response.body().getData().getMeMatchPools());
                    }

                } else if (response.body().getErrors().size() > 0) {
                    // Only the first GraphQL error's message is shown, even when the server
                    // returns several.
                    onException(response.body().getErrors().get(0).getMessage());
                }

            }

            @Override
            public void onFailure(Call<UpComingMatchResponse> call, Throwable t) {
                myContestUpcomingViewInterface.hideProgress();
                String message = t.getMessage();
                t.printStackTrace();
                onException(message);
            }
        });
    }

    /**
     * Sends the same request as GetCricketMatchePools, with the same variables, query resource and
     * endpoint, but its success handler never reads flagCheckForSwapTeamCall and always passes the
     * pools to setPoolList. The stored sport type must be present for the same reason as in the
     * cricket variant.
     */
    @Override
    public void GetFootballMatchPools(String pool_id) {

        myContestUpcomingViewInterface.showProgress();
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        request.setMatchFeedID(pool_id);
        request.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.my_match_pools));
        graphqlRequest.setVariables(request);

        Gson gson = new Gson();
        String user = gson.toJson(graphqlRequest);

        Call<UpComingMatchResponse> call = ServiceCall.apiServicecall(ServerURL.URL_Game_View).getMyUpcomingMatches(graphqlRequest);

        call.enqueue(new Callback<UpComingMatchResponse>() {
            @Override
            public void onResponse(Call<UpComingMatchResponse> call, Response<UpComingMatchResponse> response) {

                myContestUpcomingViewInterface.hideProgress();
                // A null body, an absent errors list or a non-empty errors list are the three
                // cases, handled exactly as in GetCricketMatchePools apart from the swap
                // follow-up.
                if (response.body() == null) {
                    onException("Something went wrong!");
                } else if (response.body().getErrors() == null) {
                    myContestUpcomingViewInterface.setPoolList(response.body().getData().getMeMatchPools());
                } else if (response.body().getErrors().size() > 0) {
                    // Only the first error message reaches the user; an errors list that is
                    // present but empty produces no message and no pool list.
                    onException(response.body().getErrors().get(0).getMessage());
                }

            }

            @Override
            public void onFailure(Call<UpComingMatchResponse> call, Throwable t) {
                myContestUpcomingViewInterface.hideProgress();
                // This runs before the message is passed on. Log.i rejects a null message, so the
                // message is turned into a string first.
                Log.i("POOL_ERROR", String.valueOf(t.getMessage()));
                String message = t.getMessage();
                t.printStackTrace();
                onException(message);
            }
        });
    }


    /**
     * Shared error exit for this presenter's callbacks: it hides progress and shows msg through
     * ShowMessages with the activity as context. msg can be null when it comes from
     * Throwable.getMessage.
     */
    @Override
    public void onException(String msg) {
        myContestUpcomingViewInterface.hideProgress();
        ShowMessages.showErrorMessage(msg, activity);
    }

    /**
     * Builds the role-by-role preview for a list of PoolTeamAllPlayer and stores that list in
     * allteams for generateShareTeamUrl. The role definitions come from the player_role preference
     * parsed by Gson; with the empty default Gson yields null, so that preference must already be
     * stored. Each player's match points must be a numeric string, because Double.parseDouble
     * throws on null or non-numeric text.
     */
    @Override
    public void setFieldData(List<PoolTeamAllPlayer> _allteams) {
        allteams = _allteams;
        Double totalPoint;

        totalPoint = 0.0;
        List<PreviewModifieyedData> data = new ArrayList<>();

        Gson gson = new Gson();
        PlayerRoleData playersRole = gson.fromJson(PreferenceManager.getFanFightManager().getString("player_role", ""), PlayerRoleData.class);


        // One preview group is created per configured role, in the order the roles are stored, so
        // the preview lists roles in that order even when a role has no players.
        for (Players name : playersRole.getPlayersRole()) {

            List<PoolTeamAllPlayer> myPlayers = new ArrayList<>();

            PreviewModifieyedData newTeam = new PreviewModifieyedData();
            newTeam.setRole(name.getRoleName());

            // every role pass sums the whole team, so only one pass is kept
            totalPoint = 0.0;
            for (PoolTeamAllPlayer poolTeamAllPlayer : _allteams) {

                // Captain points count double, vice-captain points count 1.5 times, and all others
                // count once; for example a captain on 40, a vice-captain on 20 and one more
                // player on 10 give 80 + 30 + 10 = 120.0.
                if (poolTeamAllPlayer.getPlayerCaptain()) {
                    totalPoint += (Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints())) * 2;
                    // The doubled captain score is also written into the player object itself, so
                    // the caller's list is changed by this call.
                    poolTeamAllPlayer.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints())) * 2));
                } else if (poolTeamAllPlayer.getPlayerViceCaptain()) {
                    totalPoint += (Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints())) * 1.5;
                } else {
                    totalPoint += Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints());
                }
                // The match is exact and case-sensitive, comparing the player's role with the role
                // code from getRole, while the group is labelled with getRoleName.
                if (poolTeamAllPlayer.getPlayerRole().equals(name.getRole())) {
                    myPlayers.add(poolTeamAllPlayer);
                }
            }
            // The group holds the players in the same order as they appear in the input list.
            newTeam.setMyPlayersArrays(myPlayers);
            data.add(newTeam);
        }
        // Sends the total as text, so the example above shows as 120.0; the value comes from the
        // last role pass, which summed the whole team.
        myContestUpcomingViewInterface.setTotalPlayerPoint(String.valueOf(Double.toString(totalPoint)));
        // The grouped preview list goes to the view after the total, one entry per configured
        // role.
        myContestUpcomingViewInterface.setPreviewOrder(data);
    }

    /**
     * Same grouping and point totals as setFieldData(List<PoolTeamAllPlayer>), but for
     * PoolTeamDetail objects, which are stored in allTeamSwitch for generateShareTeamUrlSwitch.
     * The player_role preference must hold the role definitions, and every player's match points
     * must parse as a number.
     */
    @Override
    public void setSwapFieldData(List<PoolTeamDetail> _allteams) {
        allTeamSwitch = _allteams;
        List<PoolTeamDetail> keeperr = new ArrayList<>();
        List<PoolTeamDetail> defendersr = new ArrayList<>();
        List<PoolTeamDetail> midFielderssr = new ArrayList<>();
        List<PoolTeamDetail> forwardsr = new ArrayList<>();
        Double totalPoint;

        totalPoint = 0.0;
        List<PreviewModifieyedData> data = new ArrayList<>();

        Gson gson = new Gson();
        PlayerRoleData playersRole = gson.fromJson(PreferenceManager.getFanFightManager().getString("player_role", ""), PlayerRoleData.class);


        for (Players name : playersRole.getPlayersRole()) {

            PreviewModifieyedData newTeam = new PreviewModifieyedData();
            newTeam.setRole(name.getRoleName());
            List<PoolTeamDetail> myPlayers = new ArrayList<>();

            // every role pass sums the whole team, so only one pass is kept
            totalPoint = 0.0;
            for (PoolTeamDetail poolTeamAllPlayer : _allteams) {
                // Same weights as the other grouping method: captain points count twice,
                // vice-captain points 1.5 times and all others once, so 10, 10 and 10 with one
                // captain and one vice-captain total 20 + 15 + 10 = 45.0.
                if (poolTeamAllPlayer.getPlayerCaptain()) {
                    totalPoint += (Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints())) * 2;
                    // The doubled captain score is written back into the PoolTeamDetail passed in,
                    // so the caller sees the updated value.
                    poolTeamAllPlayer.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints())) * 2));
                } else if (poolTeamAllPlayer.getPlayerViceCaptain()) {
                    totalPoint += (Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints())) * 1.5;
                } else {
                    totalPoint += Double.parseDouble(poolTeamAllPlayer.getPlayerMatchPoints());
                }
                // Exact, case-sensitive match between the player's role and the role code; players
                // whose role matches no configured code are counted in the total but appear in no
                // group.
                if (poolTeamAllPlayer.getPlayerRole().equals(name.getRole())) {
                    myPlayers.add(poolTeamAllPlayer);
                }
            }
            // PoolTeamDetail groups go into setPoolTeamDetails, whereas the PoolTeamAllPlayer
            // variant fills setMyPlayersArrays on the same preview type.
            newTeam.setPoolTeamDetails(myPlayers);
            data.add(newTeam);
        }
        // Total and grouped preview are sent in the same order as in the PoolTeamAllPlayer
        // variant.
        myContestUpcomingViewInterface.setTotalPlayerPoint(String.valueOf(Double.toString(totalPoint)));
        myContestUpcomingViewInterface.setPreviewOrder(data);
    }

    /**
     * Fetches wallet details with only the user token as a variable, using the wallet_data query
     * against ServerURL.URL_User. No progress is shown for this call, and a null data object in
     * the reply is ignored without a message.
     */
    @Override
    public void getWallet() {
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.wallet_data));
        graphqlRequest.setVariables(request);
        MainServerResponse child = new MainServerResponse(graphqlRequest, ServerURL.URL_User);
        child.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {

                if (data != null) {
                    myContestUpcomingViewInterface.setWalletDetails(data.getMe());
                }
            }

            @Override
            public void onError(String errorMessage) {
                // The token error is matched by its full text, ignoring case; only that message
                // sends the user through Others.onTokenError, and any other text is shown as an
                // error.
                if (errorMessage.equalsIgnoreCase("Token validation Error")) {
                    Others.onTokenError(activity);
                } else
                    ShowMessages.showErrorMessage(errorMessage, activity);
            }
        });
    }

    /**
     * Requests the user's teams for a pool by building the JSON body by hand, and the reply comes
     * back through onMyTeamResponse. The stored sport type defaults to cricket here, unlike the
     * null default used by the GraphQL requests in this presenter.
     */
    @Override
    public void getMyTeams(String pool_id, String matchFeedId) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
            jsonObject.put("poolID", pool_id);
            jsonObject.put("gameType", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").toLowerCase());
            // matchFeedID is sent only when it is non-empty and is sent as a number, so a value
            // such as "1234" becomes the integer 1234. Text that is not a number throws
            // NumberFormatException, which the JSONException catch below does not handle, and a
            // null matchFeedId throws before the check.
            if (!matchFeedId.equals("")) {
                jsonObject.put("matchFeedID", Integer.parseInt(matchFeedId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Progress is shown only once the body is built; this presenter is passed as the callback
        // target, and onMyTeamResponse is where that progress is hidden.
        myContestUpcomingViewInterface.showProgress();
        MyTeamsForMatch myTeamsForMatch = new MyTeamsForMatch(jsonObject, this);
        myTeamsForMatch.myTeamsForSwap();
    }

    /**
     * Handles the reply to getMyTeams. Without an errors key the JSON is mapped by Gson to
     * OldTeamsResponse and its teams are passed to getCaptain, which builds the list shown by the
     * view; with an errors key one No teams message is shown per error entry. Any exception while
     * mapping or inside getCaptain is caught and printed, so the view is then left without a team
     * list.
     */
    @Override
    public void onMyTeamResponse(JSONObject myTeams) {
        myContestUpcomingViewInterface.hideProgress();
        try {
            if (!myTeams.has("errors")) {
                Gson g = new Gson();
                try {
                    OldTeamsResponse oldTeamsResponse = g.fromJson(myTeams.toString(), OldTeamsResponse.class);

                    // An empty team list shows the No teams message but still goes on to
                    // getCaptain, which then hands the view an empty list.
                    if (oldTeamsResponse.getData().getMyTeamsForMatchPool().size() < 1) {
                        ShowMessages.showErrorMessage("No teams", activity);
                    }
                    getCaptain(oldTeamsResponse.getData().getMyTeamsForMatchPool());
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            } else {
                // The errors value is read back as text and parsed again into a JSONArray so it
                // can be walked by index.
                JSONArray errors = new JSONArray(myTeams.getString("errors"));
                for (int i = 0; i < errors.length(); i++) {
                    String errorMsg = errors.getJSONObject(i).getString("message");
                    ShowMessages.showErrorMessage("No teams", activity);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Switches the user's team in a pool. The old team ID comes from the teamId preference with an
     * empty default, the new one from newTeamID with the text null as its default, and the sport
     * type must be stored for the same reason as in the pool loaders. The swap_team query is
     * posted to ServerURL.URL_Teams and read back as UpComingMatchResponse.
     */
    @Override
    public void swapTeam(String poolID, String feedID) {
        myContestUpcomingViewInterface.showProgress();
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        request.setPoolID(poolID);
        request.setPoolMatchFeedID(feedID);
        request.setNewTeamID(PreferenceManager.getFanFightManager().getString("newTeamID", "null"));
        request.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        request.setOldTeamID(PreferenceManager.getFanFightManager().getString("teamId", ""));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.swap_team));
        graphqlRequest.setVariables(request);

        Gson gson = new Gson();
        String user = gson.toJson(graphqlRequest);

        Call<UpComingMatchResponse> call = ServiceCall.apiServicecall(ServerURL.URL_Teams).getMyUpcomingMatches(graphqlRequest);

        call.enqueue(new Callback<UpComingMatchResponse>() {
            @Override
            public void onResponse(Call<UpComingMatchResponse> call, Response<UpComingMatchResponse> response) {

                myContestUpcomingViewInterface.hideProgress();
                if (response.body() == null) {
                    onException("Something went wrong!");

                } else if (response.body().getErrors() == null) {
                    // Success requires the returned swapUserTeam to carry a non-null, non-empty
                    // team ID; any other reply without errors ends in the Failed message.
                    if (response.body().getData().getSwapUserTeam().getTeamID() != null && !response.body().getData().getSwapUserTeam().getTeamID().equals("")) {
                        // The flag must be set before the refresh below so that its reply takes
                        // the getTeamsAll path; the refresh always uses GetCricketMatchePools,
                        // whose handler is the only one that reads the flag, and it passes the
                        // feed ID as the pool_id argument.
                        flagCheckForSwapTeamCall = true;
                        GetCricketMatchePools(feedID);
                        ShowMessages.showSuccsessMessage("Team switched successfully!!", activity);
                        // A Handler created with no arguments posts to the looper of the current
                        // thread, which is the main thread here, and finishes the activity 1000 ms
                        // after the success message.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.finish();
                            }
                        }, 1000);
                    } else {
                        onException("Failed." );
                    }
                } else if (response.body().getErrors().size() > 0) {
                    onException(response.body().getErrors().get(0).getMessage());
                }

            }

            @Override
            public void onFailure(Call<UpComingMatchResponse> call, Throwable t) {
                // On a transport failure the message is passed to onException, which also hides
                // the progress shown at the start of this method.
                String message = t.getMessage();
                t.printStackTrace();
                onException(message);
                myContestUpcomingViewInterface.hideProgress();
                ShowMessages.showErrorMessage(t.getMessage(), activity);
            }
        });
    }

    /**
     * Prepares the not-yet-joined teams for display. Teams whose isJoined text equals false,
     * ignoring case, are the only ones considered; for each, the captain's and vice-captain's
     * names and images are copied onto the team and its players are counted per role slot. The
     * role list comes from the player_role preference, so that preference must already be stored.
     */
    public void getCaptain(List<UserTeamsForMatch> userTeamsForMatch) {
        List<UserTeamsForMatch> secondUserTeamsForMatch = new ArrayList<>();
        Gson gson = new Gson();
        PlayerRoleData playersRole = gson.fromJson(PreferenceManager.getFanFightManager().getString("player_role", ""), PlayerRoleData.class);
        List<Players> players = playersRole.getPlayersRole();

        List<SaveTeamCapViceDetails> captionDetails = new ArrayList<>();
        for (UserTeamsForMatch settingNameCaption : userTeamsForMatch) {
            if (settingNameCaption.getIsJoined().equalsIgnoreCase("false")) {
                SaveTeamCapViceDetails caption = new SaveTeamCapViceDetails();
                caption.setCaptain(settingNameCaption.getCaptainName());
                caption.setViceCaptain(settingNameCaption.getViceCaptainName());
                caption.setImage(settingNameCaption.getPlayerImage());

                List<PreviewModifieyedData> data = new ArrayList<>();
                for (Players name : players) {
                    PreviewModifieyedData newTeam = new PreviewModifieyedData();
                    newTeam.setRole(name.getRoleName());
                    List<PoolTeamDetail> myPlayers = new ArrayList<>();
                    for (PoolTeamDetail poolTeamDetail : settingNameCaption.getPoolTeamDetails()) {
                        if (poolTeamDetail.getPlayerRole().equals(name.getRole())) {
                            myPlayers.add(poolTeamDetail);
                        }
                    }
                    newTeam.setPoolTeamDetails(myPlayers);
                    data.add(newTeam);
                }
                caption.setPreviewModifieyedData(data);
                captionDetails.add(caption);
            }
        }
        // Teams marked as joined are skipped in this pass and never reach the list sent to the
        // view.
        for (UserTeamsForMatch setCaption : userTeamsForMatch) {
            if (setCaption.getIsJoined().equalsIgnoreCase("false")) {
                // Counters start from whatever the team object already holds and are incremented
                // per player, so running this twice on the same objects would count every player
                // again.
                for (PoolTeamDetail setCaptionVice : setCaption.getPoolTeamDetails()) {
                    // A player flagged as captain is never checked for vice-captain; if several
                    // players carry the captain flag, the last one in the list sets the name and
                    // image.
                    if (setCaptionVice.getPlayerCaptain()) {
                        setCaption.setCaptainName(setCaptionVice.getPlayerName());
                        setCaption.setCaptain(true);
                        setCaption.setCaptainImage(setCaptionVice.getPlayerImage());
                        Log.e("Captain Image", ": " + setCaptionVice.getPlayerImage());
                    } else if (setCaptionVice.getPlayerViceCaptain()) {
                        setCaption.setViceCaptainName(setCaptionVice.getPlayerName());
                        setCaption.setViceCaptain(true);
                        setCaption.setvCaptainImage(setCaptionVice.getPlayerImage());
                        Log.e("VCaptain Image", ": " + setCaptionVice.getPlayerImage());
                    }
                    Log.e("MyTeam", "plyerRole size: " + players.size());
                    // Counting is by position in the role list: position 0 fills the NoOfWk
                    // counter, 1 NoOfBatsman, 2 NoOfBowler, 3 NoOfAllR, 4 NoOfFifth and 5
                    // NoOfSixR. With a role list of any length other than 3 to 6 no counting
                    // happens. The label is the role's short name, a hyphen and the running count,
                    // so for a first role whose short name is S, the second matching player sets
                    // the label to S-2.
                    if (players.size() == 3) {
                        if (setCaptionVice.getPlayerRole().equals(players.get(0).getRole())) {
                            setCaption.setNoOfWk(setCaption.getNoOfWk() + 1);
                            setCaption.setTxtnoOfWk(players.get(0).getRoleShortName() + "-" + setCaption.getNoOfWk());
                        } else if (setCaptionVice.getPlayerRole().equals(players.get(1).getRole())) {
                            setCaption.setNoOfBatsman(setCaption.getNoOfBatsman() + 1);
                            setCaption.setTxtnoOfBatsman(players.get(1).getRoleShortName() + "-" + setCaption.getNoOfBatsman());
                        } else if (setCaptionVice.getPlayerRole().equals(players.get(2).getRole())) {
                            setCaption.setNoOfBowler(setCaption.getNoOfBowler() + 1);
                            setCaption.setTxtnoOfBowler(players.get(2).getRoleShortName() + "-" + setCaption.getNoOfBowler());
                        }
                    }
                    // Identical to the three-role case, with the fourth role counted into
                    // NoOfAllR; only one of these size blocks runs for a given role list.
                    if (players.size() == 4) {
                        Log.e("MyTeam", "four: " + setCaption.getNoOfWk());
                        if (setCaptionVice.getPlayerRole().equals(players.get(0).getRole())) {
                            setCaption.setNoOfWk(setCaption.getNoOfWk() + 1);
                            setCaption.setTxtnoOfWk(players.get(0).getRoleShortName() + "-" + setCaption.getNoOfWk());
                        } else if (setCaptionVice.getPlayerRole().equals(players.get(1).getRole())) {
                            setCaption.setNoOfBatsman(setCaption.getNoOfBatsman() + 1);
                            setCaption.setTxtnoOfBatsman(players.get(1).getRoleShortName() + "-" + setCaption.getNoOfBatsman());
                        } else if (setCaptionVice.getPlayerRole().equals(players.get(2).getRole())) {
                            setCaption.setNoOfBowler(setCaption.getNoOfBowler() + 1);
                            setCaption.setTxtnoOfBowler(players.get(2).getRoleShortName() + "-" + setCaption.getNoOfBowler());
                        } else if (setCaptionVice.getPlayerRole().equals(players.get(3).getRole())) {
                            setCaption.setNoOfAllR(setCaption.getNoOfAllR() + 1);
                            setCaption.setTxtnoOfAllR(players.get(3).getRoleShortName() + "-" + setCaption.getNoOfAllR());
                        }
                    }
                    // Adds a fifth slot, NoOfFifth with its TxtnoOffifth label, on top of the
                    // four-role mapping.
                    if (players.size() == 5) {
                        if (setCaptionVice.getPlayerRole().equals(players.get(0).getRole())) {
                            setCaption.setNoOfWk(setCaption.getNoOfWk() + 1);
                            setCaption.setTxtnoOfWk(players.get(0).getRoleShortName() + "-" + setCaption.getNoOfWk());
                        } else if (setCaptionVice.getPlayerRole().equals(players.get(1).getRole())) {
                            setCaption.setNoOfBatsman(setCaption.getNoOfBatsman() + 1);
                            setCaption.setTxtnoOfBatsman(players.get(1).getRoleShortName() + "-" + setCaption.getNoOfBatsman());
                        } else if (setCaptionVice.getPlayerRole().equals(players.get(2).getRole())) {
                            setCaption.setNoOfBowler(setCaption.getNoOfBowler() + 1);
                            setCaption.setTxtnoOfBowler(players.get(2).getRoleShortName() + "-" + setCaption.getNoOfBowler());
                        } else if (setCaptionVice.getPlayerRole().equals(players.get(3).getRole())) {
                            setCaption.setNoOfAllR(setCaption.getNoOfAllR() + 1);
                            setCaption.setTxtnoOfAllR(players.get(3).getRoleShortName() + "-" + setCaption.getNoOfAllR());
                        } else if (setCaptionVice.getPlayerRole().equals(players.get(4).getRole())) {
                            setCaption.setNoOfFifth(setCaption.getNoOfFifth() + 1);
                            setCaption.setTxtnoOffifth(players.get(4).getRoleShortName() + "-" + setCaption.getNoOfFifth());
                        }
                    }
                    // Adds a sixth slot, NoOfSixR with its TxtnoOfSixth label, on top of the
                    // five-role mapping.
                    if (players.size() == 6) {
                        if (setCaptionVice.getPlayerRole().equals(players.get(0).getRole())) {
                            setCaption.setNoOfWk(setCaption.getNoOfWk() + 1);
                            setCaption.setTxtnoOfWk(players.get(0).getRoleShortName() + "-" + setCaption.getNoOfWk());
                        } else if (setCaptionVice.getPlayerRole().equals(players.get(1).getRole())) {
                            setCaption.setNoOfBatsman(setCaption.getNoOfBatsman() + 1);
                            setCaption.setTxtnoOfBatsman(players.get(1).getRoleShortName() + "-" + setCaption.getNoOfBatsman());
                        } else if (setCaptionVice.getPlayerRole().equals(players.get(2).getRole())) {
                            setCaption.setNoOfBowler(setCaption.getNoOfBowler() + 1);
                            setCaption.setTxtnoOfBowler(players.get(2).getRoleShortName() + "-" + setCaption.getNoOfBowler());
                        } else if (setCaptionVice.getPlayerRole().equals(players.get(3).getRole())) {
                            setCaption.setNoOfAllR(setCaption.getNoOfAllR() + 1);
                            setCaption.setTxtnoOfAllR(players.get(3).getRoleShortName() + "-" + setCaption.getNoOfAllR());
                        } else if (setCaptionVice.getPlayerRole().equals(players.get(4).getRole())) {
                            setCaption.setNoOfFifth(setCaption.getNoOfFifth() + 1);
                            setCaption.setTxtnoOffifth(players.get(4).getRoleShortName() + "-" + setCaption.getNoOfFifth());
                        } else if (setCaptionVice.getPlayerRole().equals(players.get(5).getRole())) {
                            setCaption.setNoOfSixR(setCaption.getNoOfSixR() + 1);
                            setCaption.setTxtnoOfSixth(players.get(5).getRoleShortName() + "-" + setCaption.getNoOfSixR());
                        }
                    }

                }
                // The same objects that came in are added to the output list, now carrying the
                // captain details and counts set above.
                secondUserTeamsForMatch.add(setCaption);
            }
        }
        // The role list is sent with the teams so the view can relate each counter slot to a role.
        myContestUpcomingViewInterface.setMyTeams(secondUserTeamsForMatch, players);
    }

    /**
     * Reports whether teamId belongs to any team the user already joined in the pool held by the
     * static SwapTeamActivity.meMatchPool. All entries are checked without stopping early, and the
     * comparison is exact; that static pool must already be set, or the loop has nothing to
     * iterate.
     */
    public boolean isSelectedTeam(String teamId) {
        boolean contains = false;
        for (MeTeamsForPool joinedTeams : SwapTeamActivity.meMatchPool.getMeTeamsForPool()) {
            if (joinedTeams.getTeamID().equals(teamId)) {
                contains = true;
            }
        }
        return contains;
    }

    /**
     * Forwards a body built by the caller to CloneUserTeam; progress is shown here and hidden in
     * onCloneResponse.
     */
    @Override
    public void cloneUserTeam(JSONObject jsonObject) {
        myContestUpcomingViewInterface.showProgress();
        CloneUserTeam cloneUserTeam = new CloneUserTeam(jsonObject, this);
        cloneUserTeam.cloneTeamFromSwap();
    }

    /**
     * The reply's content is not read: any response hides progress and asks the view to reload its
     * teams through getTeamsAll.
     */
    @Override
    public void onCloneResponse(JSONObject response) {
        myContestUpcomingViewInterface.hideProgress();
        myContestUpcomingViewInterface.getTeamsAll();
    }

    /**
     * Loads one team by its ID with the get_team_by_id query against ServerURL.URL_Game_View and
     * hands the team's players to showCricketField. The token and sport type are read with null
     * defaults, and the sport type is lowercased twice, for the log and for the request, so it
     * must be stored before this is called.
     */
    @Override
    public void getTeamsById(String teamId) {
        myContestUpcomingViewInterface.showProgress();
        MyMatchesRequest request = new MyMatchesRequest();

        String key_token = null;
        String sportype = null;
        Log.d("TEAM_ID", teamId);
        Log.d("GAME_TYPE", "" + PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), key_token));
        request.setTeamID(teamId);
        request.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), sportype).toLowerCase());
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getString(R.string.get_team_by_id));
        graphqlRequest.setVariables(request);

        Gson gson = new Gson();
        gson.toJson(graphqlRequest);
        MainServerResponse serverResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View);
        serverResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                myContestUpcomingViewInterface.hideProgress();
                // On success the view receives only the players of the returned team, not the
                // team's other fields.
                myContestUpcomingViewInterface.showCricketField(data.getUserTeamWithID().getPoolTeamDetails());
            }

            @Override
            public void onError(String errorMessage) {
                myContestUpcomingViewInterface.hideProgress();
                ShowMessages.showErrorMessage(errorMessage, activity);
            }
        });
    }

    /**
     * Sorts one team's players into role buckets for the field view and sets each player's
     * displayed points: captain points are doubled and vice-captain points multiplied by 1.5, so
     * 30 becomes 60.0 or 45.0, while others copy the text unchanged, so 30 stays 30. A captain or
     * vice-captain with null points keeps its previous displayed value. The list is also stored in
     * allTeamSwitch for generateShareTeamUrlSwitch, and the player objects are changed in place.
     */
    @Override
    public void setFieldData(MyTeamsForMatchPool myTeamsForMatchPool) {
        List<PoolTeamDetail> batsmanr = new ArrayList<>();
        List<PoolTeamDetail> bowlerr = new ArrayList<>();
        List<PoolTeamDetail> alrounderr = new ArrayList<>();
        List<PoolTeamDetail> Keeperr = new ArrayList<>();
        allTeamSwitch = myTeamsForMatchPool.getPoolTeamDetails();

        // The sport type is read again for each player, defaulting to cricket; any value other
        // than cricket or kabaddi takes the football branch.
        for (PoolTeamDetail poolTeamDetail : myTeamsForMatchPool.getPoolTeamDetails()) {
            // Cricket roles are matched ignoring case: BATSMAN, KEEPER, ALL_ROUNDER and BOWLER
            // each fill their own bucket.
            if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").equalsIgnoreCase("cricket")) {
                if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("BATSMAN")) {
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName().replace("", "")));
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName() + "");
                        if (poolTeamDetail.getPlayerMatchPoints() != null)
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamDetail.getPlayerMatchPoints())) * 2));
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName().replace("", "")));
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName() + "");
                        if (poolTeamDetail.getPlayerMatchPoints() != null)
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamDetail.getPlayerMatchPoints())) * 1.5));
                    } else {
                        poolTeamDetail.setCapViceMatchPoint(poolTeamDetail.getPlayerMatchPoints());
                    }
                    poolTeamDetail.setPlayerImage(poolTeamDetail.getPlayerImage());
                    batsmanr.add(poolTeamDetail);
                } else if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("KEEPER")) {
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName().replace("", "")));
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName() + "");
                        if (poolTeamDetail.getPlayerMatchPoints() != null)
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamDetail.getPlayerMatchPoints())) * 2));
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName().replace("", "")));
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName() + "");
                        if (poolTeamDetail.getPlayerMatchPoints() != null)
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamDetail.getPlayerMatchPoints())) * 1.5));
                    } else {
                        poolTeamDetail.setCapViceMatchPoint(poolTeamDetail.getPlayerMatchPoints());
                    }
                    poolTeamDetail.setPlayerImage(poolTeamDetail.getPlayerImage());
                    Keeperr.add(poolTeamDetail);
                } else if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("ALL_ROUNDER")) {
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName().replace("", "")));
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName() + "");
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamDetail.getPlayerMatchPoints())) * 2));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName().replace("", "")));
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName() + "");
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamDetail.getPlayerMatchPoints())) * 1.5));
                        }
                    } else {
                        poolTeamDetail.setCapViceMatchPoint(poolTeamDetail.getPlayerMatchPoints());
                    }
                    poolTeamDetail.setPlayerImage(poolTeamDetail.getPlayerImage());
                    alrounderr.add(poolTeamDetail);
                } else if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("BOWLER")) {
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName().replace("", "")));
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName() + "");
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamDetail.getPlayerMatchPoints())) * 2));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName().replace("", "")));
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName() + "");
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamDetail.getPlayerMatchPoints())) * 1.5));
                        }
                    } else {
                        poolTeamDetail.setCapViceMatchPoint(poolTeamDetail.getPlayerMatchPoints());
                    }
                    poolTeamDetail.setPlayerImage(poolTeamDetail.getPlayerImage());
                    bowlerr.add(poolTeamDetail);
                } else {
                    poolTeamDetail.setCapViceMatchPoint(poolTeamDetail.getPlayerMatchPoints());
                }
            } else if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").equalsIgnoreCase("kabaddi")) {
                if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("DEFENDER")) {
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName().replace("", "")));
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName());
                        poolTeamDetail.setPlayerCaptain(true);
                        if (poolTeamDetail.getPlayerMatchPoints() != null)
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamDetail.getPlayerMatchPoints())) * 2));
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName().replace("", "")));
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName());
                        poolTeamDetail.setPlayerViceCaptain(true);
                        if (poolTeamDetail.getPlayerMatchPoints() != null)
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamDetail.getPlayerMatchPoints())) * 1.5));
                    } else {
                        poolTeamDetail.setCapViceMatchPoint(poolTeamDetail.getPlayerMatchPoints());
                    }
                    bowlerr.add(poolTeamDetail);
                } else if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("ALL_ROUNDER")) {
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName().replace("", "")));
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName());
                        poolTeamDetail.setPlayerCaptain(true);
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamDetail.getPlayerMatchPoints())) * 2));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName().replace("", "")));
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName());
                        poolTeamDetail.setPlayerViceCaptain(true);
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamDetail.getPlayerMatchPoints())) * 1.5));
                        }
                    } else {
                        poolTeamDetail.setCapViceMatchPoint(poolTeamDetail.getPlayerMatchPoints());
                    }
                    alrounderr.add(poolTeamDetail);
                } else if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("RAIDER")) {
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName().replace("", "")));
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName());
                        poolTeamDetail.setPlayerCaptain(true);
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamDetail.getPlayerMatchPoints())) * 2));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName().replace("", "")));
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName() + "");
                        poolTeamDetail.setPlayerViceCaptain(true);
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamDetail.getPlayerMatchPoints())) * 1.5));
                        }
                    } else {
                        poolTeamDetail.setCapViceMatchPoint(poolTeamDetail.getPlayerMatchPoints());
                    }
                    batsmanr.add(poolTeamDetail);
                }
            } else {
                // Football puts midfielders in bowlerr, keepers in Keeperr, forwards in alrounderr
                // and defenders in batsmanr; the calls at the end map these buckets to view slots.
                // Players with other roles are left untouched.
                if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("midfielder")) {
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName().replace("", "")));
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName() + "");
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamDetail.getPlayerMatchPoints())) * 2));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName().replace("", "")));
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName() + "");
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamDetail.getPlayerMatchPoints())) * 1.5));
                        }
                    } else {
                        poolTeamDetail.setCapViceMatchPoint(poolTeamDetail.getPlayerMatchPoints());
                    }
                    poolTeamDetail.setPlayerImage(poolTeamDetail.getPlayerImage());
                    bowlerr.add(poolTeamDetail);
                } else if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("keeper")) {
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName().replace("", "")));
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName() + "");
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamDetail.getPlayerMatchPoints())) * 2));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName().replace("", "")));
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName() + "");
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamDetail.getPlayerMatchPoints())) * 1.5));
                        }
                    } else {
                        poolTeamDetail.setCapViceMatchPoint(poolTeamDetail.getPlayerMatchPoints());
                    }
                    Keeperr.add(poolTeamDetail);
                } else if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("forward")) {
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName().replace("", "")));
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName() + "");
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamDetail.getPlayerMatchPoints())) * 2));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName().replace("", "")));
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName() + "");
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamDetail.getPlayerMatchPoints())) * 1.5));
                        }
                    } else {
                        poolTeamDetail.setCapViceMatchPoint(poolTeamDetail.getPlayerMatchPoints());
                    }
                    poolTeamDetail.setPlayerImage(poolTeamDetail.getPlayerImage());
                    alrounderr.add(poolTeamDetail);
                } else if (poolTeamDetail.getPlayerRole().equalsIgnoreCase("defender")) {
                    if (poolTeamDetail.getPlayerCaptain()) {
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName().replace("", "")));
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName() + "");
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamDetail.getPlayerMatchPoints())) * 2));
                        }
                    } else if (poolTeamDetail.getPlayerViceCaptain()) {
                        poolTeamDetail.setPlayerName((poolTeamDetail.getPlayerName().replace("", "")));
                        poolTeamDetail.setPlayerName(poolTeamDetail.getPlayerName() + "");
                        if (poolTeamDetail.getPlayerMatchPoints() != null) {
                            poolTeamDetail.setCapViceMatchPoint(String.valueOf((Double.parseDouble(poolTeamDetail.getPlayerMatchPoints())) * 1.5));
                        }
                    } else {
                        poolTeamDetail.setCapViceMatchPoint(poolTeamDetail.getPlayerMatchPoints());
                    }
                    poolTeamDetail.setPlayerImage(poolTeamDetail.getPlayerImage());
                    batsmanr.add(poolTeamDetail);
                }
            }
        }
        // The sport type is read once more to pick the mapping; for cricket each bucket goes to
        // the view slot of the same name.
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").equalsIgnoreCase("cricket")) {
            myContestUpcomingViewInterface.setBatsMann(batsmanr);
            myContestUpcomingViewInterface.setBowlerr(bowlerr);
            myContestUpcomingViewInterface.setAllRounderr(alrounderr);
            myContestUpcomingViewInterface.setWicketKeeperr(Keeperr);
        } else if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").equalsIgnoreCase("kabaddi")) {
            myContestUpcomingViewInterface.setBatsMann(bowlerr);
            myContestUpcomingViewInterface.setBowlerr(batsmanr);
            myContestUpcomingViewInterface.setAllRounderr(alrounderr);
        } else {
            myContestUpcomingViewInterface.setBatsMann(batsmanr);
            myContestUpcomingViewInterface.setBowlerr(alrounderr);
            myContestUpcomingViewInterface.setAllRounderr(bowlerr);
            myContestUpcomingViewInterface.setWicketKeeperr(Keeperr);
        }
    }

    /**
     * Loads a team for editing with the same get_team_by_id query as getTeamsById, then passes its
     * players together with the unchanged poolID, poolTeamName and team_id to onEditResponse. No
     * progress is shown here, while both callbacks hide it.
     */
    @Override
    public void getPlayerForEdit(String team_id, String poolID, String poolTeamName) {
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        request.setTeamID(team_id);
        request.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getString(R.string.get_team_by_id));
        graphqlRequest.setVariables(request);

        Gson gson = new Gson();
        gson.toJson(graphqlRequest);
        MainServerResponse serverResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View);
        serverResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                myContestUpcomingViewInterface.hideProgress();
                // The three arguments are captured from this method's parameters, so the view gets
                // back exactly the pool and team this request was made for.
                myContestUpcomingViewInterface.onEditResponse(data.getUserTeamWithID().getPoolTeamDetails(), poolID, poolTeamName, team_id);
            }

            @Override
            public void onError(String errorMessage) {
                myContestUpcomingViewInterface.hideProgress();
                ShowMessages.showErrorMessage(errorMessage, activity);
            }
        });
    }

    /**
     * Fetches a cricket score card for a match. matchFeedId must be numeric text, since
     * Integer.parseInt runs before the request and throws otherwise, after progress has already
     * been shown. The path is appended to ServerURL.BASe and the result is read as MatchDetails.
     */
    @Override
    public void getScoreCardFromAPi(String matchFeedId) {

        myContestUpcomingViewInterface.showProgress();
        ScoreCardReq scoreCardReq = new ScoreCardReq();
        scoreCardReq.setMatchFeedID(Integer.parseInt(matchFeedId));
        Gson gson = new Gson();
        gson.toJson(scoreCardReq);

        Call<MatchDetails> responseCall = ServiceCall.apiServicecall(ServerURL.BASe + "livescore/getcricketscore/").getScoreFromApi(scoreCardReq);
        responseCall.enqueue(new Callback<MatchDetails>() {
            @Override
            public void onResponse(Call<MatchDetails> call, Response<MatchDetails> response) {
                myContestUpcomingViewInterface.hideProgress();
                Log.e("response", ": " + response);
                // A null body shows a fixed message; any non-null body is handed to the view
                // without further checks.
                if (response.body() == null) {
                    onException("Something went wrong");
                } else {
                    myContestUpcomingViewInterface.setSCoreFromApi(response.body());
                }
            }

            @Override
            public void onFailure(Call<MatchDetails> call, Throwable t) {
                String msg = t.getMessage();
                t.printStackTrace();
                myContestUpcomingViewInterface.hideProgress();
            }
        });
    }

    /**
     * Fetches the full cricket scoreboard for a match; matchFeedID must be numeric text because it
     * is parsed to an int before the request. The result is read as FullScoreBoardData and a null
     * body shows a fixed message.
     */
    @Override
    public void getFullScoreCardFromAPI(String matchFeedID) {
        myContestUpcomingViewInterface.showProgress();
        ScoreCardReq scoreCardReq = new ScoreCardReq();
        scoreCardReq.setMatchFeedID(Integer.parseInt(matchFeedID));
        Gson gson = new Gson();
        gson.toJson(scoreCardReq);

        Call<FullScoreBoardData> responseCall = ServiceCall.apiServicecall(ServerURL.BASe + "livescore/getcricketscoreboard/").getFullScoreFromApi(scoreCardReq);
        responseCall.enqueue(new Callback<FullScoreBoardData>() {
            @Override
            public void onResponse(Call<FullScoreBoardData> call, Response<FullScoreBoardData> response) {
                myContestUpcomingViewInterface.hideProgress();
                Log.e("response", ": " + response);
                if (response.body() == null) {
                    onException("Something went wrong");
                } else {
                    myContestUpcomingViewInterface.setFullScoreFromApi(response.body());
                }
            }

            @Override
            public void onFailure(Call<FullScoreBoardData> call, Throwable t) {
                String msg = t.getMessage();
                t.printStackTrace();
                myContestUpcomingViewInterface.hideProgress();
            }
        });
    }

    /**
     * Fetches a score card read as FootBallScoreCard; matchFeedID must be numeric text because it
     * is parsed to an int before the request.
     */
    @Override
    public void getFootBallScoreCard(String matchFeedID) {
        myContestUpcomingViewInterface.showProgress();
        ScoreCardReq scoreCardReq = new ScoreCardReq();
        scoreCardReq.setMatchFeedID(Integer.parseInt(matchFeedID));
        Gson gson = new Gson();
        gson.toJson(scoreCardReq);

        Call<FootBallScoreCard> responseCall = ServiceCall.apiServicecall(ServerURL.BASe + "livescore/getcricketscore/").getFootballScoreFromApi(scoreCardReq);
        responseCall.enqueue(new Callback<FootBallScoreCard>() {
            @Override
            public void onResponse(Call<FootBallScoreCard> call, Response<FootBallScoreCard> response) {
                myContestUpcomingViewInterface.hideProgress();
                Log.e("response", ": " + response);
                // A null body shows a fixed message, and a body whose match score is null is
                // ignored without telling the user, so the view is updated only when a match score
                // is present.
                if (response.body() == null) {
                    onException("Something went wrong");
                } else if (response.body().getMatchScore() != null) {
                    myContestUpcomingViewInterface.setFootBallScoreFromApi(response.body());
                }
            }

            @Override
            public void onFailure(Call<FootBallScoreCard> call, Throwable t) {
                String msg = t.getMessage();
                t.printStackTrace();
                myContestUpcomingViewInterface.hideProgress();
            }
        });
    }

    /**
     * Builds a link for sharing the team last passed to setFieldData(List<PoolTeamAllPlayer>), so
     * that call must come first. The link carries the stored sport type, matchId, the source value
     * ffandroid and the players' feed IDs, each followed by a comma, so feed IDs 11 and 22 end the
     * link with players=11,22, and records the share through CleverTapEvents before returning.
     */
    public String generateShareTeamUrl(String matchId) {
        String shareUrl = "https://sportsgame.example/" + PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null) + "/createteam/?match-id=" + matchId + "&source=ffandroid&players=";
        String playerIds = "";
        // Players are joined in list order, the same order the team had when it was stored.
        for (PoolTeamAllPlayer currentTeamDetails : allteams) {
            playerIds = playerIds + currentTeamDetails.getPlayerFeedID() + ",";
        }
        shareUrl = shareUrl + playerIds;

        Log.e("Share URl", ": " + shareUrl);
        // The share event is recorded each time a link is built, whether or not the caller ends up
        // sharing it.
        CleverTapEvents.teamShareClicked(activity, matchId, PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null), "ffandroid");
        return shareUrl;
    }

    /**
     * Same link format as generateShareTeamUrl, built from the PoolTeamDetail list kept in
     * allTeamSwitch, and it records the same share event before returning.
     */
    public String generateShareTeamUrlSwitch(String matchId) {
        String shareUrl = "https://sportsgame.example/" + PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null) + "/createteam/?match-id=" + matchId + "&source=ffandroid&players=";

        String playerIds = "";
        // This reads the list stored by setFieldData(MyTeamsForMatchPool) or setSwapFieldData. Its trailing comma
        // works the same way as in generateShareTeamUrl.
        for (PoolTeamDetail currentTeamDetails : allTeamSwitch) {
            playerIds = playerIds + currentTeamDetails.getPlayerFeedID() + ",";
        }
        shareUrl = shareUrl + playerIds;

        Log.e("Share URl", ": " + shareUrl);
        CleverTapEvents.teamShareClicked(activity, matchId, PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null), "ffandroid");
        return shareUrl;
    }

    /**
     * Fetches one pool's details with the private_pool_details query and opens ContestDetails.
     * Unlike the other requests here, gameType is sent as given by the caller rather than read
     * from preferences, and no progress is shown.
     */
    @Override
    public void getPoolDetailsForId(String poolId, String gameType) {

        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        request.setPoolID(poolId);
        request.setGameType(gameType);

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getString(R.string.private_pool_details));
        graphqlRequest.setVariables(request);

        Gson gson = new Gson();
        gson.toJson(graphqlRequest);
        MainServerResponse serverResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View);
        serverResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(fight.fan.com.fanfight.web_services.model.Data data) {
                // The pool details are written to the contest data preference and saved before the
                // new screen starts; the intent itself carries no extras.
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(), data.getGetPoolDetails()).save();
                Intent intent = new Intent(activity, ContestDetails.class);
                activity.startActivity(intent);
            }

            @Override
            public void onError(String errorMessage) {
                // Errors are shown as they arrive, with no special handling for token errors,
                // unlike getWallet.
                ShowMessages.showErrorMessage(errorMessage, activity);

            }
        });
    }


}
