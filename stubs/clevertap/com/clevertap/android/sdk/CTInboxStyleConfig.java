// Stand-in for the CleverTap SDK (com.clevertap.android:clevertap-android-sdk): records nothing and
// sends nothing; only the members this app calls, so that its code runs.
package com.clevertap.android.sdk;

import java.util.ArrayList;

/**
 * Colours, title and tabs of the App Inbox screen.
 */
public class CTInboxStyleConfig {

    private ArrayList<String> tabs = new ArrayList<>();
    private String tabBackgroundColor;
    private String selectedTabIndicatorColor;
    private String selectedTabColor;
    private String unselectedTabColor;
    private String backButtonColor;
    private String navBarTitleColor;
    private String navBarTitle;
    private String navBarColor;
    private String inboxBackgroundColor;

    public void setTabs(ArrayList<String> tabs) {
        this.tabs = tabs;
    }

    public void setTabBackgroundColor(String tabBackgroundColor) {
        this.tabBackgroundColor = tabBackgroundColor;
    }

    public void setSelectedTabIndicatorColor(String selectedTabIndicatorColor) {
        this.selectedTabIndicatorColor = selectedTabIndicatorColor;
    }

    public void setSelectedTabColor(String selectedTabColor) {
        this.selectedTabColor = selectedTabColor;
    }

    public void setUnselectedTabColor(String unselectedTabColor) {
        this.unselectedTabColor = unselectedTabColor;
    }

    public void setBackButtonColor(String backButtonColor) {
        this.backButtonColor = backButtonColor;
    }

    public void setNavBarTitleColor(String navBarTitleColor) {
        this.navBarTitleColor = navBarTitleColor;
    }

    public void setNavBarTitle(String navBarTitle) {
        this.navBarTitle = navBarTitle;
    }

    public void setNavBarColor(String navBarColor) {
        this.navBarColor = navBarColor;
    }

    public void setInboxBackgroundColor(String inboxBackgroundColor) {
        this.inboxBackgroundColor = inboxBackgroundColor;
    }
}
