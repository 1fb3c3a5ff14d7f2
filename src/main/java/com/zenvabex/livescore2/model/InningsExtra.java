/*
 * Holds an innings' extras (no-balls, penalties, leg byes, byes, wides and a total) as six Strings
 * with getters, setters and a toString over all six.
 */
package com.zenvabex.livescore2.model;

public class InningsExtra {
    private String no_balls;

    private String penalties;

    private String leg_byes;

    /**
     * Stored as given and never recomputed from the five component fields. With byes "2", leg byes
     * "1" and wides "3", this still reads whatever was last set, not "6", so callers must keep it
     * consistent themselves.
     */
    private String total_extras;

    private String byes;

    private String wides;

    public String getNo_balls ()
    {
        return no_balls;
    }

    public void setNo_balls (String no_balls)
    {
        this.no_balls = no_balls;
    }

    public String getPenalties ()
    {
        return penalties;
    }

    public void setPenalties (String penalties)
    {
        this.penalties = penalties;
    }

    public String getLeg_byes ()
    {
        return leg_byes;
    }

    public void setLeg_byes (String leg_byes)
    {
        this.leg_byes = leg_byes;
    }

    public String getTotal_extras ()
    {
        return total_extras;
    }

    public void setTotal_extras (String total_extras)
    {
        this.total_extras = total_extras;
    }

    public String getByes ()
    {
        return byes;
    }

    public void setByes (String byes)
    {
        this.byes = byes;
    }

    public String getWides ()
    {
        return wides;
    }

    public void setWides (String wides)
    {
        this.wides = wides;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [no_balls = "+no_balls+", penalties = "+penalties+", leg_byes = "+leg_byes+", total_extras = "+total_extras+", byes = "+byes+", wides = "+wides+"]";
    }
}
