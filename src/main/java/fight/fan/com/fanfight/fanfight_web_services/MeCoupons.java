/*
 * Fetches the user's coupons with the getMeCoupon GraphQL query on ServerURL.URL_User and passes a
 * successful reply to CouponActivityViewInterface.getmeCouponsResponce. Failures are only logged.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.coupon.CouponActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class MeCoupons {
    JSONObject variables;
    JSONObject responseData;
    ServerURL serverURL;
    CouponActivityViewInterface couponActivityViewInterface;

    /**
     * variables must supply token, the query's only variable, which is required.
     */
    public MeCoupons(JSONObject variables, CouponActivityViewInterface couponActivityViewInterface) {
        this.variables = variables;
        this.couponActivityViewInterface = couponActivityViewInterface;
    }

    /**
     * Runs asynchronously and returns nothing; the reply reaches the view only through the success
     * listener.
     */
    public void getmeCoupons() {
        JSONObject bodyjson = new JSONObject();
        try {
            // Selects code, codeID, codeDescription, status, countMax, usageCount, amount,
            // amountType, bonus, bonusType, usage, startAt, expireAt and the record timestamps.
            bodyjson.put("query",
                    "query q($token: String!){\n" +
                            "  getMeCoupon(token: $token) {\n" +
                            "    _id\n" +
                            "    code\n" +
                            "    codeID\n" +
                            "    codeDescription\n" +
                            "    userID\n" +
                            "    userType\n" +
                            "    status\n" +
                            "    countMax\n" +
                            "    usageCount\n" +
                            "    amount\n" +
                            "    amountType\n" +
                            "    bonus\n" +
                            "    bonusType\n" +
                            "    usage\n" +
                            "    startAt\n" +
                            "    expireAt\n" +
                            "    createdAt\n" +
                            "    updatedAt\n" +
                            "  }\n" +
                            "}");
            bodyjson.put("variables", variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AndroidNetworking.post(ServerURL.URL_User)
                .addJSONObjectBody(bodyjson)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        // The view receives the whole reply and must handle any GraphQL errors in
                        // it.
                        couponActivityViewInterface.getmeCouponsResponce(responseData);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // There is no callback on failure, so the view is not told that the
                        // request failed.
                        Log.d("Responce", anError.toString());
                    }
                });
    }
}
