/*
 * Registers a new account with identity, password and name through the registerV1 mutation on the
 * users endpoint, and sends the same mutation again for the OTP step. Both methods build a GraphQL
 * body from the shared variables object, add three fixed HTTP headers for app version, resource
 * and device type, and post asynchronously. Replies go to the register presenter, through
 * onRegisterResponse for the first method and onverifyOTPResponse for the second. The two queries
 * differ only in that the first accepts a version variable and the second also returns the user's
 * _id.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.register.RegisterActivityPresenterInterface;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterWithPassword {

    JSONObject variables;
    JSONObject responseData;
    RegisterActivityPresenterInterface registerActivityViewInterface;
    ServerURL serverURL;

    public RegisterWithPassword(JSONObject variables, RegisterActivityPresenterInterface registerActivityViewInterface) {

        this.registerActivityViewInterface = registerActivityViewInterface;
        this.variables = variables;
    }



    /**
     * resendOTP is final because the anonymous listener captures it; it is handed back unchanged
     * alongside the reply.
     */
    public JSONObject RegisterbyPassword(final boolean resendOTP) {

        JSONObject jsonObject = new JSONObject();
        try {
            // identity, password and name are declared non-null; every other variable is optional
            // and may be absent from the variables object.
            jsonObject.put("query", "mutation q ($identity: String!,$password: String!, $mobile: String, $otp: String, $name: String!,$version: String, $referBy: String,$gcm: String,$device_id:String,$state:String,$country_code:String,$vendorName:String,$vendorID:String,$campaign:String,$lat:String,$lng:String,$platform:String,$osVersion:String,$city:String,$onesignalID:String,$appVersion: String,$resource: String, $deviceType:String, $deviceID: String) {\n    registerV1(identity : $identity, password : $password, mobile: $mobile, otp: $otp, name: $name,version: $version, referBy: $referBy, gcm : $gcm,device_id:$device_id,state:$state,country_code:$country_code,vendorName:$vendorName,vendorID:$vendorID,campaign:$campaign,lat:$lat,lng:$lng,platform:$platform,osVersion:$osVersion,city:$city,onesignalID:$onesignalID,appVersion: $appVersion, resource:$resource, deviceType:$deviceType, deviceID:$deviceID) {\n      token\n      tokenForA23\n      message\n      user {\n        name\n        username\n        email\n        mobile\n        avatar\n        facebookId\n        googleId\n      }\n    }\n  }");
            jsonObject.put("variables", variables);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // These values go out as HTTP headers, independent of the same-named appVersion, resource
        // and deviceType GraphQL variables in the body; changing one does not change the other.
        HashMap<String, String> headermap = new HashMap<>();
        headermap.put("appversion", "2.8.8");
        headermap.put("resource", "app");
        headermap.put("deviceType", "android");

        // Tagged "test" like every request in these classes, so cancelling that tag through
        // AndroidNetworking would stop all of them together.
        AndroidNetworking.post(serverURL.URL_User)
                .addHeaders(headermap)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        responseData = response;
                        registerActivityViewInterface.onRegisterResponse(responseData, resendOTP);

                    }

                    @Override
                    public void onError(ANError error) {
                        // Errors are only logged; the presenter is not told, so any loading state
                        // it shows stays up unless it handles that itself.
                        Log.d("Responce", error.toString());
                    }
                });
        return responseData;

    }

    /**
     * Posts registerV1 again, without the version variable and with the user's _id in the
     * selection, and routes the reply to onverifyOTPResponse.
     */
    public JSONObject verifyOTP() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("query", "mutation q ($identity: String!,$password: String!, $mobile: String, $otp: String, $name: String!, $referBy: String,$gcm: String, $device_id:String,$state:String,$country_code:String,$vendorName:String,$vendorID:String,$campaign:String,$lat:String,$lng:String,$platform:String,$osVersion:String,$city:String,$onesignalID:String,$appVersion: String,$resource: String, $deviceType:String, $deviceID: String) {\n    registerV1(identity : $identity, password : $password, mobile: $mobile, otp: $otp, name: $name, referBy: $referBy, gcm : $gcm,device_id:$device_id,state:$state,country_code:$country_code,vendorName:$vendorName,vendorID:$vendorID,campaign:$campaign,lat:$lat,lng:$lng,platform:$platform,osVersion:$osVersion,city:$city,onesignalID:$onesignalID,appVersion: $appVersion, resource:$resource, deviceType:$deviceType, deviceID:$deviceID) {\n      token\n      tokenForA23\n      message\n      user {\n        _id\n        name\n        username\n        email\n        mobile\n        avatar\n        facebookId\n        googleId\n      }\n    }\n  }");
            jsonObject.put("variables", variables);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same fixed header set as RegisterbyPassword; keep both in step when either changes.
        HashMap<String, String> headermap = new HashMap<>();
        headermap.put("appversion", "2.8.8");
        headermap.put("resource", "app");
        headermap.put("deviceType", "android");

        AndroidNetworking.post(serverURL.URL_User)
                .addHeaders(headermap)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        registerActivityViewInterface.onverifyOTPResponse(responseData);

                    }

                    @Override
                    public void onError(ANError error) {
                        // As above, a failure is logged only.
                        Log.d("Responce", error.toString());
                    }
                });

        return responseData;

    }


}
