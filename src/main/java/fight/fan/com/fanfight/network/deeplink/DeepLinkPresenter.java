/*
 * Turns deep-link targets into screens. Each entry point sends a GraphQL request to
 * ServerURL.URL_Game_View for a match, a pool or the quiz categories. The result is stored in the
 * shared FanFight preference store, then the chosen activity is started and the host activity is
 * finished. The pool path runs in a fixed order: the match details are saved first and only their
 * success callback asks for the pool. The match and pool lookups show the error and send the user
 * to the splash screen when a request fails.
 */
package fight.fan.com.fanfight.network.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeMatchesInterface;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.quizz.contest_list.QuizzContestActivity;
import fight.fan.com.fanfight.splash_screen.SplaseActivity;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.QuizCategories;

public class DeepLinkPresenter {
    MeInterface meInterface;
    MeMatchesInterface meMatchesInterface;
    /**
     * Host activity. It is the Context for every Intent built here and is finished once the target
     * screen has been started, so each successful lookup replaces it.
     */
    Activity activity;

    public DeepLinkPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Overload used for plain match links and for links where isFromCdc is set. Unlike the other
     * overloads, it lowercases the sport before putting it in the variables, and matchPoolsCount
     * reads it through the $gameType variable. Its query also asks for CDCcode and partialLineups.
     */
    public void getMatchDetailsForMatchFeedId(String matchFeedId, String sporttype, boolean isFromCdc) {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setMatchFeedID(matchFeedId);
        // sporttype must be non-null, since toLowerCase is called on it. For example, "Cricket" is
        // sent as gameType "cricket".
        myMatchesRequest.setGameType(sporttype.toLowerCase());

        String matchesQuery = "query q($matchFeedID: Int!,$gameType: String!) {\n" +
                "    getMatchDetails(matchFeedID: $matchFeedID, gameType:$gameType) {\n" +
                "_id\n" +
                "\t\tmatchFeedID\n" +
                "\t\tmatchDateTime\n" +
                "\t\tmatchMomentDate\n" +
                "\t\tmatchSquadAvailable\n" +
                "\t\tmatchTeamHome\n" +
                "\t\tmatchTeamAway\n" +
                "\t\tmatchStarted\n" +
                "\t\tCDCcode\n" +
                "\t\tpartialLineups\n" +
                "\t\tmatchStatus\n" +
                "\t\tmatchDetails\n" +
                "\t\tmatchSquadAdded\n" +
                "\t\tmatchTimeStamp\n" +
                "\t\tmatchIsVisible\n" +
                "\t\tmatchSettings \n" +
                "\t\ttotalCount\n" +
                "matchPoolsCount(gameType:$gameType) \n" +
                "\t\tmatchTeamHomeFlag\n" +
                "\t\tmatchTeamAwayFlag\n" +
                "\t\tmatchTeamHomeShort\n" +
                "\t\tmatchTeamAwayShort    \n" +
                "\t}\n" +
                "}";
        GraphqlRequest request = new GraphqlRequest();
        request.setQuery(matchesQuery);
        request.setVariables(myMatchesRequest);
        String json = new Gson().toJson(request);

        new MainServerResponse(request, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // The match details are saved before any screen starts, so every branch below,
                // including the MainActivity start just after, follows a completed save.
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(), data.getGetMatchDetails()).save();
                // MainActivity is started on every successful response, before the branch below
                // starts its own screen.
                activity.startActivity(new Intent(activity, MainActivity.class));
                // When isFromCdc is set, the time check is skipped. Two string flags are stored
                // ("true" and "false" as text, not booleans), and team creation opens in a new
                // task.
                if (isFromCdc) {
                    PreferenceManager.getFanFightManager().addString("isFromCdc", "true").save();
                    PreferenceManager.getFanFightManager().addString("edit_event", "false").save();
                    Intent intent = new Intent(activity, CreateTeamElevenPlayerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                } else if (System.currentTimeMillis() > DateTimeUtills.getDateTimeInlong(data.getGetMatchDetails().getMatchMomentDate())) {
                    // The deep-link boolean is set before MainActivity opens. CLEAR_TOP removes
                    // anything stacked above an existing MainActivity in that task.
                    PreferenceManager.getFanFightManager().addBoolean(PreferenceKeys.getDeepLinkBoolean(), true).save();
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    Intent intent = new Intent(activity, ContestActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses a ContestActivity already on top of the
                    // stack instead of creating a second one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }

            @Override
            public void onError(String error) {
                // A failed lookup shows the server message and then leaves the deep link through
                // the splash screen.
                ShowMessages.showErrorMessage(error, activity);
                redirectToSplash();
            }
        });
    }

    /**
     * Shared failure exit for the match and pool lookups. It starts the splash screen and finishes
     * the host, so the user does not stay on the deep-link activity.
     */
    public void redirectToSplash(){
        activity.startActivity(new Intent(activity, SplaseActivity.class));
        activity.finish();

    }

    /**
     * Overload for category links. The variables keep sporttype with its original case, while the
     * lowercased value is written straight into the query text.
     */
    public void getMatchDetailsForMatchFeedId(String matchFeedId, String matchType, String sporttype) {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setMatchFeedID(matchFeedId);
        myMatchesRequest.setGameType(sporttype);

        String matchesQuery = "query q($matchFeedID: Int!,$gameType: String!) {\n" +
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
                "matchPoolsCount(gameType:" + new Gson().toJson(sporttype.toLowerCase()) + ") \n" +
                "\t\tmatchTeamHomeFlag\n" +
                "\t\tmatchTeamAwayFlag\n" +
                "\t\tmatchTeamHomeShort\n" +
                "\t\tmatchTeamAwayShort    \n" +
                "\t}\n" +
                "}";
        GraphqlRequest request = new GraphqlRequest();
        request.setQuery(matchesQuery);
        request.setVariables(myMatchesRequest);
        String json = new Gson().toJson(request);

        new MainServerResponse(request, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {

                // Once the match moment has passed, only the deep-link flag is stored and
                // MainActivity opens. The match data is not saved on this branch.
                if (System.currentTimeMillis() > DateTimeUtills.getDateTimeInlong(data.getGetMatchDetails().getMatchMomentDate())) {
                    PreferenceManager.getFanFightManager().addBoolean(PreferenceKeys.getDeepLinkBoolean(), true).save();
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // For an upcoming match, three values are stored before ContestActivity
                    // starts: the match, a "category_deep" marker and the sport type exactly as
                    // received.
                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(), data.getGetMatchDetails()).save();
                    PreferenceManager.getFanFightManager().addBoolean("category_deep", true).save();
                    PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), sporttype).save();
                    Intent intent = new Intent(activity, ContestActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }

            @Override
            public void onError(String error) {
                ShowMessages.showErrorMessage(error, activity);
                Log.i("DEEP_LINK", "sportType" + error);
                redirectToSplash();
            }
        });
    }

    /**
     * Overload for pool links. The extra poolId turns this into a two-step lookup, where the pool
     * request only starts after the match request succeeds.
     */
    public void getMatchDetailsForMatchFeedId(String matchFeedId, String poolId, String sporttype, boolean isFromCdc) {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setMatchFeedID(matchFeedId);
        myMatchesRequest.setGameType(sporttype);

        String matchesQuery = "query q($matchFeedID: Int!,$gameType: String!) {\n" +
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
                "matchPoolsCount(gameType:" + new Gson().toJson(sporttype.toLowerCase()) + ") \n" +
                "\t\tmatchTeamHomeFlag\n" +
                "\t\tmatchTeamAwayFlag\n" +
                "\t\tmatchTeamHomeShort\n" +
                "\t\tmatchTeamAwayShort    \n" +
                "\t}\n" +
                "}";
        GraphqlRequest request = new GraphqlRequest();
        request.setQuery(matchesQuery);
        request.setVariables(myMatchesRequest);
        String json = new Gson().toJson(request);

        new MainServerResponse(request, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // Match data and sport type are saved before the pool lookup begins. By the time
                // ContestDetails opens, both the match and the pool are in preferences.
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(), data.getGetMatchDetails()).save();
                PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), sporttype).save();

                // The sport is passed as the pool's matchType, so both requests use the same
                // gameType value.
                getPoolDeatailsForId(poolId, sporttype);
            }

            @Override
            public void onError(String error) {
                ShowMessages.showErrorMessage(error, activity);
                Log.i("DEEP_LINK", "getMatchDetailsForMatchFeedId" + error);
                redirectToSplash();
            }
        });
    }

    /**
     * Fetches one pool with the stored user token, using the query text from the
     * private_pool_details string resource. If no token is stored, the token is sent as null.
     */
    public void getPoolDeatailsForId(String poolId, String matchType) {

        MyMatchesRequest resource = new MyMatchesRequest();
        resource.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        resource.setPoolID(poolId);
        resource.setGameType(matchType);
        GraphqlRequest request = new GraphqlRequest();
        request.setQuery(activity.getResources().getString(R.string.private_pool_details));
        request.setVariables(resource);
        String json = new Gson().toJson(request);

        new MainServerResponse(request, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // The pool details are stored under the contest-data key, and only then does
                // ContestDetails start.
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(), data.getGetPoolDetails()).save();
                Intent intent = new Intent(activity, ContestDetails.class);
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public void onError(String error) {
                ShowMessages.showErrorMessage(error, activity);
                redirectToSplash();
            }
        });
    }

    /**
     * Loads every quiz category and opens the quiz contest list for the one whose categoryID
     * equals id. If no category matches, nothing is stored and the host activity stays open.
     */
    public void getQuizz(String id) {

        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest request = new GraphqlRequest();
        request.setQuery(activity.getResources().getString(R.string.quizz_category));
        request.setVariables(myMatchesRequest);
        // The request carries the user token, so its body is not logged
        Log.e("upcoming", "quizz: requesting categories");

        new MainServerResponse(request, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // Linear scan over the category list. id must be non-null, because equals is
                // called on it, while a null categoryID simply fails to match.
                for (int i = 0; i < data.getQuizCategories().size(); i++) {
                    if (id.equals(((QuizCategories) data.getQuizCategories().get(i)).getCategoryID())) {
                        // For a match at index i, the position and the category's fields are
                        // stored. For example, if id matches the second of three categories,
                        // quizz_pos is saved as 1.
                        PreferenceManager.getFanFightManager().addInt("quizz_pos", i).save();
                        PreferenceManager.getFanFightManager().addString("quiz_type", ((QuizCategories) data.getQuizCategories().get(i)).get_id()).save();
                        PreferenceManager.getFanFightManager().addString("quiz_cat_id", ((QuizCategories) data.getQuizCategories().get(i)).getCategoryID()).save();
                        PreferenceManager.getFanFightManager().addString("extra_cash", ((QuizCategories) data.getQuizCategories().get(i)).getExtraCashUsage()).save();
                        PreferenceManager.getFanFightManager().addString("active_user", ((QuizCategories) data.getQuizCategories().get(i)).getNoOfActiveUser()).save();
                        // The sport type is fixed to "Quiz" for this path, whatever was stored
                        // before.
                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "Quiz").save();
                        PreferenceManager.getFanFightManager().addBoolean("active_user_flag", ((QuizCategories) data.getQuizCategories().get(i)).getActiveUserFlag()).save();
                        Intent intent = new Intent(activity, QuizzContestActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                        // Called after finish, this sets the slide-in and slide-out animations for
                        // the switch to the quiz screen.
                        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    }
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }
}
