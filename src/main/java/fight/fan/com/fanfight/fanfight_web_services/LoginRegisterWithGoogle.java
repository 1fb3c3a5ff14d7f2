/*
 * Sends the loginRegisterWithGoogleV1 GraphQL mutation to ServerURL.URL_User through
 * AndroidNetworking. It hands the server's JSON reply to a login, register or mobile-verification
 * callback. Each constructor stores the caller's variables object and exactly one of the three
 * callback fields, so an instance can only serve the methods whose listeners use that field. Each
 * of the four request methods builds a body of the form {query, variables}, adds three fixed
 * headers and posts it asynchronously. The success listener stores the reply in the shared
 * responseData field, and both listeners of a method call the same callback method. The methods
 * differ only in whether the user selection includes _id and in which callback they call.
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance keeps its variables and callback from construction. It can serve several requests,
 * which then send the same variables and overwrite one another's responseData.
 */
public class LoginRegisterWithGoogle {
    /**
     * GraphQL variables sent unchanged under the body's "variables" key. Its keys must match the $
     * names declared in the mutation: googleId, name, email and avatar are declared String!, so
     * the server expects them non-null, while every other variable is optional.
     */
    JSONObject variables;
    /**
     * The last successful reply stored by any listener of this instance. Error replies never
     * update it, and each method returns its value as it stands when the method returns.
     */
    JSONObject responseData;
    ServerURL serverURL;
    /**
     * Set only by the first constructor and read only by LoginbyGoogle's listeners. It is null on
     * instances made by the other two constructors.
     */
    LoginActivityPresenterInterface loginViewInterface;
    /**
     * Set only by the second constructor. RegisterbyGoogle is the only method whose listeners call
     * it.
     */
    RegisterActivityPresenterInterface registerActivityViewInterface;
    /**
     * Set only by the third constructor. RegisterbyGoogleWithOTP and RegisterbyGoogleWithoutOTP
     * share it but call different methods on it.
     */
    MobileVerificationActivityViewInterface mobileVerificationActivityViewInterface;

    /**
     * Use this constructor for LoginbyGoogle. The register and mobile-verification fields stay
     * null, so a register method called on this instance would throw a NullPointerException inside
     * its listener.
     */
    public LoginRegisterWithGoogle(JSONObject variables, LoginActivityPresenterInterface
            loginViewInterface) {
        this.loginViewInterface = loginViewInterface;
        this.variables = variables;
    }

    /**
     * Use this constructor for RegisterbyGoogle. The other request methods would dereference a
     * null callback field when their reply arrives.
     */
    public LoginRegisterWithGoogle(JSONObject variables, RegisterActivityPresenterInterface
            registerActivityViewInterface) {
        this.registerActivityViewInterface = registerActivityViewInterface;
        this.variables = variables;
    }

    /**
     * Use this constructor for RegisterbyGoogleWithOTP or RegisterbyGoogleWithoutOTP; both read
     * only the field set here.
     */
    public LoginRegisterWithGoogle(JSONObject variables, MobileVerificationActivityViewInterface
            mobileVerificationActivityViewInterface) {
        this.mobileVerificationActivityViewInterface = mobileVerificationActivityViewInterface;
        this.variables = variables;
    }

           /**
            * Builds the mutation body, posts it and returns at once, so the server's reply reaches
            * loginViewInterface later through the listener, not through the return value. The
            * returned responseData is the value from before this request, which is null unless an
            * earlier request on this instance has already succeeded.
            */
           public JSONObject LoginbyGoogle() {
        JSONObject bodyjson = new JSONObject();
        try {
            // Declares 24 variables and passes each to loginRegisterWithGoogleV1 under the same
            // name. It selects token, tokenForA23 and the user's _id, name, username, email,
            // mobile, avatar, roles, facebookId, googleId and status.
            bodyjson.put("query",
                    "mutation q ($googleId: String!, $name: String!, $email: String!, " +
                            "$avatar: String!,$mobile: String,$gcm:String,$referBy: String," +
                            "$device_id: String,$state:String,$country_code:String,$vendorName:String," +
                            "$vendorID:String,$campaign:String,$lat:String,$lng:String,$platform:String," +
                            "$osVersion:String,$city:String,$onesignalID:String, $otp: String, " +
                            "$appVersion: String,$resource: String, $deviceType:String, $deviceID: String)\n          {" +
                            "loginRegisterWithGoogleV1(googleId: $googleId, name: $name, " +
                            "email: $email, avatar: $avatar, mobile: $mobile,gcm:$gcm," +
                            "referBy: $referBy,device_id:$device_id,state:$state,country_code:$country_code," +
                            "vendorName:$vendorName,vendorID:$vendorID,campaign:$campaign,lat:$lat,lng:$lng," +
                            "platform:$platform,osVersion:$osVersion,city:$city,onesignalID:$onesignalID," +
                            "otp:$otp,appVersion: $appVersion, resource:$resource, deviceType:$deviceType, deviceID:$deviceID) \n" +
                            "            { token \n" + "tokenForA23 \n" +
                            "              user { \n" +
                            "                _id \n" +
                            "                name \n" +
                            "                username \n" +
                            "                email \n" +
                            "                mobile \n" +
                            "                avatar \n" +
                            "                roles \n" +
                            "                facebookId \n" +
                            "                googleId \n" +
                            "                status \n" +
                            "              }\n" +
                            "            } \n" +
                            "          }");
            // The whole variables object becomes the nested "variables" value, and none of its
            // keys are checked here. A key the caller left out reaches the server as an absent
            // variable, which the server rejects if the variable is one of the four required ones.
            bodyjson.put("variables", variables);

        } catch (JSONException e) {
            // A failed put is only printed. The request below is still sent with whatever was
            // added before the failure.
            e.printStackTrace();
        }

        // These header values are fixed literals, independent of the appVersion, resource and
        // deviceType entries inside variables, so changing one does not change the other.
        Map<String, String> header = new HashMap<String, String>();
        header.put("appversion", "2.8.8");
        header.put("resource", "app");
        header.put("deviceType", "android");
        Log.d("Google api", "login: " + bodyjson.toString());

        // AndroidNetworking runs the POST off the calling thread and calls the listener when it
        // completes. All requests in these classes use the same "test" tag, so cancelling by that
        // tag cancels them all.
        AndroidNetworking.post(ServerURL.URL_User).addHeaders(header)
                .addJSONObjectBody(bodyjson)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The reply is stored even if it carries a GraphQL errors array. The
                        // callback gets the whole object and must check for errors itself.
                        responseData = response;

                        loginViewInterface.onGoogleLoginResponse(responseData);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Failures are logged and passed to the presenter as an errors-only reply.
                        Log.d("Responce", anError.toString());
                        // Success and failure go to the same callback, so the presenter can tell
                        // them apart only by the reply's content.
                        loginViewInterface.onGoogleLoginResponse(Others.errorReply(anError.getMessage()));
                    }
                });

        return responseData;
    }

    /**
     * Sends the same request as LoginbyGoogle but reports to registerActivityViewInterface. The
     * user selection omits _id, so the reply's user object has no _id for the register flow to
     * read.
     */
    public JSONObject RegisterbyGoogle() {
        JSONObject bodyjson = new JSONObject();
        try {
            // The variable declarations and arguments are the same 24 as in LoginbyGoogle. Only
            // the user selection differs, by leaving out _id.
            bodyjson.put("query",
                    "mutation q ($googleId: String!, $name: String!, $email: String!, $avatar: String!," +
                            "$mobile: String,$gcm:String,$referBy: String,$device_id: String," +
                            "$state:String,$country_code:String,$vendorName:String,$vendorID:String," +
                            "$campaign:String,$lat:String,$lng:String,$platform:String,$osVersion:String," +
                            "$city:String,$onesignalID:String, $otp: String,$appVersion: String,$resource: String, $deviceType:String, $deviceID: String)\n          {" +
                            "loginRegisterWithGoogleV1(googleId: $googleId, name: $name, " +
                            "email: $email, avatar: $avatar, mobile: $mobile,gcm:$gcm," +
                            "referBy: $referBy,device_id:$device_id,state:$state," +
                            "country_code:$country_code,vendorName:$vendorName,vendorID:$vendorID," +
                            "campaign:$campaign,lat:$lat,lng:$lng,platform:$platform," +
                            "osVersion:$osVersion,city:$city,onesignalID:$onesignalID," +
                            "otp:$otp,appVersion: $appVersion, resource:$resource, deviceType:$deviceType, deviceID:$deviceID) \n" +
                            "            { token \n" + "tokenForA23 \n" +
                            "              user { \n" +
                            "                name \n" +
                            "                username \n" +
                            "                email \n" +
                            "                mobile \n" +
                            "                avatar \n" +
                            "                roles \n" +
                            "                facebookId \n" +
                            "                googleId \n" +
                            "                status \n" +
                            "              }\n" +
                            "            } \n" +
                            "          }");
            bodyjson.put("variables", variables);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> header = new HashMap<String, String>();
        header.put("appversion", "2.8.8");
        header.put("resource", "app");
        header.put("deviceType", "android");

        // Posted to the same URL with the same headers, tag and priority as the login request.
        AndroidNetworking.post(ServerURL.URL_User).addHeaders(header)
                .addJSONObjectBody(bodyjson)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        // Reached without error only on instances built with the
                        // RegisterActivityPresenterInterface constructor, because
                        // registerActivityViewInterface is null otherwise.
                        registerActivityViewInterface.onGoogleLoginResponse(responseData);
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.d("Responce", anError.toString());
                        // The error reply also goes to onGoogleLoginResponse, the same method that
                        // receives success.
                        registerActivityViewInterface.onGoogleLoginResponse(Others.errorReply(anError.getMessage()));
                    }
                });

        // Returns the stored reply from an earlier request, if any, not the reply to the request
        // started here.
        return responseData;
    }


    /**
     * Sends the same mutation and selection as LoginbyGoogle, _id included, and reports to
     * mobileVerificationActivityViewInterface.onGoogleLoginResponse. The two mobile-verification
     * methods send identical query text, so any difference in how the server treats them comes
     * only from the caller's variables, such as otp.
     */
    public JSONObject RegisterbyGoogleWithOTP() {
        JSONObject bodyjson = new JSONObject();
        Log.d("OTP Request with", ":");

        try {
            bodyjson.put("query",
                    "mutation q ($googleId: String!, $name: String!, $email: String!, $avatar: String!," +
                            "$mobile: String,$gcm:String,$referBy: String,$device_id: String," +
                            "$state:String,$country_code:String,$vendorName:String,$vendorID:String," +
                            "$campaign:String,$lat:String,$lng:String,$platform:String,$osVersion:String," +
                            "$city:String,$onesignalID:String, $otp: String,$appVersion: String,$resource: String, $deviceType:String, $deviceID: String)\n          {" +
                            "loginRegisterWithGoogleV1(googleId: $googleId, name: $name, " +
                            "email: $email, avatar: $avatar, mobile: $mobile,gcm:$gcm," +
                            "referBy: $referBy,device_id:$device_id,state:$state," +
                            "country_code:$country_code,vendorName:$vendorName,vendorID:$vendorID," +
                            "campaign:$campaign,lat:$lat,lng:$lng,platform:$platform," +
                            "osVersion:$osVersion,city:$city,onesignalID:$onesignalID," +
                            "otp:$otp,appVersion: $appVersion, resource:$resource, deviceType:$deviceType, deviceID:$deviceID) \n" +
                            "            { token \n" + "tokenForA23 \n" +
                            "              user { \n" +
                            "_id\n" +
                            "                name \n" +
                            "                username \n" +
                            "                email \n" +
                            "                mobile \n" +
                            "                avatar \n" +
                            "                roles \n" +
                            "                facebookId \n" +
                            "                googleId \n" +
                            "                status \n" +
                            "              }\n" +
                            "            } \n" +
                            "          }");
            bodyjson.put("variables", variables);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> header = new HashMap<String, String>();
        header.put("appversion", "2.8.8");
        header.put("resource", "app");
        header.put("deviceType", "android");

        // Posted with the same endpoint, headers, tag and priority as the other Google requests.
        AndroidNetworking.post(ServerURL.URL_User).addHeaders(header)
                .addJSONObjectBody(bodyjson)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;

                        // Both mobile-verification methods call this interface, but this one uses
                        // onGoogleLoginResponse, which lets the view know the reply came from this
                        // request.
                        mobileVerificationActivityViewInterface.onGoogleLoginResponse(responseData);
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.d("GoogleResponce", anError.toString());
                        // Logged under the GoogleResponce tag rather than Responce, so
                        // mobile-verification failures can be filtered separately in logcat.
                        mobileVerificationActivityViewInterface.onGoogleLoginResponse(Others.errorReply(anError.getMessage()));
                    }
                });

        return responseData;
    }

    /**
     * Sends the same request body, headers and target as RegisterbyGoogleWithOTP. The only
     * difference is that both listeners call onGoogleLoginWithoutOTPResponse instead of
     * onGoogleLoginResponse.
     */
    public JSONObject RegisterbyGoogleWithoutOTP() {
        JSONObject bodyjson = new JSONObject();
        Log.d("OTP Request", ":");

        try {
            bodyjson.put("query",
                    "mutation q ($googleId: String!, $name: String!, $email: String!, $avatar: String!," +
                            "$mobile: String,$gcm:String,$referBy: String,$device_id: String," +
                            "$state:String,$country_code:String,$vendorName:String,$vendorID:String," +
                            "$campaign:String,$lat:String,$lng:String,$platform:String,$osVersion:String," +
                            "$city:String,$onesignalID:String, $otp: String,$appVersion: String,$resource: String, $deviceType:String, $deviceID: String)\n          {" +
                            "loginRegisterWithGoogleV1(googleId: $googleId, name: $name, " +
                            "email: $email, avatar: $avatar, mobile: $mobile,gcm:$gcm," +
                            "referBy: $referBy,device_id:$device_id,state:$state," +
                            "country_code:$country_code,vendorName:$vendorName,vendorID:$vendorID," +
                            "campaign:$campaign,lat:$lat,lng:$lng,platform:$platform," +
                            "osVersion:$osVersion,city:$city,onesignalID:$onesignalID," +
                            "otp:$otp,appVersion: $appVersion, resource:$resource, deviceType:$deviceType, deviceID:$deviceID) \n" +
                            "            { token \n" + "tokenForA23 \n" +
                            "              user { \n" +
                            "_id\n" +
                            "                name \n" +
                            "                username \n" +
                            "                email \n" +
                            "                mobile \n" +
                            "                avatar \n" +
                            "                roles \n" +
                            "                facebookId \n" +
                            "                googleId \n" +
                            "                status \n" +
                            "              }\n" +
                            "            } \n" +
                            "          }");
            bodyjson.put("variables", variables);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> header = new HashMap<String, String>();
        header.put("appversion", "2.8.8");
        header.put("resource", "app");
        header.put("deviceType", "android");

        AndroidNetworking.post(ServerURL.URL_User).addHeaders(header)
                .addJSONObjectBody(bodyjson)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("OTP Responce", ":");
                        responseData = response;

                        // Success and failure both arrive at onGoogleLoginWithoutOTPResponse, so
                        // the view must inspect the reply to tell which one happened.
                        mobileVerificationActivityViewInterface.onGoogleLoginWithoutOTPResponse(responseData);
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.d("GoogleResponce", anError.toString());
                        mobileVerificationActivityViewInterface.onGoogleLoginWithoutOTPResponse(Others.errorReply(anError.getMessage()));
                    }
                });

        // As in the other methods, the value returned here is not the reply to this request.
        return responseData;
    }

}
