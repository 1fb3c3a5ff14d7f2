/*
 * Builds attribute maps for payment-related analytics events and hands each one to
 * BranchClass.getInstance().trackEvent under a fixed event name. Every method stamps its maps with
 * the current local date-time string and with the userID saved in preferences, which defaults to
 * an empty string when none is stored. Each payment outcome method sends two events in sequence: a
 * shared payment_status event carrying a numeric status, then an outcome-specific event without
 * it. No state is held between calls, so the methods can be called in any order.
 */
package fight.fan.com.fanfight.utills;

import android.app.Activity;
import android.content.Context;

import com.facebook.FacebookSdk;

import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.JpUser;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BEvents {

    /**
     * Sends purchase_initiates with order and customer details read from mCurrentUserInfo, which
     * must be non-null because its getters are called directly. The amount is passed on as the
     * caller's string without parsing. channel_id is recorded as an explicit null value, which
     * HashMap accepts.
     */
    public static void initiateTransections(String amount, Activity activity,String ORDER_ID, JpUser mCurrentUserInfo) {
        Map<String, Object> eventAttributes = new HashMap<String, Object>();
        eventAttributes.put("order_id", ORDER_ID);
        eventAttributes.put("cust_id", mCurrentUserInfo.getId());
        eventAttributes.put("channel_id",null);
        eventAttributes.put("txn_amount",amount);
        eventAttributes.put("mobile_no",mCurrentUserInfo.getMobile_number());
        eventAttributes.put("email",mCurrentUserInfo.getEmail_address());
        // DateFormat.getDateTimeInstance formats with the default locale and time zone, so the
        // layout of this string depends on device settings.
        eventAttributes.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        eventAttributes.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
        BranchClass.getInstance().trackEvent(activity, "purchase_initiates", eventAttributes);
    }

    /**
     * Reports a failed payment by sending payment_status with status 0, then purchase_failed. Each
     * map reads the device id, device name and time separately, so the two date_time values can
     * differ if a second boundary falls between them.
     */
    public static void faildTransection(Context context){
        Map<String, Object> eventAttributes = new HashMap<String, Object>();
        eventAttributes.put("status", 0);
        eventAttributes.put("device_id", Others.getDeviceId(context));
        eventAttributes.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        eventAttributes.put("device_name", Others.getDeviceName(context));
        eventAttributes.put("user_id",  PreferenceManager.getFanFightManager().getString("userID", ""));
        BranchClass.getInstance().trackEvent(context, "payment_status", eventAttributes);

        Map<String, Object> eventAttribute = new HashMap<String, Object>();
        eventAttribute.put("device_id", Others.getDeviceId(context));
        eventAttribute.put("user_id",  PreferenceManager.getFanFightManager().getString("userID", ""));
        eventAttribute.put("device_name", Others.getDeviceName(context));
        eventAttribute.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        BranchClass.getInstance().trackEvent(context, "purchase_failed", eventAttribute);
    }

    /**
     * Follows the same two-event pattern as the failure path, but status is 1 and the second event
     * is purchase_success.
     */
    public static void successTransection(Context context){
        Map<String, Object> eventAttributes = new HashMap<String, Object>();
        eventAttributes.put("status", 1);
        eventAttributes.put("device_id", Others.getDeviceId(context));
        eventAttributes.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        eventAttributes.put("device_name", Others.getDeviceName(context));
        eventAttributes.put("user_id",  PreferenceManager.getFanFightManager().getString("userID", ""));
        BranchClass.getInstance().trackEvent(context, "payment_status", eventAttributes);

        Map<String, Object> eventAttribute = new HashMap<String, Object>();
        eventAttribute.put("device_id", Others.getDeviceId(context));
        eventAttribute.put("device_name", Others.getDeviceName(context));
        eventAttribute.put("user_id",  PreferenceManager.getFanFightManager().getString("userID", ""));
        eventAttribute.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        BranchClass.getInstance().trackEvent(context, "purchase_success", eventAttribute);
    }

    /**
     * Also sends payment_status with status 1, followed by first_purchase. A caller that reports a
     * first purchase and also calls successTransection therefore emits payment_status twice.
     */
    public static void firstPurchase(Context context){
        Map<String, Object> eventAttributes = new HashMap<String, Object>();
        eventAttributes.put("status", 1);
        eventAttributes.put("device_id", Others.getDeviceId(context));
        eventAttributes.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        eventAttributes.put("device_name", Others.getDeviceName(context));
        eventAttributes.put("user_id",  PreferenceManager.getFanFightManager().getString("userID", ""));
        BranchClass.getInstance().trackEvent(context, "payment_status", eventAttributes);

        Map<String, Object> eventAttribute = new HashMap<String, Object>();
        eventAttribute.put("device_id", Others.getDeviceId(context));
        eventAttribute.put("device_name", Others.getDeviceName(context));
        eventAttribute.put("user_id",  PreferenceManager.getFanFightManager().getString("userID", ""));
        eventAttribute.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        BranchClass.getInstance().trackEvent(context, "first_purchase", eventAttribute);
    }

    /**
     * Takes no Context from the caller and uses the application context from FacebookSdk instead,
     * so it relies on that SDK having been initialized. It first sends clicked_pay_now without the
     * mode, then payment_mode carrying paymentModeType.
     */
    public static void paymentMode(String paymentModeType){
        Map<String, Object> eventAttributes = new HashMap<String, Object>();
        eventAttributes.put("device_id", Others.getDeviceId(FacebookSdk.getApplicationContext()));
        eventAttributes.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        eventAttributes.put("device_name", Others.getDeviceName(FacebookSdk.getApplicationContext()));
        eventAttributes.put("user_id",  PreferenceManager.getFanFightManager().getString("userID", ""));
        BranchClass.getInstance().trackEvent(FacebookSdk.getApplicationContext(), "clicked_pay_now", eventAttributes);

        Map<String, Object> eventAttribute = new HashMap<String, Object>();
        eventAttribute.put("payment_mode_type", paymentModeType);
        eventAttribute.put("device_id", Others.getDeviceId(FacebookSdk.getApplicationContext()));
        eventAttribute.put("device_name", Others.getDeviceName(FacebookSdk.getApplicationContext()));
        eventAttribute.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        eventAttribute.put("user_id",  PreferenceManager.getFanFightManager().getString("userID", ""));
        BranchClass.getInstance().trackEvent(FacebookSdk.getApplicationContext(), "payment_mode", eventAttribute);
    }
}
