/*
 * Lists the voucher operations a view can request: loading active and expired vouchers, claiming a
 * known gift, and redeeming a typed code.
 */
package fight.fan.com.fanfight.gift_voucher;

import fight.fan.com.fanfight.web_services.model.GetMeGift;

public interface GiftZVoucherActivityPresenterInterface {
    public void getVouchers();
    public void getExpiredVouchers();
    public void claimGift(GetMeGift getMeGift);
    public void claimGiftCode(String giftCode);
}
