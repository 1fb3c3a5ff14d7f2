/*
 * Records one fall of wicket as four Strings with getters, setters and a toString over all four:
 * the batter out, the over and ball, the runs at that moment, and its order.
 */
package com.zenvabex.livescore2.model;

public class FallofWicketsPlayers {
    private String playerName;

    private String over_ball;

    private String runs;

    /**
     * Kept as text, so sorting by it is lexical ("10" before "2") unless callers parse it.
     */
    private String order;

    public String getPlayerName ()
    {
        return playerName;
    }

    public void setPlayerName (String playerName)
    {
        this.playerName = playerName;
    }

    public String getOver_ball ()
    {
        return over_ball;
    }

    public void setOver_ball (String over_ball)
    {
        this.over_ball = over_ball;
    }

    public String getRuns ()
    {
        return runs;
    }

    public void setRuns (String runs)
    {
        this.runs = runs;
    }

    public String getOrder ()
    {
        return order;
    }

    public void setOrder (String order)
    {
        this.order = order;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [playerName = "+playerName+", over_ball = "+over_ball+", runs = "+runs+", order = "+order+"]";
    }
}
