/*
 * Contract between the gift voucher screen, the code that delivers voucher lists and claim results
 * to it, and the row adapters. The adapters report taps through claimGiftRequest and
 * onAceToThreeGv, and the permission methods drive the location bottom sheet. It extends the
 * shared FanFightViewInterface.
 */
package fight.fan.com.fanfight.gift_voucher;

import android.view.View;

import fight.fan.com.fanfight.mvp_parent.FanFightViewInterface;
import fight.fan.com.fanfight.web_services.model.ClaimGift;
import fight.fan.com.fanfight.web_services.model.GetMeGift;

import java.util.List;

public interface GVActivityViewInterface extends FanFightViewInterface {

    void setActiveGiftVouchers(List<GetMeGift> getMeGift);

    void setUsedGiftVouchers(List<GetMeGift> getVounchers);

    void hidePermisssion();

    void onBackpres(View view);

    void onGiftCodeApply(View view);

    void claimGiftRequest(GetMeGift giftid);

    void claimGiftSuccess(ClaimGift claimGift);

    void claimGiftFailed(ClaimGift body);

    void showGvSuccessDialog(ClaimGift body);

    void onAceToThreeGv(GetMeGift body);

    void showPermisssion(String s, boolean b);

    void setupPermission();
}
