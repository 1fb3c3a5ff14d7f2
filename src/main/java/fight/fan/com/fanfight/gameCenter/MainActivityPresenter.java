/*
 * Sends separate asynchronous requests for the home screen and hands each reply to the view
 * interface, or to the MeInterface for profile calls. Most requests carry the saved user token as
 * their only variable, which tokenVariables builds. The block-states query sends no variables at
 * all. Each method returns at once and its reply arrives later through a MainServerResponse
 * listener, so callers may make the calls in any order. When navigation or reward requests fail,
 * the view falls back to a default state. When block-state or banner requests fail, the error is
 * only logged.
 */
package fight.fan.com.fanfight.gameCenter;

import android.app.Activity;
import android.util.Log;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;
import fight.fan.com.fanfight.fanfight_web_services.GetApplicationVersions;
import fight.fan.com.fanfight.fanfight_web_services.Me;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.fanfight_web_services.UpdateMe;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.BlockStateSingleton;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.BottomNavigation;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.SideDrawerBanners;

import org.json.JSONObject;

/**
 * Presenter of the home screen: the bottom-bar config, the user's profile (me), the completed
 * daily reward, the blocked states, the side-drawer banners and the app versions. Replies go to
 * MainActivityViewInterface, the me reply to the MeInterface passed in.
 */
public class MainActivityPresenter {
    /**
     * The activity is used only to read the block-states query from resources.
     */
    Activity activity;
    MainActivityViewInterface mainActivityViewInterface;
    MeInterface meInterface;

    public MainActivityPresenter(Activity activity, MainActivityViewInterface mainActivityViewInterface, MeInterface meInterface) {
        this.activity = activity;
        this.mainActivityViewInterface = mainActivityViewInterface;
        this.meInterface = meInterface;
    }

    /**
     * Builds a fresh object for each request, holding just the token from preferences. When no
     * token is saved the value is null and the request still goes out.
     */
    private MyMatchesRequest tokenVariables() {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        return myMatchesRequest;
    }

    /**
     * The bottom bar's fifth tab comes from the server. Without a config the four fixed tabs are
     * still set up.
     */
    public void getNavigation() {
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // Here the token variable is declared nullable, unlike the reward and banner queries,
        // which require it.
        graphqlRequest.setQuery("query q ($token: String) {\n" +
                "  bottomNavigation(token: $token) {\n" +
                "    _id\n" +
                "    iconText\n" +
                "    iconVisibiilty\n" +
                "    icon\n" +
                "    redirection\n" +
                "    url\n" +
                "    type\n" +
                "    tokenForA23\n" +
                "    A23GameTypeSwitch\n" +
                "  }\n" +
                "}");
        graphqlRequest.setVariables(tokenVariables());
        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // Only the first entry of the returned list is used. Null data, a missing list and
                // an empty list all take the fallback, so every reply and every error ends in
                // exactly one setUpTab call.
                if (data != null && data.getBottomNavigation() != null && !data.getBottomNavigation().isEmpty()) {
                    mainActivityViewInterface.setUpTab(data.getBottomNavigation().get(0));
                } else {
                    mainActivityViewInterface.setUpTab(fixedTabsOnly());
                }
            }

            @Override
            public void onError(String error) {
                Log.e("NAVIGATION", ": " + error);
                mainActivityViewInterface.setUpTab(fixedTabsOnly());
            }
        });
    }

    /**
     * Fallback for when the server gives no config: every field except the visibility flag stays
     * unset.
     */
    private BottomNavigation fixedTabsOnly() {
        BottomNavigation bottomNavigation = new BottomNavigation();
        // The flag is text, so the string false is stored rather than a boolean.
        bottomNavigation.setIconVisibiilty("false");
        return bottomNavigation;
    }

    /**
     * Sends the me query; the reply goes to MeInterface.getMeResponce.
     */
    public void getUserDetails(JSONObject parameters) {
        // The parameters go to Me as given, and this presenter never reads the reply itself.
        new Me(parameters, meInterface).getmeData();
    }

    /**
     * Sends the device details (deviceID, resource, deviceType, appVersion) with the me query.
     */
    public void updateUserDetails(JSONObject parameters) {
        // The reply takes the same path as in getUserDetails, through UpdateMe instead of Me.
        new UpdateMe(parameters, meInterface).getmeData();
    }

    public void getversions() {
        // The view interface itself is handed over, so the versions reply reaches the view without
        // coming back through this presenter.
        new GetApplicationVersions(mainActivityViewInterface).getApplicationVersions();
    }

    /**
     * Shows the ticker of a daily reward completed but not yet claimed, or hides it.
     */
    public void getCompletedRewardDetails() {
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery("query q ($token: String!) {\n" +
                "  checkCompletedReward(token: $token) {\n" +
                "    rewardID\n" +
                "    showTicker\n" +
                "    rewardMessage\n" +
                "  }\n" +
                "}");
        graphqlRequest.setVariables(tokenVariables());
        // Sent to the payments endpoint, while the other queries here go to URL_User.
        new MainServerResponse(graphqlRequest, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // The reward goes to the view as returned. showTicker is not checked here, so the
                // view decides how to use it.
                if (data != null && data.getCheckCompletedReward() != null) {
                    mainActivityViewInterface.setCompletedRewardDetails(data.getCheckCompletedReward());
                } else {
                    mainActivityViewInterface.hideCompletedReward();
                }
            }

            @Override
            public void onError(String error) {
                // A failed request hides the ticker, the same as an empty reply.
                mainActivityViewInterface.hideCompletedReward();
            }
        });
    }

    /**
     * Stores the list of blocked states for the checks made before adding cash or joining.
     */
    public void getBlockStateDetails() {
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // The query text comes from a string resource and no variables are set, so this call
        // carries no token.
        graphqlRequest.setQuery(activity.getResources().getString(R.string.block_states));
        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // The singleton is filled only on a usable reply. On null data or an error it
                // keeps whatever it held before.
                if (data != null && data.getGetBlockStates() != null) {
                    BlockStateSingleton.blockStateInit(data.getGetBlockStates());
                }
            }

            @Override
            public void onError(String error) {
                Log.e("BLOCK_STATES", ": " + error);
            }
        });
    }

    /**
     * Only banners meant for ANDROID are shown, in the upper or lower slot of the drawer.
     */
    public void getSideDrawerBanners() {
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery("query q ($token: String!) {\n" +
                "  me(token: $token) {\n" +
                "    Sidedrawerbanner {\n" +
                "      _id\n" +
                "      image\n" +
                "      type\n" +
                "      subtype\n" +
                "      matchFeedID\n" +
                "      used\n" +
                "      url\n" +
                "      align\n" +
                "    }\n" +
                "  }\n" +
                "}");
        graphqlRequest.setVariables(tokenVariables());
        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // If any level of the reply is missing, no banner is set and both slots stay as
                // they were.
                if (data == null || data.getMe() == null || data.getMe().getSidedrawerbanner() == null) {
                    return;
                }
                // Every matching banner is passed on in list order, so several banners with the
                // same alignment each reach the view, one after another.
                for (SideDrawerBanners sideDrawerBanner : data.getMe().getSidedrawerbanner()) {
                    // Because contains is used, a used value such as ANDROID,IOS also matches.
                    // align is compared ignoring case, and any value other than upper or lower is
                    // skipped.
                    if (sideDrawerBanner.getUsed() != null && sideDrawerBanner.getUsed().contains("ANDROID")) {
                        if ("upper".equalsIgnoreCase(sideDrawerBanner.getAlign())) {
                            mainActivityViewInterface.setUpperSideDrawerBanner(sideDrawerBanner);
                        } else if ("lower".equalsIgnoreCase(sideDrawerBanner.getAlign())) {
                            mainActivityViewInterface.setLowerSideDrawerBanner(sideDrawerBanner);
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                Log.e("SIDE_BANNER", ": " + error);
            }
        });
    }
}
