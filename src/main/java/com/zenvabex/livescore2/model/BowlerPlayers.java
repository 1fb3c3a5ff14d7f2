/*
 * Carries one bowler's figures (overs, maidens, runs conceded, wickets, dot balls, economy, wides
 * and no-balls) alongside batting-style fields also found in BattingPlayers, all as Strings with
 * getter/setter pairs. Nothing is computed or cross-checked, so the economy rate is stored as
 * supplied, not derived from runs conceded and overs. The economy accessors are named
 * getPlayerEco/setPlayerEco, while the field they reach is playerEconomyRate. toString prints only
 * the sixteen fields declared before the economy, wides and no-ball fields.
 */
package com.zenvabex.livescore2.model;

public class BowlerPlayers {
    private String playerBattingNumber;

    private String playerDotBalls;

    private String playerDismissalInfo;

    private String playerName;

    /**
     * Separate from playerRunsConceeded; setting one never changes the other, so callers must fill
     * whichever one they later read.
     */
    private String playerMatchRuns;

    private String playerMaidensBowled;

    private String playerWicketsTaken;

    /**
     * Held as text, so no arithmetic happens here; totals across bowlers need the caller to parse
     * each value.
     */
    private String playerOversBowled;

    private String playerMatchFours;

    private String playerMatchSixes;

    private String playerFeedID;

    private String playerTeam;

    /**
     * The accessors use this exact spelling (getPlayerRunsConceeded / setPlayerRunsConceeded), so
     * any caller or name-based mapping must match it letter for letter.
     */
    private String playerRunsConceeded;

    private String playerMatchBalls;

    private String playerMatchStrikeRate;

    private String matchFeedID;

    /**
     * Reachable only through getPlayerEco and setPlayerEco. Anything that maps by accessor names
     * sees the property "playerEco", while anything that maps by field names sees
     * "playerEconomyRate".
     */
    private String playerEconomyRate;

    private String playerWides;

    private String playerNoBall;

    public String getPlayerBattingNumber ()
    {
        return playerBattingNumber;
    }

    public void setPlayerBattingNumber (String playerBattingNumber)
    {
        this.playerBattingNumber = playerBattingNumber;
    }

    public String getPlayerDotBalls ()
    {
        return playerDotBalls;
    }

    public void setPlayerDotBalls (String playerDotBalls)
    {
        this.playerDotBalls = playerDotBalls;
    }

    public String getPlayerDismissalInfo ()
    {
        return playerDismissalInfo;
    }

    public void setPlayerDismissalInfo (String playerDismissalInfo)
    {
        this.playerDismissalInfo = playerDismissalInfo;
    }

    public String getPlayerName ()
    {
        return playerName;
    }

    public void setPlayerName (String playerName)
    {
        this.playerName = playerName;
    }

    public String getPlayerMatchRuns ()
    {
        return playerMatchRuns;
    }

    public void setPlayerMatchRuns (String playerMatchRuns)
    {
        this.playerMatchRuns = playerMatchRuns;
    }

    public String getPlayerMaidensBowled ()
    {
        return playerMaidensBowled;
    }

    public void setPlayerMaidensBowled (String playerMaidensBowled)
    {
        this.playerMaidensBowled = playerMaidensBowled;
    }

    public String getPlayerWicketsTaken ()
    {
        return playerWicketsTaken;
    }

    public void setPlayerWicketsTaken (String playerWicketsTaken)
    {
        this.playerWicketsTaken = playerWicketsTaken;
    }

    public String getPlayerOversBowled ()
    {
        return playerOversBowled;
    }

    public void setPlayerOversBowled (String playerOversBowled)
    {
        this.playerOversBowled = playerOversBowled;
    }

    public String getPlayerMatchFours ()
    {
        return playerMatchFours;
    }

    public void setPlayerMatchFours (String playerMatchFours)
    {
        this.playerMatchFours = playerMatchFours;
    }

    public String getPlayerMatchSixes ()
    {
        return playerMatchSixes;
    }

    public void setPlayerMatchSixes (String playerMatchSixes)
    {
        this.playerMatchSixes = playerMatchSixes;
    }

    public String getPlayerFeedID ()
    {
        return playerFeedID;
    }

    public void setPlayerFeedID (String playerFeedID)
    {
        this.playerFeedID = playerFeedID;
    }

    public String getPlayerTeam ()
    {
        return playerTeam;
    }

    public void setPlayerTeam (String playerTeam)
    {
        this.playerTeam = playerTeam;
    }

    public String getPlayerRunsConceeded ()
    {
        return playerRunsConceeded;
    }

    public void setPlayerRunsConceeded (String playerRunsConceeded)
    {
        this.playerRunsConceeded = playerRunsConceeded;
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

    public String getMatchFeedID ()
    {
        return matchFeedID;
    }

    public void setMatchFeedID (String matchFeedID)
    {
        this.matchFeedID = matchFeedID;
    }

    /**
     * Prints the first sixteen fields in declaration order. Economy rate, wides and no-balls are
     * not included, so logs of this object never show them.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [playerBattingNumber = "+playerBattingNumber+", playerDotBalls = "+playerDotBalls+", playerDismissalInfo = "+playerDismissalInfo+", playerName = "+playerName+", playerMatchRuns = "+playerMatchRuns+", playerMaidensBowled = "+playerMaidensBowled+", playerWicketsTaken = "+playerWicketsTaken+", playerOversBowled = "+playerOversBowled+", playerMatchFours = "+playerMatchFours+", playerMatchSixes = "+playerMatchSixes+", playerFeedID = "+playerFeedID+", playerTeam = "+playerTeam+", playerRunsConceeded = "+playerRunsConceeded+", playerMatchBalls = "+playerMatchBalls+", playerMatchStrikeRate = "+playerMatchStrikeRate+", matchFeedID = "+matchFeedID+"]";
    }

    public String getPlayerNoBall() {
        return playerNoBall;
    }

    public void setPlayerNoBall(String playerNoBall) {
        this.playerNoBall = playerNoBall;
    }

    /**
     * Returns playerEconomyRate; the property name here differs from the field name.
     */
    public String getPlayerEco() {
        return playerEconomyRate;
    }

    public String getPlayerWides() {
        return playerWides;
    }

    public void setPlayerWides(String playerWides) {
        this.playerWides = playerWides;
    }

    /**
     * Writes playerEconomyRate and pairs with getPlayerEco, although it is declared after the
     * wides accessors.
     */
    public void setPlayerEco(String playerEconomyRate) {
        this.playerEconomyRate = playerEconomyRate;
    }
}
