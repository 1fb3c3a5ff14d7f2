// Stand-in for the Freshchat SDK (com.github.freshdesk:freshchat-android): reaches no Freshchat
// server; only the members this app calls, so that its code runs.
package com.freshchat.consumer.sdk;

/**
 * How the FAQ screen is laid out.
 */
public class FaqOptions {

    /**
     * Nothing reads these here; in the real SDK they shape the FAQ screen.
     */
    private boolean showFaqCategoriesAsGrid;
    private boolean showContactUsOnAppBar;
    private boolean showContactUsOnFaqScreens;
    private boolean showContactUsOnFaqNotHelpful;

    public FaqOptions showFaqCategoriesAsGrid(boolean show) {
        showFaqCategoriesAsGrid = show;
        return this;
    }

    public FaqOptions showContactUsOnAppBar(boolean show) {
        showContactUsOnAppBar = show;
        return this;
    }

    public FaqOptions showContactUsOnFaqScreens(boolean show) {
        showContactUsOnFaqScreens = show;
        return this;
    }

    public FaqOptions showContactUsOnFaqNotHelpful(boolean show) {
        showContactUsOnFaqNotHelpful = show;
        return this;
    }
}
