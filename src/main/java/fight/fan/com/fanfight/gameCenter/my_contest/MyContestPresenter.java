/*
 * Presents the My Contest screen's sports tabs and cricket joined-match counts to a view.
 * getAllSportsTypes sends a GraphQL query, read from a string resource, to the game server through
 * MainServerResponse. On success it hands the view a filtered list of game types. An empty result
 * or an error falls back to setStaticSportsTypes, which builds a fixed Cricket, Football and
 * Kabaddi list. onUpcomingCricketCount parses a joined-matches count response and passes its three
 * counts to the view interface, which receives every result.
 */
package fight.fan.com.fanfight.gameCenter.my_contest;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.FetchAllGameTypes;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyContestPresenter implements MyContestPresenterInterface {

    /**
     * The activity is used only to read the query string resource.
     */
    Activity activity;
    MyContestViewInterface myContestViewInterface;

    public MyContestPresenter(Activity activity, MyContestViewInterface myContestViewInterface) {

        this.activity = activity;
        this.myContestViewInterface = myContestViewInterface;

    }

    @Override
    public void getUpcomingCricketCount(String userToken) {

        JSONObject getCricketUpcomingCountMatches = new JSONObject();

    }

    @Override
    public void getUpcomingFootballCount(String userToken) {

    }

    @Override
    public void getAllSportsTypes() {


        GraphqlRequest getAllSports = new GraphqlRequest();
        getAllSports.setQuery(activity.getResources().getString(R.string.get_all_sports_types));
        Log.d("GET_ALL_MY_CONT_SPORTS", new Gson().toJson(getAllSports));

        // The result arrives through the listener registered below, not as a return value.
        MainServerResponse mainServerResponse = new MainServerResponse(getAllSports, ServerURL.URL_Game_View);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {

                // If every entry is filtered out below, the view gets an empty list; the static
                // fallback applies only when the server list itself is empty.
                if (!data.getFetchAllGameTypes().isEmpty()) {

                    List<FetchAllGameTypes> game_types = new ArrayList<>();

                    for (FetchAllGameTypes fetchAllGameTypes : data.getFetchAllGameTypes()) {

                        // Keeps entries whose status is true and whose game type is not "quiz" in
                        // any letter case, so [Cricket true, QUIZ true, Football false] becomes
                        // [Cricket].
                        if (fetchAllGameTypes.isStatus() && !fetchAllGameTypes.getGameType().equalsIgnoreCase("quiz")) {

                            game_types.add(fetchAllGameTypes);
                        }
                    }

                    myContestViewInterface.allSportsTypes(game_types);

                } else {

                    setStaticSportsTypes();
                }
            }

            @Override
            public void onError(String err) {

                Log.d("GAMETYPES", err);
                // Logs the error and then sends the static list, so the view still receives tabs.
                setStaticSportsTypes();

            }
        });

    }

    @Override
    public void setStaticSportsTypes() {

        List<FetchAllGameTypes> game_types = new ArrayList<>();

        // One pass per sport; index 0, 1 and 2 give Cricket, Football and Kabaddi with order
        // values 1, 2 and 3, each with status true.
        for (int i = 0; i < 3; i++) {

            FetchAllGameTypes fetchAllGameTypes = new FetchAllGameTypes();

            if (i == 0) {

                fetchAllGameTypes.setStatus(true);
                fetchAllGameTypes.setGameType("Cricket");
                fetchAllGameTypes.setImage("https://images.sportsapp.example/gametype-icons/cricket.jpg");
                fetchAllGameTypes.setOrder(1);

            } else if (i == 1) {

                fetchAllGameTypes.setStatus(true);
                fetchAllGameTypes.setGameType("Football");
                fetchAllGameTypes.setImage("https://images.sportsapp.example/gametype-icons/football.jpg");
                fetchAllGameTypes.setOrder(2);

            } else if (i == 2) {

                fetchAllGameTypes.setStatus(true);
                fetchAllGameTypes.setGameType("Kabaddi");
                fetchAllGameTypes.setImage("https://images.sportsapp.example/gametype-icons/kabaddi.jpg");
                fetchAllGameTypes.setOrder(3);
            }

            game_types.add(fetchAllGameTypes);
        }

        myContestViewInterface.allSportsTypes(game_types);

    }

    @Override
    public void onUpcomingCricketCount(JSONObject responce) {

        try {

            // When the response carries an errors array, each message is read but the view is not
            // called.
            if (responce.has("errors")) {

                JSONArray jsonArray = new JSONArray(responce.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    object.getString("message");
                }

            } else {
                // The data field is read as a string and parsed. getJoinedMatchesCount is then
                // parsed from it, and its upcoming, live and completed values go to the view as
                // strings.
                JSONObject dataObject = new JSONObject(new JSONObject(responce.getString("data")).toString());
                JSONObject cricCountObject = new JSONObject(dataObject.getString("getJoinedMatchesCount"));
                myContestViewInterface.meCricketMatchesCountResponce(cricCountObject.getString("upcoming"), cricCountObject.getString("live"), cricCountObject.getString("completed"));
            }

        } catch (JSONException e) {
            // A missing key or a non-JSON value lands here; the stack trace is printed and the
            // view receives no counts.
            e.printStackTrace();
        }
    }

    @Override
    public void onUpcomingFootballCount(JSONObject responce) {

    }
}
