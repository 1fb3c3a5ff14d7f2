/*
 * Holds one goal event in plain string fields. goalTime is kept as text, so any sorting or
 * arithmetic on minutes must first parse it.
 */
package com.zenvabex.livescore2.model;

/**
 * One goal of a football match: who scored, for which team, and at which minute.
 */
public class AllGoal {
    private String playerTeam;

    private String playerName;

    private String goalTime;

    public String getPlayerTeam() {
        return playerTeam;
    }

    public void setPlayerTeam(String playerTeam) {
        this.playerTeam = playerTeam;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getGoalTime() {
        return goalTime;
    }

    public void setGoalTime(String goalTime) {
        this.goalTime = goalTime;
    }
}
