/*
 * Hands the coupon screen the raw JSON reply of its request, unparsed.
 */
package fight.fan.com.fanfight.coupon;

import org.json.JSONObject;

public interface CouponActivityViewInterface {
    void getmeCouponsResponce(JSONObject responseData);
}
