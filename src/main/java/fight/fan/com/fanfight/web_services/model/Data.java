/*
 * Holds a flat set of independent payload references, each reached through its own getter and
 * setter pair, with no method that reads or combines two fields. The field types are model classes
 * from this package, BlockState from the utills package, String, and lists of these. Several pairs
 * expose a property name that differs from the backing field. Two fields are each reached through
 * two separate pairs, so a write through one pair is seen through the other. Nothing is assigned
 * at construction, so any field not set stays null and callers must check before use.
 */
package fight.fan.com.fanfight.web_services.model;

import fight.fan.com.fanfight.utills.BlockState;

import java.util.List;

public class Data {
    /**
     * Separate from userData, which has type MeData and is exposed as getMeData; setting one never
     * touches the other.
     */
    private Me me;
    /**
     * Holds the same element type as getUpcomingMatches but is its own list:
     * setFootballGetUpcomingMatches leaves getGetUpcomingMatches and getCricGetUpcomingMatches
     * unchanged.
     */
    private List<CricGetUpcomingMatch> FootballGetUpcomingMatches;
    private List<String> userAvatars;
    /**
     * Exposed through getAllPlayerStatsWithMatchFeedID and setAllPlayerStatsWithMatchFeedID, so
     * code searching by the field name will not find its accessors.
     */
    private List<AllPlayerStatsWithMatchFeedID> allPlayerStatsForMatch;
    /**
     * Distinct from userJoinedMatches even though both hold CricGetUpcomingMatch lists;
     * getMeFootballMatches and getMeMatches return different references.
     */
    private List<CricGetUpcomingMatch> meFootballMatches;
    /**
     * Distinct from userJoinedPools although both are MeMatchPool lists; getMeFootballMatchPools
     * reads this field, getMeMatchPools reads the other.
     */
    private List<MeMatchPool> meFootballMatchPools;
    /**
     * Shared by two accessor pairs: setGetUpcomingMatches(list) followed by
     * getCricGetUpcomingMatches() returns that same list, and the reverse holds too. Changing this
     * field's type or name affects both pairs.
     */
    private List<CricGetUpcomingMatch> getUpcomingMatches;
    /**
     * Exposed as getMeMatches and setMeMatches rather than under its own name.
     */
    private List<CricGetUpcomingMatch> userJoinedMatches;
    /**
     * Exposed as getMeMatchPools and setMeMatchPools rather than under its own name.
     */
    private List<MeMatchPool> userJoinedPools;
    /**
     * Shared by the Football and Cric accessor pairs: setFootballGetPoolsForMatch(list) then
     * getCricGetPoolsForMatch() returns that list, so the two sports cannot hold different pool
     * lists at the same time.
     */
    private List<CricGetPoolsForMatch> getPoolsForMatch;
    private List<UserTeamsForMatch> userTeamsForMatch;
    private List<GetMeCoupons> getMeCoupon;
    /**
     * A single CricGetPoolsForMatch, unlike getPoolsForMatch, which is a list of the same type;
     * the two are never synced.
     */
    private CricGetPoolsForMatch getPoolDetails;
    /**
     * A single PoolsListingByCategory, separate from the poolsListingByCategoriesV1 and
     * recoPoolsListingByCategories lists of that type.
     */
    private PoolsListingByCategory poolsForSingleCategory;
    private List<UserWeekMatches> userweekmatches;
    /**
     * Exposed as getMeData and setMeData.
     */
    private MeData userData;
    /**
     * Reuses GetMeCoupons as a single value, while getMeCoupon holds a list of the same type; the
     * two are set on their own.
     */
    private GetMeCoupons verifyCoupon;
    private SeriesLeaderboardModel seriesleaderboard;
    private List<FetchAllGameTypes> fetchAllGameTypes;
    private ReferDetails getReferDetails;

    private List<GetQuickAddRecommendations> getQuickAddRecommendations;
    private List<BottomNavigation> bottomNavigation;
    private List<PoolCategories> poolCategories;
    /**
     * The accessors drop the V1 suffix and are named getPoolsListingByCategories and
     * setPoolsListingByCategories.
     */
    private List<PoolsListingByCategory> poolsListingByCategoriesV1;
    private List<QuizCategories> quizCategories;
    private UserTeamWithID userTeamWithID;
    private FetchCdcTeam fetchCdcTeam;
    private GetUnreadMessagesForUser getUnreadMessagesForUser;
    private AddCard addCard;
    private TxnWithToken txnWithToken;
    private CricGetUpcomingMatch getMatchDetails;
    private GetAllTXNList getAllTXNList;
    private SwapTeamResponse swapUserTeam;
    private List<GetWeeklyleaderboarddetails> getWeeklyleaderboarddetails;
    private List<Activeseries> activeseries;
    /**
     * The accessors drop the V1 suffix: getGetMeGift and setGetMeGift read and write this list.
     */
    private List<GetMeGift> getMeGiftV1;
    private ClaimGift claimGift;
    private SearchGift searchGift;
    private GetExpiryAmountList getExpiryAmountList;
    /**
     * Independent of poolsListingByCategoriesV1 despite the same element type.
     */
    private List<PoolsListingByCategory> recoPoolsListingByCategories;
    private FantasyPlayersRecords fantasyPlayersRecords;
    private SinglePlayerStats singlePlayerStats;

    private GetAllTeamsInPool getAllTeamsInPool;

    private GetSelectionComposition getSelectionComposition;

    /**
     * linkWallet and linkWalletDelink share the LinkWallet type but are separate references with
     * their own accessor pairs.
     */
    private LinkWallet linkWallet;
    private LinkWallet linkWalletDelink;

    /**
     * Exposed as getGetBanners and setGetBanners, without the New suffix.
     */
    private List<GetBanners> getBannersNew;
    private CheckWalletV2 checkWalletV2;
    private JoinPool joinPool;
    private WithdrawalRequest withdrawalRequest;
    /**
     * Has the element type of getWithdrawalRequestForUser but is held apart from that list;
     * setting it does not add to or replace any entry there.
     */
    private WithdrawalRequestData cancelUserWithdrawalRequest;
    private ClaimReward claimReward;
    private PlayersDetails playersDetails;
    /**
     * The four Login fields are independent; a value set through setLogin is not visible through
     * the unifiedLoginRegister accessors, or the reverse.
     */
    private Login loginByOtp;
    private Login unifiedLoginRegisterwithGoogle;
    private Login unifiedLoginRegisterwithFB;
    private Login unifiedLoginRegister;
    private ResetPassword resetPassword;
    /**
     * Stored as a plain String, unlike the neighbouring fields, which hold model objects.
     */
    private String updateProfile;
    private GetProfile getProfile;

    private ForgotPassword forgotPasswordByOtp;

    /**
     * A single GetBanners, apart from the getBannersNew list.
     */
    private GetBanners getleaderboardBannerDetails;

    private GetBonusPercentages getBonusPercentages;

    private GetPlayerProfile getPlayerProfile;

    private List<WithdrawalRequestData> getWithdrawalRequestForUser;

    private List<PoolsListingByQuizCategories> poolsListingByQuizCategories;

    /**
     * Exposed as getVerifyUserAccountEmail and setVerifyUserAccountEmail, without the New suffix.
     */
    private VerifyUserEmail verifyUserAccountEmailNew;

    private CheckPassword checkPassword;

    private ComparePlayerStats comparePlayerStats;

    private GetMeReward getMeReward;

    private CompletedReward checkCompletedReward;

    /**
     * Exposed as getPrivatePoolDetail and setPrivatePoolDetail, dropping both the leading get and
     * the trailing s.
     */
    private PrivatePoolDetail getPrivatePoolDetails;

    /**
     * Exposed as getGetBlockStates and setGetBlockStates, so the accessors say Block where the
     * field says Blocked.
     */
    private BlockState getBlockedStates;

    private CheckReferralCode checkReferralCode;

    /**
     * Returns getBlockedStates; under JavaBeans naming this pair forms property getBlockStates,
     * not getBlockedStates.
     */
    public BlockState getGetBlockStates() {
        return getBlockedStates;
    }

    public void setGetBlockStates(BlockState getBlockedStates) {
        this.getBlockedStates = getBlockedStates;
    }

    public CompletedReward getCheckCompletedReward()
    {
        return checkCompletedReward;
    }

    public void setCheckCompletedReward(CompletedReward checkCompletedReward)
    {
        this.checkCompletedReward = checkCompletedReward;
    }

    /**
     * Returns getPrivatePoolDetails; as a bean property this pair is named privatePoolDetail.
     */
    public PrivatePoolDetail getPrivatePoolDetail()
    {
        return getPrivatePoolDetails;
    }

    public void setPrivatePoolDetail(PrivatePoolDetail getPrivatePoolDetails)
    {
        this.getPrivatePoolDetails = getPrivatePoolDetails;
    }

    public ComparePlayerStats getComparePlayerStats()
    {
        return comparePlayerStats;
    }

    public void setComparePlayerStats(ComparePlayerStats comparePlayerStats)
    {
        this.comparePlayerStats = comparePlayerStats;
    }

    public GetMeCoupons getVerifyCoupon()
    {
        return verifyCoupon;
    }

    public void setVerifyCoupon(GetMeCoupons verifyCoupon)
    {
        this.verifyCoupon = verifyCoupon;
    }

    public ReferDetails getGetReferDetails()
    {
        return getReferDetails;
    }

    public void setGetReferDetails(ReferDetails getReferDetails)
    {
        this.getReferDetails = getReferDetails;
    }

    /**
     * Named with a lowercase letter after get, so JavaBeans introspection reads this pair as
     * property leaderboardBannerDetails.
     */
    public GetBanners getleaderboardBannerDetails()
    {
        return getleaderboardBannerDetails;
    }

    public void setleaderboardBannerDetails(GetBanners getleaderboardBannerDetails)
    {
        this.getleaderboardBannerDetails = getleaderboardBannerDetails;
    }

    public String getUpdateProfile()
    {
        return updateProfile;
    }

    public void setUpdateProfile(String updateProfile)
    {
        this.updateProfile = updateProfile;
    }

    public ResetPassword getResetPassword()
    {
        return resetPassword;
    }

    public void setResetPassword(ResetPassword resetPassword)
    {
        this.resetPassword = resetPassword;
    }

    public CheckPassword getCheckPassword()
    {
        return checkPassword;
    }

    public void setCheckPassword(CheckPassword checkPassword)
    {
        this.checkPassword = checkPassword;
    }

    /**
     * Reads verifyUserAccountEmailNew; the bean property this pair forms is
     * verifyUserAccountEmail.
     */
    public VerifyUserEmail getVerifyUserAccountEmail()
    {
        return verifyUserAccountEmailNew;
    }

    public void setVerifyUserAccountEmail(VerifyUserEmail verifyUserAccountEmailNew)
    {
        this.verifyUserAccountEmailNew = verifyUserAccountEmailNew;
    }

    /**
     * Reads the getProfile field, but the setter is named setGetProfile, so under JavaBeans naming
     * this getter forms a read-only property profileDetails and the setter a write-only property
     * getProfile.
     */
    public GetProfile getProfileDetails()
    {
        return getProfile;
    }

    /**
     * Writes the field read by getProfileDetails; no getGetProfile getter pairs with this setter.
     */
    public void setGetProfile(GetProfile getProfile)
    {
        this.getProfile = getProfile;
    }

    public ClaimReward getClaimReward()
    {
        return claimReward;
    }

    public void setClaimReward(ClaimReward claimReward)
    {
        this.claimReward = claimReward;
    }

    public GetMeReward getGetMeReward()
    {
        return getMeReward;
    }

    public void setGetMeReward(GetMeReward getMeReward)
    {
        this.getMeReward = getMeReward;
    }

    public List<UserWeekMatches> getUserweekmatches() {
        return userweekmatches;
    }

    public void setUserweekmatches(List<UserWeekMatches> userweekmatches) {
        this.userweekmatches = userweekmatches;
    }

    public SeriesLeaderboardModel getSeriesleaderboard()
    {
        return seriesleaderboard;
    }

    public void setSeriesleaderboard(SeriesLeaderboardModel seriesleaderboard)
    {
        this.seriesleaderboard = seriesleaderboard;
    }

    public CheckReferralCode getCheckReferralCode()
    {
        return checkReferralCode;
    }

    public void setCheckReferralCode(CheckReferralCode checkReferralCode)
    {
        this.checkReferralCode = checkReferralCode;
    }

    public List<FetchAllGameTypes> getFetchAllGameTypes()
    {
        return fetchAllGameTypes;
    }

    public void setFetchAllGameTypes(List<FetchAllGameTypes> fetchAllGameTypes)
    {
        this.fetchAllGameTypes = fetchAllGameTypes;
    }

    public Login getUnifiedLoginRegister()
    {
        return unifiedLoginRegister;
    }

    public void setUnifiedLoginRegister(Login unifiedLoginRegister)
    {
        this.unifiedLoginRegister = unifiedLoginRegister;
    }

    public Login getUnifiedLoginRegisterwithGoogle()
    {
        return unifiedLoginRegisterwithGoogle;
    }

    public void setUnifiedLoginRegisterwithGoogle(Login unifiedLoginRegisterwithGoogle)
    {
        this.unifiedLoginRegisterwithGoogle = unifiedLoginRegisterwithGoogle;
    }

    public Login getUnifiedLoginRegisterwithFB()
    {
        return unifiedLoginRegisterwithFB;
    }

    public void setUnifiedLoginRegisterwithFB(Login unifiedLoginRegisterwithFB)
    {
        this.unifiedLoginRegisterwithFB = unifiedLoginRegisterwithFB;
    }

    public List<UserTeamsForMatch> getUserTeamsForMatch()
    {
        return userTeamsForMatch;
    }

    public void setUserTeamsForMatch(List<UserTeamsForMatch> userTeamsForMatch)
    {
        this.userTeamsForMatch = userTeamsForMatch;
    }

    public GetBonusPercentages getGetBonusPercentages()
    {
        return getBonusPercentages;
    }

    public void setGetBonusPercentages(GetBonusPercentages getBonusPercentages)
    {
        this.getBonusPercentages = getBonusPercentages;
    }

    /**
     * Returns getBannersNew; the list may be null if setGetBanners was never called.
     */
    public List<GetBanners> getGetBanners()
    {
        return getBannersNew;
    }

    public void setGetBanners(List<GetBanners> getBannersNew)
    {
        this.getBannersNew = getBannersNew;
    }

    /**
     * Separate from getLinkWallet; each returns its own field.
     */
    public LinkWallet getLinkWalletDelink()
    {
        return linkWalletDelink;
    }

    public void setLinkWalletDelink(LinkWallet linkWalletDelink)
    {
        this.linkWalletDelink = linkWalletDelink;
    }

    public LinkWallet getLinkWallet()
    {
        return linkWallet;
    }

    public void setLinkWallet(LinkWallet linkWallet)
    {
        this.linkWallet = linkWallet;
    }

    public AddCard getAddCard()
    {
        return addCard;
    }

    public void setAddCard(AddCard addCard)
    {
        this.addCard = addCard;
    }

    public TxnWithToken getTxnWithToken()
    {
        return txnWithToken;
    }

    public void setTxnWithToken(TxnWithToken txnWithToken)
    {
        this.txnWithToken = txnWithToken;
    }

    public GetAllTXNList getGetAllTXNList()
    {
        return getAllTXNList;
    }

    public void setGetAllTXNList(GetAllTXNList getAllTXNList)
    {
        this.getAllTXNList = getAllTXNList;
    }

    public UserTeamWithID getUserTeamWithID()
    {
        return userTeamWithID;
    }

    public void setUserTeamWithID(UserTeamWithID userTeamWithID)
    {
        this.userTeamWithID = userTeamWithID;
    }

    public CricGetUpcomingMatch getGetMatchDetails()
    {
        return getMatchDetails;
    }

    public void setGetMatchDetails(CricGetUpcomingMatch getMatchDetails)
    {
        this.getMatchDetails = getMatchDetails;
    }

    public List<CricGetUpcomingMatch> getGetUpcomingMatches()
    {
        return getUpcomingMatches;
    }

    public void setGetUpcomingMatches(List<CricGetUpcomingMatch> getUpcomingMatches)
    {
        this.getUpcomingMatches = getUpcomingMatches;
    }

    public SwapTeamResponse getSwapUserTeam()
    {
        return swapUserTeam;
    }

    public void setSwapUserTeam(SwapTeamResponse swapUserTeam)
    {
        this.swapUserTeam = swapUserTeam;
    }

    /**
     * Returns the V1 list, not recoPoolsListingByCategories or poolsForSingleCategory.
     */
    public List<PoolsListingByCategory> getPoolsListingByCategories()
    {
        return poolsListingByCategoriesV1;
    }

    public void setPoolsListingByCategories(List<PoolsListingByCategory> poolsListingByCategoriesV1)
    {
        this.poolsListingByCategoriesV1 = poolsListingByCategoriesV1;
    }

    public List<MeMatchPool> getMeFootballMatchPools() {
        return meFootballMatchPools;
    }

    public void setMeFootballMatchPools(List<MeMatchPool> meFootballMatchPools)
    {
        this.meFootballMatchPools = meFootballMatchPools;
    }

    /**
     * Reads the same field as getCricGetPoolsForMatch, so both getters return the same reference.
     */
    public List<CricGetPoolsForMatch> getFootballGetPoolsForMatch()
    {
        return getPoolsForMatch;
    }

    /**
     * Overwrites the list that getCricGetPoolsForMatch returns as well.
     */
    public void setFootballGetPoolsForMatch(List<CricGetPoolsForMatch> getPoolsForMatch)
    {
        this.getPoolsForMatch = getPoolsForMatch;
    }

    /**
     * Reads the same field as getFootballGetPoolsForMatch.
     */
    public List<CricGetPoolsForMatch> getCricGetPoolsForMatch()
    {
        return getPoolsForMatch;
    }

    /**
     * Overwrites the list that getFootballGetPoolsForMatch returns as well.
     */
    public void setCricGetPoolsForMatch(List<CricGetPoolsForMatch> getPoolsForMatch)
    {
        this.getPoolsForMatch = getPoolsForMatch;
    }

    /**
     * Reads FootballGetUpcomingMatches, not the shared getUpcomingMatches field.
     */
    public List<CricGetUpcomingMatch> getFootballGetUpcomingMatches()
    {
        return FootballGetUpcomingMatches;
    }

    public void setFootballGetUpcomingMatches(List<CricGetUpcomingMatch> FootballGetUpcomingMatches)
    {
        this.FootballGetUpcomingMatches = FootballGetUpcomingMatches;
    }

    /**
     * Returns allPlayerStatsForMatch.
     */
    public List<AllPlayerStatsWithMatchFeedID> getAllPlayerStatsWithMatchFeedID()
    {
        return allPlayerStatsForMatch;
    }

    public void setAllPlayerStatsWithMatchFeedID(List<AllPlayerStatsWithMatchFeedID> allPlayerStatsForMatch)
    {
        this.allPlayerStatsForMatch = allPlayerStatsForMatch;
    }

    public List<CricGetUpcomingMatch> getMeFootballMatches() {
        return meFootballMatches;
    }

    public void setMeFootballMatches(List<CricGetUpcomingMatch> meFootballMatches)
    {
        this.meFootballMatches = meFootballMatches;
    }

    /**
     * Reads the same field as getGetUpcomingMatches.
     */
    public List<CricGetUpcomingMatch> getCricGetUpcomingMatches()
    {
        return getUpcomingMatches;
    }

    /**
     * Overwrites the list that getGetUpcomingMatches returns as well.
     */
    public void setCricGetUpcomingMatches(List<CricGetUpcomingMatch> getUpcomingMatches)
    {
        this.getUpcomingMatches = getUpcomingMatches;
    }

    /**
     * Returns userJoinedMatches, not meFootballMatches.
     */
    public List<CricGetUpcomingMatch> getMeMatches() {
        return userJoinedMatches;
    }

    public void setMeMatches(List<CricGetUpcomingMatch> userJoinedMatches)
    {
        this.userJoinedMatches = userJoinedMatches;
    }

    /**
     * Returns userJoinedPools, not meFootballMatchPools.
     */
    public List<MeMatchPool> getMeMatchPools() {
        return userJoinedPools;
    }

    public void setMeMatchPools(List<MeMatchPool> userJoinedPools)
    {
        this.userJoinedPools = userJoinedPools;
    }

    public SinglePlayerStats getSinglePlayerStats()
    {
        return singlePlayerStats;
    }

    public void setSinglePlayerStats(SinglePlayerStats singlePlayerStats)
    {
        this.singlePlayerStats = singlePlayerStats;
    }

    public GetUnreadMessagesForUser getGetUnreadMessagesForUser()
    {
        return getUnreadMessagesForUser;
    }

    public void setGetUnreadMessagesForUser(GetUnreadMessagesForUser getUnreadMessagesForUser)
    {
        this.getUnreadMessagesForUser = getUnreadMessagesForUser;
    }

    /**
     * Returns userData, the MeData value, not the Me held in me.
     */
    public MeData getMeData() {
        return userData;
    }

    public void setMeData(MeData userData)
    {
        this.userData = userData;
    }

    public Me getMe() {
        return me;
    }

    public void setMe(Me me)
    {
        this.me = me;
    }

    public List<GetMeCoupons> getGetMeCoupon() {
        return getMeCoupon;
    }

    public void setGetMeCoupon(List<GetMeCoupons> getMeCoupon)
    {
        this.getMeCoupon = getMeCoupon;
    }

    public List<WithdrawalRequestData> getGetWithdrawalRequestForUser() {
        return getWithdrawalRequestForUser;
    }

    public void setGetWithdrawalRequestForUser(List<WithdrawalRequestData> getWithdrawalRequestForUser)
    {
        this.getWithdrawalRequestForUser = getWithdrawalRequestForUser;
    }

    public WithdrawalRequest getWithdrawalRequest()
    {
        return withdrawalRequest;
    }

    public void setWithdrawalRequest(WithdrawalRequest withdrawalRequest)
    {
        this.withdrawalRequest = withdrawalRequest;
    }

    public WithdrawalRequestData getCancelUserWithdrawalRequest()
    {
        return cancelUserWithdrawalRequest;
    }

    public void setCancelUserWithdrawalRequest(WithdrawalRequestData cancelUserWithdrawalRequest)
    {
        this.cancelUserWithdrawalRequest = cancelUserWithdrawalRequest;
    }

    public CricGetPoolsForMatch getGetPoolDetails()
    {
        return getPoolDetails;
    }

    public void setGetPoolDetails(CricGetPoolsForMatch getPoolDetails)
    {
        this.getPoolDetails = getPoolDetails;
    }

    public PoolsListingByCategory getPoolsForSingleCategory()
    {
        return poolsForSingleCategory;
    }

    public void setPoolsForSingleCategory(PoolsListingByCategory poolsForSingleCategory)
    {
        this.poolsForSingleCategory = poolsForSingleCategory;
    }

    public List<String> getUserAvatars()
    {
        return userAvatars;
    }

    public void setUserAvatars(List<String> userAvatars)
    {
        this.userAvatars = userAvatars;
    }

    public FetchCdcTeam getFetchCdcTeam() {
        return fetchCdcTeam;
    }

    public void setFetchCdcTeam(FetchCdcTeam fetchCdcTeam) {
        this.fetchCdcTeam = fetchCdcTeam;
    }

    /**
     * Returns loginByOtp; the other three Login fields have their own getters.
     */
    public Login getLogin()
    {
        return loginByOtp;
    }

    public void setLogin(Login loginByOtp)
    {
        this.loginByOtp = loginByOtp;
    }

    /**
     * Returns forgotPasswordByOtp.
     */
    public ForgotPassword getForgotPassword()
    {
        return forgotPasswordByOtp;
    }
    public void setForgotPassword(ForgotPassword forgotPasswordByOtp)
    {
        this.forgotPasswordByOtp = forgotPasswordByOtp;
    }

    /**
     * Returns getMeGiftV1.
     */
    public List<GetMeGift> getGetMeGift()
    {
        return getMeGiftV1;
    }

    public void setGetMeGift(List<GetMeGift> getMeGiftV1)
    {
        this.getMeGiftV1 = getMeGiftV1;
    }

    public ClaimGift getClaimGift()
    {
        return claimGift;
    }

    public void setClaimGift(ClaimGift claimGift)
    {
        this.claimGift = claimGift;
    }

    public SearchGift getSearchGift() {
        return searchGift;
    }

    public void setSearchGift(SearchGift searchGift)
    {
        this.searchGift = searchGift;
    }

    public GetExpiryAmountList getGetExpiryAmountList() {
        return getExpiryAmountList;
    }

    public void setGetExpiryAmountList(GetExpiryAmountList getExpiryAmountList)
    {
        this.getExpiryAmountList = getExpiryAmountList;
    }

    public GetAllTeamsInPool getGetAllTeamsInPool() {
        return getAllTeamsInPool;
    }

    public void setGetAllTeamsInPool(GetAllTeamsInPool getAllTeamsInPool)
    {
        this.getAllTeamsInPool = getAllTeamsInPool;
    }

    public GetSelectionComposition getGetSelectionComposition() {
        return getSelectionComposition;
    }

    public void setGetSelectionComposition(GetSelectionComposition getSelectionComposition)
    {
        this.getSelectionComposition = getSelectionComposition;
    }

    public List<PoolCategories> getPoolCategories()
    {
        return poolCategories;
    }

    public void setPoolCategories(List<PoolCategories> poolCategories)
    {
        this.poolCategories = poolCategories;
    }

    public List<Activeseries> getActiveseries()
    {
        return activeseries;
    }

    public void setActiveseries(List<Activeseries> activeseries)
    {
        this.activeseries = activeseries;
    }

    public List<GetWeeklyleaderboarddetails> getGetWeeklyleaderboarddetails() {
        return getWeeklyleaderboarddetails;
    }

    public void setGetWeeklyleaderboarddetails(List<GetWeeklyleaderboarddetails> getWeeklyleaderboarddetails)
    {
        this.getWeeklyleaderboarddetails = getWeeklyleaderboarddetails;
    }

    public List<PoolsListingByCategory> getRecoPoolsListingByCategories()
    {
        return recoPoolsListingByCategories;
    }

    public void setRecoPoolsListingByCategories(List<PoolsListingByCategory> recoPoolsListingByCategories)
    {
        this.recoPoolsListingByCategories = recoPoolsListingByCategories;
    }

    public PlayersDetails getPlayersDetails()
    {
        return playersDetails;
    }

    public void setPlayersDetails(PlayersDetails playersDetails)
    {
        this.playersDetails = playersDetails;
    }

    /**
     * Prints only playersDetails, with the prefix ClassPojo; all other fields are left out, so a
     * log line looks the same whether they are set or null, and the prefix matches ExtraCash's
     * output.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [playersDetails = "+playersDetails+"]";
    }

    public FantasyPlayersRecords getFantasyPlayersRecords()
    {
        return fantasyPlayersRecords;
    }

    public void setFantasyPlayersRecords(FantasyPlayersRecords fantasyPlayersRecords)
    {
        this.fantasyPlayersRecords = fantasyPlayersRecords;
    }

    public GetPlayerProfile getGetPlayerProfile()
    {
        return getPlayerProfile;
    }

    public void setGetPlayerProfile(GetPlayerProfile getPlayerProfile)
    {
        this.getPlayerProfile = getPlayerProfile;
    }

    public List<QuizCategories> getQuizCategories()
    {
        return quizCategories;
    }


    public void setQuizCategories(List<QuizCategories> quizCategories)
    {
        this.quizCategories = quizCategories;
    }

    public List<PoolsListingByQuizCategories> getPoolsListingByQuizCategories()
    {
        return poolsListingByQuizCategories;
    }

    public void setPoolsListingByQuizCategories(List<PoolsListingByQuizCategories> poolsListingByQuizCategories)
    {
        this.poolsListingByQuizCategories = poolsListingByQuizCategories;
    }

    public CheckWalletV2 getCheckWalletV2()
    {
        return checkWalletV2;
    }

    public void setCheckWalletV2(CheckWalletV2 checkWalletV2)
    {
        this.checkWalletV2 = checkWalletV2;
    }

    public JoinPool getJoinPool()
    {
        return joinPool;
    }

    public void setJoinPool(JoinPool joinPool)
    {
        this.joinPool = joinPool;
    }

    public List<GetQuickAddRecommendations> getGetQuickAddRecommendations() {
        return getQuickAddRecommendations;
    }

    public void setGetQuickAddRecommendations(List<GetQuickAddRecommendations> getQuickAddRecommendations)
    {
        this.getQuickAddRecommendations = getQuickAddRecommendations;
    }

    public List<BottomNavigation> getBottomNavigation()
    {
        return bottomNavigation;
    }

    public void setBottomNavigation(List<BottomNavigation> bottomNavigation)
    {
        this.bottomNavigation = bottomNavigation;
    }

}
