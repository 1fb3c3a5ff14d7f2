/*
 * Holds one match's feed settings: the constructor stores the listener, sport type and match feed
 * id, startScoreBoard passes them to the inherited GetLiveScore call to open the socket, and
 * offSocketConnection closes it through the inherited disconnect.
 */
package com.zenvabex.livescore2;

import android.app.Activity;

/**
 * The live-score feed of one match, on the socket client of GetLiveScore. startScoreBoard opens
 * the socket and offSocketConnection closes it, so a screen can stop and restart the feed.
 */
public class GetScoreCard extends GetLiveScore {
    private Activity activity;
    private String sportType;
    private String matchFeedID;
    private String userID;

    public GetScoreCard(Activity activity, LiveScoreInterFace liveScoreInterFace, String sportType, String matchFeedID, String userID) {
        this.activity = activity;
        this.liveScoreInterFace = liveScoreInterFace;
        this.sportType = sportType;
        this.matchFeedID = matchFeedID;
        this.userID = userID;
    }

    public void startScoreBoard() {
        GetLiveScore(liveScoreInterFace, matchFeedID, sportType);
    }

    public void offSocketConnection() {
        // A NullPointerException from disconnect is only logged, so stopping the feed never throws
        // out to the calling screen.
        try {
            disconnect();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
