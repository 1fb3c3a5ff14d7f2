/*
 * Holds the data for one pool of a match: identifiers, entry fees, amounts, winner and participant
 * counts, status, timestamps, flags and a list of RankSystem entries. Nothing is computed; each
 * accessor reads or writes exactly one field, and toString concatenates every field for logging.
 * Types are mixed: some amounts and counts are ints, some are strings and one is a boxed Float, so
 * callers must convert before comparing values across fields.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class CricGetPoolsForMatch
{
    /**
     * Read and written through getId and setId, not get_id as in the other models of this package.
     */
    private String _id;

    /**
     * A string amount kept apart from the Float poolAmount; this class does not relate or convert
     * between the two.
     */
    private String iospoolAmount;

    /**
     * The accessors for this field and the next are named without the V2 suffix, so getMaxTeams
     * reads maxTeamsV2, while any mapping done by field name uses the suffixed name.
     */
    private String maxTeamsV2;

    private String winnerPercentageV2;

    /**
     * Kept as text, so it must be parsed before numeric use.
     */
    private String topPrice;

    /**
     * This and the next two flags are primitive booleans that read false until set, and their
     * getters use the get prefix rather than is.
     */
    private boolean meJoinedPool;

    private boolean poolWalletEntry;

    private boolean poolBeginner;

    private String poolCode;

    private String poolInfo;

    /**
     * May be null until set; the setter keeps the given list reference rather than a copy.
     */
    private List<RankSystem> rankSystem;

    /**
     * An int, so a fractional percentage cannot be held here, and 0 stands for both no bonus and
     * never set.
     */
    private int poolBonusPercentage;

    private String poolID;

    /**
     * An int, while poolID is a String, so the two identifiers need different handling.
     */
    private int poolMatchFeedID;

    private String poolName;

    /**
     * Public, so it can be read or written directly as well as through isPoolFreeEntry and
     * setPoolFreeEntry.
     */
    public boolean poolFreeEntry;

    /**
     * Public like poolFreeEntry, and reachable without its accessors.
     */
    public String poolReward;

    private int poolTotalUsersCount;

    /**
     * Public and a String, while poolEntryFee is an int, so comparing the revised fee with the
     * original needs a parse, for example Integer.parseInt on a value such as 49 before comparing
     * it with 50.
     */
    public String revisedEntryFee;

    private int poolNumberOfWinners;

    /**
     * Free text; no allowed values are enforced here.
     */
    private String poolPaymentSplitType;

    private int poolEntryFee;

    private String poolStatus;

    /**
     * Stored separately from poolTotalUsersCount; this class never checks that one stays within
     * the other.
     */
    private int poolUsersParticipatingCount;

    private String poolType;

    /**
     * Boxed Float, so it stays null until set.
     */
    private Float poolAmount;

    /**
     * Both match details and all timestamps below are plain strings with no parsing or format
     * check here.
     */
    private String poolMatchStartDateTime;

    private String poolMatchVsDetails;

    private String poolCreatedByUser;

    private String poolCreatedByUserType;

    private String poolCreatedDateTime;

    private String poolUpdatedDateTime;

    /**
     * Unlike the other counts this is a String, so it needs parsing before arithmetic.
     */
    private String totalCount;

    /**
     * Public, so it is reachable without getIcon and setIcon.
     */
    public String icon;

    public String getIospoolAmount() {
        return iospoolAmount;
    }

    public void setIospoolAmount(String iospoolAmount) {
        this.iospoolAmount = iospoolAmount;
    }

    public String getTopPrice() {
        return topPrice;
    }

    public void setTopPrice(String topPrice) {
        this.topPrice = topPrice;
    }

    /**
     * Returns maxTeamsV2 despite the unsuffixed name.
     */
    public String getMaxTeams() {
        return maxTeamsV2;
    }

    public void setMaxTeams(String maxTeamsV2) {
        this.maxTeamsV2 = maxTeamsV2;
    }

    /**
     * Returns winnerPercentageV2 as text, so a caller must parse it before using it as a number.
     */
    public String getWinnerPercentage() {
        return winnerPercentageV2;
    }

    public void setWinnerPercentage(String winnerPercentageV2) {
        this.winnerPercentageV2 = winnerPercentageV2;
    }

    public String getId ()
    {
        return _id;
    }

    public void setId (String _id)
    {
        this._id = _id;
    }

    public int getPoolBonusPercentage ()
    {
        return poolBonusPercentage;
    }

    public void setPoolBonusPercentage (int poolBonusPercentage)
    {
        this.poolBonusPercentage = poolBonusPercentage;
    }

    public String getPoolID ()
    {
        return poolID;
    }

    public void setPoolID (String poolID)
    {
        this.poolID = poolID;
    }

    public int getPoolMatchFeedID ()
    {
        return poolMatchFeedID;
    }

    public void setPoolMatchFeedID (int poolMatchFeedID)
    {
        this.poolMatchFeedID = poolMatchFeedID;
    }

    public String getPoolName ()
    {
        return poolName;
    }

    public void setPoolName (String poolName)
    {
        this.poolName = poolName;
    }

    public int getPoolTotalUsersCount ()
    {
        return poolTotalUsersCount;
    }

    public void setPoolTotalUsersCount (int poolTotalUsersCount)
    {
        this.poolTotalUsersCount = poolTotalUsersCount;
    }

    public int getPoolUsersParticipatingCount ()
    {
        return poolUsersParticipatingCount;
    }

    public void setPoolUsersParticipatingCount (int poolUsersParticipatingCount)
    {
        this.poolUsersParticipatingCount = poolUsersParticipatingCount;
    }

    /**
     * May return null; assigning the result to a primitive, as in float a = getPoolAmount(),
     * throws NullPointerException when the amount was never set.
     */
    public Float getPoolAmount ()
    {
        return poolAmount;
    }

    public void setPoolAmount (Float poolAmount)
    {
        this.poolAmount = poolAmount;
    }

    public String getRevisedEntryFee ()
    {
        return revisedEntryFee;
    }

    public void setRevisedEntryFee (String revisedEntryFee)
    {
        this.revisedEntryFee = revisedEntryFee;
    }

    public int getPoolNumberOfWinners ()
    {
        return poolNumberOfWinners;
    }

    public void setPoolNumberOfWinners (int poolNumberOfWinners)
    {
        this.poolNumberOfWinners = poolNumberOfWinners;
    }

    public String getPoolPaymentSplitType ()
    {
        return poolPaymentSplitType;
    }

    public void setPoolPaymentSplitType (String poolPaymentSplitType)
    {
        this.poolPaymentSplitType = poolPaymentSplitType;
    }

    /**
     * Returns an int that is 0 when unset, which looks the same as a free entry fee.
     */
    public int getPoolEntryFee ()
    {
        return poolEntryFee;
    }

    public void setPoolEntryFee (int poolEntryFee)
    {
        this.poolEntryFee = poolEntryFee;
    }

    public String getPoolStatus ()
    {
        return poolStatus;
    }

    public void setPoolStatus (String poolStatus)
    {
        this.poolStatus = poolStatus;
    }

    public String getPoolType ()
    {
        return poolType;
    }

    public void setPoolType (String poolType)
    {
        this.poolType = poolType;
    }

    public String getPoolMatchStartDateTime ()
    {
        return poolMatchStartDateTime;
    }

    public void setPoolMatchStartDateTime (String poolMatchStartDateTime)
    {
        this.poolMatchStartDateTime = poolMatchStartDateTime;
    }

    public String getPoolMatchVsDetails ()
    {
        return poolMatchVsDetails;
    }

    public void setPoolMatchVsDetails (String poolMatchVsDetails)
    {
        this.poolMatchVsDetails = poolMatchVsDetails;
    }

    public String getPoolCreatedByUser ()
    {
        return poolCreatedByUser;
    }

    public void setPoolCreatedByUser (String poolCreatedByUser)
    {
        this.poolCreatedByUser = poolCreatedByUser;
    }

    public String getPoolCreatedByUserType ()
    {
        return poolCreatedByUserType;
    }

    public void setPoolCreatedByUserType (String poolCreatedByUserType)
    {
        this.poolCreatedByUserType = poolCreatedByUserType;
    }

    public String getPoolCreatedDateTime ()
    {
        return poolCreatedDateTime;
    }

    public void setPoolCreatedDateTime (String poolCreatedDateTime)
    {
        this.poolCreatedDateTime = poolCreatedDateTime;
    }

    public String getPoolUpdatedDateTime ()
    {
        return poolUpdatedDateTime;
    }

    public void setPoolUpdatedDateTime (String poolUpdatedDateTime)
    {
        this.poolUpdatedDateTime = poolUpdatedDateTime;
    }

    public String getTotalCount ()
    {
        return totalCount;
    }

    public void setTotalCount (String totalCount)
    {
        this.totalCount = totalCount;
    }

    /**
     * Named with get rather than is, unlike isPoolFreeEntry further down.
     */
    public boolean getMeJoinedPool ()
    {
        return meJoinedPool;
    }

    public void setMeJoinedPool (boolean meJoinedPool)
    {
        this.meJoinedPool = meJoinedPool;
    }

    public boolean getPoolWalletEntry ()
    {
        return poolWalletEntry;
    }

    public void setPoolWalletEntry (boolean poolWalletEntry)
    {
        this.poolWalletEntry = poolWalletEntry;
    }

    public boolean getPoolBeginner ()
    {
        return poolBeginner;
    }

    public void setPoolBeginner (boolean poolBeginner)
    {
        this.poolBeginner = poolBeginner;
    }

    public String getPoolCode ()
    {
        return poolCode;
    }

    public void setPoolCode (String poolCode)
    {
        this.poolCode = poolCode;
    }

    /**
     * Returns the stored list itself, so changes made to it by a caller also change this object's
     * list.
     */
    public List<RankSystem> getRankSystem() {
        return rankSystem;
    }

    public void setRankSystem(List<RankSystem> rankSystem) {
        this.rankSystem = rankSystem;
    }

    /**
     * Uses the is prefix, unlike the other boolean getters in this class.
     */
    public boolean isPoolFreeEntry() {
        return poolFreeEntry;
    }

    public void setPoolFreeEntry(boolean poolFreeEntry) {
        this.poolFreeEntry = poolFreeEntry;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPoolReward() {
        return poolReward;
    }

    public void setPoolReward(String poolReward) {
        this.poolReward = poolReward;
    }

    public String getPoolInfo() {
        return poolInfo;
    }

    public void setPoolInfo(String poolInfo) {
        this.poolInfo = poolInfo;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers and booleans are not; a null
        // string prints as, for example, _id='null', and rankSystem prints through List.toString,
        // which calls toString on each RankSystem element.
        return "CricGetPoolsForMatch{" +
                "_id='" + _id + '\'' +
                ", maxTeamsV2='" + maxTeamsV2 + '\'' +
                ", winnerPercentageV2='" + winnerPercentageV2 + '\'' +
                ", topPrice='" + topPrice + '\'' +
                ", iospoolAmount='" + iospoolAmount + '\'' +
                ", poolInfo='" + poolInfo + '\'' +
                ", poolBonusPercentage=" + poolBonusPercentage +
                ", poolID='" + poolID + '\'' +
                ", poolMatchFeedID=" + poolMatchFeedID +
                ", poolName='" + poolName + '\'' +
                ", poolTotalUsersCount=" + poolTotalUsersCount +
                ", poolUsersParticipatingCount=" + poolUsersParticipatingCount +
                ", poolAmount=" + poolAmount +
                ", revisedEntryFee='" + revisedEntryFee + '\'' +
                ", poolNumberOfWinners=" + poolNumberOfWinners +
                ", poolPaymentSplitType='" + poolPaymentSplitType + '\'' +
                ", poolEntryFee=" + poolEntryFee +
                ", poolStatus='" + poolStatus + '\'' +
                ", poolType='" + poolType + '\'' +
                ", poolMatchStartDateTime='" + poolMatchStartDateTime + '\'' +
                ", poolMatchVsDetails='" + poolMatchVsDetails + '\'' +
                ", poolCreatedByUser='" + poolCreatedByUser + '\'' +
                ", poolCreatedByUserType='" + poolCreatedByUserType + '\'' +
                ", poolCreatedDateTime='" + poolCreatedDateTime + '\'' +
                ", poolUpdatedDateTime='" + poolUpdatedDateTime + '\'' +
                ", totalCount='" + totalCount + '\'' +
                ", meJoinedPool=" + meJoinedPool +
                ", poolWalletEntry=" + poolWalletEntry +
                ", poolBeginner=" + poolBeginner +
                ", poolCode='" + poolCode + '\'' +
                ", rankSystem=" + rankSystem +
                ", poolFreeEntry=" + poolFreeEntry +
                ", poolReward='" + poolReward + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }
}
