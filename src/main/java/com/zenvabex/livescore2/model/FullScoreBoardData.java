/*
 * Pairs a match's feed ID and a separate _id string with its list of scoreboard entries, through
 * plain getters and setters with no validation.
 */
package com.zenvabex.livescore2.model;

import java.util.List;

public class FullScoreBoardData {
    private List<MatchScoreboard> matchScoreboard;

    private String matchFeedID;

    /**
     * Stored apart from matchFeedID, and nothing here keeps the two related.
     */
    private String _id;

    public List<MatchScoreboard> getMatchScoreboard() {
        return matchScoreboard;
    }

    public void setMatchScoreboard(List<MatchScoreboard> matchScoreboard) {
        this.matchScoreboard = matchScoreboard;
    }

    public String getMatchFeedID() {
        return matchFeedID;
    }

    public void setMatchFeedID(String matchFeedID) {
        this.matchFeedID = matchFeedID;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
