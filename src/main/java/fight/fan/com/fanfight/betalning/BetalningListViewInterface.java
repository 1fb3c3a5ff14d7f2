/*
 * Declares the callbacks a payment-selection screen implements on top of FanFightViewInterface.
 * They cover net-banking banks, wallets, saved cards, UPI apps and coupons, plus screen steps such
 * as init, reload, exit and navigation. Only signatures are given, so the order of calls and any
 * shared state are set by the implementing class and its callers.
 */
package fight.fan.com.fanfight.betalning;

import android.app.Activity;
import android.widget.TextView;

import fight.fan.com.fanfight.betalning.model.UpiApp;
import fight.fan.com.fanfight.mvp_parent.FanFightViewInterface;
import fight.fan.com.fanfight.web_services.model.CardList;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;
import fight.fan.com.fanfight.web_services.model.JpUser;
import fight.fan.com.fanfight.web_services.model.LinkWallet;
import fight.fan.com.fanfight.web_services.model.NbList;
import fight.fan.com.fanfight.web_services.model.WalletList;

import java.util.List;

public interface BetalningListViewInterface extends FanFightViewInterface {

    void init();

    void onWalletPaymentSuccess();

    void setInputs();

    void setNetBankingOption(List<NbList> nbList);

    void showAllBanks();

    void onBankSelected(NbList nbList);

    void setLastTransectionMode();

    void setLastWalletDetails();

    void setWalletList(List<WalletList> walletList);

    void updateList();

    void filterBankAndUpdateList(String filterValue);

    void setSavedCard(List<CardList> cardList);

    void exitActivity();

    void showAddCardForm();

    void hideAddCardDialog();

    void onWalletSelected(WalletList walletList);

    /**
     * Besides getAmazoneBalance, this is the only callback that returns a value. It takes the
     * wallet's adapter position together with the adapter's own view interface.
     */
    boolean checkphonePeWallet(int position, WalletAdapterViewInterface vie);

    void initializeDialog();

    void showWalletLinkNumber(WalletList walletList);

    String getAmazoneBalance();

    void RefreshAmazonWallet(TextView amazoneBalance);

    void showWalletOtpScreen(LinkWallet linkWallet, WalletList walletList);

    void clearForm();

    void payDirectUpiApp(UpiApp upiApp);

    void hideLastTransection();

    void setUpiInstalledList(List<UpiApp> upiInstalledList);

    /**
     * Eight of the ten parameters are Strings, matched only by position, so callers and
     * implementations must agree on the order; swapping two of them still compiles.
     */
    void payUsingUpi(String promoCode, String wintIncome, String selectedPaymentId, String transID, String packageCode, JpUser jpuser, String mode, boolean isPreferred, String packageName, String collect_amount);

    void onCardSelected(CardList cardList, String s);

    /**
     * Has the same parameter shape as phonePeWalletTxn, five Strings followed by a JpUser, so the
     * same positional care applies to both.
     */
    void amazonPayWalletTxn(String winnIncome, String text, String s, String promoPackageCode, String s1, JpUser jpuser);

    void phonePeWalletTxn(String winnIncome, String text, String s, String promoPackageCode, String s1, JpUser jpuser);

    void createAmazonePayWallet(WalletList walletList, List<WalletList> walletLists);

    void reload();

    void showCoupons(List<GetMeCoupons> loadCouponList);

    void onCouponSelected(GetMeCoupons getMeCoupons, boolean b, List<GetMeCoupons> list);

    void navigateToNextActivity(Activity activity);

    void hideProgress();

}
