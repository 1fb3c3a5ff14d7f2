/*
 * Holds the details of one pool: its identifiers, name, type, status, amount, entry fee, winner
 * count, user counts, payment split type, admin commission override, creator, linked match feed
 * and match description, timestamps and a quiz URL. Every field is a String, including amounts,
 * fees and counts, so any arithmetic or comparison needs parsing by the caller. Getters and
 * setters store and return fields without checks, and toString prints all of them.
 */
package fight.fan.com.fanfight.web_services.model;

public class JoinPool {
    /**
     * poolTotalUsersCount and poolUsersParticipatingCount are separate texts; the class neither
     * compares them nor keeps one within the other.
     */
    private String poolTotalUsersCount;

    /**
     * An override value held as text; the class does not apply it to poolAmount or any other
     * field.
     */
    private String adminCommisionOverWrite;

    /**
     * poolAmount and poolEntryFee are money values kept as text; parsing them with
     * Integer.parseInt or a decimal type is up to the caller, and a null or non-numeric value
     * throws at that point.
     */
    private String poolAmount;

    /**
     * A count held as text; with no setter call it stays null, not 0.
     */
    private String poolNumberOfWinners;

    private String poolCurrentLeaderUser;

    private String totalCount;

    /**
     * Status and type are free text; the class defines no set of allowed values.
     */
    private String poolStatus;

    private String poolType;

    /**
     * poolMatchStartDateTime, poolUpdatedDateTime and poolCreatedDateTime are unparsed strings
     * with no ordering enforced among them.
     */
    private String poolMatchStartDateTime;

    private String poolUpdatedDateTime;

    private String poolUsersParticipatingCount;

    /**
     * How the pool's money is divided is given only as this text; no split is computed here.
     */
    private String poolPaymentSplitType;

    private String poolEntryFee;

    /**
     * poolID and _id are two separate identifiers; setting one does not change the other.
     */
    private String poolID;

    /**
     * Links the pool to a match by feed identifier only; no match object is held here.
     */
    private String poolMatchFeedID;

    private String poolCreatedByUserType;

    /**
     * Reached through get_id and set_id, which keep the field's underscore.
     */
    private String _id;

    private String poolCreatedByUser;

    private String poolMatchVsDetails;

    private String poolCreatedDateTime;

    private String poolName;
    /**
     * Declared last, but it sits between poolCreatedByUser and poolMatchVsDetails in the accessor
     * list and in toString.
     */
    private String quizUrl;
    public String getPoolTotalUsersCount() {
        return poolTotalUsersCount;
    }

    public void setPoolTotalUsersCount(String poolTotalUsersCount) {
        this.poolTotalUsersCount = poolTotalUsersCount;
    }

    public String getAdminCommisionOverWrite() {
        return adminCommisionOverWrite;
    }

    public void setAdminCommisionOverWrite(String adminCommisionOverWrite) {
        this.adminCommisionOverWrite = adminCommisionOverWrite;
    }

    public String getPoolAmount() {
        return poolAmount;
    }

    public void setPoolAmount(String poolAmount) {
        this.poolAmount = poolAmount;
    }

    public String getPoolNumberOfWinners() {
        return poolNumberOfWinners;
    }

    public void setPoolNumberOfWinners(String poolNumberOfWinners) {
        this.poolNumberOfWinners = poolNumberOfWinners;
    }

    public String getPoolCurrentLeaderUser() {
        return poolCurrentLeaderUser;
    }

    public void setPoolCurrentLeaderUser(String poolCurrentLeaderUser) {
        this.poolCurrentLeaderUser = poolCurrentLeaderUser;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getPoolStatus() {
        return poolStatus;
    }

    public void setPoolStatus(String poolStatus) {
        this.poolStatus = poolStatus;
    }

    public String getPoolType() {
        return poolType;
    }

    public void setPoolType(String poolType) {
        this.poolType = poolType;
    }

    public String getPoolMatchStartDateTime() {
        return poolMatchStartDateTime;
    }

    public void setPoolMatchStartDateTime(String poolMatchStartDateTime) {
        this.poolMatchStartDateTime = poolMatchStartDateTime;
    }

    public String getPoolUpdatedDateTime() {
        return poolUpdatedDateTime;
    }

    public void setPoolUpdatedDateTime(String poolUpdatedDateTime) {
        this.poolUpdatedDateTime = poolUpdatedDateTime;
    }

    public String getPoolUsersParticipatingCount() {
        return poolUsersParticipatingCount;
    }

    public void setPoolUsersParticipatingCount(String poolUsersParticipatingCount) {
        this.poolUsersParticipatingCount = poolUsersParticipatingCount;
    }

    public String getPoolPaymentSplitType() {
        return poolPaymentSplitType;
    }

    public void setPoolPaymentSplitType(String poolPaymentSplitType) {
        this.poolPaymentSplitType = poolPaymentSplitType;
    }

    public String getPoolEntryFee() {
        return poolEntryFee;
    }

    public void setPoolEntryFee(String poolEntryFee) {
        this.poolEntryFee = poolEntryFee;
    }

    public String getPoolID() {
        return poolID;
    }

    public void setPoolID(String poolID) {
        this.poolID = poolID;
    }

    public String getPoolMatchFeedID() {
        return poolMatchFeedID;
    }

    public void setPoolMatchFeedID(String poolMatchFeedID) {
        this.poolMatchFeedID = poolMatchFeedID;
    }

    public String getPoolCreatedByUserType() {
        return poolCreatedByUserType;
    }

    public void setPoolCreatedByUserType(String poolCreatedByUserType) {
        this.poolCreatedByUserType = poolCreatedByUserType;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getPoolCreatedByUser() {
        return poolCreatedByUser;
    }

    public void setPoolCreatedByUser(String poolCreatedByUser) {
        this.poolCreatedByUser = poolCreatedByUser;
    }

    public String getQuizUrl() {
        return quizUrl;
    }

    public void setQuizUrl(String quizUrl) {
        this.quizUrl = quizUrl;
    }

    public String getPoolMatchVsDetails() {
        return poolMatchVsDetails;
    }

    public void setPoolMatchVsDetails(String poolMatchVsDetails) {
        this.poolMatchVsDetails = poolMatchVsDetails;
    }

    public String getPoolCreatedDateTime() {
        return poolCreatedDateTime;
    }

    public void setPoolCreatedDateTime(String poolCreatedDateTime) {
        this.poolCreatedDateTime = poolCreatedDateTime;
    }

    public String getPoolName() {
        return poolName;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    /**
     * Concatenates every field in a fixed order; null fields print as the text null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [poolTotalUsersCount = "+poolTotalUsersCount+", adminCommisionOverWrite = "+adminCommisionOverWrite+", poolAmount = "+poolAmount+", poolNumberOfWinners = "+poolNumberOfWinners+", poolCurrentLeaderUser = "+poolCurrentLeaderUser+", totalCount = "+totalCount+", poolStatus = "+poolStatus+", poolType = "+poolType+", poolMatchStartDateTime = "+poolMatchStartDateTime+", poolUpdatedDateTime = "+poolUpdatedDateTime+", poolUsersParticipatingCount = "+poolUsersParticipatingCount+", poolPaymentSplitType = "+poolPaymentSplitType+", poolEntryFee = "+poolEntryFee+", poolID = "+poolID+", poolMatchFeedID = "+poolMatchFeedID+", poolCreatedByUserType = "+poolCreatedByUserType+", _id = "+_id+", poolCreatedByUser = "+poolCreatedByUser+", quizUrl = "+quizUrl+", poolMatchVsDetails = "+poolMatchVsDetails+", poolCreatedDateTime = "+poolCreatedDateTime+", poolName = "+poolName+"]";
    }
}
