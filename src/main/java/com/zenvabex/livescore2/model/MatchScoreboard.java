/*
 * Holds one innings: the batting side's name, the innings totals, the extras, and lists of
 * batters, bowlers and fall-of-wicket entries, all set and read through plain accessors.
 */
package com.zenvabex.livescore2.model;

import java.util.List;

/**
 * One innings of the full scoreboard. The innings total has the same runs_scored, wickets and
 * overs fields as MatchScore.
 */
public class MatchScoreboard {
    private String battingTeamName;

    private MatchScore inningsTotal;

    /**
     * The extras are kept in a separate object from the innings totals.
     */
    private InningsExtra inningsExtra;

    /**
     * The three lists are stored and returned as the same references. A null list that is set
     * stays null, and changes made through a getter's list show up in this object too.
     */
    private List<BattingPlayers> battingPlayers;

    private List<BowlerPlayers> bowlerPlayers;

    private List<FallofWicketsPlayers> fallofWicketsPlayers;

    public String getBattingTeamName() {
        return battingTeamName;
    }

    public void setBattingTeamName(String battingTeamName) {
        this.battingTeamName = battingTeamName;
    }

    public MatchScore getInningsTotal() {
        return inningsTotal;
    }

    public void setInningsTotal(MatchScore inningsTotal) {
        this.inningsTotal = inningsTotal;
    }

    public InningsExtra getInningsExtra() {
        return inningsExtra;
    }

    public void setInningsExtra(InningsExtra inningsExtra) {
        this.inningsExtra = inningsExtra;
    }

    public List<BattingPlayers> getBattingPlayers() {
        return battingPlayers;
    }

    public void setBattingPlayers(List<BattingPlayers> battingPlayers) {
        this.battingPlayers = battingPlayers;
    }

    public List<BowlerPlayers> getBowlerPlayers() {
        return bowlerPlayers;
    }

    public void setBowlerPlayers(List<BowlerPlayers> bowlerPlayers) {
        this.bowlerPlayers = bowlerPlayers;
    }

    public List<FallofWicketsPlayers> getFallofWicketsPlayers() {
        return fallofWicketsPlayers;
    }

    public void setFallofWicketsPlayers(List<FallofWicketsPlayers> fallofWicketsPlayers) {
        this.fallofWicketsPlayers = fallofWicketsPlayers;
    }
}
