/*
 * One mutable holder of request variables, shared by many unrelated calls. A caller creates a
 * fresh instance, sets only the fields its query declares, and hands it to a GraphqlRequest or a
 * request body. No setter checks or converts its input, so each value reaches the server exactly
 * as set, and most numbers, such as amount and bonus, travel as text. Only a few fields have
 * getters; the rest cannot be read back from outside.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model;

/**
 * The variables object of the GraphQL calls (and the body of the autokyc and A23 balance calls).
 * Each field is named as the variable it fills; Gson leaves out the fields never set.
 */
public class MyMatchesRequest {
    /**
     * Every field is null until its setter runs. Reusing one instance for two calls carries the
     * first call's values into the second.
     */
    private String account_number;
    private String address;
    /**
     * Text, not a number: the caller formats the amount, for example 100 or 100.50, and that exact
     * string is sent.
     */
    private String amount;
    private String appVersion;
    private String bonus;
    private String bucket;
    /**
     * callback_url and graphQLCallbackUrl are separate keys with separate setters.
     */
    private String callback_url;
    /**
     * The card fields hold exactly the strings set, with no format or length checks in this class.
     */
    private String card_brand;
    private String card_exp_month;
    private String card_exp_year;
    private String card_number;
    private String card_security_code;
    private String categoryID;
    private String code;
    private String codeID;
    /**
     * competitionID is text and competitionid is an Integer. Because they are spelled differently
     * they go out under different keys, so a query's variable name decides which one to set.
     */
    private String competitionID;
    private Integer competitionid;
    private String credits;
    private String deposit;
    private String device;
    /**
     * deviceID, device_id and device are three separate keys, and setting one does not fill the
     * others.
     */
    private String deviceID;
    private String deviceType;
    private String device_id;
    private String dob;
    private String email;
    private String gameType;
    private String gcm;
    private String gender;
    private String giftCode;
    private String giftExpiry;
    private String giftID;
    private String giftType;
    private String graphQLCallbackUrl;
    private String idToken;
    private String identity;
    private String ifsc;
    private String imageName;
    private String imageURL;
    /**
     * Boxed so that an unset flag stays null instead of defaulting to false.
     */
    private Boolean leaderboard;
    /**
     * Boxed like leaderboard, so a deliberate zero can be sent while an untouched value stays
     * null.
     */
    private Integer limit;
    private String matchFeedID;
    private String matchStatus;
    private String mobile;
    private String mode;
    private String mode_value;
    private String mode_value_extra;
    private String name;
    private String newTeamID;
    private String oldTeamID;
    private String onesignalID;
    private String otp;
    private Boolean otpVerified;
    private String password;
    private String platform;
    private String playerFeedID;
    private String playerID;
    private String poolCode;
    private String poolID;
    private String poolMatchFeedID;
    /**
     * These three names keep their spelling because the field name is the key that is sent.
     */
    private String prefferd_icon;
    private String prefferd_issuer_name;
    private String prefferd_name;
    private String referBy;
    private String referredByUserToken;
    private String resource;
    private String rewardID;
    private String rewardStatus;
    private String selectionPercentage;
    private Integer skip;
    private String state;
    private String status;
    private String teamID;
    private String teamName;
    private String tnxId;
    /**
     * The only field tokenVariables sets. It is null when no user token is saved.
     */
    private String token;
    private String type;
    private String url;
    /**
     * userID and userid are distinct keys that differ only in case, and each must be set through
     * its own setter.
     */
    private String userID;
    private String userid;
    private String versionCheck;
    /**
     * The w_ fields are separate keys from otp and withdrawType, and setting one leaves the others
     * null.
     */
    private String w_id;
    private String w_otp;
    private String w_type;
    /**
     * Unlike the other numeric fields, week has a boxed setter, so passing null clears it.
     */
    private Integer week;
    private String withdrawType;
    /**
     * Boxed Float: setWithdrawalAmount(250.5f) stores 250.5. Because the setter takes a primitive
     * float, the value cannot be set back to null.
     */
    private Float withdrawalAmount;

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setCallback_url(String callback_url) {
        this.callback_url = callback_url;
    }

    /**
     * Card brand is one of the few fields with a getter, so it can be read back after being set.
     */
    public String getCard_brand() {
        return card_brand;
    }

    public void setCard_brand(String card_brand) {
        this.card_brand = card_brand;
    }

    public void setCard_exp_month(String card_exp_month) {
        this.card_exp_month = card_exp_month;
    }

    public void setCard_exp_year(String card_exp_year) {
        this.card_exp_year = card_exp_year;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setCard_security_code(String card_security_code) {
        this.card_security_code = card_security_code;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeID(String codeID) {
        this.codeID = codeID;
    }

    public void setCompetitionID(String competitionID) {
        this.competitionID = competitionID;
    }

    public void setCompetitionid(Integer competitionid) {
        this.competitionid = competitionid;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setGcm(String gcm) {
        this.gcm = gcm;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public void setGiftExpiry(String giftExpiry) {
        this.giftExpiry = giftExpiry;
    }

    public void setGiftID(String giftID) {
        this.giftID = giftID;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public void setGraphQLCallbackUrl(String graphQLCallbackUrl) {
        this.graphQLCallbackUrl = graphQLCallbackUrl;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    /**
     * The primitive argument is boxed on assignment, so once this is called the field is never
     * null again.
     */
    public void setLeaderboard(boolean leaderboard) {
        this.leaderboard = leaderboard;
    }

    /**
     * Autoboxed like setLeaderboard: setLimit(0) stores a real 0, not null.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMatchFeedID(String matchFeedID) {
        this.matchFeedID = matchFeedID;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    /**
     * mobile, mode and mode_value have getters, as do card brand, the pool IDs and the prefferd
     * fields; no other field does.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getMode_value() {
        return mode_value;
    }

    public void setMode_value(String mode_value) {
        this.mode_value = mode_value;
    }

    public void setMode_value_extra(String mode_value_extra) {
        this.mode_value_extra = mode_value_extra;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewTeamID(String newTeamID) {
        this.newTeamID = newTeamID;
    }

    public void setOldTeamID(String oldTeamID) {
        this.oldTeamID = oldTeamID;
    }

    public void setOnesignalID(String onesignalID) {
        this.onesignalID = onesignalID;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    /**
     * Boxed on assignment, so an explicit false is kept as false rather than null.
     */
    public void setOtpVerified(boolean otpVerified) {
        this.otpVerified = otpVerified;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlayerFeedID(String playerFeedID) {
        this.playerFeedID = playerFeedID;
    }

    public void setPlayerID(String playerID) {
        this.playerID = playerID;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    /**
     * The pool IDs can be read back after being set, like the prefferd fields below.
     */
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

    public String getPrefferd_icon() {
        return prefferd_icon;
    }

    public void setPrefferd_icon(String prefferd_icon) {
        this.prefferd_icon = prefferd_icon;
    }

    public String getPrefferd_issuer_name() {
        return prefferd_issuer_name;
    }

    public void setPrefferd_issuer_name(String prefferd_issuer_name) {
        this.prefferd_issuer_name = prefferd_issuer_name;
    }

    public String getPrefferd_name() {
        return prefferd_name;
    }

    public void setPrefferd_name(String prefferd_name) {
        this.prefferd_name = prefferd_name;
    }

    public void setReferBy(String referBy) {
        this.referBy = referBy;
    }

    public void setReferredByUserToken(String referredByUserToken) {
        this.referredByUserToken = referredByUserToken;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setRewardID(String rewardID) {
        this.rewardID = rewardID;
    }

    public void setRewardStatus(String rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public void setSelectionPercentage(String selectionPercentage) {
        this.selectionPercentage = selectionPercentage;
    }

    /**
     * Autoboxed like setLimit; skip stays null until this is called.
     */
    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTnxId(String tnxId) {
        this.tnxId = tnxId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVersionCheck(String versionCheck) {
        this.versionCheck = versionCheck;
    }

    public void setW_id(String w_id) {
        this.w_id = w_id;
    }

    public void setW_otp(String w_otp) {
        this.w_otp = w_otp;
    }

    public void setW_type(String w_type) {
        this.w_type = w_type;
    }

    /**
     * Takes Integer, so setWeek(null) is allowed and puts the field back to unset.
     */
    public void setWeek(Integer week) {
        this.week = week;
    }

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }

    /**
     * Autoboxed to Float. A value such as 0.1f is stored as the nearest float, not exactly 0.1.
     */
    public void setWithdrawalAmount(float withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }
}
