/*
 * Callbacks through which the presenter and its request helpers push results to the screen. The
 * presenter calls setWalletDetails and setLastPrefferdWallet from its network replies, and the
 * team-creation helpers receive this interface directly. The other methods take raw JSONObject
 * replies or screen events such as progress, coupon choice and captain picks.
 */
package fight.fan.com.fanfight.select_cap_vice_cap;

import android.view.View;

import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;
import fight.fan.com.fanfight.web_services.model.Me;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public interface SelectCapViceCapActivityViewInterface {
    void setWalletDetails(Me me);
    void hideProgress();
    void updateAdapter(ArrayList<HashMap<String, String>> playerList);
    void showProgress();
    void getAllteamPlayers();
    /**
     * Carries the chosen coupon, whether it is now selected, the full coupon list and the tapped
     * view. It also carries the s_id and m_id values, total amount, team name, market and join
     * details that go with it.
     */
    void onCouponSelect(GetMeCoupons coupon, boolean state, List<GetMeCoupons> couponList, View view,
                        String s_id, String m_id, float total_amount,
                        String t_name, String market, AddMoneyDetails joinDetails);
    void getcheckDeductionResponce(JSONObject getcheckDeductionResponce);
    void getcheckDeductionFootballResponce(JSONObject getcheckDeductionResponce);
    void getJoinFootballPoolResponce(JSONObject getJoinFootballPoolResponce);
    void getCreateFootballTeamsResponce(JSONObject getCreateFootballTeamsResponce);
    void getCreateCricTeamsResponce(JSONObject setCreateCricTeamsResponce);
    void getCreateFootballTeamsAndJoinResponce(JSONObject getCreateFootballTeamsAndJoinResponce);
    void getCreateCricTeamsAndJoinResponce(JSONObject getCreateCricTeamsAndJoinResponce);
    void getJoinCricPoolResponce(JSONObject getJoinCricPoolResponce);
    /**
     * Receives the stored last-transaction mode object from the getTxnList reply.
     */
    void setLastPrefferdWallet(MyMatchesRequest getLastPrefferedWallet);
    void setCaptain(String c_id,String c_player_name);
    void setViceCaptain(String c_id,String c_player_name);

}
