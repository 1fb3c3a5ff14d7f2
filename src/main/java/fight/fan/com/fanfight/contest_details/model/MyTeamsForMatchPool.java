/*
 * Holds the state of one team entry as plain mutable fields, each with a getter and setter.
 * Nothing is computed or checked, so every value is exactly what the last setter call stored. Some
 * fields can be reached through two accessor names, and several fields look related but are stored
 * separately, so callers must set each value they later read.
 */
package fight.fan.com.fanfight.contest_details.model;

import java.util.List;

public class MyTeamsForMatchPool {

    /**
     * teamID and _id are distinct fields. getId/setId and get_id/set_id both touch _id, never
     * teamID.
     */
    private String teamID;
    private String poolTeamName;
    private String poolUserID;
    private String createdAt;
    /**
     * Points here are whole numbers, while each PoolTeamDetail carries its own points as a double
     * and as a string. Nothing sums the details into this value.
     */
    private int poolTeamPoints;
    private List<PoolTeamDetail> poolTeamDetails;
    private String updatedAt;
    /**
     * Each PoolTeamDetail also stores this value, and this class does not keep the two equal.
     */
    private int poolMatchFeedID;
    private String _id;
    private String captainName;
    private String viceCaptainName;
    /**
     * The four role counts start at 0 and are not derived from poolTeamDetails. A team whose
     * details hold four batsmen still reports 0 until setNoOfBatsman(4) is called.
     */
    private int noOfBatsman=0;

    private int noOfBowler=0;
    private int noOfWk=0;
    private int noOfAllR=0;

    /**
     * Both getIsJoined/setIsJoined and isJoined/setJoined read and write this field, so the two
     * pairs are interchangeable.
     */
    private boolean isJoined;
    private boolean isSelected;
    private String source;
    private String playerImage;
    private String captainImage;
    private String viceCaptainImage;
    /**
     * isCaptain and isViceCaptain default to false, as isPlayerCaptain and isPlayerViceCaptain do
     * implicitly. The two pairs are independent, so setting one never changes the other.
     */
    private boolean isCaptain=false;
    private boolean isViceCaptain=false;
    private boolean isPlayerCaptain;
    private boolean isPlayerViceCaptain;
    /**
     * These are text forms of the role counts, stored apart from the int counts. They stay null
     * until set and are not updated when the ints change.
     */
    private String txtnoOfBatsman;

    private String txtnoOfBowler;
    private String txtnoOfWk;
    private String txtnoOfAllR;
    /**
     * This is separate from viceCaptainImage, and getvCaptainImage returns only what
     * setvCaptainImage stored.
     */
    private String vCaptainImage;

    public boolean isPlayerCaptain() {
        return isPlayerCaptain;
    }

    public void setPlayerCaptain(boolean playerCaptain) {
        isPlayerCaptain = playerCaptain;
    }

    public boolean isPlayerViceCaptain() {
        return isPlayerViceCaptain;
    }

    public void setPlayerViceCaptain(boolean playerViceCaptain) {
        isPlayerViceCaptain = playerViceCaptain;
    }

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        this._id = id;
    }

    public String getTeamID() {
        return teamID;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public String getPoolUserID() {
        return poolUserID;
    }

    public void setPoolUserID(String poolUserID) {
        this.poolUserID = poolUserID;
    }

    public String getPoolTeamName() {
        return poolTeamName;
    }

    public void setPoolTeamName(String poolTeamName) {
        this.poolTeamName = poolTeamName;
    }

    public int getPoolTeamPoints() {
        return poolTeamPoints;
    }

    public void setPoolTeamPoints(int poolTeamPoints) {
        this.poolTeamPoints = poolTeamPoints;
    }

    public int getPoolMatchFeedID() {
        return poolMatchFeedID;
    }

    public void setPoolMatchFeedID(int poolMatchFeedID) {
        this.poolMatchFeedID = poolMatchFeedID;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean getIsJoined() {
        return isJoined;
    }

    public void setIsJoined(boolean joined) {
        isJoined = joined;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * object. It is null until set.
     */
    public List<PoolTeamDetail> getPoolTeamDetails() {
        return poolTeamDetails;
    }

    /**
     * Stores the given list reference without copying it, and does not update the role counts or
     * the captain names.
     */
    public void setPoolTeamDetails(List<PoolTeamDetail> poolTeamDetails) {
        this.poolTeamDetails = poolTeamDetails;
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

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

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

    public String getViceCaptainImage() {
        return viceCaptainImage;
    }

    public void setViceCaptainImage(String viceCaptainImage) {
        this.viceCaptainImage = viceCaptainImage;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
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

    /**
     * Reads isCaptain, not isPlayerCaptain; isPlayerCaptain() reads the other flag.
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

    public String getvCaptainImage() {
        return vCaptainImage;
    }

    public void setvCaptainImage(String vCaptainImage) {
        this.vCaptainImage = vCaptainImage;
    }

    public boolean isJoined() {
        return isJoined;
    }

    public void setJoined(boolean joined) {
        isJoined = joined;
    }
}
