/*
 * Drives a profile and wallet screen by sending GraphQL queries and REST calls to several server
 * endpoints and handing the parsed results to a UserActivityViewInterface. Most methods build a
 * MyMatchesRequest with the stored user token as the variables, pair it with a query held in a
 * string resource, and send it through MainServerResponse. That listener either forwards data to
 * the view, routes a token validation error to Others.onTokenError, or shows any other message
 * through ShowMessages. A few calls post hand-built JSON bodies through AndroidNetworking, or use
 * Retrofit calls from ServiceCall. Callbacks chain further calls: a withdrawal or cancellation
 * reloads withdrawal status and wallet data, and a PAN upload or verification reloads every KYC
 * badge through getPanCardStatus.
 */
package fight.fan.com.fanfight.gameCenter.profile;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.fanfight_web_services.UpdateProfileImage;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.kyc.model.AutoKycResponse;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.ServiceCall;
import fight.fan.com.fanfight.web_services.model.AceBalance;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.PrivatePoolDetail;
import fight.fan.com.fanfight.web_services.model.WithdrawalRequestData;

import java.io.File;
import java.security.SecureRandom;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every server result lands on userActivityViewInterface. The only state the presenter writes
 * itself is the KYC status and match data it saves to preferences. Each method reads the token
 * from PreferenceManager when it is called, so a token saved after construction is still picked
 * up.
 */
public class UserActivityPresenter implements UserActivityPresenterInterface {
    ServerURL serverURL;
    /**
     * Host activity, used to read string resources, get the device id, show messages, open the
     * login screen and serve as the context for S3 transfers.
     */
    Activity activity;
    /**
     * Receives every result and every progress change; all calls on it come from network
     * callbacks.
     */
    UserActivityViewInterface userActivityViewInterface;
    MeInterface meInterface;

    /**
     * Only stores the two references; no request is sent until a method is called, so the view
     * must be ready for callbacks before the first call.
     */
    public UserActivityPresenter(Activity activity, UserActivityViewInterface userActivityViewInterface) {
        this.activity = activity;
        this.userActivityViewInterface = userActivityViewInterface;
    }

    @Override
    public void uploadProfileImage(JSONObject jsonObject) {

        // Hands the caller's JSON object and this presenter's view to UpdateProfileImage, which
        // performs the upload and reports to that same view.
        new UpdateProfileImage(jsonObject, userActivityViewInterface).updateProfileImage();
    }

    /**
     * Fetches game statistics for the stored token and the current sport. It uses the game view
     * endpoint rather than the user endpoint the profile calls use.
     */
    @Override
    public void getUserData() {
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        // A sport type must already be stored: with the null default, toLowerCase would throw
        // before any request is built. A stored value such as "Football" is sent as "football".
        request.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.user_stats));
        graphqlRequest.setVariables(request);
        // Only the query is logged; the variables carry the user token
        Log.d("GET_USER_DATA", activity.getResources().getString(R.string.user_stats));
        // onResponse passes only the getMeData part of the response to setUserStat; other fields
        // in Data are ignored here.
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                userActivityViewInterface.setUserStat(data.getMeData());
            }

            @Override
            public void onError(String onError) {
                // Token failures are matched ignoring case, so the "error" and "Error" spellings
                // used in different methods of this class all reach Others.onTokenError. Any other
                // message is shown as an error.
                if (onError.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(onError, activity);
                }
            }
        });
    }

    /**
     * Loads the full user profile. Skip 0 and limit 100 are sent alongside device id, the fixed
     * app version string, resource "app" and device "android" as query variables.
     */
    @Override
    public void getUserProfile() {
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        request.setSkip(0);
        request.setLimit(100);
        request.setDeviceID(Others.getDeviceId(activity));
        request.setAppVersion("2.8.8");
        request.setResource("app");
        request.setDevice("android");
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.new_me));
        graphqlRequest.setVariables(request);
        String data = new Gson().toJson(graphqlRequest);
        // Sent to the user endpoint; the response fills the profile, then the PAN status and, for
        // linked accounts, an extra balance lookup.
        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {

                userActivityViewInterface.setUserData(data.getMe());
                // Relies on the response carrying a kyc object: its kyc2 value and the whole
                // object go to showPanStatus right after the profile is set.
                userActivityViewInterface.showPanStatus(data.getMe().getKyc().getKyc2(), data.getMe().getKyc());

                // Only linked accounts trigger getNewFeature, which shows its own progress
                // indicator and loads the extra balance as a second request.
                if (data.getMe().isLinkedA23()) {
                    getNewFeature();
                }
            }

            @Override
            public void onError(String onError) {
                // Progress is hidden here on error; on success it is left to the view or to
                // getNewFeature's own callbacks.
                userActivityViewInterface.hideProgress();
                if (onError.equalsIgnoreCase("Token validation Error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(onError, activity);
                }
            }
        });
    }

    /**
     * Fetches the avatar list for the stored token and opens the avatar dialog with it. Nothing is
     * cached, so every call repeats the request.
     */
    @Override
    public void getAvatars() {
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.avatars));
        graphqlRequest.setVariables(request);
        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // The dialog opens only after the list arrives; on error no dialog is shown.
                userActivityViewInterface.showAvatarDialog(data.getUserAvatars());
            }

            @Override
            public void onError(String onError) {
                if (onError.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(onError, activity);
                }
            }
        });

    }

    /**
     * Builds the GraphQL body by hand instead of using a string resource: the caller's JSON object
     * becomes the variables as given, and the query text is inline.
     */
    @Override
    public void getMeData(JSONObject data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("query", "query q ($token:String!,$state:String,$country_code:String,$appVersion: String,$resource: String, $deviceType:String, $deviceID: String) {\n" +
                    "    me(token:$token,state:$state,country_code:$country_code,appVersion:$appVersion, resource:$resource, deviceType:$deviceType, deviceID:$deviceID) {\n" +
                    "      _id\n" +
                    "      name\n" +
                    "      username\n" +
                    "      email\n" +
                    "      mobile\n" +
                    "      avatar\n" +
                    "      roles\n" +
                    "      facebookId\n" +
                    "      googleId\n" +
                    "      status\n" +
                    "      joinedBy\n" +
                    "      userTotalBonus\n" +
                    "      emailVerified\n" +
                    "      mobileVerified\n" +
                    "      userTotalDeposit\n" +
                    "      userTotalWinnings\n" +
                    "      walletTotal\n" +
                    "      createdAt\n" +
                    "      updatedAt\n" +
                    "      totalCount\n" +
                    "      onesignalID      code\n" +
                    "      withdrawalAccess{      \n" +
                    "           enableWithdrawal\n" +
                    "           totalDeposit\n" +
                    "           minDeposit\n" +
                    "           kyc\n" +
                    "           withdrawLimit\n" +
                    "    }      kyc {\n" +
                    "        _id\n" +
                    "        userId\n" +
                    "        email\n" +
                    "        mobile\n" +
                    "        fullName\n" +
                    "        panNumber\n" +
                    "        panImage\n" +
                    "        dlNumber\n" +
                    "        dlImage\n" +
                    "        aadharNumber\n" +
                    "        aadharImage\n" +
                    "        dob\n" +
                    "        accountNumber\n" +
                    "        ifscCode\n" +
                    "        accountName\n" +
                    "        bankName\n" +
                    "        bankImage\n" +
                    "        kyc1\n" +
                    "        kyc2\n" +
                    "        kyc3\n" +
                    "        kycStatus\n" +
                    "        kycMessage\n" +
                    "        panApproved\n" +
                    "        aadharApproved\n" +
                    "        dlApproved\n" +
                    "        bankApproved\n" +
                    "        createdAt\n" +
                    "        updatedAt\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }");
            // The query declares $token as String!, so the caller's object must contain a token.
            // State, country code, version, resource, device type and device id may be absent.
            jsonObject.put("variables", data);
            // Prints the query text, not the variables, to standard output.
            System.out.print("===>" + jsonObject.optString("query"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posted to the user endpoint with immediate priority under the tag "test"; the listener
        // receives the parsed JSON object or an ANError.
        AndroidNetworking.post(ServerURL.URL_User)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The raw response reaches the view before any parsing, so the view gets
                        // it even when the later parse fails.
                        userActivityViewInterface.onMeResponse(response);
                        Gson gson = new Gson();
                        try {
                            // The "data" value is parsed into Me only to log the email. A missing
                            // "data" key throws JSONException, which is printed and otherwise
                            // ignored.
                            Me me = gson.fromJson(response.getString("data"), Me.class);
                            Log.e("Meresponse", ": " + me.getEmail());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        // Network failures are only logged; the view is not told.
                        Log.d("Responce", anError.toString());
                    }
                });
    }

    /**
     * Sends the new name with the stored token using the name_edit query to the user endpoint.
     */
    @Override
    public void updateNameClicked(String name) {

        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        request.setName(name);

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.name_edit));
        graphqlRequest.setVariables(request);
        Gson gson = new Gson();
        String graphReq = gson.toJson(graphqlRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {

                // On success the view is notified first, then the name is pushed through
                // CleverTapEvents. On error neither happens.
                userActivityViewInterface.updateNameClickedResponce();
                CleverTapEvents.pushName(name);
            }

            @Override
            public void onError(String onError) {
                if (onError.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(onError, activity);
                }

            }
        });
    }

    /**
     * Validates before any request. A null or empty number sends the user to login, an amount
     * under 250 shows an error, and a missing type shows another error. Only when all three pass
     * is the withdrawal sent to the payments endpoint.
     */
    @Override
    public void payTmWitdrawal(String number, float amount, String type) { //withdrawRequest
        if (number != null && !number.equals("")) {

            // Any amount below 250 fails: 249.99 is rejected, while exactly 250 passes.
            if (amount == 0 || amount < 250) {
                ShowMessages.showErrorMessage("Minimum withdrawal amount is 250 rs.", activity);
            } else {
                // Null and empty are both treated as missing; a whitespace-only type is not caught
                // here.
                if (type == null || type.equals("")) {

                    ShowMessages.showErrorMessage("Withdrawal type not found.", activity);

                } else {

                    MyMatchesRequest request = new MyMatchesRequest();
                    request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
                    // Amount and type travel as query variables with the token; the number checked
                    // above is not sent.
                    request.setWithdrawalAmount(amount);
                    request.setWithdrawType(type);

                    GraphqlRequest graphqlRequest = new GraphqlRequest();
                    graphqlRequest.setQuery(activity.getResources().getString(R.string.withdrawReq));
                    graphqlRequest.setVariables(request);
                    Gson gson = new Gson();
                    String graphReq = gson.toJson(graphqlRequest);

                    new MainServerResponse(graphqlRequest, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
                        @Override
                        public void onResponse(Data data) {
                            // A response without a withdrawalRequest is ignored silently. With
                            // one, the server message is shown and both withdrawal status and
                            // wallet data are reloaded so the screen reflects the new pending
                            // request.
                            if (data.getWithdrawalRequest() != null) {
                                ShowMessages.showSuccsessMessage(data.getWithdrawalRequest().getTransactionMessage(), activity);

                                getWithDrawalRequestStatus();
                                getWalletData();
                            }
                        }

                        @Override
                        public void onError(String onError) {
                            if (onError.equalsIgnoreCase("Token validation error")) {
                                Others.onTokenError(activity);
                            } else {
                                ShowMessages.showErrorMessage(onError, activity);
                            }

                        }
                    });

                }
            }
        } else {
            // A missing number is handled as a missing session: the login screen opens and this
            // activity finishes, so nothing after this call should rely on the activity.
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }

    /**
     * Looks up the user's pending withdrawal requests and switches the withdraw control between a
     * withdraw label and a cancel label.
     */
    @Override
    public void getWithDrawalRequestStatus() {
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));


        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.withdrawal_request_status));
        graphqlRequest.setVariables(request);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // A null list leaves the screen unchanged. A non-empty list uses only its first
                // entry, cast to WithdrawalRequestData.
                if (data.getGetWithdrawalRequestForUser() != null) {
                    if (data.getGetWithdrawalRequestForUser().size() > 0) {
                        // The amount and id of the first entry go to the view with the cancel
                        // label. The longer label is paired with text size 10, the plain label
                        // with 12.
                        userActivityViewInterface.setWithDrawalStatus("CANCEL WITHDRAW", ((WithdrawalRequestData) data.getGetWithdrawalRequestForUser().get(0)).getAmount(), ((WithdrawalRequestData) data.getGetWithdrawalRequestForUser().get(0)).getId());
                        userActivityViewInterface.setWithdrawTextSize(10);
                    } else {
                        // With no pending request the control returns to the plain label with an
                        // empty amount and id.
                        userActivityViewInterface.setWithDrawalStatus("WITHDRAW", "", "");
                        userActivityViewInterface.setWithdrawTextSize(12);

                    }
                }
            }

            @Override
            public void onError(String onError) {
                if (onError.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(onError, activity);
                }

            }
        });
    }

    /**
     * Builds the variables by hand, taking the device id from the application context rather than
     * the activity. It then posts a me query that, compared with getMeData, adds
     * userWinningsPending and tdsStatus.
     */
    @Override
    public void getPanCardStatus() {

        JSONObject objectData = new JSONObject();
        try {
            // The token is read when this method runs, so a call right after a new token is saved
            // uses the new one.
            objectData.put("token", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
            objectData.put("deviceID", Others.getDeviceId(MyApplication.getAppContext()));
            objectData.put("resource", "app");
            objectData.put("deviceType", "android");
            objectData.put("appVersion", "2.8.8");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("query", "query q ($token:String!,$state:String,$country_code:String,$appVersion: String,$resource: String, $deviceType:String, $deviceID: String) {\n" +
                    "    me(token:$token,state:$state,country_code:$country_code,appVersion:$appVersion, resource:$resource, deviceType:$deviceType, deviceID:$deviceID) {\n" +
                    "      _id\n" +
                    "      name\n" +
                    "      username\n" +
                    "      email\n" +
                    "      mobile\n" +
                    "      avatar\n" +
                    "      roles\n" +
                    "      userWinningsPending\n" +
                    "      facebookId\n" +
                    "      googleId\n" +
                    "      status\n" +
                    "      joinedBy\n" +
                    "      userTotalBonus\n" +
                    "      emailVerified\n" +
                    "      mobileVerified\n" +
                    "      userTotalDeposit\n" +
                    "      userTotalWinnings\n" +
                    "      walletTotal\n" +
                    "      createdAt\n" +
                    "      updatedAt\n" +
                    "      totalCount\n" +
                    "      kyc {\n" +
                    "        _id\n" +
                    "        userId\n" +
                    "        email\n" +
                    "        mobile\n" +
                    "        fullName\n" +
                    "        panNumber\n" +
                    "        panImage\n" +
                    "        dlNumber\n" +
                    "        dlImage\n" +
                    "        aadharNumber\n" +
                    "        aadharImage\n" +
                    "        dob\n" +
                    "      tdsStatus\n" +
                    "        accountNumber\n" +
                    "        ifscCode\n" +
                    "        accountName\n" +
                    "        bankName\n" +
                    "        bankImage\n" +
                    "        kyc1\n" +
                    "        kyc2\n" +
                    "        kyc3\n" +
                    "        kycStatus\n" +
                    "        kycMessage\n" +
                    "        panApproved\n" +
                    "        aadharApproved\n" +
                    "        dlApproved\n" +
                    "        bankApproved\n" +
                    "        createdAt\n" +
                    "        updatedAt\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }");
            jsonObject.put("variables", objectData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posted to the user endpoint with immediate priority; the whole status decision below
        // runs inside the response callback.
        AndroidNetworking.post(ServerURL.URL_User)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Gson gson = new Gson();

                        try {

                            // GraphQL errors arrive in an "errors" array. Only the last message is
                            // kept, and only a token validation error leads to any action; other
                            // messages produce no view call.
                            if (response.has("errors")) {
                                String errorMessage = null;
                                JSONArray errors = new JSONArray(response.getString("errors"));
                                for (int i = 0; i < errors.length(); i++) {
                                    errorMessage = errors.getJSONObject(i).getString("message");
                                }
                                if (errorMessage != null) {
                                    if (errorMessage.equalsIgnoreCase("token validation error")) {
                                        Others.onTokenError(activity);
                                    }
                                }
                            } else {
                                // Parsed into the profile package's Data model, not the
                                // web_services one used by the other calls; this model exposes
                                // userWinningsPending and tdsStatus.
                                fight.fan.com.fanfight.gameCenter.profile.model.Data data = gson.fromJson(response.getString("data"), fight.fan.com.fanfight.gameCenter.profile.model.Data.class);
                                Log.e("da", ": status loaded");

                                // Phone and email badges are always updated. The id and bank
                                // badges are updated only when a kyc object exists, with kyc2
                                // passed as both of the first two arguments.
                                userActivityViewInterface.updatePhoneStatus(data.getMe().getMobileVerified());
                                userActivityViewInterface.updateEmailStatus(data.getMe().getEmailVerified());
                                if (data.getMe().getKyc() != null) {
                                    userActivityViewInterface.updateIdStatus(data.getMe().getKyc().getKyc2(), data.getMe().getKyc().getKyc2(), data.getMe().getKyc().getKycStatus());
                                    userActivityViewInterface.updateBankStatus(data.getMe().getKyc().getKyc3());
                                }

                                // Email must be verified before any KYC step is judged. Any
                                // non-null value other than "false", compared ignoring case,
                                // counts as verified.
                                if (data.getMe().getEmailVerified() != null && !data.getMe().getEmailVerified().equalsIgnoreCase("false")) {
                                    // Entered when there is no kyc object at all, or when
                                    // kycStatus holds a real value, meaning not null, not empty
                                    // and not the text "null". A kyc object without a usable
                                    // status goes to the else branch instead.
                                    if (data.getMe().getKyc() == null || (data.getMe().getKyc().getKycStatus() != null && !data.getMe().getKyc().getKycStatus().isEmpty() && !data.getMe().getKyc().getKycStatus().equals("null"))) {
                                        if (data.getMe().getKyc() == null) {
                                            userActivityViewInterface.onNoKycSubmitted();
                                        } else if (data.getMe().getKyc().getKyc1() == null) {
                                            userActivityViewInterface.onKyc1NotCompleted();
                                        } else {
                                            // With kyc1 present, the branch splits on pending
                                            // winnings. A positive amount shows the winnings and
                                            // picks the PAN or TDS prompt; zero hides them and
                                            // settles the overall status. A negative amount takes
                                            // neither branch.
                                            if (data.getMe().getUserWinningsPending() > 0) {
                                                userActivityViewInterface.showPendingWinnings(data.getMe().getUserWinningsPending());
                                                // A null tdsStatus, or any value other than
                                                // "processing" and "approved", asks for a PAN
                                                // upload.
                                                if (data.getMe().getKyc().getTdsStatus() == null) {
                                                    userActivityViewInterface.showPanStatus("upload", data.getMe().getKyc());
                                                } else {
                                                    if (data.getMe().getKyc().getTdsStatus().equals("processing")) {
                                                        userActivityViewInterface.onTdsProcessing(data.getMe().getKyc());
                                                    } else if (data.getMe().getKyc().getTdsStatus().equals("approved")) {
                                                        userActivityViewInterface.onTdsApproved(data.getMe().getKyc());
                                                    } else {
                                                        userActivityViewInterface.showPanStatus("upload", data.getMe().getKyc());
                                                    }

                                                }
                                            } else if (data.getMe().getUserWinningsPending() == 0) {
                                                // Worked case: with pending 0 and tdsStatus null,
                                                // the equals call on the next line throws
                                                // NullPointerException. The outer catch then shows
                                                // the overall status and marks TDS as not required.
                                                userActivityViewInterface.hidePendingWinnings();
                                                try {
                                                    if (data.getMe().getKyc().getTdsStatus().equals("approved")) {
                                                        userActivityViewInterface.updateOverAllKycStatus(data.getMe().getKyc().getKycStatus());
                                                        userActivityViewInterface.onTdsApproved(data.getMe().getKyc());
                                                    } else {

                                                        // A null panApproved skips the approval check and
                                                        // marks TDS as not required.
                                                        if (data.getMe().getKyc().getPanApproved() == null) {
                                                            userActivityViewInterface.onTdsNotRequired();
                                                            userActivityViewInterface.updateOverAllKycStatus(data.getMe().getKyc().getKycStatus());
                                                        } else {
                                                            try {
                                                                // Both flags must read "true", ignoring case, for
                                                                // the approved state. onTdsNotRequired is still
                                                                // called afterwards in every path of this block. A
                                                                // null aadharApproved throws, and the inner catch
                                                                // sets the overall status and not-required state
                                                                // instead.
                                                                if (data.getMe().getKyc().getPanApproved().equalsIgnoreCase("true") && data.getMe().getKyc().getAadharApproved().equalsIgnoreCase("true")) {
                                                                    userActivityViewInterface.updateOverAllKycStatus(data.getMe().getKyc().getKycStatus());
                                                                    userActivityViewInterface.onTdsApproved(data.getMe().getKyc());
                                                                }
                                                                userActivityViewInterface.onTdsNotRequired();
                                                            } catch (NullPointerException e) {
                                                                userActivityViewInterface.updateOverAllKycStatus(data.getMe().getKyc().getKycStatus());
                                                                userActivityViewInterface.onTdsNotRequired();
                                                                e.printStackTrace();
                                                            }

                                                        }

                                                    }
                                                } catch (NullPointerException e) {
                                                    userActivityViewInterface.updateOverAllKycStatus(data.getMe().getKyc().getKycStatus());
                                                    userActivityViewInterface.onTdsNotRequired();
                                                }

                                            }

                                        }
                                        // Saves the status under "KycStatus", or "not submitted"
                                        // when no kyc object exists, so it can be read later
                                        // without a request.
                                        PreferenceManager.getFanFightManager().addString("KycStatus", data.getMe().getKyc() != null ? data.getMe().getKyc().getKycStatus() : "not submitted").save();
                                        if (data.getMe().getKyc() != null) {
                                            // May repeat an updateOverAllKycStatus call already
                                            // made in the branches above.
                                            userActivityViewInterface.updateOverAllKycStatus(data.getMe().getKyc().getKycStatus());
                                        }
                                    } else {
                                        // Reached only with a non-null kyc whose status is null,
                                        // empty or "null", so the getKyc calls below cannot return
                                        // null. The stored status is still "not submitted".
                                        PreferenceManager.getFanFightManager().addString("KycStatus", "not submitted").save();
                                        if (data.getMe().getUserWinningsPending() > 0) {
                                            userActivityViewInterface.updateOverAllKycStatus(data.getMe().getKyc().getKycStatus());
                                            userActivityViewInterface.showPanStatus("upload", data.getMe().getKyc());
                                        } else {
                                            userActivityViewInterface.updateOverAllKycStatus(data.getMe().getKyc().getKycStatus());
                                            userActivityViewInterface.onTdsNotRequired();
                                        }


                                    }

                                } else {
                                    // For an unverified email the status is stored as "not
                                    // submitted" and TDS is marked not required, whatever the KYC
                                    // data holds.
                                    PreferenceManager.getFanFightManager().addString("KycStatus", "not submitted").save();
                                    if (data.getMe().getKyc() != null) {
                                        userActivityViewInterface.updateOverAllKycStatus(data.getMe().getKyc().getKycStatus());
                                    }
                                    userActivityViewInterface.onTdsNotRequired();
                                }
                                // Runs after every branch, so the pending winnings display always
                                // ends in the state that matches the amount, even if a branch
                                // already set it. A negative amount hides it.
                                if (data.getMe().getUserWinningsPending() > 0) {
                                    userActivityViewInterface.showPendingWinnings(data.getMe().getUserWinningsPending());
                                } else {
                                    userActivityViewInterface.hidePendingWinnings();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.d("Responce", anError.toString());
                    }
                });
    }

    /**
     * Shows progress, then sends the caller's JSON as the variables of the PAN mutation. That
     * mutation declares token, PAN number, date of birth and PAN image as required strings.
     */
    @Override
    public void uploadPanDetails(JSONObject jsonObject) {
        userActivityViewInterface.showProgress();
        JSONObject objectData = new JSONObject();
        try {
            objectData.put("query", "mutation q ($token: String!, $panNumber: String!, $dob: String!, $panImage: String!) {\n" +
                    "  updateUserPanDetails(token: $token, panNumber: $panNumber, dob: $dob, panImage: $panImage) {\n" +
                    "    name\n" +
                    "    username\n" +
                    "    email\n" +
                    "    mobile\n" +
                    "    avatar\n" +
                    "    roles\n" +
                    "    status\n" +
                    "    level\n" +
                    "    exp\n" +
                    "    emailVerified\n" +
                    "    mobileVerified\n" +
                    "    createdAt\n" +
                    "    updatedAt\n" +
                    "    state\n" +
                    "    dob\n" +
                    "  } \n" +
                    "}");
            objectData.put("variables", jsonObject);
        } catch (JSONException e) {
            // If building the body throws, progress is hidden, but the request below is still
            // posted with whatever was added before the exception.
            userActivityViewInterface.hideProgress();
            e.printStackTrace();
        }


        // Sent to the KYC endpoint; both callbacks hide the progress indicator before doing
        // anything else.
        AndroidNetworking.post(serverURL.URL_Kyc)
                .addJSONObjectBody(objectData)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        userActivityViewInterface.hideProgress();
                        try {
                            if (response.has("errors")) {
                                String errorMessage = null;
                                JSONArray errors = new JSONArray(response.getString("errors"));
                                for (int i = 0; i < errors.length(); i++) {
                                    errorMessage = errors.getJSONObject(i).getString("message");
                                }
                                // As in getPanCardStatus, only the last error message is kept. If
                                // the errors array is empty the message stays null, and
                                // showPanUploadError receives null.
                                if (errorMessage != null && errorMessage.equalsIgnoreCase("token validation error")) {
                                    Others.onTokenError(activity);
                                } else {

                                    userActivityViewInterface.showPanUploadError(errorMessage);
                                }
                            } else {
                                // The connectivity check runs after a successful response. With a
                                // connection, the dialog closes and getPanCardStatus reloads every
                                // status badge; without one, an upload error is shown and the
                                // dialog stays open.
                                if (CheckNetwork.isInternetAvailable(activity)) {
                                    userActivityViewInterface.hidePanDialog();
                                    getPanCardStatus();
                                } else {
                                    userActivityViewInterface.showPanUploadError("No internet connection detected.");
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        userActivityViewInterface.hideProgress();
                        Log.d("Responce", anError.toString());
                    }
                });

    }

    /**
     * The request carries only the pool code, with no token, and the full request JSON is logged.
     * Errors go to privatePoolError instead of the shared token handling.
     */
    @Override
    public void getPrivatePoolDetails(String poolCode) {
        MyMatchesRequest request = new MyMatchesRequest();
        request.setPoolCode(poolCode);

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.get_private_pool));
        graphqlRequest.setVariables(request);
        String data = new Gson().toJson(graphqlRequest);
        Log.i("PRIVATE_CONTEST", data);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // On success the pool detail goes straight to getCricketForID, so the view hears
                // about the pool only after its match has also been loaded.
                getCricketForID(data.getPrivatePoolDetail());
            }

            @Override
            public void onError(String onError) {
                userActivityViewInterface.privatePoolError(onError);
            }
        });

    }


    /**
     * Second step of the private pool lookup: fetches the pool's match and lets the view open the
     * pool only if the match has not started.
     */
    public void getCricketForID(PrivatePoolDetail privatePoolDetail) {
        MyMatchesRequest matchRequest = new MyMatchesRequest();
        // The numeric match feed id is sent as its decimal text, so 12345 becomes "12345".
        matchRequest.setMatchFeedID(String.valueOf(privatePoolDetail.getPoolMatchFeedID()));
        matchRequest.setGameType(privatePoolDetail.getGameType());

        // The sport type is placed into the query text as a literal argument to matchPoolsCount,
        // lower-cased when the query is built. Like getUserData, this needs a stored sport type.
        String REQUIRD_DATA_MATCH = "query q($matchFeedID: Int!,$gameType: String!) {\n" +
                "    getMatchDetails(matchFeedID: $matchFeedID, gameType:$gameType) {\n" +
                "_id\n" +
                "\t\tmatchFeedID\n" +
                "\t\tmatchDateTime\n" +
                "\t\tmatchMomentDate\n" +
                "\t\tmatchSquadAvailable\n" +
                "\t\tmatchTeamHome\n" +
                "\t\tmatchTeamAway\n" +
                "\t\tmatchStarted\n" +
                "\t\tmatchStatus\n" +
                "\t\tCDCcode\n" +
                "\t\tmatchDetails\n" +
                "\t\tmatchSquadAdded\n" +
                "\t\tmatchTimeStamp\n" +
                "\t\tmatchIsVisible\n" +
                "\t\tmatchSettings \n" +
                "\t\ttotalCount\n" +
                "\t\tpartialLineups\n" +
                "matchPoolsCount(gameType:\"" + PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase() + "\") \n" +
                "\t\tmatchTeamHomeFlag\n" +
                "\t\tmatchTeamAwayFlag\n" +
                "\t\tmatchTeamHomeShort\n" +
                "\t\tmatchTeamAwayShort    \n" +
                "\t}\n" +
                "}";

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(REQUIRD_DATA_MATCH);
        graphqlRequest.setVariables(matchRequest);
        String data = new Gson().toJson(graphqlRequest);
        Log.i("PROFILE_MATCH_DATA", data);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // Match data is saved to preferences before privatePoolDetail is called. A started
                // match shows an error, and nothing is saved.
                if (!data.getGetMatchDetails().getMatchStarted()) {
                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(), data.getGetMatchDetails()).save();
                    userActivityViewInterface.privatePoolDetail(privatePoolDetail);
                } else {
                    ShowMessages.showErrorMessage("Match Started", activity);
                }
            }

            @Override
            public void onError(String onError) {
                // Hides progress on failure only; the success path leaves progress to the view.
                userActivityViewInterface.hideProgress();
                ShowMessages.showErrorMessage(onError, activity);
            }
        });

    }

    /**
     * Shows progress and asks the REST balance endpoint for the linked account's balance using the
     * stored token. Progress is hidden in both callbacks.
     */
    @Override
    public void getNewFeature() {
        userActivityViewInterface.showProgress();
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        // The endpoint is built by appending the path to ServerURL.BASe; the Retrofit call runs
        // asynchronously through enqueue.
        Call<AceBalance> accountCall = ServiceCall.apiServicecall(ServerURL.BASe + "FFA23/getA23UserBalance/").getAceBalance(request);
        accountCall.enqueue(new Callback<AceBalance>() {
            @Override
            public void onResponse(Call<AceBalance> call, Response<AceBalance> response) {
                userActivityViewInterface.hideProgress();
                // An empty body is passed on as null so the view can handle a missing balance. A
                // body carrying an error shows its message instead of calling the view.
                if (response.body() == null) {
                    userActivityViewInterface.onNewFeatureResponse(null);
                } else {
                    if (response.body().getError() == null) {
                        userActivityViewInterface.onNewFeatureResponse(response.body().getA23Balance());
                    } else {
                        ShowMessages.showErrorMessage(response.body().getError().getMessage(), activity);
                    }
                }
            }

            @Override
            public void onFailure(Call<AceBalance> call, Throwable t) {
                // A throwable without a message falls back to "Something went wrong", so the
                // comparison below never runs on null.
                String message = t.getMessage() != null ? t.getMessage() : "Something went wrong";
                t.printStackTrace();
                userActivityViewInterface.hideProgress();
                if (message.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(message, activity);
                }

            }
        });

    }

    /**
     * Reloads the profile for wallet figures with the same client fields as getUserProfile but
     * without skip and limit. The result reuses setUserData, so the whole profile view refreshes.
     */
    public void getWalletData() {

        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        request.setDeviceID(Others.getDeviceId(activity));
        request.setAppVersion("2.8.8");
        request.setResource("app");
        request.setDevice("android");

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.wallet_data));
        graphqlRequest.setVariables(request);
        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // Unlike getUserProfile, no PAN status or balance follow-up is triggered here.
                userActivityViewInterface.setUserData(data.getMe());
            }

            @Override
            public void onError(String onError) {
                if (onError.equalsIgnoreCase("Token validation Error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(onError, activity);
                }
            }
        });
    }

    /**
     * Cancels the withdrawal identified by the given transaction id through the payments endpoint.
     */
    @Override
    public void cancelWithdrawal(String txnID) {

        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        request.setTnxId(txnID);

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.cancel_withdral));
        graphqlRequest.setVariables(request);
        Gson gson = new Gson();
        // The serialized request is the payload later passed to CleverTapEvents.withdrawCancel
        // when the cancel succeeds.
        String graphqlString = gson.toJson(graphqlRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                if (data.getCancelUserWithdrawalRequest() != null) {
                    CleverTapEvents.withdrawCancel(activity, graphqlString);
                    ShowMessages.showSuccsessMessage(data.getCancelUserWithdrawalRequest().getDescription(), activity);
                }
                // Unlike the withdrawal path, these reloads run even when the cancel result is
                // null, so the control and wallet reload after every successful response.
                getWithDrawalRequestStatus();
                getWalletData();
            }

            @Override
            public void onError(String onError) {
                if (onError.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(onError, activity);
                }
            }
        });
    }

    /**
     * Requests transactions for the stored token. The success callback only converts the data to
     * JSON text and makes no view call; errors follow the shared token handling.
     */
    @Override
    public void getLastTransection() {

        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.transections));
        graphqlRequest.setVariables(request);
        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                String json = new Gson().toJson(data);
            }

            @Override
            public void onError(String onError) {
                if (onError.equalsIgnoreCase("Token validation Error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(onError, activity);
                }
            }
        });
    }

    /**
     * Uploads the file to S3 with public-read access under the key folder + "/PAN_" + a 20-letter
     * random suffix, using the bucket name that verifyPan also sends. A null path shows an error
     * and stops before any transfer starts.
     */
    private void beginUpload(String filePath, AmazonS3Client s3Client, String folder) {
        if (filePath == null) {
            ShowMessages.showErrorMessage("Could not find the filepath of the selected file", activity);
            return;
        }
        File file = new File(filePath);

        // TransferUtility uses the activity as its context; progress and state changes are
        // reported to an UploadListener.
        final TransferUtility transferUtility = new TransferUtility(s3Client, activity);
        TransferObserver uploadObserver = transferUtility.upload("fanfightapp", folder + "/PAN_" + random(), file, CannedAccessControlList.PublicRead);

        // Sets the listener to listen to the upload status
        uploadObserver.setTransferListener(new UploadListener());
    }

    /**
     * Builds 20 letters from a to z, giving 26^20, about 2×10^28, possible suffixes, so two
     * uploads to the same folder are unlikely to get the same key.
     */
    public String random() {
        char[] chars = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        StringBuilder sb = new StringBuilder();
        // A new SecureRandom is made on each call; each of the 20 draws picks an index from 0 to
        // 25.
        Random random = new SecureRandom();
        for (int i = 0; i < 20; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        String output = sb.toString();
        return output;
    }

    /**
     * Asks the auto-KYC REST endpoint to verify a PAN image stored under the given URL and name in
     * the same bucket beginUpload writes to. A verified image leads to a status refresh through
     * getPanCardStatus.
     */
    public void verifyPan(String url ,String imageName){
        userActivityViewInterface.showProgress();
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        request.setImageURL(url);
        request.setImageName(imageName);
        request.setBucket("fanfightapp");

        Call<AutoKycResponse> accountCall = ServiceCall.apiServicecall(ServerURL.BASe + "autokyc/verifypancard/").verifyPan(request);
        accountCall.enqueue(new Callback<AutoKycResponse>() {
            @Override
            public void onResponse(Call<AutoKycResponse> call, Response<AutoKycResponse> response) {
                userActivityViewInterface.hideProgress();
                Log.e("response", ": " + response);
                // An empty body shows a generic message and a body error shows the server's
                // message. Only an error-free body triggers the refresh.
                if (response.body() == null) {
                    ShowMessages.showErrorMessage("Something went wrong", activity);
                } else {
                    if (response.body().getError() == null) {
                        getPanCardStatus();
                    } else {
                        ShowMessages.showErrorMessage(response.body().getError().getMessage(), activity);
                    }

                }
            }

            @Override
            public void onFailure(Call<AutoKycResponse> call, Throwable t) {
                 // Same fallback as getNewFeature: a throwable with no message becomes "Something
                 // went wrong" before the token comparison.
                 String message=t.getMessage() != null ? t.getMessage() : "Something went wrong";
                 t.printStackTrace();
                userActivityViewInterface.hideProgress();
               if(message.equalsIgnoreCase("Token validation error")){
                   Others.onTokenError(activity);
               }else  ShowMessages.showErrorMessage(message, activity);

            }
        });




    }

    /**
     * Receives S3 transfer callbacks for uploads started by beginUpload. It only logs and never
     * calls the view, so the screen learns of an upload's outcome only through other calls.
     */
    public class UploadListener implements TransferListener {

        @Override
        public void onError(int id, Exception e) {

        }

        @Override
        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            // Logs on every progress callback, without the byte counts.
            Log.e("Image onProgressChanged", ": " );
        }

        @Override
        public void onStateChanged(int id, TransferState newState) {
            // Compares the state's name to "COMPLETED"; only that state is logged, and every other
            // state is ignored.
            if(newState.toString().equals("COMPLETED")){
                Log.e("Image uploaded", ": " );

            }
        }

    }


}
