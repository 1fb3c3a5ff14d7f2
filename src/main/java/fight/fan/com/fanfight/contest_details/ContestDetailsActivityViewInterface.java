/*
 * The presenter in this package drives these callbacks. It calls setData after storing a pool in
 * preferences, setOldTeam or onNoTeam after a team-list reply, and setPreviewOrder for a preview.
 * It also calls setWalletDetails after a wallet load, and the join event methods plus
 * getOldTeams(true) after each join reply.
 */
package fight.fan.com.fanfight.contest_details;

import android.view.View;
import android.widget.TextView;

import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.PreviewModifieyedData;
import fight.fan.com.fanfight.web_services.model.UserTeamsForMatch;

import java.util.List;

/**
 * Callbacks from the contest-details presenter and the saved-team adapters back to the screen.
 */
public interface ContestDetailsActivityViewInterface {
    void init();

    void setData();

    /**
     * size is the number of player roles; the same value is passed again when the list is redrawn
     * after select-all.
     */
    void setOldTeam(List<UserTeamsForMatch> myTeamsForMatchPool, int size);

    void onNoTeam();

    void onJoinWithNewTeamClick(View view);

    /**
     * The presenter calls this with true after every join reply to reload the list.
     */
    void getOldTeams(boolean is_refresh);

    void showCricketField(UserTeamsForMatch data);

    void setBatsMann(List<PoolTeamDetail> data);

    void setBowlerr(List<PoolTeamDetail> data);

    void setAllRounderr(List<PoolTeamDetail> data);

    void setWicketKeeperr(List<PoolTeamDetail> data);

    void setUpCricketField();

    void hideteamPreview(View view);

    void poolJoinWithTeamEvent();

    void setWalletDetails(Me me);

    void joinClevertapEventStatusSuccess();

    void joinClevertapEventStatusFailure(String errormessage);

    void getWallet();

    void updateWalletAmount(TextView tvWallet);

    void onCouponSelect(GetMeCoupons data, boolean isSelect, List<GetMeCoupons> couponList, View parentView, String entryFee, String teamID, float money, String poolID, String poolMatchFeedID, AddMoneyDetails addMoneyDetails);

    void setPreviewOrder(List<PreviewModifieyedData> previewData);

    void setCouponFragment(int viewpot);
}
