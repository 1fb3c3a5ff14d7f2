/*
 * Runs a KYC (identity check) screen by sending the stored user token and the user's input to the
 * server, then passing the results to the view through AutoKycViewInterface. Requests go out three
 * ways: one GraphQL call through MainServerResponse, Retrofit calls built by ServiceCall, and
 * AndroidNetworking posts of raw GraphQL JSON. Each accepted PAN, Aadhar, bank or manual
 * submission ends by calling getKycDetails again, so the view is redrawn from the server's latest
 * flags instead of from local state. Most methods show progress before sending and hide it in
 * their callbacks; the IFSC lookup and verifyEmail leave progress alone. Errors go through
 * onException or through a check that sends "Token validation Error" to Others.onTokenError.
 */
package fight.fan.com.fanfight.kyc;

import android.app.Activity;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.kyc.model.AutoKycResponse;
import fight.fan.com.fanfight.kyc.model.IfscCode;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.ServiceCall;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KycPresenter implements KycPresenterInterface {

    /**
     * Supplies resources and the device ID, and is the context for every message and for
     * token-error handling in the callbacks below.
     */
    private Activity activity;
    /**
     * Receives every UI update; callbacks call it from whatever thread the networking layer
     * delivers on.
     */
    private AutoKycViewInterface autoKycViewInterface;


    public KycPresenter(Activity activity, AutoKycViewInterface autoKycViewInterface) {
        this.activity = activity;
        this.autoKycViewInterface = autoKycViewInterface;
    }

    @Override
    public void getKycDetails() {

        // Hidden again as the first step of both onResponse and onError below, so the spinner
        // clears on either outcome.
        autoKycViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        // Reads the token from preferences, or null when none is stored; it goes to the server as
        // a GraphQL variable.
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setDevice("android");
        myMatchesRequest.setResource("app");
        myMatchesRequest.setAppVersion("2.8.8");
        myMatchesRequest.setDeviceID(Others.getDeviceId(activity));
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // The query text comes from the get_kyc_status string resource, and its variables are the
        // MyMatchesRequest fields set above.
        graphqlRequest.setQuery(activity.getResources().getString(R.string.get_kyc_status));
        graphqlRequest.setVariables(myMatchesRequest);
        new Gson().toJson(graphqlRequest);

        // Targets URL_User, and the result arrives through the listener attached on the next line.
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_User);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {

                autoKycViewInterface.hideProgress();

                // With no user object, the only change to the view is the hidden progress.
                if (data.getMe() != null) {

                    autoKycViewInterface.setEmailStatus(data.getMe().getEmailVerified(), data.getMe().getEmail());
                    autoKycViewInterface.setMobileSatus(data.getMe().getMobileVerified(), data.getMe().getMobile());

                    // If either contact is unverified, ID and bank are disabled here, but the kyc
                    // checks below run afterwards and can still call enableIds or enableBank.
                    if (!data.getMe().getMobileVerified() || !data.getMe().getEmailVerified()) {
                        autoKycViewInterface.disableIdAndBank();
                    }

                    if (data.getMe().getKyc() != null) {

                        try {
                            // The flags are strings compared to "true". A null kyc1 throws inside
                            // equals and lands in the catch, which disables both ID and bank.
                            if (data.getMe().getKyc().getKyc1().equals("true")) {
                                autoKycViewInterface.enableIds();
                            }
                        } catch (NullPointerException n) {
                            autoKycViewInterface.disableIdAndBank();
                        }

                        try {
                            // If kyc2 is "true", bank is enabled. Any other non-null value
                            // disables both sections. ID details are filled in either branch, but
                            // a null kyc2 skips to disableBank and leaves them unset. Example:
                            // kyc1 "true", kyc2 "false", kyc3 null gives enableIds, then
                            // disableIdAndBank and setIdDetails, and no bank details.
                            if (data.getMe().getKyc().getKyc2().equals("true")) {

                                autoKycViewInterface.enableBank();
                                autoKycViewInterface.setIdDetails(data.getMe().getKyc());

                            } else {
                                autoKycViewInterface.disableIdAndBank();
                                autoKycViewInterface.setIdDetails(data.getMe().getKyc());

                            }
                        } catch (NullPointerException n) {
                            autoKycViewInterface.disableBank();
                        }


                        try {
                            // The explicit null check makes a missing kyc3 a silent skip, so bank
                            // details are filled only when the flag is exactly "true".
                            if (data.getMe().getKyc().getKyc3() != null && data.getMe().getKyc().getKyc3().equals("true")) {
                                autoKycViewInterface.setBankDetails(data.getMe().getKyc());
                            }
                        } catch (NullPointerException n) {
                            autoKycViewInterface.disableBank();
                            n.printStackTrace();
                        }
                    }

                }

            }

            @Override
            public void onError(String error) {
                autoKycViewInterface.hideProgress();
                // A case-insensitive match on this exact text routes to token handling; any other
                // text is shown as an error message.
                if (error.equalsIgnoreCase("Token validation Error"))
                    Others.onTokenError(activity);
                else
                    ShowMessages.showErrorMessage(error, activity);

            }
        });


    }

    @Override
    public void getBankNameFromIFSCCODE(String ifscCode) {
        // The base URL can be overridden with the fanfight.ifsc system property and otherwise
        // falls back to the built-in lookup URL; the IFSC code is passed to getBranchName.
        Call<IfscCode> call =
                ServiceCall.apiServicecall(System.getProperty("fanfight.ifsc", "https://ifsc.razorpay.com/")).getBranchName(ifscCode);
        call.enqueue(new Callback<IfscCode>() {
            @Override
            public void onResponse(Call<IfscCode> call, Response<IfscCode> response) {
                // When there is no parsed body, the IFSC field is set to empty text so stale bank
                // details don't remain.
                if (response.body() == null) {
                    autoKycViewInterface.setIfscCode(("" + ""));

                } else {
                    // Joins bank and branch with a comma, so BANK "X Bank" and BRANCH "Main"
                    // become "X Bank, Main".
                    String bankDetails = response.body().getBANK() + ", "
                            + response.body().getBRANCH();
                    autoKycViewInterface.setIfscCode((bankDetails));
                }
            }

            @Override
            public void onFailure(Call<IfscCode> call, Throwable t) {
                // Failures are only logged; the view gets no update and no message.
                t.getMessage();
                t.printStackTrace();
            }
        });
    }

    @Override
    public void verifyPan(String imageUrl, String imageName) {
        autoKycViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setImageURL(imageUrl);
        myMatchesRequest.setImageName(imageName);
        myMatchesRequest.setBucket("sportsapp-media");

        Log.i("IMAGE_URL", imageUrl);
        Log.i("IMAGE_NAME", imageName);

        // The image is referred to by URL, name and bucket, not uploaded in this request. The
        // Retrofit method verifyPan is reused for the Aadhar and bank endpoints too; only the base
        // URL picks the endpoint.
        Call<AutoKycResponse> call = ServiceCall.apiServicecall(ServerURL.BASe + "autokyc/verifypancard/").verifyPan(myMatchesRequest);

        call.enqueue(new Callback<AutoKycResponse>() {
            @Override
            public void onResponse(Call<AutoKycResponse> call, Response<AutoKycResponse> response) {
                autoKycViewInterface.hideProgress();
                // A missing body, such as a response that couldn't be parsed, is reported as a
                // generic error after the HTTP status message is logged.
                if (response.body() == null) {
                    Log.e("PAN_ERROR", ":" + " " + response.message());
                    onException("Something went wrong");
                } else {
                    // No error object means the server accepted the card, so status is reloaded to
                    // refresh the sections.
                    if (response.body().getError() == null) {
                        getKycDetails();
                    } else {
                        // Only this exact server wording, ignoring case, opens manual PAN entry,
                        // with the uploaded image URL passed along. Any other error is shown
                        // through onException and status is not reloaded.
                        if (response.body().getError().getMessage().equalsIgnoreCase("Image is not Valid Pan Card")) {
                            autoKycViewInterface.showManualInputBox("PAN", imageUrl);
                        } else {
                            onException(response.body().getError().getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AutoKycResponse> call, Throwable t) {
                // Falls back to a fixed message when the throwable has none, so the
                // equalsIgnoreCase below never runs on null.
                String error_message = t.getMessage() != null ? t.getMessage() : "Something went wrong";
                t.printStackTrace();
                autoKycViewInterface.hideProgress();
                if (error_message.equalsIgnoreCase("Token validation Error"))
                    Others.onTokenError(activity);
                else
                    ShowMessages.showErrorMessage(error_message, activity);
            }
        });

    }

    @Override
    public void onException(String error) {
        autoKycViewInterface.hideProgress();
        // Only this exact text is shown as a success; any other text, including server errors
        // passed in, is shown as an error. Progress is hidden here too, so callers that already
        // hid it just repeat the call.
        if (error.equalsIgnoreCase("Your KYC will be verified in 2-4 Working Days."))
            ShowMessages.showSuccsessMessage(error, activity);
        else
            ShowMessages.showErrorMessage(error, activity);


    }

    @Override
    public void verifyBank(String name, String ifscCode, String account_number) {
        autoKycViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setName(name);
        myMatchesRequest.setIfsc(ifscCode);
        myMatchesRequest.setAccount_number(account_number);
        // Name, IFSC and account number make up the body. Unlike PAN and Aadhar, there is no
        // manual fallback: every server error goes straight to onException.
        Call<AutoKycResponse> call = ServiceCall.apiServicecall(ServerURL.BASe + "autokyc/verifybankaccount/").verifyPan(myMatchesRequest);

        call.enqueue(new Callback<AutoKycResponse>() {
            @Override
            public void onResponse(Call<AutoKycResponse> call, Response<AutoKycResponse> response) {
                autoKycViewInterface.hideProgress();

                if (response.body() == null) {

                    onException("Something went wrong");

                } else {
                    if (response.body().getError() == null) {

                        getKycDetails();
                    } else {
                        onException(response.body().getError().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AutoKycResponse> call, Throwable t) {
                String error_message = t.getMessage() != null ? t.getMessage() : "Something went wrong";
                t.printStackTrace();
                autoKycViewInterface.hideProgress();
                if (error_message.equalsIgnoreCase("Token validation Error"))
                    Others.onTokenError(activity);
                else
                    ShowMessages.showErrorMessage(error_message, activity);

            }
        });
    }

    @Override
    public void verifyAadhar(String imageUrl, String imageName) {
        autoKycViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setImageURL(imageUrl);
        myMatchesRequest.setImageName(imageName);
        myMatchesRequest.setBucket("sportsapp-media");
        new Gson().toJson(myMatchesRequest);


        // Same reused Retrofit method as PAN, pointed at the Aadhar endpoint.
        Call<AutoKycResponse> call = ServiceCall.apiServicecall(ServerURL.BASe + "autokyc/verifyadharcard/").verifyPan(myMatchesRequest);
        call.enqueue(new Callback<AutoKycResponse>() {
            @Override
            public void onResponse(Call<AutoKycResponse> call, Response<AutoKycResponse> response) {
                autoKycViewInterface.hideProgress();
                if (response.body() == null) {
                    onException("Something went wrong");
                } else {
                    if (response.body().getError() == null) {
                        getKycDetails();
                    } else {
                        // Compared, ignoring case, with the server's exact wording for an invalid
                        // Aadhar image; a match opens manual Aadhar entry with the image URL.
                        if (response.body().getError().getMessage().equalsIgnoreCase("Image is notValid Aadhar Card")) {
                            autoKycViewInterface.showManualInputBox("Aadhar", imageUrl);
                        } else {
                            onException(response.body().getError().getMessage());
                            // Unlike the PAN path, other Aadhar errors also reload status after
                            // the message is shown.
                            getKycDetails();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<AutoKycResponse> call, Throwable t) {
                String error_message = t.getMessage() != null ? t.getMessage() : "Something went wrong";
                t.printStackTrace();
                autoKycViewInterface.hideProgress();
                if (error_message.equalsIgnoreCase("Token validation Error"))
                    Others.onTokenError(activity);
                else
                    ShowMessages.showErrorMessage(error_message, activity);

            }
        });

    }

    @Override
    public void verifyEmail(JSONObject jsonObject) {

        JSONObject jsonObject_ = new JSONObject();
        try {
            jsonObject_.put("query", "mutation q ($token: String!,$email: String!,$url: String!) {\n" +
                    "    verifyUserAccountEmailNew(token: $token, email: $email,url : $url) {\n" +
                    "      _id\n" +
                    "      email\n" +
                    "    }\n" +
                    "  }");
            jsonObject_.put("variables", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A raw GraphQL mutation is posted to URL_Kyc. The tag lets AndroidNetworking cancel
        // requests by tag; all three posts in this class share the same tag.
        AndroidNetworking.post(ServerURL.URL_Kyc)
                .addJSONObjectBody(jsonObject_)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Any non-null JSON body counts as sent; the body's content is not checked
                        // before the success message.
                        if (response != null) {
                            ShowMessages.showSuccsessMessage("Verification email sent successfully. You can resend after 5 mins.",
                                    activity);
                            // Disabling the button goes with the message's five-minute resend
                            // wait; this class does not re-enable it.
                            autoKycViewInterface.disableVerifyButton();
                        }

                    }

                    @Override
                    public void onError(ANError error) {

                        // The ANError's string form is shown to the user as it is, with no
                        // token-error check.
                        ShowMessages.showErrorMessage(error.toString(), activity);
                        Log.d("Responce", error.toString());
                    }
                });


    }

    @Override
    public void updatePanCardManually(String panNumber, String dob, String panImage, String panName) {
        autoKycViewInterface.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            // Same stored token as the other requests, null if none is saved.
            jsonObject.put("token", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
            jsonObject.put("panNumber", (panNumber));
            jsonObject.put("dob", (dob));
            jsonObject.put("panImage", (panImage));
            jsonObject.put("panName", (panName));
        } catch (JSONException e) {
            autoKycViewInterface.hideProgress();
            e.printStackTrace();
        }
        JSONObject jsonObject_ = new JSONObject();
        try {
            // panName is declared without "!" so the server accepts it as optional, while the
            // other four variables are required.
            jsonObject_.put("query", "mutation q ($token: String!, $panNumber: String!, $dob: String!, $panImage: String!,$panName: String) {\n" +
                    "  updateUserPanDetails(token: $token, panNumber: $panNumber, dob: $dob, panImage: $panImage, panName: $panName) {\n" +
                    "    name\n" +
                    "    panName\n" +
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
            jsonObject_.put("variables", jsonObject);
        } catch (JSONException e) {
            autoKycViewInterface.hideProgress();
            e.printStackTrace();
        }

        AndroidNetworking.post(ServerURL.URL_Kyc)
                .addJSONObjectBody(jsonObject_)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    // Any JSON reply closes the manual box and reloads status, so the refreshed
                    // flags show whether the server took the details.
                    @Override
                    public void onResponse(JSONObject response) {
                        autoKycViewInterface.hideProgress();
                        autoKycViewInterface.closeManualBox(null);
                        getKycDetails();
                    }

                    @Override
                    public void onError(ANError error) {
                        autoKycViewInterface.hideProgress();

                        ShowMessages.showErrorMessage(error.toString(), activity);
                        Log.d("Responce", error.toString());
                    }
                });
    }

    @Override
    public void updateAadharCardManually(String aadhaarNumber, String dob, String aadhaarImage) {
        autoKycViewInterface.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
            jsonObject.put("aadharNumber", (aadhaarNumber));
            jsonObject.put("dob", (dob));
            jsonObject.put("aadharImage", (aadhaarImage));
        } catch (JSONException e) {
            e.printStackTrace();
            autoKycViewInterface.hideProgress();
        }
        JSONObject jsonObject_ = new JSONObject();
        try {
            // Same shape as the PAN mutation but without a name field; the keys put above must
            // match these variable names exactly.
            jsonObject_.put("query", "mutation q ($token: String!, $aadharNumber: String!, $dob: String!, $aadharImage: String!) {\n" +
                    "  updateUserAadharDetails(token: $token, aadharNumber: $aadharNumber, dob: $dob, aadharImage: $aadharImage) {\n" +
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
            jsonObject_.put("variables", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AndroidNetworking.post(ServerURL.URL_Kyc)
                .addJSONObjectBody(jsonObject_)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    // Closes the manual box and reloads status on any reply, the same as the PAN
                    // path.
                    @Override
                    public void onResponse(JSONObject response) {
                        autoKycViewInterface.hideProgress();
                        autoKycViewInterface.closeManualBox(null);
                        getKycDetails();
                    }

                    @Override
                    public void onError(ANError error) {
                        autoKycViewInterface.hideProgress();

                        ShowMessages.showErrorMessage(error.toString(), activity);
                        Log.d("Responce", error.toString());
                    }
                });
    }
}
