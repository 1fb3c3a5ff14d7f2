/*
 * Presenter for the mobile verification screen, which turns view requests into network calls whose
 * results reach the view through its interface. Each of the four social-login methods builds a
 * one-shot Google or Facebook helper from the params and the view, so those replies go to the view
 * directly, not through this class. checkReferral sends a GraphQL query to the user endpoint and
 * forwards the match flag and message, or shows an error on the activity.
 */
package fight.fan.com.fanfight.mobile_number_verification;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_web_services.LoginRegisterWithFacebook;
import fight.fan.com.fanfight.fanfight_web_services.LoginRegisterWithGoogle;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import org.json.JSONObject;

public class MobileVerificationActivityPresenter implements MobileVerificationActivityPresenterInterface {
    MobileVerificationActivityViewInterface mobileVerificationActivityViewInterface;
    Activity activity;


    /**
     * Both references are held for the presenter's lifetime; the activity supplies the query
     * string resource and the context for error messages.
     */
    public MobileVerificationActivityPresenter(Activity activity, MobileVerificationActivityViewInterface mobileVerificationActivityViewInterface) {
        this.activity = activity;
        this.mobileVerificationActivityViewInterface = mobileVerificationActivityViewInterface;
    }

    @Override
    public void LoginbyGoogleWithoutOTP(JSONObject params) {
        // A new helper is built on every call, so this class keeps no login state between
        // attempts.
        new LoginRegisterWithGoogle(params, mobileVerificationActivityViewInterface).RegisterbyGoogleWithoutOTP();
    }

    @Override
    public void LoginbyGoogleWithOTP(JSONObject params) {
        new LoginRegisterWithGoogle(params, mobileVerificationActivityViewInterface).RegisterbyGoogleWithOTP();
    }

    @Override
    public void LoginbyFacebookWithoutOTP(JSONObject params) {
        new LoginRegisterWithFacebook(params, mobileVerificationActivityViewInterface).RegisterbyFacebookWithoutOTP();
    }

    @Override
    public void LoginbyFacebookWithOTP(JSONObject params) {
        new LoginRegisterWithFacebook(params, mobileVerificationActivityViewInterface).RegisterbyFacebookWithOTP();
    }

    @Override
    public void checkReferral(String code) {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        // The code is upper-cased before sending, so "ab12" and "AB12" are checked as the same
        // code; a null code throws a NullPointerException here.
        myMatchesRequest.setReferBy(code.toUpperCase());
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.check_referral));
        graphqlRequest.setVariables(myMatchesRequest);
        Log.d("REFERRAL_LOG", new Gson().toJson(graphqlRequest));
        new MainServerResponse(graphqlRequest, ServerURL.URL_User)
                .setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
                    @Override
                    public void onResponse(Data myServerResponse) {
                        // Both values are read from the checkReferralCode part of the reply, and
                        // the view decides what to show.
                        mobileVerificationActivityViewInterface.referralStatus(myServerResponse.getCheckReferralCode().isReferralMatched(), myServerResponse.getCheckReferralCode().getMessage());
                    }

                    @Override
                    public void onError(String message) {
                        // On failure only an error message is shown, and referralStatus is not
                        // called.
                        ShowMessages.showErrorMessage(message, activity);
                    }
                });
    }
}
