/*
 * Declares the callbacks a wallet screen implements so other code can push user and wallet data
 * into it: coupon counts and lists, the gvCount value, quick-add amounts, bonus and extra-cash
 * expiry lists, withdrawal status and recent transactions. It also lets that code ask the screen
 * to open dialogs and to show or hide the expiry sheet, the bonus list and the wallet-details
 * panel. Every method returns void, so results flow only through the implementer changing its own
 * views.
 */
package fight.fan.com.fanfight.gameCenter.wallet;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fight.fan.com.fanfight.web_services.model.Bonus;
import fight.fan.com.fanfight.web_services.model.ExtraCash;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;
import fight.fan.com.fanfight.web_services.model.GetQuickAddRecommendations;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.RecoCouponObj;
import fight.fan.com.fanfight.web_services.model.WalletHistory;

import java.util.List;

public interface WalletViewInterface {
    void setUserData(Me userdata);

    void setCouponsCount(int couponsCount);

    void setGvCount(int gvCount);

    void setQuickAdd(List<GetQuickAddRecommendations> list, String amount);

    void setUpExpiryBottomSheet();

    void setWithDrawalStatus(String status, String amount, String message);

    void setTopExpiry(List<Bonus> bonu_expiry_list, List<ExtraCash> extraCashexpiry);

    void onRecommandationSelect(RecoCouponObj recoCoupon, int position);

    void onQuickAdd(String amount);

    void showWithdrawalDialog();

    void showCancelWithdrawalDialog();

    void setLastTransection(List<WalletHistory> Data);

    void setBonusList();

    void showCouponDetails();


   void onWalletDetailsCollapsed();

    void onWalletDetailsExpand();

    void setBonusExpiry(List<Bonus> bonu_expiry_list);

    void setExtraCashExpriy(List<ExtraCash> extraCashexpiry);

    void hideExpirySheet();

    void showExpirySheet();

    void onManualCouponCode(GetMeCoupons getMeCoupons);

    /**
     * Receives the selected coupon together with the full list and the row's widgets, so the
     * implementer can update those views directly; the two booleans and the position reach it
     * unchanged from the caller.
     */
    void onCouponSelected(GetMeCoupons getMeCoupons, boolean b, List<GetMeCoupons> data, TextView tvDetail, TextView tvDetailAmount, TextView tvDescription, RecyclerView rvCoupon, RadioButton rbCoupon, boolean isReco, int position);


    void setCouponList(List<GetMeCoupons> data);

    void setWalletData(Me data);

    void showBonusList();

    void hideBonusList();
}
