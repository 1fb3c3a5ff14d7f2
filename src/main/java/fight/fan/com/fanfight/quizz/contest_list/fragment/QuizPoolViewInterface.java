/*
 * Callbacks that the quiz pool list screen receives from its presenter and from the coupon pager.
 * They deliver pool lists, trigger the wallet check and the balance-deduction popup, and report
 * coupon selections. They also show and hide progress and open a payment web view with a token and
 * request. showProgress and hideProgress are redeclared from the parent view interface.
 */
package fight.fan.com.fanfight.quizz.contest_list.fragment;

import android.view.View;

import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.mvp_parent.FanFightViewInterface;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.CheckWalletV2;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;
import fight.fan.com.fanfight.web_services.model.Pools;
import fight.fan.com.fanfight.web_services.model.PoolsListingByQuizCategories;

import java.util.List;

public interface QuizPoolViewInterface extends FanFightViewInterface {

    void setPools(List<PoolsListingByQuizCategories> getPools);

    void checkWallet(Pools pools);

    void showBalanceDeductPopup(CheckWalletV2 checkWallet, Pools pools);

    /**
     * The coupon pager fills these arguments in order with: the coupon, its new state and the full
     * list, then the prompt view, entry fee, team ID, money, pool ID, pool match feed ID and
     * add-money details. Callers go by position, not by the parameter names.
     */
    void onCouponSelect(GetMeCoupons getMeCoupon, boolean isSelected, List<GetMeCoupons> getMeCoupons, View v, String type, String contestId, float aMin, String teamID_String, String feed, AddMoneyDetails addMoneyDetails);

    @Override
    void showProgress();

    void hideProgress();

    void onWebViewOpne(String paytmToken, MyMatchesRequest myMatchesRequest);

}
