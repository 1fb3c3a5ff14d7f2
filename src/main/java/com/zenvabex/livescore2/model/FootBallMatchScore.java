/*
 * Holds a football score as plain fields with getters and setters: team names, goal counts, goal
 * details for each side and a combined goal list. There is no toString of its own, so printing it
 * gives only the default Object form. Goal counts are Strings and are not tied to the length of
 * the detail lists.
 */
package com.zenvabex.livescore2.model;

import java.util.List;

public class FootBallMatchScore {


    private String awayTeamGoal;

    private String homeTeamGoal;

    private List<HomeTeamGoalDetails> homeTeamGoalDetails;

    private String awayTeamName;

    private String homeTeamName;

    /**
     * Away goals are a bare String array here, while home goals are a typed list and MatchScore
     * holds away goals as List<AwayTeamGoalDetails>; moving data between the types needs explicit
     * conversion.
     */
    private String[] awayTeamGoalDetails;

    private List<AllGoal> allGoal;

    public String getAwayTeamGoal() {
        return awayTeamGoal;
    }

    public void setAwayTeamGoal(String awayTeamGoal) {
        this.awayTeamGoal = awayTeamGoal;
    }

    public String getHomeTeamGoal() {
        return homeTeamGoal;
    }

    public void setHomeTeamGoal(String homeTeamGoal) {
        this.homeTeamGoal = homeTeamGoal;
    }

    public List<HomeTeamGoalDetails> getHomeTeamGoalDetails() {
        return homeTeamGoalDetails;
    }

    public void setHomeTeamGoalDetails(List<HomeTeamGoalDetails> homeTeamGoalDetails) {
        this.homeTeamGoalDetails = homeTeamGoalDetails;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String[] getAwayTeamGoalDetails() {
        return awayTeamGoalDetails;
    }

    /**
     * Stores the array reference as passed, so later changes made through the caller's reference
     * show up here.
     */
    public void setAwayTeamGoalDetails(String[] awayTeamGoalDetails) {
        this.awayTeamGoalDetails = awayTeamGoalDetails;
    }

    public List<AllGoal> getAllGoal() {
        return allGoal;
    }

    public void setAllGoal(List<AllGoal> allGoal) {
        this.allGoal = allGoal;
    }
}
