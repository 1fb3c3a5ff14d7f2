/*
 * Describes one reward entry with 31 fields covering identity and owner, name, type, status and
 * amount (both as raw text and as a display string). The rest are progress, counts, expiry and
 * claim times, display tags, a coupon code and call-to-action name and URL. Every member other
 * than toString is a direct getter or setter with no validation, so values leave exactly as
 * stored. Most values are Strings, even counts and the claimed flag. The exceptions are the float
 * progress and three boxed Long times, which need care when unset.
 */
package fight.fan.com.fanfight.web_services.model;

public class RewardList {


    private String gameType;

    /**
     * Match, friend and team counts (noOfMatch, friendCount, teamCount, matchCount, noOfFriends)
     * are all text. Compared as strings, "12" sorts before "9", so parse before arithmetic or
     * ordering.
     */
    private String noOfMatch;

    private String imageUrl;

    /**
     * Held beside rewardAmount. The two are set separately and nothing here derives one from the
     * other, so they can disagree.
     */
    private String rewardAmountString;

    private String friendCount;

    private String description;

    private String timeRemainingTag;

    private String rewardCtaUrl;

    private String rewardCtaName;

    private String rewardCta;

    /**
     * Primitive float, so an unset progress reads as 0.0 rather than null. The code puts no bound
     * on its range.
     */
    private float progress;

    private String level;

    private String rewardClaimExpiryTag;

    private String rewardType;

    /**
     * Boxed Long, as are rewardUsageExpiry and claimMoment, so each stays null until set.
     * Assigning a null to a long unboxes it and throws NullPointerException. This class does not
     * fix the unit of these numbers.
     */
    private Long rewardExpiry;

    private String teamCount;

    private String matchCount;

    private Long rewardUsageExpiry;

    private String userID;

    private String rewardStatus;

    private String rewardName;

    private String rewardID;

    /**
     * _id and rewardID are separate fields with separate setters, and nothing ties them together.
     */
    private String _id;

    private String rewardAmount;

    private String tag;

    private String noOfFriends;

    /**
     * Claimed state is a String, not a boolean. Boolean.parseBoolean maps null and any text other
     * than "true" (case ignored) to false.
     */
    private String isClaimed;

    private String couponCode;

    private Long claimMoment;

    private String rewardCompletionTag;

    private String rewardTypeDisplay;

    /**
     * The accessors do not follow field declaration order. Call-to-action pairs come first, then
     * display strings, then the remaining pairs.
     */
    public String getRewardCtaUrl() {
        return rewardCtaUrl;
    }

    public void setRewardCtaUrl(String rewardCtaUrl) {
        this.rewardCtaUrl = rewardCtaUrl;
    }

    public String getRewardCtaName() {
        return rewardCtaName;
    }

    public void setRewardCtaName(String rewardCtaName) {
        this.rewardCtaName = rewardCtaName;
    }

    public String getRewardCta() {
        return rewardCta;
    }

    public void setRewardCta(String rewardCta) {
        this.rewardCta = rewardCta;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRewardAmountString() {
        return rewardAmountString;
    }

    public void setRewardAmountString(String rewardAmountString) {
        this.rewardAmountString = rewardAmountString;
    }

    public String getRewardClaimExpiryTag() {
        return rewardClaimExpiryTag;
    }

    public void setRewardClaimExpiryTag(String rewardClaimExpiryTag) {
        this.rewardClaimExpiryTag = rewardClaimExpiryTag;
    }

    public Long getClaimMoment() {
        return claimMoment;
    }

    public void setClaimMoment(Long claimMoment) {
        this.claimMoment = claimMoment;
    }

    public String getRewardCompletionTag() {
        return rewardCompletionTag;
    }

    public void setRewardCompletionTag(String rewardCompletionTag) {
        this.rewardCompletionTag = rewardCompletionTag;
    }

    public String getRewardTypeDisplay() {
        return rewardTypeDisplay;
    }

    public void setRewardTypeDisplay(String rewardTypeDisplay) {
        this.rewardTypeDisplay = rewardTypeDisplay;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getNoOfMatch() {
        return noOfMatch;
    }

    public void setNoOfMatch(String noOfMatch) {
        this.noOfMatch = noOfMatch;
    }

    public String getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(String friendCount) {
        this.friendCount = friendCount;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public Long getRewardExpiry() {
        return rewardExpiry;
    }

    public void setRewardExpiry(Long rewardExpiry) {
        this.rewardExpiry = rewardExpiry;
    }

    public String getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(String teamCount) {
        this.teamCount = teamCount;
    }

    public String getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(String matchCount) {
        this.matchCount = matchCount;
    }

    public Long getRewardUsageExpiry() {
        return rewardUsageExpiry;
    }

    public void setRewardUsageExpiry(Long rewardUsageExpiry) {
        this.rewardUsageExpiry = rewardUsageExpiry;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getRewardStatus() {
        return rewardStatus;
    }

    public void setRewardStatus(String rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getRewardID() {
        return rewardID;
    }

    public void setRewardID(String rewardID) {
        this.rewardID = rewardID;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getNoOfFriends() {
        return noOfFriends;
    }

    public void setNoOfFriends(String noOfFriends) {
        this.noOfFriends = noOfFriends;
    }

    public String getIsClaimed() {
        return isClaimed;
    }

    public void setIsClaimed(String isClaimed) {
        this.isClaimed = isClaimed;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTimeRemainingTag() {
        return timeRemainingTag;
    }

    public void setTimeRemainingTag(String timeRemainingTag) {
        this.timeRemainingTag = timeRemainingTag;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * Renders all 31 fields. String values are wrapped in single quotes while the float and Long
     * values are bare, so an unset name prints as 'null' and an unset expiry as null, and progress
     * 0.5f prints as progress=0.5. userID and couponCode appear too, so logging this text writes
     * them out.
     */
    @Override
    public String toString() {
        return
                "RewardList{" +
                        "gameType='" + gameType + '\'' +
                        ", noOfMatch='" + noOfMatch + '\'' +
                        ", friendCount='" + friendCount + '\'' +
                        ", description='" + description + '\'' +
                        ", timeRemainingTag='" + timeRemainingTag + '\'' +
                        ", progress=" + progress +
                        ", level='" + level + '\'' +
                        ", rewardType='" + rewardType + '\'' +
                        ", rewardExpiry=" + rewardExpiry +
                        ", teamCount='" + teamCount + '\'' +
                        ", matchCount='" + matchCount + '\'' +
                        ", rewardUsageExpiry=" + rewardUsageExpiry +
                        ", userID='" + userID + '\'' +
                        ", rewardStatus='" + rewardStatus + '\'' +
                        ", rewardName='" + rewardName + '\'' +
                        ", rewardID='" + rewardID + '\'' +
                        ", _id='" + _id + '\'' +
                        ", rewardAmount='" + rewardAmount + '\'' +
                        ", tag='" + tag + '\'' +
                        ", noOfFriends='" + noOfFriends + '\'' +
                        ", isClaimed='" + isClaimed + '\'' +
                        ", claimMoment=" + claimMoment +
                        ", rewardCompletionTag='" + rewardCompletionTag + '\'' +
                        ", rewardTypeDisplay='" + rewardTypeDisplay + '\'' +
                        ", rewardAmountString='" + rewardAmountString + '\'' +
                        ", rewardClaimExpiryTag='" + rewardClaimExpiryTag + '\'' +
                        ", imageUrl='" + imageUrl + '\'' +
                        ", couponCode='" + couponCode + '\'' +
                        ", rewardCtaUrl='" + rewardCtaUrl + '\'' +
                        ", rewardCtaName='" + rewardCtaName + '\'' +
                        ", rewardCta='" + rewardCta + '\'' +
                        "}";
    }
}
