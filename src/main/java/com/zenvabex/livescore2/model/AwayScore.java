/*
 * Holds one batting side's figures (team, innings number, wickets, runs, overs and a declared
 * marker) as plain strings behind getter/setter pairs. Nothing is parsed or checked, so each field
 * stays null until its setter runs, and callers must convert numbers themselves. HomeScore has the
 * same fields and toString.
 */
package com.zenvabex.livescore2.model;

public class AwayScore {
    private String battingTeam;

    private String inning_number;

    private String wickets;

    private String runs_scored;

    private String overs;

    /**
     * Kept as a String rather than a boolean, so whatever text is supplied is stored unchanged,
     * and null only means it was never set.
     */
    private String declared;

    public String getDeclared() {
        return declared;
    }

    public void setDeclared(String declared) {
        this.declared = declared;
    }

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
     * Prints declared first, then the other five fields, under a "ClassPojo" label; unset fields
     * print as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [declared = "+declared+", battingTeam = "+battingTeam+", runs_scored = "+runs_scored+", overs = "+overs+", wickets = "+wickets+", inning_number = "+inning_number+"]";
    }
}
