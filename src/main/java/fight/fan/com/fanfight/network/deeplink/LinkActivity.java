/*
 * Routes an incoming deep-link URI to the right screen. onCreate checks connectivity, reads the
 * saved user token and the URI's path segments, and handles create-team links itself. Every other
 * link has its first segment passed to checkUrl, which switches on it to launch an activity, write
 * preferences, or ask DeepLinkPresenter for match data. Email-verification links call
 * verifyEmailToken or verifyUpdatedEmailToken, which post GraphQL mutations through
 * AndroidNetworking and open UserDetailsActivity when the reply arrives. The fields data, params,
 * zero and first are filled in onCreate and read later by checkUrl and the network methods. Most
 * parsing failures fall back to SplaseActivity.
 */
package fight.fan.com.fanfight.network.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.thefinestartist.finestwebview.FinestWebView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.betalning.manage_payments.ManageBetalning;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.daily_rewards.DailyRewards;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.gameCenter.profile.ProfileDetails.UserDetailsActivity;
import fight.fan.com.fanfight.gift_voucher.GiftVoucher;
import fight.fan.com.fanfight.kyc.AutoKyc;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.password_recovery.ResetPasswordActivity;
import fight.fan.com.fanfight.refer_friend.ReferAFriendActivity;
import fight.fan.com.fanfight.series_leaderboard.SeriesLeaderboard;
import fight.fan.com.fanfight.splash_screen.SplaseActivity;
import fight.fan.com.fanfight.static_pages.WebViewForStaticPages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A short-lived activity: every route ends in finish(), either at once or after a network reply or
 * a one-second delay, so it never stays as a normal screen.
 */
public class LinkActivity extends AppCompatActivity{

    /**
     * zero and first hold the first and second path segments once onCreate parses them; second
     * holds the reset-password token taken from segment 1.
     */
    String zero,first,second,userToken;
    /**
     * Path segments of the incoming URI; checkUrl's resetpassword case reads this field directly
     * rather than its own parameter.
     */
    List<String> params;
    /**
     * The intent's URI; it is null when the activity is started without data, which makes the
     * first parse throw and land in the catch at the end of that block.
     */
    Uri data;
    DatabaseHelper db;
    private DeepLinkPresenter deepLinkPresenter;
    /**
     * Set to true only while a create-team link is being handed to the presenter, and reset right
     * after, so every other route passes false.
     */
    private boolean isFromCdc = false;
    /**
     * Guard for the two gift-voucher cases: false while their delayed check is pending, so a
     * second hit within that second is ignored.
     */
    private boolean isGV = true;
    /**
     * Shared re-entry guard for most checkUrl cases: a case sets it false, does its work, and a
     * Handler sets it back to true 1000 ms later.
     */
    private boolean showWeb = true;
    /**
     * Only its URL_Kyc and URL_User fields are read here, as the endpoints for the GraphQL posts.
     */
    ServerURL serverURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Resets the cdc flag so a recreated activity never starts with a stale true value.
        super.onCreate(savedInstanceState);
        isFromCdc = false;
        // Without a connection no link is parsed at all; the user goes to MainActivity, and the
        // return keeps the rest of onCreate from running.
        if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
            setContentView(R.layout.activity_link_activity);
        } else {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
            return;
        }
        deepLinkPresenter = new DeepLinkPresenter(this);
        // userToken stays null for a user who is not logged in; later checks use that null to
        // decide between a routed screen and SplaseActivity.
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(),null);
        data = getIntent().getData();

        // Everything below may throw, for example on a null data or a missing segment; the catch
        // at the end of this block turns any such exception into a SplaseActivity launch.
        try {
            params = data.getPathSegments();
            String contestType = data.getPath();
            // Any path containing "createteam/" with at least two segments is handled here.
            // Segment 0 is taken as the sport, so "/cricket/createteam/" stores "cricket". The
            // "players", "match-id" and "source" query parameters supply the rest.
            if (contestType.contains("createteam/")) {
                if (params.size() >1) {
                    java.util.Set<String> queryKeys = data.getQueryParameterNames();
                    String cdcCode = data.getQueryParameter("players");
                    // The sport and the players value are written to preferences before the
                    // presenter call, so they are already saved when match details are requested.
                    PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(),params.get(0)).save();
                    isFromCdc = true;
                    PreferenceManager.getFanFightManager().addString("cdc",cdcCode).save();
                    String source = data.getQueryParameter("source");
                    // Records an analytics event with the match id, sport and source taken from
                    // the link.
                    CleverTapEvents.teamUrlClicked(this,data.getQueryParameter("match-id"),params.get(0),source);
                    deepLinkPresenter.getMatchDetailsForMatchFeedId(data.getQueryParameter("match-id"),params.get(0),isFromCdc);
                    // Reset right after the call so that no later route reuses the true value; the
                    // return skips all generic routing below.
                    isFromCdc = false;
                    return;
                }
            }else if(contestType.equalsIgnoreCase("/football/createteam/")) {
                        java.util.Set<String> queryKeys = data.getQueryParameterNames();
                        String cdcCode = data.getQueryParameter("players");
                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(),"football").save();
                        isFromCdc = true;
                        PreferenceManager.getFanFightManager().addString("cdc",cdcCode).save();
                        String source = data.getQueryParameter("source");
                        CleverTapEvents.teamUrlClicked(this,data.getQueryParameter("match-id"),"football",source);
                        deepLinkPresenter.getMatchDetailsForMatchFeedId(data.getQueryParameter("match-id"),"football",isFromCdc);
                        isFromCdc = false;
                        return;
            }else if(contestType.equalsIgnoreCase("/kabaddi/createteam/")){
                java.util.Set<String> queryKeys = data.getQueryParameterNames();
                String cdcCode = data.getQueryParameter("players");
                PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(),"kabaddi").save();
                isFromCdc = true;
                PreferenceManager.getFanFightManager().addString("cdc",cdcCode).save();
                String source = data.getQueryParameter("source");
                CleverTapEvents.teamUrlClicked(this,data.getQueryParameter("match-id"),"kabaddi",source);
                deepLinkPresenter.getMatchDetailsForMatchFeedId(data.getQueryParameter("match-id"),"kabaddi",isFromCdc);
                isFromCdc = false;
                return;
            }else if(contestType.equalsIgnoreCase("resetpassword")){
                second = params.get(1);
                Intent intent = new Intent(getApplicationContext(), ResetPasswordActivity.class);
                intent.putExtra("token",second);
                startActivity(intent);
                finish();
            }
            // Generic routing: for "/contestlist/123/cricket", zero becomes "contestlist" and
            // first becomes "123", and checkUrl receives the full segment list.
            if (params.size() > 0) {
                zero = params.get(0);
                if (params.size() >= 2) {
                    first = params.get(1);
                }
                // Reset-password and the two email-verification links are allowed without a login;
                // every other link needs a saved user token, or the user is sent to
                // SplaseActivity.
                if (zero.equals("resetpassword") || zero.equals("verifyuseremail") || zero.equals("updateandverifyuseremail") || userToken != null) {
                    checkUrl(params.get(0),params);
                } else {
                    startActivity(new Intent(getApplicationContext(), SplaseActivity.class));
                    finish();
                }
                // Returning here means the second try block below runs only when the path was
                // empty or the block above threw.
                return;
            }else {
                startActivity(new Intent(getApplicationContext(), SplaseActivity.class));
                finish();
            }
        } catch (Exception e) {
            startActivity(new Intent(getApplicationContext(), SplaseActivity.class));
            finish();
        }

        // Reached only when the block above did not return: an empty path or a caught exception.
        try {
            // A resetpassword first segment sends the second segment to ResetPasswordActivity as
            // the "token" extra.
            if (zero.equals("resetpassword")) {

                second = params.get(1);
                Intent intent = new Intent(getApplicationContext(), ResetPasswordActivity.class);
                intent.putExtra("token", second);
                startActivity(intent);
                finish();
            }else if(userToken == null){
                startActivity(new Intent(getApplicationContext(), SplaseActivity.class));
                finish();
            }else{
                if (data == null){
                    startActivity(new Intent(getApplicationContext(), SplaseActivity.class));
                    finish();
                }else {
                    // Re-reads the segments from data and routes them through checkUrl like the
                    // first block, with SplaseActivity as the fallback for an empty path or any
                    // exception.
                    params = data.getPathSegments();
                    try {
                        if (params.size() > 0) {
                            zero = params.get(0);
                            if (params.size() >= 2) {
                                first = params.get(1);
                            }
                            checkUrl(params.get(0),params);
                        }else {
                            startActivity(new Intent(getApplicationContext(), SplaseActivity.class));
                            finish();
                        }
                    } catch (Exception e) {
                        startActivity(new Intent(getApplicationContext(), SplaseActivity.class));
                        finish();
                    }
                }
            }
        }catch (NullPointerException nullPointerException){
            startActivity(new Intent(getApplicationContext(), SplaseActivity.class));
            finish();
        }

    }

    /**
     * Switches on the first path segment. Each case reads its arguments from fixed indexes in
     * params, so a link with too few segments throws an index error, which onCreate's catch turns
     * into SplaseActivity. Most cases run only while showWeb is true.
     */
    public void checkUrl(String zerovalue,List<String> params){

        switch (zerovalue){
            // Needs a usable user token and a second segment; a null, empty or literal "null"
            // value for either sends the user to LoginActivity instead of posting the verification
            // mutation.
            case "verifyuseremail":
                if (showWeb) {
                    showWeb = false;
                    if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
                        if (params.get(1) != null && !params.get(1).isEmpty() && !params.get(1).equals("null")) {
                            // verifyEmailToken sends the field first, not params.get(1); both hold
                            // segment 1 only because onCreate set first before calling here.
                            verifyEmailToken();
                        } else {
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            finish();
                        }
                    } else {
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        finish();
                    }
                    // Releases the guard after one second, so a repeated link within that window
                    // is ignored.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);
                }
                break;

            // Same checks as verifyuseremail, but posts the update-and-verify mutation on success.
            case "updateandverifyuseremail":
                if (showWeb) {
                    showWeb = false;
                    if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
                        if (params.get(1) != null && !params.get(1).isEmpty() && !params.get(1).equals("null")) {
                            verifyUpdatedEmailToken();
                        } else {
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            finish();
                        }
                    } else {
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        finish();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);
                }
                break;
            case "resetpassword":

                if (showWeb) {
                    showWeb = false;
                    // Reads the params field, which is the same list onCreate passed in, and
                    // forwards segment 1 as the reset token.
                    second = this.params.get(1);
                    Intent intent = new Intent(getApplicationContext(), ResetPasswordActivity.class);
                    intent.putExtra("token", second);
                    startActivity(intent);
                    finish();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);
                }
                break;
            case "contestlist":
                if (showWeb) {
                    showWeb = false;
                    // Expects /contestlist/<matchId>/<sport>; "/contestlist/123/cricket" stores
                    // "cricket" as the sport and asks the presenter for match "123". Shorter links
                    // do nothing but still hold the guard for one second.
                    if (params.size() >= 3) {
                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), params.get(2)).save();
                        // isFromCdc is always false here, since onCreate resets it before routing.
                        deepLinkPresenter.getMatchDetailsForMatchFeedId(params.get(1), params.get(2), isFromCdc);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);
                }
                break;
            case "contestcategory":
                if (showWeb) {
                    showWeb = false;
                    // Exactly three segments, as in /contestcategory/<categoryId>/<sport>, go the
                    // quiz route. Segment 1 is saved as "quiz_category_id" and passed to getQuizz.
                    if (params.size() == 3) {
                        PreferenceManager.getFanFightManager().addBoolean("connoti", true).save();
                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), params.get(2)).save();
                        PreferenceManager.getFanFightManager().addString("quiz_category_id", params.get(1)).save();
                        deepLinkPresenter.getQuizz(params.get(1));
                    } else if (params.size() >= 4) {
                        PreferenceManager.getFanFightManager().addBoolean("connoti", true).save();
                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), params.get(3)).save();
                        PreferenceManager.getFanFightManager().addString("category_id", params.get(2)).save();
                        deepLinkPresenter.getMatchDetailsForMatchFeedId(params.get(1), params.get(2), params.get(3));
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);
                }
                break;
            case "contestjoin":
                if (showWeb) {
                    showWeb = false;
                    // Needs at least four segments; segment 3 is stored as the sport, and segments
                    // 1 to 3 go to the four-argument presenter overload with true.
                    if (params.size() >= 4) {

                        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), params.get(3)).save();
                        deepLinkPresenter.getMatchDetailsForMatchFeedId(params.get(1), params.get(2), params.get(3), true);
                    }

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);
                }
                break;

            case "refer":
                if (showWeb) {
                    showWeb = false;
                    startActivity(new Intent(getApplicationContext(), ReferAFriendActivity.class));
                    finish();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);
                }
                break;
            case "pointsystem":
                if (showWeb) {
                    showWeb = false;
                    // The page key is saved before WebViewForStaticPages starts, so it is already
                    // in preferences when that activity opens.
                    PreferenceManager.getFanFightManager().addString("static_page", "pointSystem").save();
                    startActivity(new Intent(this, WebViewForStaticPages.class));
                    finish();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);
                }
                break;
            case "blog":

                if (showWeb) {
                    showWeb = false;
                    // Opens the whole incoming URI, not just a segment, in FinestWebView with the
                    // open-with and icon menus hidden and a black status bar, then finishes this
                    // activity.
                    new FinestWebView.Builder(this)
                            .showMenuOpenWith(false)
                            .statusBarColor(getResources().getColor(R.color.blackColor))
                            .showIconMenu(false)
                            .show(data.toString());

                    finish();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);
                }
                break;
            case "managepayment":
                if (showWeb) {
                    showWeb = false;
                    startActivity(new Intent(this, ManageBetalning.class));
                    finish();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);
                }
                break;
            case "kyc":
                if (showWeb) {
                    showWeb = false;
                    startActivity(new Intent(this, AutoKyc.class));
                    finish();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);
                }
                break;
            case "wallet":
                if (showWeb) {
                    showWeb = false;
                    // Saves tab index 2 and also tells MainActivity through its static onTabChange
                    // before launching it. Unlike the cases above, the guard is released at once
                    // instead of after a delay.
                    PreferenceManager.getFanFightManager().addInt("currenttab", 2).save();
                    MainActivity.onTabChange(2);
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                    showWeb = true;
                }
                break;

            case "profile":
                if (showWeb) {
                    showWeb = false;
                    // Same as wallet, with tab index 3.
                    PreferenceManager.getFanFightManager().addInt("currenttab", 3).save();
                    MainActivity.onTabChange(3);
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                    showWeb = true;
                }
                break;

            case "ace23":
                if (showWeb) {
                    showWeb = false;
                    // Selects tab 0 and also sets the "ace23redirection" flag before MainActivity
                    // opens.
                    PreferenceManager.getFanFightManager().addInt("currenttab", 0).save();
                    PreferenceManager.getFanFightManager().addBoolean("ace23redirection", true).save();
                    MainActivity.onTabChange(0);
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                    showWeb = true;
                }
                break;

            // No re-entry guard. Segment 1 becomes the sport type, and SplaseActivity starts with
            // NEW_TASK and CLEAR_TASK, which clears the existing task so it opens as the only
            // activity. The log line also reads segment 1, so a one-segment link throws before
            // anything is stored.
            case "sport":
                Log.e("Deeplink", ": Sport 1" + params.get(1));
                PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), params.get(1)).save();
                startActivity(new Intent(this, SplaseActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;

            // dailyReward, leaderboard and upgrader open their screen directly, without the
            // showWeb guard.
            case "dailyReward":
                startActivity(new Intent(this, DailyRewards.class));
                finish();
                break;

            case "leaderboard":
                startActivity(new Intent(this, SeriesLeaderboard.class));
                finish();
                break;

            case "giftvoucher":

                // The check waits one second. The token is then read again from preferences
                // instead of using the userToken field. A logged-in user gets GiftVoucher;
                // otherwise "is_GV" is saved and LoginActivity opens.
                if (isGV) {
                    isGV = false;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isGV = true;
                        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null) != null) {
                            startActivity(new Intent(LinkActivity.this, GiftVoucher.class));
                            finish();
                        } else {
                            PreferenceManager.getFanFightManager().addBoolean("is_GV", true).save();
                            startActivity(new Intent(LinkActivity.this, LoginActivity.class));
                            finish();
                        }
                        }
                    }, 1000);
                }
                break;

            case "acegiftvoucher":

                if (isGV) {

                    isGV = false;
                    // Like giftvoucher, but "is_Ace_GV" is always set, and for a user who is not
                    // logged in "is_GV" is set as well, before the screen opens.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isGV = true;
                        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null) != null) {
                            PreferenceManager.getFanFightManager().addBoolean("is_Ace_GV", true).save();
                            startActivity(new Intent(LinkActivity.this, GiftVoucher.class));
                            finish();
                        } else {
                            PreferenceManager.getFanFightManager().addBoolean("is_GV", true).save();
                            PreferenceManager.getFanFightManager().addBoolean("is_Ace_GV", true).save();
                            startActivity(new Intent(LinkActivity.this, LoginActivity.class));
                            finish();
                        }
                        }
                    }, 1000);
                }
                break;

            case "upgrader":
                // Opens MainActivity with the boolean "upgrader" extra set to true.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("upgrader",true);
                startActivity(intent);
                finish();
                break;
            default:

                // Any unrecognised first segment falls back to SplaseActivity, still under the
                // one-second guard.
                if (showWeb) {
                    showWeb = false;
                    startActivity(new Intent(getApplicationContext(), SplaseActivity.class));
                    finish();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWeb = true;
                        }
                    }, 1000);
                }
                break;

        }
    }


    /**
     * Posts the verifyUserEmailToken GraphQL mutation, with the field first as the $token
     * variable. The body has the form {"query": ..., "variables": {"token": first}}, so first must
     * already hold segment 1 from onCreate.
     */
    private void verifyEmailToken() {
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {

            object1.put("token", first);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            object.put("query", "mutation q1($token: String!) {\n" +
                    "  verifyUserEmailToken(token: $token){\n" +
                    "   user{\n" +
                    "   email\n" +
                    "  }\n" +
                    "  message\n" +
                    " }\n" +
                    "}");
            object.put("variables",object1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent to URL_Kyc at HIGH priority; the listener runs once the reply or the failure
        // arrives.
        AndroidNetworking.post(serverURL.URL_Kyc)
                .addJSONObjectBody(object)
                .setTag("test")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Only a reply without an "errors" key moves on to
                            // UserDetailsActivity; when errors are present, each message is read
                            // and no screen is opened.
                            if (response.has("errors")){
                                JSONArray jsonArray = new JSONArray(response.getString("errors"));
                                for (int i = 0;i<jsonArray.length();i++){
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String message = jsonObject1.getString("message");
                                }
                            }else {
                                Intent intent = new Intent(getApplicationContext(), UserDetailsActivity.class);
                                startActivity(intent);
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(ANError error) {
                        System.out.println("error====>"+error);
                    }
                });



    }

    /**
     * Posts the updateAndVerifyUserEmail mutation to URL_User, with the field first as the token;
     * the reply body is not inspected.
     */
    private void verifyUpdatedEmailToken() {
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {

            object1.put("token", first);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            object.put("query", "mutation q1($token: String!) {\n" +
                    "  updateAndVerifyUserEmail(token: $token)" +
                    "}");
            object.put("variables",object1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(serverURL.URL_User)
                .addJSONObjectBody(object)
                .setTag("test")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Success and failure both open UserDetailsActivity, so the user moves on
                        // whatever the server returns.
                        Intent intent = new Intent(getApplicationContext(), UserDetailsActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    @Override
                    public void onError(ANError error) {
                        Intent intent = new Intent(getApplicationContext(), UserDetailsActivity.class);
                        startActivity(intent);
                        finish();
                        System.out.println("error====>"+error);
                    }
                });



    }

    /**
     * Builds the updateUserAccountDetails mutation from saved preferences: the user token,
     * "editedName" as fullName, "email" and "mobile". Missing name, email and mobile default to
     * empty strings, and a missing token stays null.
     */
    public void updateUserAccountDetails(){
        JSONObject object = new JSONObject();
        try {
            object.put("token",  PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(),null));
            object.put("fullName",  PreferenceManager.getFanFightManager().getString("editedName",""));
            object.put("email",  PreferenceManager.getFanFightManager().getString("email",""));
            object.put("mobile",  PreferenceManager.getFanFightManager().getString("mobile",""));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject object1 = new JSONObject();
        try {
            object1.put("query", "mutation q ($token: String!, $fullName: String!, $email: String, $mobile: String) {\n" +
                    "  updateUserAccountDetails(token: $token, fullName: $fullName, email: $email, mobile: $mobile) {\n" +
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
                    "  }\n" +
                    "}");
            // The preference values go in as the "variables" object, next to "query", in the
            // posted body.
            object1.put("variables",object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posted to URL_Kyc at IMMEDIATE priority. A reply of any content opens AutoKyc and
        // finishes this activity, while a failure is only logged.
        AndroidNetworking.post(serverURL.URL_Kyc)
                .addJSONObjectBody(object1)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Intent intent = new Intent(getApplicationContext(), AutoKyc.class);
                        startActivity(intent);
                        finish();
                    }
                    @Override
                    public void onError(ANError error) {
                        Log.d("Responce",error.toString());
                    }
                });
    }



}
