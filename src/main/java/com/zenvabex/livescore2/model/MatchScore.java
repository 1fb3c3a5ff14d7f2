/*
 * Serves both sports in one type, with two groups of plain properties side by side. The cricket
 * group holds batting team, innings number, wickets, runs and overs; the football group holds team
 * names, goal counts, per-side goal detail lists and an all-goals list. Nothing marks which group
 * is filled, so callers must check for null on whichever set they read. toString covers only the
 * five cricket fields.
 */
package com.zenvabex.livescore2.model;

import java.util.List;

public class MatchScore {
    private String battingTeam;

    private String inning_number;

    private String wickets;

    private String runs_scored;

    private String overs;

    /**
     * Goal counts are text and are not derived from the detail lists. For example, homeTeamGoal
     * "2" with a one-element homeTeamGoalDetails list is stored without complaint.
     */
    private String awayTeamGoal;

    private String homeTeamGoal;

    private List<HomeTeamGoalDetails> homeTeamGoalDetails;

    private String awayTeamName;

    private String homeTeamName;

    /**
     * Typed as List<AwayTeamGoalDetails> here, whereas FootBallMatchScore keeps the same data as a
     * String[]; copying between them needs explicit conversion.
     */
    private List<AwayTeamGoalDetails> awayTeamGoalDetails;

    private List<AllGoal> allGoal;

    public String getBattingTeam ()
    {
        return battingTeam;
    }

    public void setBattingTeam (String battingTeam)
    {
        this.battingTeam = battingTeam;
    }

    public String getRuns_scored ()
    {
        return runs_scored;
    }

    public void setRuns_scored (String runs_scored)
    {
        this.runs_scored = runs_scored;
    }

    public String getOvers ()
    {
        return overs;
    }

    public void setOvers (String overs)
    {
        this.overs = overs;
    }

    public String getWickets ()
    {
        return wickets;
    }

    public void setWickets (String wickets)
    {
        this.wickets = wickets;
    }

    public String getInning_number ()
    {
        return inning_number;
    }

    public void setInning_number (String inning_number)
    {
        this.inning_number = inning_number;
    }

    /**
     * Prints only the five cricket fields, so for a score holding only football data all five show
     * as null, and the goals and team names are omitted.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [battingTeam = "+battingTeam+", runs_scored = "+runs_scored+", overs = "+overs+", wickets = "+wickets+", inning_number = "+inning_number+"]";
    }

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

    public List<AwayTeamGoalDetails> getAwayTeamGoalDetails() {
        return awayTeamGoalDetails;
    }

    public void setAwayTeamGoalDetails(List<AwayTeamGoalDetails> awayTeamGoalDetails) {
        this.awayTeamGoalDetails = awayTeamGoalDetails;
    }

    public List<AllGoal> getAllGoal() {
        return allGoal;
    }

    public void setAllGoal(List<AllGoal> allGoal) {
        this.allGoal = allGoal;
    }
}
