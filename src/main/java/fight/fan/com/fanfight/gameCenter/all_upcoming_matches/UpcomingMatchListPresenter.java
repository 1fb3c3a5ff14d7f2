/*
 * Drives the game lobby. It builds GraphQL requests for upcoming matches, sport types, quiz
 * categories, banners and single-match details, and sends each one through MainServerResponse.
 * Each callback is turned into calls on the UpcomingMatchListViewInterface passed to the
 * constructor. Most request variables come from the shared PreferenceManager store, chiefly the
 * user token and the selected sport type, so the stored sport type decides which game most calls
 * target. Several success paths write match or quiz data back into that same store and then start
 * another activity. Errors whose message is "Token validation error" go to Others.onTokenError,
 * and other messages are shown through onException.
 */
package fight.fan.com.fanfight.gameCenter.all_upcoming_matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.notifications.NotificationOpenedHandler;
import fight.fan.com.fanfight.quizz.contest_list.QuizzContestActivity;
import fight.fan.com.fanfight.utills.BranchClass;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.FetchAllGameTypes;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.UpComingMatchResponse;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpcomingMatchListPresenter implements UpcomingMatchListPresenterInterface {
    /**
     * Activity used to read string resources, start new screens and show messages, and passed as
     * the context to the error and tracking helpers.
     */
    Activity activity;
    /**
     * Only the two JSONObject response handlers below write this field. getUpcomingMatches hands
     * its filtered list straight to the view and does not store it here.
     */
    private List<CricGetUpcomingMatch> upcomingMatches;
    /**
     * Receives every list, progress change and redirection this presenter produces.
     */
    UpcomingMatchListViewInterface upcomingMatchListViewInterface;

    public UpcomingMatchListPresenter(Activity activity, UpcomingMatchListViewInterface upcomingMatchListViewInterface) {
        this.activity = activity;
        this.upcomingMatchListViewInterface = upcomingMatchListViewInterface;
        // Stores this instance in a static field of NotificationOpenedHandler, so the most
        // recently constructed presenter replaces any earlier one held there.
        NotificationOpenedHandler.upcomingMatchListPresenter = this;


    }



    @Override
    public void getUpcomingMatches(String token) {
        // When no sport type is stored, the method does nothing: no progress indicator, no request
        // and no view callback.
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null) != null) {
            upcomingMatchListViewInterface.showProgress();
            // The query variables are the lowercased stored sport type, the stored user token
            // rather than the token parameter, fixed device and status strings, and a limit of 100
            // matches.
            MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
            myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
            myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
            myMatchesRequest.setDevice("ANDROID");
            myMatchesRequest.setMatchStatus("upcoming");
            myMatchesRequest.setLimit(100);

              // Besides the $gameType variable, the lowercased sport type is spliced as a quoted
              // literal into four field arguments below. The "position" and "dltype" pieces end
              // without a newline, so only the leading spaces of the next piece keep those field
              // names apart.
              String query ="query q ($token: String!,$matchStatus: String!, $limit : Int,$gameType: String!, $device: String!) { \n" +
                    "                  getUpcomingMatches(token: $token,matchStatus: $matchStatus, limit : $limit, gameType:$gameType, device: $device) { \n" +
                    "                    matchFeedID \n" +
                    "                    matchLineUpStatus \n" +
                    "                    matchPoolMessage \n" +
                    "                    matchPoolMessageStatus \n" +
                    "                    matchLineUpMessage \n" +
                    "                    CDCcode \n" +
                    "                    matchLineUpMessageStatus \n" +
                    "                    matchLiveMessage \n" +
                    "                    matchLiveMessageStatus \n" +
                    "                    matchInfoMessageStatus \n" +
                    "                    matchInfoMessage \n" +
                    "                    partialLineups \n" +
                    "                    matchMomentDate \n" +
                    "                    iosmatchMomentDate\n" +
                    "                    seriesLeaderboardMatch\n" +
                    "                    matchSquadAvailable \n" +
                    "                    matchSquadAdded \n" +
                    "                    matchIsVisible \n" +
                    "                    matchTeamHome \n" +
                    "                    revisedFreeEntry \n" +
                    "                    matchStarted \n" +
                    "                    matchType \n" +
                    "                    matchLock \n" +
                    "                    matchLockMessage\n" +
                    "                    matchTeamAway \n" +
                    "                    matchStatus \n" +
                    "                    isFeatured \n" +
                    "                    matchDetails \n" +
                    "                    freeEntry \n" +
                    "                    matchTeamHomeFlag \n" +
                    "                    matchTeamAwayFlag \n" +
                    "                    matchTeamHomeShort \n" +
                    "                    matchTeamAwayShort \n" +
                    "                    matchSettings \n" +
                    "  image\n" +
                    "    type\n" +
                    "    subtype\n" +
                    "    status\n" +
                    "    order\n" +
                    "    used\n" +
                    "    component\n" +
                    "    userSpecific\n" +
                    "    sportSpecific\n" +
                    "    url\n" +
                    "    video\n" +
                    "    position" +
                    "    dltype" +
                    "                    matchCompetitionID(gameType:\"" + PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase() +
                    "\") \n" +
                    "                    matchCompetitionName(gameType:\"" + PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase() +
                    "\") \n" +
                    "                    matchPoolsCount(gameType:\"" + PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase() +
                    "\") \n" +
                    "                    matchUsersCount(gameType:\"" + PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase() +
                    "\") \n" +
                    "                    }\n" +
                    "                    }";


            GraphqlRequest graphqlRequest = new GraphqlRequest();
            graphqlRequest.setQuery(query);
            graphqlRequest.setVariables(myMatchesRequest);
            // JSON of the whole request, kept so it can be sent with the zero-match event if
            // filtering leaves nothing.
            String req = new Gson().toJson(graphqlRequest);
            Log.i("UPCOMING_CALL", query);


            // Posts to the game view endpoint. A result arrives in onResponse as parsed Data, and
            // a failure arrives in onError as a message string.
            new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
                @Override
                public void onResponse(Data data) {
                    upcomingMatchListViewInterface.hideProgress();
                    List<CricGetUpcomingMatch> matchesList  = new ArrayList<>();
                    // Keep banners and matches that have not started yet
                    for (CricGetUpcomingMatch upcoming : data.getCricGetUpcomingMatches()) {
                        // The type check is case-sensitive, and an entry with a null type falls
                        // through to the date test. For example, with the clock at 1,000,000 ms, a
                        // match at 1,005,000 gives 5,000 and is kept, while one at exactly
                        // 1,000,000 gives 0 and is dropped.
                        if (upcoming.getType() != null && upcoming.getType().equals("banner")) {
                            matchesList.add(upcoming);
                        } else if (upcoming.getIosmatchMomentDate() - System.currentTimeMillis() > 0) {
                            matchesList.add(upcoming);
                        }
                    }
                    // When nothing survives the filter, an event records the unfiltered list as
                    // JSON, its size, the request JSON and the current time. The empty list is
                    // still passed to the view afterwards.
                    if(matchesList.size()<=0){
                        String jsonval = new Gson().toJson(data.getCricGetUpcomingMatches());
                        CleverTapEvents.zeromatchError(jsonval,data.getCricGetUpcomingMatches().size(),activity,req,System.currentTimeMillis());
                    }

                    // Progress was already hidden at the top of this callback, so the view
                    // receives the list after its indicator is gone.
                    upcomingMatchListViewInterface.setUpcomingMatchesResponce(matchesList);
                }

                @Override
                public void onError(String error) {
                    Log.i("UPCOMING_ERROR", error);
                    upcomingMatchListViewInterface.hideProgress();

                    // Only this exact message, compared ignoring case, sends the user down the
                    // token-error path. Any other message is shown to the user as text.
                    if (error.equalsIgnoreCase("Token validation error")) {
                        Others.onTokenError(activity);
                    } else {
                        onException(error);
                    }
                }
            });
        }
    }

    @Override
    public void getAllSportsTypes() {

        // Only the leaderboard flag is set, so this request carries no token or game type.
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setLeaderboard(false);

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // The query text comes from a string resource rather than being built in code.
        graphqlRequest.setQuery(activity.getResources().getString(R.string.get_all_sports_types));
        graphqlRequest.setVariables(myMatchesRequest);
        Log.d("GET_ALL_SPORTS", new Gson().toJson(graphqlRequest));
        // Every outcome ends in allSportsTypes, with either filtered server entries or the static
        // list.
        new MainServerResponse(graphqlRequest,ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // A non-empty server list is filtered down to entries whose status is true. If
                // none are active, the view receives an empty list, not the static fallback. For
                // example, 3 entries with one active give a list of 1.
                if (!data.getFetchAllGameTypes().isEmpty()){
                    List<FetchAllGameTypes> fetchAllGameTypes = new ArrayList<>();
                    for (FetchAllGameTypes game:data.getFetchAllGameTypes()) {
                        if (game.isStatus()){
                            fetchAllGameTypes.add(game);
                        }
                    }
                    upcomingMatchListViewInterface.allSportsTypes(fetchAllGameTypes);
                }else {
                    // An empty server list and a failed request both end in the same built-in
                    // sport types.
                    setStaticSportType();
                }
            }

            @Override
            public void onError(String error) {
                upcomingMatchListViewInterface.hideProgress();
                setStaticSportType();
            }
        });

    }
    @Override
    public void setStaticSportType() {
        // Builds exactly three active entries: Cricket, Football and Kabaddi, with orders 1, 2 and
        // 3 matching their positions. The loop index alone decides which entry is filled.
        List<FetchAllGameTypes> fetchAllGameTypes = new ArrayList<>();
        for (int i = 0;i < 3;i++){
            FetchAllGameTypes types = new FetchAllGameTypes ();
            if (i == 0){
                types.setStatus(true);
                types.setGameType("Cricket");
                types.setImage("https://images.fantasyleague.example/gametype-icons/cricket.jpg");

                types.setOrder(1);
            }else if (i == 1)
            {
                types.setStatus(true);
                types.setGameType("Football");
                types.setImage("https://images.fantasyleague.example/gametype-icons/football.jpg");
                types.setOrder(2);            }else if (i == 2){
                types.setStatus(true);
                types.setGameType("Kabaddi");
                types.setImage("https://images.fantasyleague.example/gametype-icons/kabaddi.jpg");
                types.setOrder(3);            }
            fetchAllGameTypes.add(types);
        }
        upcomingMatchListViewInterface.allSportsTypes(fetchAllGameTypes);
    }

    @Override
    public void getQuizz() {
        // Sends only the stored user token with the quiz category query from resources.
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.quizz_category));
        graphqlRequest.setVariables(myMatchesRequest);
        Log.e("upcoming", "quizz: "+ activity.getResources().getString(R.string.quizz_category));
        new MainServerResponse(graphqlRequest,ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // The category list goes to the view unchanged. On this path progress is hidden
                // only by onError.
                upcomingMatchListViewInterface.setQuizzCategory(data.getQuizCategories());
            }

            @Override
            public void onError(String error) {
                upcomingMatchListViewInterface.hideProgress();

                if (error.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    onException(error);
                }
            }
        });
    }

    @Override
    public void aceRedirection() {
        // Passes the fixed string "banner" to the view's aceRedirection.
        upcomingMatchListViewInterface.aceRedirection("banner");
    }

    @Override
    public void getBanner(String token) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Variables use the stored user token, a fixed device string and the stored sport type. A
        // missing sport type is replaced by the default before lowercasing, so toLowerCase is
        // never called on null.
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setDevice("ANDROID");
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "").toLowerCase());

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.banner));
        graphqlRequest.setVariables(myMatchesRequest);


        Log.i("LOBBY_BANNER", activity.getResources().getString(R.string.banner));

        // Banners are fetched from the user endpoint, unlike the other queries here, which use the
        // game view endpoint.
        new MainServerResponse(graphqlRequest,ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                upcomingMatchListViewInterface.hideProgress();
                // A null banner list skips the view call, and progress is hidden either way.
                if (data.getGetBanners() != null) {
                    upcomingMatchListViewInterface.getBannersDataResponce(data.getGetBanners());
                }
            }

            @Override
            public void onError(String error) {

                if (error.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    onException(error);
                }
                // Progress is hidden only after the error has been routed to token handling or to
                // the message display.
                upcomingMatchListViewInterface.hideProgress();
            }
        });
    }


    /**
     * Parses a raw response body. A body with an "errors" key, an empty getUpcomingMatches array
     * or any parse failure leaves upcomingMatches unchanged. Otherwise Gson maps the whole body
     * into UpComingMatchResponse and the list is stored. Apart from hideProgress, no view method
     * is called here.
     */
    @Override
    public void onCricGetUpcomingMatchesResponse(JSONObject callrespose) {
        upcomingMatchListViewInterface.hideProgress();
        try {
            if (!callrespose.has("errors")) {
                // The "data" object and then its getUpcomingMatches member are read as strings and
                // re-parsed, only to check the array length before the full Gson mapping.
                String getPoolsData = new JSONObject(callrespose.getString("data")).toString();

                String post = new JSONObject(getPoolsData).getString("getUpcomingMatches");

                JSONArray jsonArrayNew = new JSONArray(post);
                int lengthsOfArray = jsonArrayNew.length();
                if (lengthsOfArray != 0) {
                    Gson gson = new Gson();

                    try {
                        UpComingMatchResponse upComingMatchResponse = gson.fromJson(callrespose.toString(), UpComingMatchResponse.class);
                        upcomingMatches = upComingMatchResponse.getData().getCricGetUpcomingMatches();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the same way as the cricket handler, but also pushes the stored list to
     * FootballGetUpcomingMatchesResponce. A failure in the Gson mapping is caught inside and calls
     * hideProgress a second time.
     */
    @Override
    public void onFootballGetUpcomingMatchesResponse(JSONObject callrespose) {
        upcomingMatchListViewInterface.hideProgress();
        try {
            if (!callrespose.has("errors")) {
                String getPoolsData = new JSONObject(callrespose.getString("data")).toString();

                String post = new JSONObject(getPoolsData).getString("getUpcomingMatches");

                JSONArray jsonArrayNew = new JSONArray(post);
                int lengthsOfArray = jsonArrayNew.length();
                if (lengthsOfArray != 0) {
                    Gson gson = new Gson();

                    try {
                        UpComingMatchResponse upComingMatchResponse = gson.fromJson(callrespose.toString(), UpComingMatchResponse.class);
                        upcomingMatches = upComingMatchResponse.getData().getCricGetUpcomingMatches();
                        upcomingMatchListViewInterface.FootballGetUpcomingMatchesResponce(upcomingMatches);

                    } catch (Exception e) {
                        e.printStackTrace();
                        upcomingMatchListViewInterface.hideProgress();
                    }


                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            upcomingMatchListViewInterface.hideProgress();
        }
    }



    /**
     * For each banner object, a slider view receives a fresh Bundle carrying type, _id, subtype
     * and matchFeedID, and is handed to the view together with the banner's image string.
     */
    @Override
    public void onBannerResponse(JSONObject callrespose) {
        upcomingMatchListViewInterface.hideProgress();


        try {
            if (!callrespose.has("errors")) {
                String getPoolsData = new JSONObject(callrespose.getString("data")).toString();

                String post = new JSONObject(getPoolsData).getString("getBanners");

                JSONArray jsonArrayNew = new JSONArray(post);

                if (jsonArrayNew.length() > 0) {

                    for (int i = 0; i < jsonArrayNew.length(); i++) {
                        DefaultSliderView sliderView = new DefaultSliderView(activity);

                        // Each element is converted to text and re-parsed as a JSONObject. An
                        // element that is not an object throws, and the catch below ends the whole
                        // loop.
                        Object json_JSONObject = jsonArrayNew.get(i);
                        String post_1 = json_JSONObject.toString();

                        JSONObject jsonObject;
                        jsonObject = new JSONObject(post_1);

                        sliderView.bundle(new Bundle());
                        // getString throws JSONException when a key is missing, which ends the
                        // loop. Banners already passed to the view stay, and setBannerTransform is
                        // skipped.
                        sliderView.getBundle().putString("type", jsonObject.getString("type"));
                        sliderView.getBundle().putString("_id", jsonObject.getString("_id"));
                        sliderView.getBundle().putString("subtype", jsonObject.getString("subtype"));
                        sliderView.getBundle().putString("matchFeedID", jsonObject.getString("matchFeedID"));
                        upcomingMatchListViewInterface.getBannersDataResponce(sliderView, jsonObject.getString("image"));
                    }

                    // Called with the index of the last banner, so 4 banners give 3.
                    upcomingMatchListViewInterface.setBannerTransform(jsonArrayNew.length() - 1);


                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the contest list for a match. The gameType variable comes from sport_type, while the
     * pool-count argument inside the query uses the stored sport type, or sport_type if none is stored.
     */
    @Override
    public void getCricketForID(String matchFeedID, String sport_type) {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setMatchFeedID(matchFeedID);
        // sport_type must be non-null, since it is lowercased before any request is made.
        myMatchesRequest.setGameType(sport_type.toLowerCase());

        String query = "query q($matchFeedID: Int!,$gameType: String!) {\n" +
                "    getMatchDetails(matchFeedID: $matchFeedID, gameType:$gameType) {\n"
                + "_id\n" +
                "\t\tmatchFeedID\n" +
                "\t\tmatchDateTime\n" +
                "\t\tmatchMomentDate\n" +
                "\t\tmatchSquadAvailable\n" +
                "\t\tmatchTeamHome\n" +
                "\t\tmatchTeamAway\n" +
                "\t\tmatchStarted\n" +
                "\t\tmatchStatus\n" +
                "\t\tCDCcode\n" +
                "\t\tmatchDetails\n" +
                "\t\tmatchSquadAdded\n" +
                "\t\tmatchTimeStamp\n" +
                "\t\tmatchIsVisible\n" +
                "\t\tmatchSettings \n" +
                "\t\ttotalCount\n" +
                "\t\tpartialLineups\n" +
                "matchPoolsCount(gameType:\"" + PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), sport_type).toLowerCase() + "\") \n" +
                "\t\tmatchTeamHomeFlag\n" +
                "\t\tmatchTeamAwayFlag\n" +
                "\t\tmatchTeamHomeShort\n" +
                "\t\tmatchTeamAwayShort    \n" +

                "\t}\n" +
                "}";
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(query);
        graphqlRequest.setVariables(myMatchesRequest);
        Log.i("BANNER_CLICK", new Gson().toJson(graphqlRequest));
        new MainServerResponse(graphqlRequest,ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // Only a match that has not started is saved under the match data key and opens
                // the contest list, with the original, non-lowercased sport_type as an extra. A
                // started match only shows an error message.
                if (!data.getGetMatchDetails().getMatchStarted()) {
                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(), data.getGetMatchDetails()).save();
                        Intent intent = new Intent(activity, ContestActivity.class);
                        intent.putExtra("sport_type",sport_type);
                        activity.startActivity(intent);

                } else {
                    ShowMessages.showErrorMessage("Match Started", activity);
                }
            }

            @Override
            public void onError(String error) {
                // All errors here, including token errors, go straight to the message display.
                onException(error);
            }
        });
    }

    @Override
    public void getFootballForID(JSONObject callrespose) {

    }


    @Override
    public void getPoolDeatailsForID(String matchFeedID, String poolID) {

    }


    @Override
    public void getMatchDetailsForID(String matchFeedID, String gameType, String poolID) {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setMatchFeedID(matchFeedID);
        // gameType is sent as given, without the lowercasing that getCricketForID applies.
        myMatchesRequest.setGameType(gameType);

        GraphqlRequest graphqlRequest = new GraphqlRequest();

        graphqlRequest.setQuery("query q($matchFeedID: Int!," +
                "$gameType: String!) {\n" +
                "getMatchDetails(matchFeedID: $matchFeedID, gameType:$gameType) {\n"
                + "_id\n" +
                "\t\tmatchFeedID\n" +
                "\t\tmatchDateTime\n" +
                "\t\tmatchMomentDate\n" +
                "\t\tmatchSquadAvailable\n" +
                "\t\tmatchTeamHome\n" +
                "\t\tmatchTeamAway\n" +
                "\t\tmatchSettings \n" +
                "\t\tmatchStarted\n" +
                "\t\tmatchStatus\n" +
                "\t\tmatchDetails\n" +
                "\t\tmatchSquadAdded\n" +
                "\t\tmatchTimeStamp\n" +
                "\t\tmatchIsVisible\n" +
                "\t\ttotalCount\n" +
                "\t\tmatchTeamHomeFlag\n" +
                "\t\tmatchTeamAwayFlag\n" +
                "\t\tmatchTeamHomeShort\n" +
                "\t\tmatchTeamAwayShort    \n" +
                "\t}\n" +
                "}");

        graphqlRequest.setVariables(myMatchesRequest);
        new Gson().toJson(graphqlRequest);

        // Unlike getCricketForID, the screen opens without checking whether the match has started.
        new MainServerResponse(graphqlRequest,ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // Saves the match details, the poolID argument under "private_pool_id" and
                // isPrivateContest set to true, each with its own save, before opening the contest
                // details screen.
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(), data.getGetMatchDetails()).save();
                PreferenceManager.getFanFightManager().addString("private_pool_id",poolID).save();
                PreferenceManager.getFanFightManager().addBoolean("isPrivateContest",true).save();
                Intent intent = new Intent(activity, ContestDetails.class);
                activity.startActivity(intent);


            }

            @Override
            public void onError(String error) {
                onException(error);
            }
        });
    }

    /**
     * Every error path here that does not go to Others.onTokenError ends by showing the raw error
     * text with this presenter's activity.
     */
    public void onException(String error) {
        ShowMessages.showErrorMessage(error, activity);
    }

    @Override
    public String checkSportType() {
        // Progress is hidden first, even though this method sends no request.
        upcomingMatchListViewInterface.hideProgress();

        // The tracking event fires only when the stored token is non-null, non-empty and not the
        // literal text "null". Without such a token the method still returns the sport type.
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null) != null &&
                PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null).isEmpty() == false
                && PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null).equals("null") == false) {

            // The stored sport type is compared ignoring case, with "Cricket" as the default.
            // Kabaddi sets is_kabbadi to 1 and Football sets is_football to 1. Any other value
            // leaves all three flags at 0.
            if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),"Cricket").equalsIgnoreCase("Kabaddi")){
                // Besides the flags, each payload carries the sport name, device id and name, the
                // current local date-time formatted by the default DateFormat, and the stored
                // userID.
                Map<String, Object> payload = new HashMap<>();
                payload.put("is_cricket", 0);
                payload.put("is_football", 0);
                payload.put("is_kabbadi", 1);
                final String sportTypeMain = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),"Cricket");
                payload.put("sport", sportTypeMain);
                payload.put("device_id", Others.getDeviceId(activity));
                payload.put("device_name", Others.getDeviceName(activity));
                payload.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                payload.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));
                // All three branches send the same "game_lobby" event name; only the flag values
                // differ.
                BranchClass.getInstance().trackEvent(activity, "game_lobby", payload);
            }else if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),"Cricket").equalsIgnoreCase("Football")){
                Map<String, Object> payload = new HashMap<>();
                payload.put("is_cricket", 0);
                payload.put("is_kabbadi", 0);
                payload.put("is_football", 1);
                final String sportTypeMain = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),"Cricket");
                payload.put("sport", sportTypeMain);
                payload.put("device_id", Others.getDeviceId(activity));
                payload.put("device_name", Others.getDeviceName(activity));
                payload.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                payload.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));
                BranchClass.getInstance().trackEvent(activity, "game_lobby", payload);
            }else {
                Map<String, Object> payload = new HashMap<>();
                payload.put("is_cricket", 0);
                payload.put("is_football", 0);
                payload.put("sport", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),"Cricket"));
                payload.put("is_kabbadi", 0);
                payload.put("device_id", Others.getDeviceId(activity));
                payload.put("device_name", Others.getDeviceName(activity));
                payload.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                payload.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));
                BranchClass.getInstance().trackEvent(activity, "game_lobby", payload);
            }

        }
        // Returns the stored sport type, or "Cricket" when none is stored, whether or not an event
        // was sent.
        return PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),"Cricket");
    }

    @Override
    public void getQuizForid(String id) {
        // Fetches the same category list as getQuizz, then searches it for categories whose
        // category ID equals id.
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.quizz_category));
        graphqlRequest.setVariables(myMatchesRequest);
        Log.e("upcoming", "quizz: "+ activity.getResources().getString(R.string.quizz_category));
        new MainServerResponse(graphqlRequest,ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // For each matching category, its list index, _id, category ID, extra cash usage,
                // active user count and flag are saved before the quiz contest screen opens with a
                // slide animation. If nothing matches, nothing happens. id must be non-null
                // because equals is called on it.
                for (int i = 0;i < data.getQuizCategories().size();i++){
                    if (id.equals(data.getQuizCategories().get(i).getCategoryID())){
                        PreferenceManager.getFanFightManager().addInt("quizz_pos",i).save();
                        PreferenceManager.getFanFightManager().addString("quiz_type",data.getQuizCategories().get(i).get_id()).save();
                        PreferenceManager.getFanFightManager().addString("quiz_cat_id",data.getQuizCategories().get(i).getCategoryID()).save();
                        PreferenceManager.getFanFightManager().addString("extra_cash",data.getQuizCategories().get(i).getExtraCashUsage()).save();
                        PreferenceManager.getFanFightManager().addString("active_user",data.getQuizCategories().get(i).getNoOfActiveUser()).save();
                        PreferenceManager.getFanFightManager().addBoolean("active_user_flag",data.getQuizCategories().get(i).getActiveUserFlag()).save();
                        Intent intent = new Intent(activity, QuizzContestActivity.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                    }
                }

            }
            @Override
            public void onError(String error) {
                // Token errors go to the token-error handler, and other failures show their
                // message through onException.
                if (error.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    onException(error);
                }
            }
        });
    }


}
