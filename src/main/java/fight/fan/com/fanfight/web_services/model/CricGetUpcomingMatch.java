/*
 * Carries the data of one match entry as a mutable set of fields, each read and written through a
 * getter and setter pair, plus a toString for readable output. No method computes, converts or
 * validates anything: every accessor touches exactly one field, so values come out exactly as they
 * went in. Counts, dates, statuses and yes/no markers held as String are never parsed here. The
 * implicit no-argument constructor leaves String and List fields null, boolean fields false and
 * the long field 0 until a setter, or a direct write to one of the two public fields, changes
 * them. No field depends on another and nothing is synchronized, so setters may run in any order.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class CricGetUpcomingMatch {
    /**
     * _id and matchFeedID are two separate free-form strings, and nothing here links them or
     * checks that either is set.
     */
    private String _id;
    private String matchFeedID;
    private String matchMomentDate;
    /**
     * totalCompleted is kept as text, so a caller doing arithmetic must parse it itself, and null
     * or non-numeric text is accepted unchanged.
     */
    private String totalCompleted;
    /**
     * These five flags start false, so a record whose setters were never called reads as not
     * available, not added, not visible, not started and not locked; their getters use the get
     * prefix rather than is.
     */
    private boolean matchSquadAvailable;
    private boolean matchSquadAdded;
    private boolean matchIsVisible;
    private boolean matchStarted;
    private boolean matchLock;
    private String matchType;
    private String matchStatus;
    private String matchCompetitionID;
    private String matchCompetitionName;
    private String matchTeamHomeFlag;
    private String matchTeamAwayFlag;
    private String matchTeamHomeShort;
    private String matchTeamAwayShort;
    /**
     * matchSettings is public, so code can assign it without setMatchSettings, and
     * getMatchSettings returns whichever value was written last by either route.
     */
    public String matchSettings;
    /**
     * Counts are stored as strings, so "12" stays "12" and an empty string passes through
     * untouched; comparing them as text orders "9" after "12".
     */
    private String matchUsersCount;
    private String matchPoolsCount;
    /**
     * Each message has its own status string, and nothing keeps a message and its status in step:
     * setting one leaves the other as it was.
     */
    private String matchLineUpMessage;
    private String matchLineUpMessageStatus;
    private String matchLiveMessage;
    private String matchLiveMessageStatus;
    private String matchInfoMessageStatus;
    private String matchInfoMessage;

    public boolean isSeriesLeaderboardMatch() {
        return seriesLeaderboardMatch;
    }

    public void setSeriesLeaderboardMatch(boolean seriesLeaderboardMatch) {
        this.seriesLeaderboardMatch = seriesLeaderboardMatch;
    }

    /**
     * Declared below its accessors, which has no effect in Java; as a primitive it starts false
     * and is not printed by toString.
     */
    private boolean seriesLeaderboardMatch;

    public String getMatchLockMessage() {
        return matchLockMessage;
    }

    public void setMatchLockMessage(String matchLockMessage) {
        this.matchLockMessage = matchLockMessage;
    }

    /**
     * matchLockMessage is independent of the matchLock flag, so setting the flag does not change
     * the message and the reverse.
     */
    private String matchLockMessage;

    private String matchLineUpStatus;
    private String dltype;

    private String matchDetails;
    private String matchTeamHome;
    private String matchTeamAway;
    private String isFeatured;
    /**
     * This field is reached through getContestsJoined and setContestsJoined, whose names carry an
     * extra s, so a rename has to search for both spellings.
     */
    private String contestJoined;
    private String teamsCreated;
    private String partialLineups;
    /**
     * The explicit false matches the default for a boolean field, so the value stays false until
     * setMatchPDF is called.
     */
    private boolean matchPDF = false;
    private String type;
    private String subtype;
    private String status;
    private String order;
    /**
     * Holds whatever list reference setUsed was given, or null if it was never called.
     */
    private List<String> used;
    private String component;
    private String userSpecific;
    private String sportSpecific;
    private String url;
    private String video;
    private String position;
    /**
     * CDCcode is spelled with capitals here and in getCDCcode and setCDCcode, so a rename has to
     * change all three together.
     */
    private String CDCcode;

    /**
     * This message and status pair can be read and written only through its accessors and is not
     * printed by toString.
     */
    private String matchPoolMessage;
    private String matchPoolMessageStatus;

    /**
     * Returns the primitive flag, so the result is never null and defaults to false.
     */
    public boolean getMatchLock() {
        return matchLock;
    }

    public void setMatchLock(boolean matchLock) {
        this.matchLock = matchLock;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getDltype() {
        return dltype;
    }

    public void setDltype(String dltype) {
        this.dltype = dltype;
    }

    public String getMatchLineUpStatus() {
        return matchLineUpStatus;
    }

    public String getTeamsCreated() {
        return teamsCreated;
    }

    public void setTeamsCreated(String teamsCreated) {
        this.teamsCreated = teamsCreated;
    }

    public String getTotalCompleted() {
        return totalCompleted;
    }

    public void setTotalCompleted(String totalCompleted) {
        this.totalCompleted = totalCompleted;
    }

    public void setMatchLineUpStatus(String matchLineUpStatus) {
        this.matchLineUpStatus = matchLineUpStatus;
    }

    /**
     * freeEntry is private and changed only through setFreeEntry, while revisedFreeEntry is public
     * and can also be assigned directly; the two flags are stored independently.
     */
    private boolean freeEntry;
    public boolean revisedFreeEntry;

    /**
     * Reads the contestJoined field despite the plural accessor name; the result is null until a
     * value is set.
     */
    public String getContestsJoined() {
        return contestJoined;
    }

    public void setContestsJoined(String contestJoined) {
        this.contestJoined = contestJoined;
    }

    /**
     * Returns the matchPDF flag, false unless setMatchPDF stored true.
     */
    public boolean getMatchPDF() {
        return matchPDF;
    }

    public void setMatchPDF(boolean matchPDF) {
        this.matchPDF = matchPDF;
    }

    public boolean isFreeEntry() {
        return freeEntry;
    }

    public void setFreeEntry(boolean freeEntry) {
        this.freeEntry = freeEntry;
    }

    public boolean isRevisedFreeEntry() {
        return revisedFreeEntry;
    }

    public void setRevisedFreeEntry(boolean revisedFreeEntry) {
        this.revisedFreeEntry = revisedFreeEntry;
    }

    public String getMatchFeedID() {
        return matchFeedID;
    }

    public void setMatchFeedID(String matchFeedID) {
        this.matchFeedID = matchFeedID;
    }

    public String getMatchMomentDate() {
        return matchMomentDate;
    }

    public void setMatchMomentDate(String matchMomentDate) {
        this.matchMomentDate = matchMomentDate;
    }

    public boolean getMatchSquadAvailable() {
        return matchSquadAvailable;
    }

    public void setMatchSquadAvailable(boolean matchSquadAvailable) {
        this.matchSquadAvailable = matchSquadAvailable;
    }

    public boolean getMatchSquadAdded() {
        return matchSquadAdded;
    }

    public void setMatchSquadAdded(boolean matchSquadAdded) {
        this.matchSquadAdded = matchSquadAdded;
    }

    public boolean getMatchIsVisible() {
        return matchIsVisible;
    }

    public void setMatchIsVisible(boolean matchIsVisible) {
        this.matchIsVisible = matchIsVisible;
    }

    public String getMatchTeamHome() {
        return matchTeamHome;
    }

    public void setMatchTeamHome(String matchTeamHome) {
        this.matchTeamHome = matchTeamHome;
    }

    public boolean getMatchStarted() {
        return matchStarted;
    }

    public void setMatchStarted(boolean matchStarted) {
        this.matchStarted = matchStarted;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getMatchTeamAway() {
        return matchTeamAway;
    }

    public void setMatchTeamAway(String matchTeamAway) {
        this.matchTeamAway = matchTeamAway;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getMatchDetails() {
        return matchDetails;
    }

    public void setMatchDetails(String matchDetails) {
        this.matchDetails = matchDetails;
    }

    public String getMatchCompetitionID() {
        return matchCompetitionID;
    }

    public void setMatchCompetitionID(String matchCompetitionID) {
        this.matchCompetitionID = matchCompetitionID;
    }

    public String getMatchCompetitionName() {
        return matchCompetitionName;
    }

    public void setMatchCompetitionName(String matchCompetitionName) {
        this.matchCompetitionName = matchCompetitionName;
    }

    public String getMatchTeamHomeFlag() {
        return matchTeamHomeFlag;
    }

    public void setMatchTeamHomeFlag(String matchTeamHomeFlag) {
        this.matchTeamHomeFlag = matchTeamHomeFlag;
    }

    public String getMatchTeamAwayFlag() {
        return matchTeamAwayFlag;
    }

    public void setMatchTeamAwayFlag(String matchTeamAwayFlag) {
        this.matchTeamAwayFlag = matchTeamAwayFlag;
    }

    public String getMatchTeamHomeShort() {
        return matchTeamHomeShort;
    }

    public void setMatchTeamHomeShort(String matchTeamHomeShort) {
        this.matchTeamHomeShort = matchTeamHomeShort;
    }

    public String getMatchTeamAwayShort() {
        return matchTeamAwayShort;
    }

    public void setMatchTeamAwayShort(String matchTeamAwayShort) {
        this.matchTeamAwayShort = matchTeamAwayShort;
    }

    public String getMatchSettings() {
        return matchSettings;
    }

    public void setMatchSettings(String matchSettings) {
        this.matchSettings = matchSettings;
    }

    public String getMatchUsersCount() {
        return matchUsersCount;
    }

    public void setMatchUsersCount(String matchUsersCount) {
        this.matchUsersCount = matchUsersCount;
    }

    public String getMatchPoolsCount() {
        return matchPoolsCount;
    }

    public void setMatchPoolsCount(String matchPoolsCount) {
        this.matchPoolsCount = matchPoolsCount;
    }

    public String getMatchLineUpMessage() {
        return matchLineUpMessage;
    }

    public void setMatchLineUpMessage(String matchLineUpMessage) {
        this.matchLineUpMessage = matchLineUpMessage;
    }

    public String getMatchLineUpMessageStatus() {
        return matchLineUpMessageStatus;
    }

    public void setMatchLineUpMessageStatus(String matchLineUpMessageStatus) {
        this.matchLineUpMessageStatus = matchLineUpMessageStatus;
    }

    public String getMatchLiveMessage() {
        return matchLiveMessage;
    }

    public void setMatchLiveMessage(String matchLiveMessage) {
        this.matchLiveMessage = matchLiveMessage;
    }

    public String getMatchLiveMessageStatus() {
        return matchLiveMessageStatus;
    }

    public void setMatchLiveMessageStatus(String matchLiveMessageStatus) {
        this.matchLiveMessageStatus = matchLiveMessageStatus;
    }

    public String getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(String isFeatured) {
        this.isFeatured = isFeatured;
    }

    public String getPartialLineups() {
        return partialLineups;
    }

    public void setPartialLineups(String partialLineups) {
        this.partialLineups = partialLineups;
    }

    public String getMatchInfoMessageStatus() {
        return matchInfoMessageStatus;
    }

    public void setMatchInfoMessageStatus(String matchInfoMessageStatus) {
        this.matchInfoMessageStatus = matchInfoMessageStatus;
    }

    public String getMatchInfoMessage() {
        return matchInfoMessage;
    }

    public void setMatchInfoMessage(String matchInfoMessage) {
        this.matchInfoMessage = matchInfoMessage;
    }

    /**
     * iosmatchMomentDate is a long kept apart from the String matchMomentDate, so updating one
     * leaves the other unchanged, and it reads 0 when never set.
     */
    public long getIosmatchMomentDate() {
        return iosmatchMomentDate;
    }

    public void setIosmatchMomentDate(long iosmatchMomentDate) {
        this.iosmatchMomentDate = iosmatchMomentDate;
    }

    private long iosmatchMomentDate;



    /**
     * Prints only part of the state: _id, dltype, matchLock, matchLockMessage,
     * seriesLeaderboardMatch, iosmatchMomentDate, image, matchPoolMessage and its status, and the
     * type through CDCcode group are left out of the output.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and booleans printed bare, so a null
        // totalCompleted prints as totalCompleted='null', which cannot be told apart from the
        // literal text null, while matchPDF prints as matchPDF=false.
        return "CricGetUpcomingMatch{" +
                "totalCompleted='" + totalCompleted + '\'' +
                ", matchLineUpStatus='" + matchLineUpStatus + '\'' +
                ", contestJoined='" + contestJoined + '\'' +
                ", teamsCreated='" + teamsCreated + '\'' +
                ", isFeatured='" + isFeatured + '\'' +
                ", partialLineups='" + partialLineups + '\'' +
                ", matchPDF=" + matchPDF +
                ", matchFeedID='" + matchFeedID + '\'' +
                ", freeEntry=" + freeEntry +
                ", revisedFreeEntry=" + revisedFreeEntry +
                ", matchMomentDate='" + matchMomentDate + '\'' +
                ", matchSquadAvailable=" + matchSquadAvailable +
                ", matchSquadAdded=" + matchSquadAdded +
                ", matchIsVisible=" + matchIsVisible +
                ", matchTeamHome='" + matchTeamHome + '\'' +
                ", matchStarted=" + matchStarted +
                ", matchType='" + matchType + '\'' +
                ", matchTeamAway='" + matchTeamAway + '\'' +
                ", matchStatus='" + matchStatus + '\'' +
                ", matchDetails='" + matchDetails + '\'' +
                ", matchCompetitionID='" + matchCompetitionID + '\'' +
                ", matchCompetitionName='" + matchCompetitionName + '\'' +
                ", matchTeamHomeFlag='" + matchTeamHomeFlag + '\'' +
                ", matchTeamAwayFlag='" + matchTeamAwayFlag + '\'' +
                ", matchTeamHomeShort='" + matchTeamHomeShort + '\'' +
                ", matchTeamAwayShort='" + matchTeamAwayShort + '\'' +
                ", matchSettings='" + matchSettings + '\'' +
                ", matchUsersCount='" + matchUsersCount + '\'' +
                ", matchPoolsCount='" + matchPoolsCount + '\'' +
                ", matchLineUpMessage='" + matchLineUpMessage + '\'' +
                ", matchLineUpMessageStatus='" + matchLineUpMessageStatus + '\'' +
                ", matchLiveMessage='" + matchLiveMessage + '\'' +
                ", matchLiveMessageStatus='" + matchLiveMessageStatus + '\'' +
                ", matchInfoMessageStatus='" + matchInfoMessageStatus + '\'' +
                ", matchInfoMessage='" + matchInfoMessage + '\'' +
                '}';
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Declared below its accessors; it starts null and is not included in toString.
     */
    private String image;

    /**
     * type, subtype and status are separate from matchType and matchStatus, so setting status does
     * not change what getMatchStatus returns.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes entries
     * changes this object's state; the result may be null.
     */
    public List<String> getUsed() {
        return used;
    }

    /**
     * Stores the given reference as is, so later changes the caller makes to that list are seen
     * through getUsed, and passing null clears the field.
     */
    public void setUsed(List<String> used) {
        this.used = used;
    }

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public String getUserSpecific() {
        return userSpecific;
    }

    public void setUserSpecific(String userSpecific) {
        this.userSpecific = userSpecific;
    }

    public String getSportSpecific() {
        return sportSpecific;
    }

    public void setSportSpecific(String sportSpecific) {
        this.sportSpecific = sportSpecific;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Returns CDCcode exactly as set, or null if setCDCcode was never called.
     */
    public String getCDCcode() {
        return CDCcode;
    }

    public void setCDCcode(String CDCcode) {
        this.CDCcode = CDCcode;
    }

    public String getMatchPoolMessage() {
        return matchPoolMessage;
    }

    public void setMatchPoolMessage(String matchPoolMessage) {
        this.matchPoolMessage = matchPoolMessage;
    }

    /**
     * The status is kept apart from matchPoolMessage, so a caller reading both must handle either
     * one being null on its own.
     */
    public String getMatchPoolMessageStatus() {
        return matchPoolMessageStatus;
    }

    public void setMatchPoolMessageStatus(String matchPoolMessageStatus) {
        this.matchPoolMessageStatus = matchPoolMessageStatus;
    }
}
