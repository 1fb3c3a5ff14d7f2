/*
 * Holds process-wide setup and shared state. onCreate runs once per process: it initialises the
 * preference store, AndroidNetworking and CleverTap, then seeds isInternetAvilable and registers a
 * receiver that refreshes it on every connectivity change. The public static fields are global
 * flags and context holders that screens set and read directly. getPlayerComposition can be called
 * from anywhere, even without a Context, and caches the current sport's team rules in preferences.
 */
package fight.fan.com.fanfight.application;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.create_team.CreateTeamActivityPresenter;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.MyUpcomingMatchListViewInterface;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.PlayerRoleData;

/**
 * The application: sets up the preference stores, AndroidNetworking and CleverTap, keeps
 * isInternetAvilable in step with the network, and holds the flags the screens share.
 */
public class MyApplication extends Application {

    /**
     * Set once in onCreate to the application context, which outlives every activity. It is null
     * until onCreate has run.
     */
    private static Context appContext;

    public static CleverTapAPI clevertapDefaultInstance;

    // Read by MainServerResponse before every request.
    public static boolean isInternetAvilable = true;

    public static boolean showUpgrader;
    public static boolean showMessage;
    public static boolean showWaletmessage;
    public static boolean isRedirectingFromPayment;
    public static String appVersion;
    public static Context CurrentContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // The preference stores are set up before any other code in the process can read them.
        PreferenceManager.init(appContext);
        AndroidNetworking.initialize(appContext);
        clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(appContext);

        // Seeding the flag here gives it a real value before the receiver first fires.
        isInternetAvilable = CheckNetwork.isInternetAvailable(appContext);
        // Registered for the whole life of the process, and each connectivity broadcast recomputes
        // the flag.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                isInternetAvilable = CheckNetwork.isInternetAvailable(context);
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Fetches the team composition of the stored sport type and stores it the way
     * CreateTeamActivityPresenter.getPlayerComposition does (counts, team and role limits, role
     * list, ground and empty-state images). A given view is then told to show its empty image.
     */
    public static void getPlayerComposition(Context context, final MyUpcomingMatchListViewInterface viewInterface) {
        // A null context falls back to the application context, so the method also works where no
        // activity is at hand, as long as onCreate has run.
        if (context == null) {
            context = appContext;
        }
        MyMatchesRequest myMatchesData = new MyMatchesRequest();
        // Game type is the stored sport in lower case, defaulting to cricket. A stored "Football"
        // is sent as "football".
        myMatchesData.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").toLowerCase());

        GraphqlRequest graphqlData = new GraphqlRequest();
        graphqlData.setQuery(context.getResources().getString(R.string.get_player_composition));
        graphqlData.setVariables(myMatchesData);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlData, ServerURL.URL_Game_View);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // Counts arrive as strings and are parsed with Integer.parseInt. A value that is
                // not a plain integer throws out of onResponse before the later keys are stored.
                PreferenceManager.getFanFightManager().addInt("total_player_count", Integer.parseInt(data.getGetSelectionComposition().getTotalPlayersCount())).save();
                PreferenceManager.getFanFightManager().addInt("team_min", Integer.parseInt(data.getGetSelectionComposition().getTeams().getMin())).save();
                PreferenceManager.getFanFightManager().addInt("team_max", Integer.parseInt(data.getGetSelectionComposition().getTeams().getMax())).save();
                PreferenceManager.getFanFightManager().addString("ground_image", data.getGetSelectionComposition().getGroundImage()).save();
                PreferenceManager.getFanFightManager().addString("empty_image", data.getGetSelectionComposition().getEmptyImage()).save();
                PreferenceManager.getFanFightManager().addString("game_empty_image", data.getGetSelectionComposition().getEmptyImageGC()).save();

                // The role list is kept both in the static field, for reads in memory, and as Gson
                // JSON under player_role, which outlives the process.
                CreateTeamActivityPresenter.playersRole = data.getGetSelectionComposition().getPlayers();
                PlayerRoleData playerRoleData = new PlayerRoleData();
                playerRoleData.setPlayersRole(CreateTeamActivityPresenter.playersRole);
                PreferenceManager.getFanFightManager().addString("player_role", new Gson().toJson(playerRoleData)).save();

                // Each role's limits are stored under its list index: role 0 gets tab_min0 and
                // tab_max0, role 1 gets tab_min1 and so on. Keys left by an earlier, longer list
                // are not removed.
                for (int i = 0; i < data.getGetSelectionComposition().getPlayers().size(); i++) {
                    PreferenceManager.getFanFightManager().addInt("tab_min" + i, Integer.parseInt(data.getGetSelectionComposition().getPlayers().get(i).getMin())).save();
                    PreferenceManager.getFanFightManager().addInt("tab_max" + i, Integer.parseInt(data.getGetSelectionComposition().getPlayers().get(i).getMax())).save();
                }

                // The view is told only after every key has been saved, so anything it reads from
                // preferences is already current.
                if (viewInterface != null) {
                    viewInterface.setEmptyImage();
                }
            }

            @Override
            public void onError(String error) {
                // Errors are only logged, and the stored composition keeps its earlier values.
                Log.e("player composition", ": " + error);
            }
        });
    }
}
