/*
 * Drives the series leaderboard screen by sending GraphQL requests and passing their results to a
 * SeriesLeaderboardViewInterface. Each request method fills a MyMatchesRequest with variables,
 * usually including the user token read from preferences. It pairs those variables with a query,
 * mostly taken from string resources, sends them to ServerURL.URL_Game_View through
 * MainServerResponse, and turns the callback into view calls. getSeries keeps the loaded series in
 * activeseriesList, and getWeeks reads that list by position, so weeks can only be requested after
 * a non-empty series load. Most error callbacks hide progress and route a token validation failure
 * to Others.onTokenError; other errors appear as a message.
 */
package fight.fan.com.fanfight.series_leaderboard;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;

import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Activeseries;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import java.util.ArrayList;
import java.util.List;

public class SeriesLeaderboardPresenter implements SeriesLeaderboardPresenterInterface {

    /**
     * Used for reading query strings from resources, showing error messages, handling token errors
     * and starting ContestActivity.
     */
    Activity activity;
    SeriesLeaderboardViewInterface seriesLeaderboardViewInterface;
    /**
     * Replaced on each non-empty getSeries response, in the same order as the names handed to
     * setSeries, so a spinner position is also an index here; it starts empty, so getWeeks with
     * any position before a successful load goes out of bounds.
     */
    private List<Activeseries> activeseriesList = new ArrayList<>();

    public SeriesLeaderboardPresenter(Activity activity, SeriesLeaderboardViewInterface seriesLeaderboardViewInterface) {
        this.activity = activity;
        this.seriesLeaderboardViewInterface = seriesLeaderboardViewInterface;
    }

    @Override
    public void getSeries(String gameType) {
        // On a non-empty result the progress indicator is not hidden here; the later
        // getSeriesLeaderBoard response hides it.
        seriesLeaderboardViewInterface.showProgress();
        MyMatchesRequest commandResoponse = new MyMatchesRequest();
        // Falls back to null when no token is stored, and the request is still sent.
        commandResoponse.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        // The server receives the game type in lower case, for example "Cricket" becomes
        // "cricket"; a null gameType throws before any request is made.
        commandResoponse.setGameType(gameType.toLowerCase());
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.get_series));
        graphqlRequest.setVariables(commandResoponse);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View)
                .setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
                    @Override
                    public void onResponse(Data response) {
                        // A null series list changes nothing on the view and leaves progress
                        // showing.
                        if (response.getActiveseries() != null) {
                            if (!response.getActiveseries().isEmpty()) {
                                seriesLeaderboardViewInterface.setUnderMaintenance(false);
                                // Example: a response with series A and B stores [A, B] and shows
                                // the names [A, B], so a later getWeeks(1) sends B's competition
                                // ID.
                                activeseriesList = response.getActiveseries();
                                ArrayList<String> seriesNames = new ArrayList();
                                for (Activeseries activeseries : response.getActiveseries()) {
                                    seriesNames.add(activeseries.getCompetitionName());
                                }
                                seriesLeaderboardViewInterface.setSeries(seriesNames);
                            } else {
                                seriesLeaderboardViewInterface.hideProgress();
                                seriesLeaderboardViewInterface.setUnderMaintenance(true);
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        seriesLeaderboardViewInterface.hideProgress();
                        // Matching ignores case but needs the whole text, so any other wording
                        // falls through to a plain error message.
                        if (error.equalsIgnoreCase("Token validation error")) {
                            Others.onTokenError(activity);
                        } else {
                            ShowMessages.showErrorMessage(error, activity);
                        }

                    }
                });
    }

    @Override
    public void getWeeks(int position) {
        MyMatchesRequest commandResoponse = new MyMatchesRequest();
        commandResoponse.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        // Resolves the spinner position to a competition ID through activeseriesList, which
        // getSeries must already have filled.
        commandResoponse.setCompetitionID(activeseriesList.get(position).getCompetitionID());
        commandResoponse.setDevice("APP");
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.get_weeks));
        graphqlRequest.setVariables(commandResoponse);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View)
                .setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
                    @Override
                    public void onResponse(Data response) {
                        // A null weeks list leaves the weeks view as it was.
                        if (response.getGetWeeklyleaderboarddetails() != null) {
                            seriesLeaderboardViewInterface.setWeeks(response.getGetWeeklyleaderboarddetails());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        seriesLeaderboardViewInterface.hideProgress();
                        if (error.equalsIgnoreCase("Token validation error")) {
                            Others.onTokenError(activity);
                        } else {
                            ShowMessages.showErrorMessage(error, activity);
                        }

                    }
                });

    }

    @Override
    public void getSeriesLeaderBoard(Integer competitionID, Integer week) {
        MyMatchesRequest commandResoponse = new MyMatchesRequest();
        commandResoponse.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        commandResoponse.setCompetitionid(competitionID);
        commandResoponse.setWeek(week);
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.get_series_leader_boards));
        graphqlRequest.setVariables(commandResoponse);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View)
                .setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
                    @Override
                    public void onResponse(Data response) {
                        // Progress is hidden before anything else, so it clears even when the
                        // leaderboard data is missing.
                        seriesLeaderboardViewInterface.hideProgress();
                        // A null leaderboard or null otherStats leaves visibility as it was, and
                        // an empty list hides the leaderboard.
                        if (response.getSeriesleaderboard() != null && response.getSeriesleaderboard().getOtherStats() != null) {
                            if (!response.getSeriesleaderboard().getOtherStats().isEmpty()) {
                                // Both lists come from the same leaderboard object, so the user's
                                // own stats are shown together with everyone else's.
                                seriesLeaderboardViewInterface.setUpOtherStats(response.getSeriesleaderboard().getOtherStats(), response.getSeriesleaderboard().getMeStats());
                                seriesLeaderboardViewInterface.setLeaderboardVisibility(true);
                            } else {
                                seriesLeaderboardViewInterface.setLeaderboardVisibility(false);
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        seriesLeaderboardViewInterface.hideProgress();
                        Log.d("SERIES_LEAD_ERROR", error);
                        // Any failure hides the leaderboard before the error is handled, so no
                        // earlier results stay on screen.
                        seriesLeaderboardViewInterface.setLeaderboardVisibility(false);
                        if (error.equalsIgnoreCase("Token validation error")) {
                            Others.onTokenError(activity);
                        } else {
                            ShowMessages.showErrorMessage(error, activity);
                        }

                    }
                });
    }

    @Override
    public void getCricketForID(String fixtureID, String gameType) {
        MyMatchesRequest commandResoponse = new MyMatchesRequest();
        commandResoponse.setMatchFeedID(fixtureID);
        commandResoponse.setGameType(gameType);
        // The match pools count is filtered by the sport type stored in preferences, lowercased
        // and placed into the query text rather than passed as a variable; a missing stored sport
        // type makes toLowerCase throw.
        String query = "query q($matchFeedID: Int!,$gameType: String!) {\n" +
                "    getMatchDetails(matchFeedID: $matchFeedID, gameType:$gameType) {\n" +
                "_id\n" +
                "\t\tmatchFeedID\n" +
                "\t\tmatchDateTime\n" +
                "\t\tmatchMomentDate\n" +
                "\t\tmatchSquadAvailable\n" +
                "\t\tmatchTeamHome\n" +
                "\t\tmatchTeamAway\n" +
                "\t\tmatchStarted\n" +
                "\t\tmatchStatus\n" +
                "\t\tmatchDetails\n" +
                "\t\tmatchSquadAdded\n" +
                "\t\tmatchTimeStamp\n" +
                "\t\tmatchIsVisible\n" +
                "\t\tmatchSettings \n" +
                "\t\ttotalCount\n" +
                "matchPoolsCount(gameType:\"" + PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase() + "\") \n" +
                "\t\tmatchTeamHomeFlag\n" +
                "\t\tmatchTeamAwayFlag\n" +
                "\t\tmatchTeamHomeShort\n" +
                "\t\tmatchTeamAwayShort    \n" +
                "\t}\n" +
                "}";

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(query);
        graphqlRequest.setVariables(commandResoponse);
        new Gson().toJson(graphqlRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View)
                .setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
                    @Override
                    public void onResponse(Data response) {
                        if (response.getGetMatchDetails() != null) {
                            // Only a match that has not started is saved under the match data key
                            // and opens ContestActivity; otherwise the user sees a "Match Started"
                            // message and nothing is saved.
                            if (!response.getGetMatchDetails().getMatchStarted()) {
                                // The details are saved before the activity starts, so
                                // ContestActivity can read them from preferences.
                                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(), response.getGetMatchDetails()).save();
                                Intent matchDetailsActivity = new Intent(activity, ContestActivity.class);
                                activity.startActivity(matchDetailsActivity);
                            } else {
                                ShowMessages.showErrorMessage("Match Started", activity);
                            }

                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (error.equalsIgnoreCase("Token validation error")) {
                            Others.onTokenError(activity);
                        } else {
                            ShowMessages.showErrorMessage(error, activity);
                        }

                    }
                });
    }

    @Override
    public void getSportType() {
        seriesLeaderboardViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setLeaderboard(true);
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.get_all_sports_types));
        graphqlRequest.setVariables(myMatchesRequest);
        // Logs the full request body under the SPORT_TYPES_SL tag.
        Log.i("SPORT_TYPES_SL", new Gson().toJson(graphqlRequest));
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View)
                .setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
                    @Override
                    public void onResponse(Data response) {
                        seriesLeaderboardViewInterface.hideProgress();
                        if (response.getFetchAllGameTypes() != null) {
                            Log.i("SPORT_TYPES", response.getFetchAllGameTypes().toString());
                            seriesLeaderboardViewInterface.setSportTypes(response.getFetchAllGameTypes());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // Unlike the other calls, this path does not check for a token validation
                        // error and always shows the raw message.
                        seriesLeaderboardViewInterface.hideProgress();
                        ShowMessages.showErrorMessage(error, activity);
                    }
                });
    }

    @Override
    public void getUserWeekMatches(Integer competitionID, Integer week, String playerID) {
        seriesLeaderboardViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setCompetitionid(competitionID);
        myMatchesRequest.setWeek(week);
        myMatchesRequest.setUserid(playerID);
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.get_user_week_match));
        graphqlRequest.setVariables(myMatchesRequest);
        new Gson().toJson(graphqlRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View)
                .setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
                    @Override
                    public void onResponse(Data response) {
                        seriesLeaderboardViewInterface.hideProgress();
                        // A null result hides progress but leaves the player points view
                        // unchanged.
                        if (response.getUserweekmatches() != null) {
                            seriesLeaderboardViewInterface.setPlayerPoints(response.getUserweekmatches());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        seriesLeaderboardViewInterface.hideProgress();
                        if (error.equalsIgnoreCase("Token validation error")) {
                            Others.onTokenError(activity);
                        } else {
                            ShowMessages.showErrorMessage(error, activity);
                        }

                    }
                });
    }

    /**
     * Not part of SeriesLeaderboardPresenterInterface; it only shows the message through
     * ShowMessages.
     */
    public void onException(String msg) {
        ShowMessages.showErrorMessage(msg, activity);

    }
}
