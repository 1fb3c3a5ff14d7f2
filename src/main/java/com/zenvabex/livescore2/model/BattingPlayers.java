/*
 * Carries one batter's line in a match as eleven String fields with matching getters and setters:
 * identity, team, batting position, runs, balls, fours, sixes, strike rate and dismissal text. No
 * value is derived here, and numeric fields are never parsed, so any text is held as given.
 */
package com.zenvabex.livescore2.model;

public class BattingPlayers {
    /**
     * Stored as text, so sorting batters by this field is lexical unless it is parsed first: "10"
     * comes before "2".
     */
    private String playerBattingNumber;

    private String playerMatchSixes;

    private String playerDismissalInfo;

    /**
     * Together with matchFeedID this ties the row to a player and a match; neither is checked here
     * for presence or uniqueness.
     */
    private String playerFeedID;

    private String playerName;

    private String playerTeam;

    private String playerMatchBalls;

    /**
     * Not kept in step with playerMatchRuns and playerMatchBalls; setting either of those leaves
     * this value untouched, so a caller that changes runs or balls must also supply a matching
     * rate.
     */
    private String playerMatchStrikeRate;

    private String playerMatchRuns;

    private String matchFeedID;

    private String playerMatchFours;

    public String getPlayerBattingNumber ()
    {
        return playerBattingNumber;
    }

    public void setPlayerBattingNumber (String playerBattingNumber)
    {
        this.playerBattingNumber = playerBattingNumber;
    }

    public String getPlayerMatchSixes ()
    {
        return playerMatchSixes;
    }

    public void setPlayerMatchSixes (String playerMatchSixes)
    {
        this.playerMatchSixes = playerMatchSixes;
    }

    public String getPlayerDismissalInfo ()
    {
        return playerDismissalInfo;
    }

    public void setPlayerDismissalInfo (String playerDismissalInfo)
    {
        this.playerDismissalInfo = playerDismissalInfo;
    }

    public String getPlayerFeedID ()
    {
        return playerFeedID;
    }

    public void setPlayerFeedID (String playerFeedID)
    {
        this.playerFeedID = playerFeedID;
    }

    public String getPlayerName ()
    {
        return playerName;
    }

    public void setPlayerName (String playerName)
    {
        this.playerName = playerName;
    }

    public String getPlayerTeam ()
    {
        return playerTeam;
    }

    public void setPlayerTeam (String playerTeam)
    {
        this.playerTeam = playerTeam;
    }

    public String getPlayerMatchBalls ()
    {
        return playerMatchBalls;
    }

    public void setPlayerMatchBalls (String playerMatchBalls)
    {
        this.playerMatchBalls = playerMatchBalls;
    }

    public String getPlayerMatchStrikeRate ()
    {
        return playerMatchStrikeRate;
    }

    public void setPlayerMatchStrikeRate (String playerMatchStrikeRate)
    {
        this.playerMatchStrikeRate = playerMatchStrikeRate;
    }

    public String getPlayerMatchRuns ()
    {
        return playerMatchRuns;
    }

    public void setPlayerMatchRuns (String playerMatchRuns)
    {
        this.playerMatchRuns = playerMatchRuns;
    }

    public String getMatchFeedID ()
    {
        return matchFeedID;
    }

    public void setMatchFeedID (String matchFeedID)
    {
        this.matchFeedID = matchFeedID;
    }

    public String getPlayerMatchFours ()
    {
        return playerMatchFours;
    }

    public void setPlayerMatchFours (String playerMatchFours)
    {
        this.playerMatchFours = playerMatchFours;
    }

    /**
     * Lists all eleven fields in declaration order under a "ClassPojo" label; unset fields print
     * as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [playerBattingNumber = "+playerBattingNumber+", playerMatchSixes = "+playerMatchSixes+", playerDismissalInfo = "+playerDismissalInfo+", playerFeedID = "+playerFeedID+", playerName = "+playerName+", playerTeam = "+playerTeam+", playerMatchBalls = "+playerMatchBalls+", playerMatchStrikeRate = "+playerMatchStrikeRate+", playerMatchRuns = "+playerMatchRuns+", matchFeedID = "+matchFeedID+", playerMatchFours = "+playerMatchFours+"]";
    }
}
