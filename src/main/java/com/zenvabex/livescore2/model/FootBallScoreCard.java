/*
 * Wraps one match's card: result, game and match type, toss, timer and state strings, a single
 * MatchScore, per-innings home and away score lists, and scoreboard entries. Each is reached
 * through a plain getter/setter. Fields are declared in three places in the class but behave
 * alike, and none is initialised, so all start null. toString prints only result, gameType,
 * matchScore, matchFeedID and toss, relying on MatchScore.toString for the nested score.
 */
package com.zenvabex.livescore2.model;

import java.util.List;

public class FootBallScoreCard {
    private String result;

    private String gameType;

    /**
     * A single MatchScore, whereas MatchDetails holds a List<MatchScore>; mapping between the two
     * must pick or wrap one element.
     */
    private MatchScore matchScore;

    private String matchFeedID;

    private String toss;

    private String timer;

    private String matchState;

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public String getMatchState() {
        return matchState;
    }

    public void setMatchState(String matchState) {
        this.matchState = matchState;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    private String matchType;

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }


    public MatchScore getMatchScore() {
        return matchScore;
    }

    public void setMatchScore(MatchScore matchScore) {
        this.matchScore = matchScore;
    }

    public String getMatchFeedID() {
        return matchFeedID;
    }

    public void setMatchFeedID(String matchFeedID) {
        this.matchFeedID = matchFeedID;
    }

    public String getToss() {
        return toss;
    }

    public void setToss(String toss) {
        this.toss = toss;
    }

    /**
     * Each innings is its own list element; no order, size or match to the batting team is
     * enforced here.
     */
    private List<HomeScore> homeScore;
    private List<AwayScore> awayScore;
    private List<MatchScoreboard> matchScoreboard;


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

    public List<MatchScoreboard> getMatchScoreboard() {
        return matchScoreboard;
    }

    public void setMatchScoreboard(List<MatchScoreboard> matchScoreboard) {
        this.matchScoreboard = matchScoreboard;
    }

    /**
     * matchScore is concatenated, so a null prints as "null", and a set value uses MatchScore's
     * toString, which shows only its cricket fields.
     */
    @Override
    public String toString() {
        return "ClassPojo [result = " + result + ", gameType = " + gameType + ", matchScore = " + matchScore + ", matchFeedID = " + matchFeedID + ", toss = " + toss + "]";
    }
}
