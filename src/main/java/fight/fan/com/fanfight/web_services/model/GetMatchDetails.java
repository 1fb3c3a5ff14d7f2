/*
 * Holds the description of one match: home and away team names, short names and flags, date and
 * time values, status markers, a list of squad entries, a feed identifier, and an icon flag with
 * its URL. Every getter returns its field unchanged and every setter overwrites it, so the class
 * applies no validation or conversion. Most values, including counts and yes/no markers, are kept
 * as Strings, which leaves parsing to the code that reads them.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class GetMatchDetails {
    private String matchTeamAwayShort;

    /**
     * The class neither parses nor relates matchDateTime, matchTimeStamp and matchMomentDate, so
     * keeping them consistent is up to whoever sets them.
     */
    private String matchDateTime;

    private String matchTimeStamp;

    /**
     * This and the other status markers, matchSquadAdded, matchIsVisible and matchStarted, are
     * Strings, so a check must compare text rather than test a boolean.
     */
    private String matchSquadAvailable;

    private String matchType;

    private String matchDetails;

    private String matchSquadAdded;

    private String matchIsVisible;

    /**
     * A count held as a String; convert it before any numeric use, and expect null if the setter
     * was never called.
     */
    private String totalCount;

    private String matchTeamHome;

    private String matchStatus;

    private String matchMomentDate;

    private String matchTeamHomeFlag;

    private String matchTeamHomeShort;

    /**
     * Kept by reference: getMatchSquad returns the same list the setter received, so changes made
     * through either side are visible to this object.
     */
    private List<MatchSquad> matchSquad;

    private String matchFeedID;

    /**
     * Accessed through get_id and set_id, which keep the underscore of the field name.
     */
    private String _id;

    private String matchTeamAway;

    private String matchStarted;

    private String matchTeamAwayFlag;

    private String matchLineUpStatus;

    /**
     * A Boolean object, so it is null until set, and unboxing it before then throws
     * NullPointerException.
     */
    private Boolean CDCIconStatus;

    private String CDCUrl;
    public String getMatchTeamAwayShort ()
    {
        return matchTeamAwayShort;
    }

    public void setMatchTeamAwayShort (String matchTeamAwayShort)
    {
        this.matchTeamAwayShort = matchTeamAwayShort;
    }

    public String getMatchDateTime ()
    {
        return matchDateTime;
    }

    public void setMatchDateTime (String matchDateTime)
    {
        this.matchDateTime = matchDateTime;
    }

    public String getMatchTimeStamp ()
    {
        return matchTimeStamp;
    }

    public void setMatchTimeStamp (String matchTimeStamp)
    {
        this.matchTimeStamp = matchTimeStamp;
    }

    public String getMatchSquadAvailable ()
    {
        return matchSquadAvailable;
    }

    public void setMatchSquadAvailable (String matchSquadAvailable)
    {
        this.matchSquadAvailable = matchSquadAvailable;
    }

    public String getMatchType ()
    {
        return matchType;
    }

    public void setMatchType (String matchType)
    {
        this.matchType = matchType;
    }

    public String getMatchDetails ()
    {
        return matchDetails;
    }

    public void setMatchDetails (String matchDetails)
    {
        this.matchDetails = matchDetails;
    }

    public String getMatchSquadAdded ()
    {
        return matchSquadAdded;
    }

    public void setMatchSquadAdded (String matchSquadAdded)
    {
        this.matchSquadAdded = matchSquadAdded;
    }

    public String getMatchIsVisible ()
    {
        return matchIsVisible;
    }

    public void setMatchIsVisible (String matchIsVisible)
    {
        this.matchIsVisible = matchIsVisible;
    }

    public String getTotalCount ()
    {
        return totalCount;
    }

    public void setTotalCount (String totalCount)
    {
        this.totalCount = totalCount;
    }

    public String getMatchTeamHome ()
    {
        return matchTeamHome;
    }

    public void setMatchTeamHome (String matchTeamHome)
    {
        this.matchTeamHome = matchTeamHome;
    }

    public String getMatchStatus ()
    {
        return matchStatus;
    }

    public void setMatchStatus (String matchStatus)
    {
        this.matchStatus = matchStatus;
    }

    public String getMatchMomentDate ()
    {
        return matchMomentDate;
    }

    public void setMatchMomentDate (String matchMomentDate)
    {
        this.matchMomentDate = matchMomentDate;
    }

    public String getMatchTeamHomeFlag ()
    {
        return matchTeamHomeFlag;
    }

    public void setMatchTeamHomeFlag (String matchTeamHomeFlag)
    {
        this.matchTeamHomeFlag = matchTeamHomeFlag;
    }

    public String getMatchTeamHomeShort ()
    {
        return matchTeamHomeShort;
    }

    public void setMatchTeamHomeShort (String matchTeamHomeShort)
    {
        this.matchTeamHomeShort = matchTeamHomeShort;
    }

    public List<MatchSquad> getMatchSquad ()
    {
        return matchSquad;
    }

    public void setMatchSquad (List<MatchSquad> matchSquad)
    {
        this.matchSquad = matchSquad;
    }

    public String getMatchFeedID ()
    {
        return matchFeedID;
    }

    public void setMatchFeedID (String matchFeedID)
    {
        this.matchFeedID = matchFeedID;
    }

    public String get_id ()
    {
        return _id;
    }

    public void set_id (String _id)
    {
        this._id = _id;
    }

    public String getMatchTeamAway ()
    {
        return matchTeamAway;
    }

    public void setMatchTeamAway (String matchTeamAway)
    {
        this.matchTeamAway = matchTeamAway;
    }

    public String getMatchStarted ()
    {
        return matchStarted;
    }

    public void setMatchStarted (String matchStarted)
    {
        this.matchStarted = matchStarted;
    }

    public String getMatchTeamAwayFlag ()
    {
        return matchTeamAwayFlag;
    }

    public void setMatchTeamAwayFlag (String matchTeamAwayFlag)
    {
        this.matchTeamAwayFlag = matchTeamAwayFlag;
    }

    /**
     * Uses the is prefix but returns the String field as stored, not a boolean.
     */
    public String isMatchLineUpStatus() {
        return matchLineUpStatus;
    }

    public void setMatchLineUpStatus(String matchLineUpStatus) {
        this.matchLineUpStatus = matchLineUpStatus;
    }

    /**
     * Returns the Boolean wrapper, which may be null.
     */
    public Boolean getCDCIconStatus() {
        return CDCIconStatus;
    }

    public void setCDCIconStatus(Boolean CDCIconStatus) {
        this.CDCIconStatus = CDCIconStatus;
    }

    /**
     * Returns the stored text as set, with no format check.
     */
    public String getCDCUrl() {
        return CDCUrl;
    }

    public void setCDCUrl(String CDCUrl) {
        this.CDCUrl = CDCUrl;
    }
}
