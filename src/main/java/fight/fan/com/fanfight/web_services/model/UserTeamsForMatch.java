/*
 * Describes one user team for a match: stored values (ids, team name, points, match feed id,
 * timestamps, join state, player list) plus display values such as captain names, per-role counts
 * with text forms, captain flags, images, a selection flag and a source. Each accessor reads or
 * writes one field, no field is derived from another, and toString prints all of them.
 */
package fight.fan.com.fanfight.web_services.model;

import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;

import java.util.List;

public class UserTeamsForMatch {

    /**
     * Ids are plain strings with no format check; _id and teamID are separate fields, and nothing
     * here keeps them equal or distinct.
     */
    private String _id;
    private String teamID;
    private String poolUserID;
    private String poolTeamName;
    /**
     * Points are text, so ranking teams needs parsing first: compared as strings, "100" sorts
     * before "20".
     */
    private String poolTeamPoints;
    /**
     * A primitive int, so an absent feed id reads as 0.
     */
    private int poolMatchFeedID;
    private String createdAt;
    private String updatedAt;
    /**
     * Join state is a String, not a boolean, so checks must compare its text, and null means it
     * was never set.
     */
    private String isJoined;
    /**
     * Player entries are stored by reference, so the list passed to setPoolTeamDetails is the one
     * getPoolTeamDetails returns, and edits to it show up here.
     */
    private List<PoolTeamDetail> poolTeamDetails;

    /**
     * Captain and vice-captain names are stored apart from the player list, and nothing checks
     * that they match a listed player.
     */
    private String captainName;
    private String viceCaptainName;
    /**
     * Role counts start at 0 and are not computed from poolTeamDetails; whoever fills this object
     * must set each count and keep it in step with the list.
     */
    private int noOfBatsman = 0;
    private int noOfBowler = 0;
    private int noOfWk = 0;
    private int noOfAllR = 0;
    private int noOfFifth = 0;
    private int noOfSixR = 0;

    /**
     * Text forms of the six counts, set independently: changing noOfBatsman does not update
     * txtnoOfBatsman, so the two must be set together.
     */
    private String txtnoOfBatsman;
    private String txtnoOfBowler;
    private String txtnoOfWk;
    private String txtnoOfAllR;
    private String txtnoOffifth;
    private String txtnoOfSixth;

    /**
     * Both flags default to false, and nothing here stops both from being true at once.
     */
    private boolean isCaptain = false;
    private boolean isViceCaptain = false;

    private String playerImage;
    private String captainImage;
    private String vCaptainImage;

    /**
     * Prints isSelected and source first even though they are declared further down, because field
     * order in a class does not matter to a method; PoolTeamDetail entries appear through the
     * list's own toString.
     */
    @Override
    public String toString() {
        return "UserTeamsForMatch{" +
                "isSelected=" + isSelected +
                ", captainName='" + captainName + '\'' +
                ", source='" + source + '\'' +
                ", viceCaptainName='" + viceCaptainName + '\'' +
                ", noOfBatsman=" + noOfBatsman +
                ", noOfBowler=" + noOfBowler +
                ", noOfWk=" + noOfWk +
                ", noOfAllR=" + noOfAllR +
                ", noOfFifth=" + noOfFifth +
                ", noOfSixR=" + noOfSixR +
                ", txtnoOfBatsman='" + txtnoOfBatsman + '\'' +
                ", txtnoOfBowler='" + txtnoOfBowler + '\'' +
                ", txtnoOfWk='" + txtnoOfWk + '\'' +
                ", txtnoOfAllR='" + txtnoOfAllR + '\'' +
                ", txtnoOffifth='" + txtnoOffifth + '\'' +
                ", txtnoOfSixth='" + txtnoOfSixth + '\'' +
                ", isCaptain=" + isCaptain +
                ", isViceCaptain=" + isViceCaptain +
                ", playerImage='" + playerImage + '\'' +
                ", captainImage='" + captainImage + '\'' +
                ", vCaptainImage='" + vCaptainImage + '\'' +
                ", _id='" + _id + '\'' +
                ", teamID='" + teamID + '\'' +
                ", poolUserID='" + poolUserID + '\'' +
                ", poolTeamName='" + poolTeamName + '\'' +
                ", poolTeamPoints='" + poolTeamPoints + '\'' +
                ", poolMatchFeedID=" + poolMatchFeedID +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", isJoined='" + isJoined + '\'' +
                ", poolTeamDetails=" + poolTeamDetails +
                '}';
    }

    /**
     * Defaults to false on a new instance; isSelected and setSelected are its only accessors.
     */
    private boolean isSelected;

    public String getPlayerImage() {
        return playerImage;
    }

    public void setPlayerImage(String playerImage) {
        this.playerImage = playerImage;
    }

    public String getCaptainImage() {
        return captainImage;
    }

    public void setCaptainImage(String captainImage) {
        this.captainImage = captainImage;
    }

    public String getvCaptainImage() {
        return vCaptainImage;
    }

    public void setvCaptainImage(String vCaptainImage) {
        this.vCaptainImage = vCaptainImage;
    }

    /**
     * Free text; no set of allowed values is checked here.
     */
    private String source;

    public void set_id(String _id) {
        this._id = _id;
    }

    public String get_id() {
        return _id;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public String getTeamID() {
        return teamID;
    }

    public void setPoolUserID(String poolUserID) {
        this.poolUserID = poolUserID;
    }

    public String getPoolUserID() {
        return poolUserID;
    }

    public void setPoolTeamName(String poolTeamName) {
        this.poolTeamName = poolTeamName;
    }

    public String getPoolTeamName() {
        return poolTeamName;
    }

    public void setPoolTeamPoints(String poolTeamPoints) {
        this.poolTeamPoints = poolTeamPoints;
    }

    public String getPoolTeamPoints() {
        return poolTeamPoints;
    }

    public void setPoolMatchFeedID(int poolMatchFeedID) {
        this.poolMatchFeedID = poolMatchFeedID;
    }

    public int getPoolMatchFeedID() {
        return poolMatchFeedID;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setIsJoined(String isJoined) {
        this.isJoined = isJoined;
    }

    public String getIsJoined() {
        return isJoined;
    }

    public void setPoolTeamDetails(List<PoolTeamDetail> poolTeamDetails) {
        this.poolTeamDetails = poolTeamDetails;
    }

    public List<PoolTeamDetail> getPoolTeamDetails() {
        return poolTeamDetails;
    }

    public String getCaptainName() {
        return captainName;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public String getViceCaptainName() {
        return viceCaptainName;
    }

    public void setViceCaptainName(String viceCaptainName) {
        this.viceCaptainName = viceCaptainName;
    }

    public int getNoOfBatsman() {
        return noOfBatsman;
    }

    public void setNoOfBatsman(int noOfBatsman) {
        this.noOfBatsman = noOfBatsman;
    }

    public int getNoOfBowler() {
        return noOfBowler;
    }

    public void setNoOfBowler(int noOfBowler) {
        this.noOfBowler = noOfBowler;
    }

    public int getNoOfWk() {
        return noOfWk;
    }

    public void setNoOfWk(int noOfWk) {
        this.noOfWk = noOfWk;
    }

    public int getNoOfAllR() {
        return noOfAllR;
    }

    public void setNoOfAllR(int noOfAllR) {
        this.noOfAllR = noOfAllR;
    }


    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }


    /**
     * The accessors drop the is prefix of the field: the field isCaptain is read by isCaptain()
     * and written by setCaptain.
     */
    public boolean isCaptain() {
        return isCaptain;
    }

    public void setCaptain(boolean captain) {
        isCaptain = captain;
    }

    public boolean isViceCaptain() {
        return isViceCaptain;
    }

    public void setViceCaptain(boolean viceCaptain) {
        isViceCaptain = viceCaptain;
    }

    public String getTxtnoOfBatsman() {
        return txtnoOfBatsman;
    }

    public void setTxtnoOfBatsman(String txtnoOfBatsman) {
        this.txtnoOfBatsman = txtnoOfBatsman;
    }

    public String getTxtnoOfBowler() {
        return txtnoOfBowler;
    }

    public void setTxtnoOfBowler(String txtnoOfBowler) {
        this.txtnoOfBowler = txtnoOfBowler;
    }

    public String getTxtnoOfWk() {
        return txtnoOfWk;
    }

    public void setTxtnoOfWk(String txtnoOfWk) {
        this.txtnoOfWk = txtnoOfWk;
    }

    public String getTxtnoOfAllR() {
        return txtnoOfAllR;
    }

    public void setTxtnoOfAllR(String txtnoOfAllR) {
        this.txtnoOfAllR = txtnoOfAllR;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changes only this team's flag; flags on other teams are not cleared, so a caller that wants
     * a single selection must clear the rest.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getNoOfFifth() {
        return noOfFifth;
    }

    public void setNoOfFifth(int noOfFifth) {
        this.noOfFifth = noOfFifth;
    }

    public int getNoOfSixR() {
        return noOfSixR;
    }

    public void setNoOfSixR(int noOfSixR) {
        this.noOfSixR = noOfSixR;
    }

    public String getTxtnoOffifth() {
        return txtnoOffifth;
    }

    public void setTxtnoOffifth(String txtnoOffifth) {
        this.txtnoOffifth = txtnoOffifth;
    }

    public String getTxtnoOfSixth() {
        return txtnoOfSixth;
    }

    public void setTxtnoOfSixth(String txtnoOfSixth) {
        this.txtnoOfSixth = txtnoOfSixth;
    }
}
