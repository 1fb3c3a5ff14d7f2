/*
 * Presenter for the contest list screen. Each GraphQL method builds a request from the user token
 * saved in PreferenceManager plus match data, sends it through MainServerResponse, and reports the
 * result to the screen through ContestActivityViewInterface. Private-pool lookups by code are
 * passed whole to a cricket or football helper, which reports to the view directly. Replies whose
 * error text matches "Token validation error", ignoring case, go to Others.onTokenError. Other
 * errors are shown as messages, except in getSavedTeams, which falls back to the create-team
 * prompt.
 */
package fight.fan.com.fanfight.contest_list;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;

import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.fanfight_web_services.GetCricketPrivatePoolDetailsForCode;
import fight.fan.com.fanfight.fanfight_web_services.GetFootballPrivatePoolDetailsForCode;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.my_teams.MyTeamsActivity;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.PoolCategories;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds no request state between calls: each method builds a fresh request and listener, so
 * overlapping calls each get their own callback.
 */
public class ContestActivityPresenter implements ContestActivityPresenterInterface {
    /**
     * Receives progress, category, wallet and team-count updates, and is also handed to the
     * private-pool helpers.
     */
    ContestActivityViewInterface contestActivityViewInterface;
    /**
     * Supplies the query string resources and the device ID, and is the context for messages,
     * token-error handling and starting MyTeamsActivity.
     */
    Activity activity;

    public ContestActivityPresenter(Activity activity, ContestActivityViewInterface contestActivityViewInterface) {
        this.activity = activity;
        this.contestActivityViewInterface = contestActivityViewInterface;
    }

    @Override
    public void getFootballPoolForCode(JSONObject jsonObject) {
        // The helper gets the view itself, so its results go straight to the view rather than back
        // through this presenter.
        GetFootballPrivatePoolDetailsForCode getFootballPrivatePoolDetailsForCode = new GetFootballPrivatePoolDetailsForCode(jsonObject, contestActivityViewInterface);
        getFootballPrivatePoolDetailsForCode.getPoolsForMatch();
    }

    @Override
    public void getCricketPoolForCode(JSONObject jsonObject) {
        GetCricketPrivatePoolDetailsForCode getCricketPrivatePoolDetailsForCode = new GetCricketPrivatePoolDetailsForCode(jsonObject, contestActivityViewInterface);
        getCricketPrivatePoolDetailsForCode.getPoolsForMatch();
    }

    @Override
    public void getCdcTeam(String matchID, String code) {
        // Progress is shown before the request and hidden at the start of both callbacks, so every
        // outcome clears it.
        contestActivityViewInterface.showProgress();
        MyMatchesRequest matchesRequest = new MyMatchesRequest();
        matchesRequest.setMatchFeedID(matchID);
        matchesRequest.setCode(code);
        // The null default leaves the token null when none has been saved.
        matchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest request = new GraphqlRequest();
        // The query text comes from the get_cdc_team string resource; its variables are the fields
        // set on matchesRequest.
        request.setQuery(activity.getResources().getString(R.string.get_cdc_team));
        request.setVariables(matchesRequest);
        new Gson().toJson(request);
        // Team lookups go to URL_Teams; the reply arrives through the listener attached just
        // below.
        MainServerResponse upcomingMatchListPresenter = new MainServerResponse(request, ServerURL.URL_Teams);
        upcomingMatchListPresenter.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data body) {
                contestActivityViewInterface.hideProgress();
                if (body != null) {
                    if (body.getFetchCdcTeam() != null) {
                        // The status is compared as the string "true"; any other value, such as
                        // "false", is treated as a rejected code and its server message is shown.
                        if (body.getFetchCdcTeam().getStatus().equals("true")) {
                            CleverTapEvents.teamUrlClicked(activity, matchID, "cricket", "cdc_code");
                            // The success message is kept in preferences under "MessageCdc" before
                            // MyTeamsActivity is opened.
                            PreferenceManager.getFanFightManager().addString("MessageCdc", body.getFetchCdcTeam().getMessage()).save();
                            activity.startActivity(new Intent(activity, MyTeamsActivity.class));
                        } else {
                            CleverTapEvents.cdcSavedTeam(activity, code, body.getFetchCdcTeam().getMessage(), matchID);
                            ShowMessages.showErrorMessage(body.getFetchCdcTeam().getMessage(), activity);
                        }
                    } else {
                        // This calls the listener's own onError, so a missing fetchCdcTeam result
                        // shows "Invalid Team Code." through the same path, and hideProgress runs
                        // a second time.
                        onError("Invalid Team Code.");
                    }
                } else {
                    onError("Please try again later.");
                }
            }

            @Override
            public void onError(String errorMessage) {
                contestActivityViewInterface.hideProgress();
                // Because the match ignores case, "TOKEN VALIDATION ERROR" also goes to
                // Others.onTokenError instead of being shown as a message.
                if (errorMessage.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(errorMessage, activity);
                }

            }
        });
    }

    @Override
    public void getCategories(String matchFeedId) {
        // Unlike getCdcTeam, this shows no progress indicator.
        MyMatchesRequest matchesRequest = new MyMatchesRequest();
        matchesRequest.setMatchFeedID(matchFeedId);
        matchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest request = new GraphqlRequest();
        request.setQuery(activity.getResources().getString(R.string.get_categories));
        request.setVariables(matchesRequest);
        Log.e("ContestList", "categories :" + matchFeedId);
        // Category data comes from URL_Game_View, the same endpoint getSavedTeams uses.
        MainServerResponse upcomingMatchListPresenter = new MainServerResponse(request, ServerURL.URL_Game_View);
        upcomingMatchListPresenter.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data body) {
                // The list starts empty, so a null body or null category list still reaches
                // setCategories as an empty list rather than null.
                List<PoolCategories> poolCategories1 = new ArrayList<>();
                if (body != null && body.getPoolCategories() != null) {
                    for (PoolCategories poolCategories : body.getPoolCategories()) {
                        // Only an exact, case-sensitive "active" is kept; for example, statuses
                        // active, inactive and Active leave one category.
                        if (poolCategories.getStatus().equals("active")) {
                            poolCategories1.add(poolCategories);
                        }
                    }
                }
                contestActivityViewInterface.setCategories(poolCategories1);
            }

            @Override
            public void onError(String errorMessage) {
                if (errorMessage.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(errorMessage, activity);
                }

            }
        });
    }

    /**
     * Not declared in ContestActivityPresenterInterface, so callers need the concrete presenter
     * type.
     */
    public void getWallet() {
        MyMatchesRequest matchesRequest = new MyMatchesRequest();
        matchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        matchesRequest.setDeviceID(Others.getDeviceId(activity));
        // The app version, resource and device are fixed strings sent along with the token and
        // device ID.
        matchesRequest.setAppVersion("2.8.8");
        matchesRequest.setResource("app");
        matchesRequest.setDevice("android");
        GraphqlRequest request = new GraphqlRequest();
        request.setQuery(activity.getResources().getString(R.string.wallet_data));
        request.setVariables(matchesRequest);
        MainServerResponse upcomingMatchListPresenter = new MainServerResponse(request, ServerURL.URL_User);
        upcomingMatchListPresenter.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data body) {
                // A null body is dropped silently, leaving the view's wallet display unchanged.
                if (body != null) {
                    contestActivityViewInterface.setWalletDetails(body.getMe());
                }
            }

            @Override
            public void onError(String errorMessage) {
                // The comparison ignores case, so this matches the same text as the other methods
                // despite the capital E.
                if (errorMessage.equalsIgnoreCase("Token validation Error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(errorMessage, activity);
                }

            }
        });
    }

    /**
     * Not declared in the interface. It tells the view either the user's team count for the match
     * or to show create-team text.
     */
    public void getSavedTeams(String matchFeedId) {
        MyMatchesRequest matchesRequest = new MyMatchesRequest();
        matchesRequest.setMatchFeedID(matchFeedId);
        // The game type is the saved sport type in lower case; for example, "Cricket" is sent as
        // "cricket".
        matchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        matchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest request = new GraphqlRequest();
        // The query is inline rather than a string resource. It asks for full team details, but
        // only the size of the returned list is used below.
        String query = "query q ($token: String!, $matchFeedID : Int!,$gameType:String!) {\n" +
                "    userTeamsForMatch(token: $token,matchFeedID:$matchFeedID,gameType:$gameType) {\n" +
                "      _id\n" +
                "      teamID\n" +
                "      poolUserID\n" +
                "      poolTeamName\n" +
                "      poolTeamPoints\n" +
                "      poolMatchFeedID\n" +
                "      createdAt\n" +
                "      updatedAt\n" +
                "      isJoined\n" +
                "      poolTeamDetails {\n" +
                "        playerFeedID\n" +
                "        playerCaptain\n" +
                "        playerViceCaptain\n" +
                "        playerMatchPoints\n" +
                "        playerName\n" +
                "        playerRole\n" +
                "        playerImage\n" +
                "        playerPoints\n" +
                "        playerCredits\n" +
                "        playerInStarting11\n" +
                "        playerClubName\n" +
                "      }\n" +
                "    }\n" +
                "  }";
        request.setQuery(query);
        request.setVariables(matchesRequest);
        Log.e("MY teams", ": " + matchFeedId);
        MainServerResponse upcomingMatchListPresenter = new MainServerResponse(request, ServerURL.URL_Game_View);
        upcomingMatchListPresenter.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data body) {
                if (body != null) {
                    if (body.getUserTeamsForMatch() != null) {
                        // A size is never negative, so this is the empty case; an empty list, a
                        // null list and a null body all end in setCreateTeamText.
                        if (body.getUserTeamsForMatch().size() <= 0) {
                            contestActivityViewInterface.setCreateTeamText();
                        } else {
                            // The count is passed as text; for example, three teams give "3".
                            contestActivityViewInterface.setMyTeamsCount(String.valueOf(body.getUserTeamsForMatch().size()));
                        }
                    } else {
                        contestActivityViewInterface.setCreateTeamText();
                    }
                } else {
                    contestActivityViewInterface.setCreateTeamText();
                }

            }

            @Override
            public void onError(String errorMessage) {
                if (errorMessage.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    // Other errors show no message; the view falls back to the create-team text as
                    // if the user had no teams.
                    contestActivityViewInterface.setCreateTeamText();
                }

            }
        });
    }

}
