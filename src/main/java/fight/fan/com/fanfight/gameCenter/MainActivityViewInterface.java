/*
 * Collects everything the home screen must handle: raw JSON replies from service classes, click
 * handlers, parsed models from the presenter, and show or hide toggles for progress, status,
 * toolbars and the inbox. Callers only invoke these methods, and none of them returns a value.
 */
package fight.fan.com.fanfight.gameCenter;

import android.view.View;

import fight.fan.com.fanfight.web_services.model.BottomNavigation;
import fight.fan.com.fanfight.web_services.model.CompletedReward;
import fight.fan.com.fanfight.web_services.model.SideDrawerBanners;

import org.json.JSONObject;

/**
 * View side of the home screen (MainActivity), driven by MainActivityPresenter and by the old
 * web-service classes GetApplicationVersions and GetUnreadMessagesForUser.
 */
public interface MainActivityViewInterface {

    void getApplicationVersionsResponce(JSONObject getApplicationVersionsObject);

    void getUnreadMessagesForUserResponce(JSONObject getUnreadMessagesForUserObject);

    void getBonusPercentagesResponce(JSONObject getBonusPercentagesObject);

    /**
     * These take a View so they can be bound as onClick handlers named in layout XML.
     */
    void onCricketSelect(View view);

    void onFootballSelect(View view);

    void onLogoutClick(View view);

    void onEditPasswordClick(View view);

    void checkForUpdate();

    void initializeAppInbox();

    /**
     * getNavigation calls this on every outcome. When the server gives no config, it passes a
     * fallback whose icon visibility is false.
     */
    void setUpTab(BottomNavigation bottomNavigation);

    void setCompletedRewardDetails(CompletedReward completedReward);

    void hideCompletedReward();

    void setUpperSideDrawerBanner(SideDrawerBanners sideDrawerBanners);

    void setLowerSideDrawerBanner(SideDrawerBanners sideDrawerBanner);

    void hideProgress();

    void showAppInbox();

    void showStatus();

    void hideStatus();

    void showToolBar();

    void hideToolBar();

    void showMoreToolbar();

    void hideMoreToolbar();
}
