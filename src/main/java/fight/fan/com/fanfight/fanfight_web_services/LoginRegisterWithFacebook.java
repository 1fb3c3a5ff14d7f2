/*
 * Logs in or registers a user through the loginRegisterWithFBV1 GraphQL mutation, posted to the
 * user endpoint with fixed app-version, resource and device-type headers. Each constructor stores
 * the variables and one listener, and each request method reports to one particular listener:
 * LoginbyFacebook to the login presenter, RegisterbyFacebook to the register presenter, and the
 * two OTP methods to the mobile-verification view. A method must therefore be called on an
 * instance built with the matching constructor. The four methods differ only in whether the user
 * selection includes _id and in which callback gets the reply.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.login.LoginActivityPresenterInterface;
import fight.fan.com.fanfight.mobile_number_verification.MobileVerificationActivityViewInterface;
import fight.fan.com.fanfight.register.RegisterActivityPresenterInterface;
import fight.fan.com.fanfight.utills.Others;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRegisterWithFacebook {

    /**
     * Mutation variables. facebookId, name, email and avatar are required strings in the query;
     * the rest, such as referBy, mobile, otp and deviceID, are optional.
     */
    JSONObject variables;
    /**
     * Set by each success callback to the server's reply, and also returned by the request
     * methods.
     */
    JSONObject responseData;
    ServerURL serverURL;
    /**
     * Set only by the constructor that takes this type; LoginbyFacebook reports to it.
     */
    LoginActivityPresenterInterface loginViewInterface;
    RegisterActivityPresenterInterface registerActivityViewInterface;
    /**
     * Set only by the third constructor, and used by both OTP methods.
     */
    MobileVerificationActivityViewInterface mobileVerificationActivityViewInterface;


    /**
     * Builds an instance for LoginbyFacebook; the other two listener fields stay unset.
     */
    public LoginRegisterWithFacebook(JSONObject variables,LoginActivityPresenterInterface loginViewInterface )
    {
        this.loginViewInterface = loginViewInterface;
        this.variables = variables;

    }

    /**
     * Builds an instance for RegisterbyFacebook; the other two listener fields stay unset.
     */
    public LoginRegisterWithFacebook(JSONObject variables,RegisterActivityPresenterInterface registerActivityViewInterface )
    {
        this.registerActivityViewInterface = registerActivityViewInterface;
        this.variables = variables;

    }

    /**
     * Builds an instance for RegisterbyFacebookWithOTP and RegisterbyFacebookWithoutOTP.
     */
    public LoginRegisterWithFacebook(JSONObject variables, MobileVerificationActivityViewInterface mobileVerificationActivityViewInterface )
    {
        this.mobileVerificationActivityViewInterface = mobileVerificationActivityViewInterface;
        this.variables = variables;

    }

    /**
     * Posts the mutation with the user's _id in the selection and reports the reply, or an error
     * reply, to the login presenter. The returned value is responseData as it stands once the
     * request is queued; the server's reply reaches the caller through onFacebookLoginResponse.
     */
    public JSONObject LoginbyFacebook()
    {
        // The body has two keys, query and variables, which is the usual shape for GraphQL over
        // HTTP.
        final JSONObject postData = new JSONObject();
        try {

            postData.put("query","mutation q ($facebookId: String!, $name: String!, $email: String!, $avatar: String!, $referBy: String, $mobile: String, $otp: String,$gcm:String,$device_id: String,$state:String,$country_code:String,$vendorName:String,$vendorID:String,$campaign:String,$lat:String,$lng:String,$platform:String,$osVersion:String,$city:String,$onesignalID:String,$appVersion: String,$resource: String, $deviceType:String, $deviceID: String) { loginRegisterWithFBV1(facebookId: $facebookId, name: $name, email: $email, avatar: $avatar, referBy: $referBy, mobile: $mobile, otp:$otp,gcm:$gcm,device_id: $device_id,state:$state,country_code:$country_code,vendorName:$vendorName,vendorID:$vendorID,campaign:$campaign,lat:$lat,lng:$lng,platform:$platform,osVersion:$osVersion,city:$city,onesignalID:$onesignalID, appVersion: $appVersion, resource:$resource, deviceType:$deviceType, deviceID:$deviceID) { token tokenForA23 message user{ _id name username email mobile avatar roles facebookId googleId status }} }");
            // A JSONException while building the body is printed, and the request is still sent.
            postData.put("variables", variables);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // These headers are the same for every call in this class, independent of the appVersion,
        // resource and deviceType variables that the query also accepts.
        HashMap<String, String> header = new HashMap<>();

        header.put("appversion","2.8.8");
        header.put("resource","app");
        header.put("deviceType","android");
        // The mutation goes to URL_User, not the join endpoint used for pools; the tag and
        // IMMEDIATE priority are the same in all four methods.
        AndroidNetworking.post(serverURL.URL_User)
                .addHeaders(header)
                .addJSONObjectBody(postData)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject responce) {
                        responseData = responce;

                        loginViewInterface.onFacebookLoginResponse(responseData);
                    }
                    @Override
                    public void onError(ANError anError) {
                        // Errors are logged and passed to the login view as an errors-only response.
                        Log.d("Responce",anError.toString());
                        loginViewInterface.onFacebookLoginResponse(Others.errorReply(anError.getMessage()));
                    }
                });
        return  responseData;
    }

    /**
     * Same request as LoginbyFacebook, except that the user selection omits _id and the reply goes
     * to the register presenter's onFacebookRegistrationServerResponse.
     */
    public JSONObject RegisterbyFacebook()
    {
        final JSONObject postData = new JSONObject();
        try {

            postData.put("query","mutation q ($facebookId: String!, $name: String!, $email: String!, $avatar: String!, $referBy: String, $mobile: String, $otp: String,$gcm:String,$device_id: String,$state:String,$country_code:String,$vendorName:String,$vendorID:String,$campaign:String,$lat:String,$lng:String,$platform:String,$osVersion:String,$city:String,$onesignalID:String,$appVersion: String,$resource: String, $deviceType:String, $deviceID: String) { loginRegisterWithFBV1(facebookId: $facebookId, name: $name, email: $email, avatar: $avatar, referBy: $referBy, mobile: $mobile, otp:$otp,gcm:$gcm,device_id: $device_id,state:$state,country_code:$country_code,vendorName:$vendorName,vendorID:$vendorID,campaign:$campaign,lat:$lat,lng:$lng,platform:$platform,osVersion:$osVersion,city:$city,onesignalID:$onesignalID, appVersion: $appVersion, resource:$resource, deviceType:$deviceType, deviceID:$deviceID) { token  tokenForA23 message user{ name username email mobile avatar roles facebookId googleId status }} }");

            postData.put("variables", variables);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HashMap<String, String> header = new HashMap<>();

        header.put("appversion","2.8.8");
        header.put("resource","app");
        header.put("deviceType","android");

        AndroidNetworking.post(serverURL.URL_User)
                .addHeaders(header)
                .addJSONObjectBody(postData)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject responce) {
                        responseData = responce;
                        registerActivityViewInterface.onFacebookRegistrationServerResponse(responseData);
                    }
                    @Override
                    public void onError(ANError anError) {
                        Log.d("Responce",anError.toString());
                        // On failure the register presenter gets the reply built by
                        // Others.errorReply from the error message, through the same callback as a
                        // success.
                        registerActivityViewInterface.onFacebookRegistrationServerResponse(Others.errorReply(anError.getMessage()));
                    }
                });


        return  responseData;
    }

    /**
     * Sends the request with _id selected, as LoginbyFacebook does, but reports to the
     * mobile-verification view. Any otp in the variables is passed to the server unchanged.
     */
    public JSONObject RegisterbyFacebookWithOTP()
    {

        final JSONObject postData = new JSONObject();
        try {

            postData.put("query","mutation q ($facebookId: String!, $name: String!, $email: String!, $avatar: String!, $referBy: String, $mobile: String, $otp: String,$gcm:String,$device_id: String,$state:String,$country_code:String,$vendorName:String,$vendorID:String,$campaign:String,$lat:String,$lng:String,$platform:String,$osVersion:String,$city:String,$onesignalID:String,$appVersion: String,$resource: String, $deviceType:String, $deviceID: String) { loginRegisterWithFBV1(facebookId: $facebookId, name: $name, email: $email, avatar: $avatar, referBy: $referBy, mobile: $mobile, otp:$otp,gcm:$gcm,device_id: $device_id,state:$state,country_code:$country_code,vendorName:$vendorName,vendorID:$vendorID,campaign:$campaign,lat:$lat,lng:$lng,platform:$platform,osVersion:$osVersion,city:$city,onesignalID:$onesignalID, appVersion: $appVersion, resource:$resource, deviceType:$deviceType, deviceID:$deviceID) { token tokenForA23 message user{ _id name username email mobile avatar roles facebookId googleId status }} }");

            postData.put("variables", variables);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HashMap<String, String> header = new HashMap<>();

        header.put("appversion","2.8.8");
        header.put("resource","app");
        header.put("deviceType","android");

        AndroidNetworking.post(serverURL.URL_User)
                .addHeaders(header)
                .addJSONObjectBody(postData)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject responce) {
                        responseData = responce;

                        // This reply goes to the verification view, not the login presenter, even
                        // though the callback has the same name.
                        mobileVerificationActivityViewInterface.onFacebookLoginResponse(responseData);
                    }
                    @Override
                    public void onError(ANError anError) {
                        Log.d("Responce",anError.toString());
                        mobileVerificationActivityViewInterface.onFacebookLoginResponse(Others.errorReply(anError.getMessage()));
                    }
                });

        return  responseData;
    }

    /**
     * Sends the request without _id in the user selection and reports to
     * onFacebookLoginWithoutOTPResponse. Its query text matches RegisterbyFacebook's apart from
     * whitespace, so it differs from the OTP method only in that selection and in its callback.
     */
    public JSONObject RegisterbyFacebookWithoutOTP()
    {

        final JSONObject postData = new JSONObject();
        try {

           postData.put("query","mutation q ($facebookId: String!, $name: String!, $email: String!, $avatar: String!, $referBy: String, $mobile: String, $otp: String,$gcm:String,$device_id: String,$state:String,$country_code:String,$vendorName:String,$vendorID:String,$campaign:String,$lat:String,$lng:String,$platform:String,$osVersion:String,$city:String,$onesignalID:String,$appVersion: String,$resource: String, $deviceType:String, $deviceID: String) { loginRegisterWithFBV1(facebookId: $facebookId, name: $name, email: $email, avatar: $avatar, referBy: $referBy, mobile: $mobile, otp:$otp,gcm:$gcm,device_id: $device_id,state:$state,country_code:$country_code,vendorName:$vendorName,vendorID:$vendorID,campaign:$campaign,lat:$lat,lng:$lng,platform:$platform,osVersion:$osVersion,city:$city,onesignalID:$onesignalID, appVersion: $appVersion, resource:$resource, deviceType:$deviceType, deviceID:$deviceID) { token tokenForA23 message user{ name username email mobile avatar roles facebookId googleId status }} }");

            postData.put("variables", variables);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HashMap<String, String> header = new HashMap<>();

        header.put("appversion","2.8.8");
        header.put("resource","app");
        header.put("deviceType","android");

        AndroidNetworking.post(serverURL.URL_User)
                .addHeaders(header)
                .addJSONObjectBody(postData)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject responce) {
                        responseData = responce;

                        mobileVerificationActivityViewInterface.onFacebookLoginWithoutOTPResponse(responseData);
                    }
                    @Override
                    public void onError(ANError anError) {
                        // The full error is logged; only its message is wrapped for the view.
                        Log.d("Responce",anError.toString());
                        mobileVerificationActivityViewInterface.onFacebookLoginWithoutOTPResponse(Others.errorReply(anError.getMessage()));
                    }
                });


        // As in the other methods, the return value is responseData at the time of the call, not
        // the reply to this request.
        return  responseData;
    }
}
