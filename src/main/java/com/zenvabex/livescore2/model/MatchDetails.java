/*
 * Gathers one stored match record: its _id and feed ID, result, toss and type, plus lists of
 * MatchScore entries, per-innings home and away scores, and scoreboard rows. Every field is a
 * plain getter/setter with no derivation. Unlike FootBallScoreCard, it keeps matchScore as a list
 * and adds _id, but it has no timer, state or game type. It has no toString override, so printing
 * it shows only the default Object form.
 */
package com.zenvabex.livescore2.model;

import java.util.List;

public class MatchDetails {

    private List<MatchScoreboard> matchScoreboard;
    /**
     * The list form of the score; null and an empty list are not told apart here, so readers must
     * check for both.
     */
    private List<MatchScore> matchScore;
    private String matchFeedID;
    private String result;
    private String _id;
    private String toss;
    private List<HomeScore> homeScore;
    private List<AwayScore> awayScore;
    private String matchType;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<MatchScore> getMatchScore() {
        return matchScore;
    }

    public void setMatchScore(List<MatchScore> matchScore) {
        this.matchScore = matchScore;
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

    public String getToss() {
        return toss;
    }

    public void setToss(String toss) {
        this.toss = toss;
    }

    public List<MatchScoreboard> getMatchScoreboard() {
        return matchScoreboard;
    }

    public void setMatchScoreboard(List<MatchScoreboard> matchScoreboard) {
        this.matchScoreboard = matchScoreboard;
    }

    public List<HomeScore> getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(List<HomeScore> homeScore) {
        this.homeScore = homeScore;
    }

    public List<AwayScore> getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(List<AwayScore> awayScore) {
        this.awayScore = awayScore;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

}
