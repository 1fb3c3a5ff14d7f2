/*
 * Turns user actions and account data into analytics. Most static methods fill a map of named
 * properties and hand it to MyApplication's CleverTap instance, either as an event (pushEvent) or
 * as profile fields (pushProfile, onUserLogin). They read the CleverTap id and stored "userID"
 * themselves and catch any exception, so a failed step drops the record instead of reaching the
 * caller. updateUserProfile posts a GraphQL "me" query, loads the reply into CleverTap and, thirty
 * seconds later, may send a signup-success event. singnUpSuccess stores the sign-up type in the
 * static TYPE, which later profile updates read. getmeTransactionData and joinContestSuccess also
 * log to Facebook's event logger.
 */
package fight.fan.com.fanfight.clever_tap;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.CheckWalletV2;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GetBanners;
import fight.fan.com.fanfight.web_services.model.GetMeGift;
import fight.fan.com.fanfight.web_services.model.GetProfile;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.Pools;
import fight.fan.com.fanfight.web_services.model.PoolsListingByCategory;
import fight.fan.com.fanfight.web_services.model.QuizCategories;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members. The one piece of mutable state is TYPE; everything else is read from
 * preferences or from the CleverTap instance at call time, so results depend on what those hold
 * when each method runs.
 */
public class CleverTapEvents {
    /**
     * Sign-up type shared between calls: singnUpSuccess writes it and updateUserProfile reads it.
     * updateUserProfile adds registered_from, source and campaign only while TYPE is non-null. It
     * starts null and is a plain static field, so it lasts only for the process. After a restart
     * those three profile fields are skipped until another sign-up success sets it again.
     */
    public static String TYPE;

    /**
     * Fetches the signed-in user's profile from ServerURL.URL_User and copies it into CleverTap.
     * The body is a JSON object with a "query" string and a "variables" object. The reply is
     * handled asynchronously, so the method returns before any profile data is sent. A failed
     * request is only logged. A reply missing any field read below stops the copy without setting
     * isProfileUpdated.
     */
    public static void updateUserProfile() {
        JSONObject json = new JSONObject();
        try {
            JSONObject variables = new JSONObject();
            try {
                // The stored user token is the only variable the query signature marks as required
                // (String!); every other variable is declared optional there.
                variables.put("token", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), ""));
                variables.put("state", "");
                variables.put("country_code", "");
                // The device id is derived from the application context, so this method needs no
                // caller-supplied Context and can run from any screen.
                variables.put("deviceID", Others.getDeviceId(MyApplication.getAppContext()));
                variables.put("resource", "app");
                variables.put("deviceType", "android");
                variables.put("appVersion", "2.8.8");
            } catch (JSONException e) {
                // Failures while filling variables are caught here, separately from the outer
                // catch. The query text is still added and the request still sent, carrying
                // whatever variables were set before the failure.
                e.printStackTrace();
            }
            // The selection asks for identity, contact, wallet totals, withdrawal access and the
            // nested kyc object. Any field the handler below reads with getString must be present
            // in the reply, or the whole copy stops.
            json.put("query", "query q ($token:String!,$state:String,$country_code:String,$appVersion: String,$resource: String, $deviceType:String, $deviceID: String) {\n" +
                    "    me(token:$token,state:$state,country_code:$country_code,appVersion: $appVersion, resource:$resource, deviceType:$deviceType, deviceID:$deviceID) {\n" +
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
                    "      onesignalID" +
                    "      code\n" +
                    "      withdrawalAccess{      \n" +
                    "           enableWithdrawal\n" +
                    "           totalDeposit\n" +
                    "           minDeposit\n" +
                    "           kyc\n" +
                    "           withdrawLimit\n" +
                    "    }" +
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
            // variables is attached after query; both end up in the same body object posted below.
            json.put("variables", variables);
        } catch (JSONException e) {
            // If building the body fails, the request is still sent with whatever the body holds
            // by then.
            e.printStackTrace();
        }
        // AndroidNetworking posts the JSON body. The tag "test" is what AndroidNetworking.cancel
        // would match to drop this request, and Priority.IMMEDIATE puts it ahead of lower-priority
        // queued requests.
        AndroidNetworking.post(ServerURL.URL_User)
                .addJSONObjectBody(json)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                // Identity, Name, Phone and Photo are CleverTap's built-in profile keys. The
                // remaining keys put below become custom profile properties under the exact names
                // given.
                HashMap<String, Object> profileUpdate = new HashMap<>();
                try {
                    // The reply is unwrapped in stages. getString("data") returns the data object
                    // as JSON text, which is parsed and re-serialised. getString("me") then yields
                    // the text of the user object, parsed into jsonmedetails. A reply with no data
                    // or no me key throws JSONException; the catch below takes it and nothing
                    // reaches CleverTap.
                    String responceClevertap = new JSONObject(response.getString("data")).toString();
                    String me = new JSONObject(responceClevertap).getString("me");
                    // Declared final because the delayed Runnable below reads the email and mobile
                    // from it thirty seconds later, long after this callback returns.
                    final JSONObject jsonmedetails = new JSONObject(me);

                    // org.json's getString never returns Java null. A JSON null kycStatus comes
                    // back as the text "null", which is why that literal is compared alongside
                    // isEmpty. Example: "pending" is sent as is, while a JSON null takes the else
                    // branch. A missing kyc object throws and ends the whole copy.
                    if (jsonmedetails.getJSONObject("kyc").getString("kycStatus") != null && !jsonmedetails.getJSONObject("kyc").getString("kycStatus").isEmpty() && !jsonmedetails.getJSONObject("kyc").getString("kycStatus").equals("null")) {
                        profileUpdate.put("kyc", jsonmedetails.getJSONObject("kyc").getString("kycStatus"));
                    } else {
                        // Only this branch writes a KycStatus preference. A real status is sent to
                        // CleverTap but not saved locally.
                        PreferenceManager.getFanFightManager().addString("KycStatus", "not submitted").save();
                        profileUpdate.put("kyc", "not submitted");
                    }

                    // Each getString below throws if its key is absent, which skips onUserLogin
                    // and the isProfileUpdated flag. JSON null values are sent as the text "null".
                    profileUpdate.put("Identity", jsonmedetails.getString("_id"));
                    profileUpdate.put("Photo", jsonmedetails.getString("avatar"));
                    profileUpdate.put("email", jsonmedetails.getString("email"));
                    profileUpdate.put("emailVerified", jsonmedetails.getString("emailVerified"));
                    profileUpdate.put("facebookId", jsonmedetails.getString("facebookId"));
                    profileUpdate.put("googleId", jsonmedetails.getString("googleId"));
                    profileUpdate.put("Phone", jsonmedetails.getString("mobile"));
                    profileUpdate.put("Name", jsonmedetails.getString("name"));
                    profileUpdate.put("onesignalID", jsonmedetails.getString("onesignalID"));
                    profileUpdate.put("status", jsonmedetails.getString("status"));
                    profileUpdate.put("userTotalWinnings", jsonmedetails.getString("userTotalWinnings"));
                    profileUpdate.put("userTotalDeposit", jsonmedetails.getString("userTotalDeposit"));
                    profileUpdate.put("userTotalBonus", jsonmedetails.getString("userTotalBonus"));
                    profileUpdate.put("walletTotal", jsonmedetails.getString("walletTotal"));
                    // Most methods in this class attach the same app_type value, so profile and
                    // event records can be grouped by it.
                    profileUpdate.put("app_type", "orginal");
                    // Runs only after singnUpSuccess has set TYPE in this process. The UTM lookups
                    // sit in their own try, so a failure there still keeps registered_from and
                    // lets the login update go out.
                    if (TYPE != null) {
                        profileUpdate.put("registered_from", TYPE);
                        try {
                            // source and campaign come from CleverTap's stored UTM details for
                            // this install, not from the server reply.
                            profileUpdate.put("source", CleverTapAPI.getDefaultInstance(MyApplication.getAppContext()).getUTMDetails().getSource());
                            profileUpdate.put("campaign", CleverTapAPI.getDefaultInstance(MyApplication.getAppContext()).getUTMDetails().getCampaign());
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    // onUserLogin, unlike pushProfile, carries the Identity key. CleverTap
                    // therefore attaches these properties to the profile for that id rather than
                    // only to the profile the device currently holds.
                    MyApplication.clevertapDefaultInstance.onUserLogin(profileUpdate);
                    // Set only after onUserLogin has been called, so any parse failure above
                    // leaves the flag as it was.
                    PreferenceManager.getFanFightManager().addBoolean("isProfileUpdated", true).save();

                    // new Handler() binds to the Looper of the thread running onResponse. The
                    // Runnable fires after 30000 ms, that is 30 seconds, using the jsonmedetails
                    // captured from this reply.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // call_signUp is cleared before the event is sent, so the signup
                                // success goes out at most once per setting of the flag. If
                                // updateUserProfile runs twice within the delay, whichever
                                // Runnable fires second finds the flag false and does nothing.
                                if (PreferenceManager.getFanFightManager().getBoolean("call_signUp", false)) {
                                    PreferenceManager.getFanFightManager().addBoolean("call_signUp", false).save();
                                    try {
                                        // Arguments: email and mobile from the reply, the stored
                                        // "refer" value as referral, three blank placeholders,
                                        // then the stored "type" and "success" values, each
                                        // defaulting to "NA". The "type" value becomes sportMode,
                                        // which singnUpSuccess copies into TYPE. It therefore
                                        // affects registered_from only on a later
                                        // updateUserProfile call, not the one already sent above.
                                        singnUpSuccess(jsonmedetails.getString("email"),
                                                jsonmedetails.getString("mobile"),
                                                PreferenceManager.getFanFightManager().getString("refer", ""),
                                                "",
                                                "",
                                                "",
                                                PreferenceManager.getFanFightManager().getString("type", "NA"),
                                                PreferenceManager.getFanFightManager().getString("success", "NA"),
                                                MyApplication.getAppContext());

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (NullPointerException nullPointerException) {
                                // Only NullPointerException is caught around the flag check; the
                                // inner catch handles JSONException from the two getString calls
                                // on the captured reply.
                                nullPointerException.printStackTrace();
                            }
                        }
                    }, 30000);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ANError anError) {
                // A failed request is only logged. No profile data is sent, and isProfileUpdated
                // keeps its previous value.
                Log.d("Responce", anError.toString());
            }
        });
    }

    /**
     * Writes the wallet and card lists as profile properties through pushProfile, which merges
     * them into the current CleverTap profile. There is no try here, so any exception reaches the
     * caller. addCash calls it after its own event with the wallet list text and the selected
     * payment name.
     */
    public static void pushTransectionDetails(String wallet_list, String card_list) {
        HashMap<String, Object> profileUpdate = new HashMap<>();
        profileUpdate.put("wallet_list", wallet_list);
        profileUpdate.put("card_list", card_list);
        profileUpdate.put("app_type", "orginal");
        MyApplication.clevertapDefaultInstance.pushProfile(profileUpdate);
    }

    /**
     * The int count is autoboxed, so CleverTap receives a numeric property rather than text and
     * can compare or sum it.
     */
    public static void pushReferalCount(int count) {
        HashMap<String, Object> profileUpdate = new HashMap<>();
        profileUpdate.put("referral_count", count);
        profileUpdate.put("app_type", "orginal");
        MyApplication.clevertapDefaultInstance.pushProfile(profileUpdate);
    }

    /**
     * Sets four activity counters in one pushProfile call, so they update together rather than as
     * four separate profile writes.
     */
    public static void pushUSerStat(int contest, int series_joined, int teams_created, int wins) {
        HashMap<String, Object> profileUpdate = new HashMap<>();
        profileUpdate.put("contests", contest);
        profileUpdate.put("series_joined", series_joined);
        profileUpdate.put("teams_created", teams_created);
        profileUpdate.put("wins", wins);
        profileUpdate.put("app_type", "orginal");
        MyApplication.clevertapDefaultInstance.pushProfile(profileUpdate);
    }

    /**
     * Parses dob with pattern yyyy-MM-dd and stores a Date, which CleverTap keeps as a date
     * property. "1995-08-14" becomes midnight of that day in the device time zone.
     * SimpleDateFormat is lenient by default, so "1995-13-01" rolls over to 1 January 1996. Text
     * it cannot parse throws ParseException, and nothing is pushed, not even app_type.
     */
    public static void pushDob(String dob) {
        HashMap<String, Object> profileUpdate = new HashMap<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            profileUpdate.put("dob", sdf.parse(dob));
            profileUpdate.put("app_type", "orginal");
            MyApplication.clevertapDefaultInstance.pushProfile(profileUpdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the install's UTM source and campaign from CleverTap, plus the given type, into the
     * profile. Any exception, including one from the UTM lookup, drops all three fields together.
     * Unlike most methods, no app_type key is added.
     */
    public static void pushCampain(Context context, String type) {
        try {
            HashMap<String, Object> profileUpdate = new HashMap<>();
            profileUpdate.put("source", CleverTapAPI.getDefaultInstance(context).getUTMDetails().getSource());
            profileUpdate.put("campaign", CleverTapAPI.getDefaultInstance(context).getUTMDetails().getCampaign());
            profileUpdate.put("registered_from", type); // sign up type
            MyApplication.clevertapDefaultInstance.pushProfile(profileUpdate);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Updates the built-in Name profile field. There is no try, so exceptions reach the caller.
     */
    public static void pushName(String name) {
        HashMap<String, Object> profileUpdate = new HashMap<>();
        profileUpdate.put("Name", name);
        profileUpdate.put("app_type", "orginal");
        MyApplication.clevertapDefaultInstance.pushProfile(profileUpdate);
    }

    /**
     * Sends a fixed sample event: a product name, a category, a Double price and the current time.
     * None of these values comes from app state.
     */
    public static void testEvent() {
        HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
        prodViewedAction.put("Product Name", "Casio Chronograph Watch");
        prodViewedAction.put("Category", "Mens Accessories");
        prodViewedAction.put("Price", 59.99);
        prodViewedAction.put("Date", new Date());

        MyApplication.clevertapDefaultInstance.pushEvent("Product viewed", prodViewedAction);
    }

    /**
     * Records app_open. The standalone getCleverTapID call makes a failing instance lookup throw
     * before the map is built, so the catch drops the event. The id is then read again for
     * clevertap_id. device_type here is "Android_App", unlike the "Android App" and "android" used
     * elsewhere, so filters on it must use the exact text.
     */
    public static void appOpen(Context context) {
        // record the event
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("device_type", "Android_App");
            prodViewedAction.put("app_type", "orginal");
            MyApplication.clevertapDefaultInstance.pushEvent("app_open", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports a referral-code click with clicked fixed to "yes", using the same lookup-then-build
     * order as appOpen.
     */
    public static void refferalClick(Context context) {
        // record the event
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("clicked", "yes");
            prodViewedAction.put("app_type", "orginal");
            MyApplication.clevertapDefaultInstance.pushEvent("click_referralcode", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes no Context and has no try. It uses MyApplication's instance directly, and any
     * exception reaches the caller.
     */
    public static void spalshScreenJoin() {
        // record the event
        HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
        prodViewedAction.put("join", "yes");
        prodViewedAction.put("app_type", "orginal");
        MyApplication.clevertapDefaultInstance.pushEvent("splash_screen_join", prodViewedAction);
    }

    /**
     * Builds banner_click from the banner's ids and display fields plus the stored user id. Each
     * of the banner's two specific fields maps to NO only when it equals "inactive" ignoring case,
     * and to YES for any other text. "Inactive" gives NO; "active" gives YES. A null getBanners or
     * null field throws before pushEvent, so the event is dropped.
     */
    public static void bannerClick(String banner_id, String sport_type, String feed_id, Context context, String banner_type, String location, String video, String clickable, GetBanners getBanners) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("banner_id", banner_id);
            prodViewedAction.put("sport_type", sport_type);
            prodViewedAction.put("matchFeed_id", feed_id);
            prodViewedAction.put("banner_type", banner_type);
            prodViewedAction.put("location", location);
            prodViewedAction.put("video", video);
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("clickable", clickable);
            if (getBanners.getUserSpecific().equalsIgnoreCase("inactive")) {
                prodViewedAction.put("user_specific", "NO");
            } else {
                prodViewedAction.put("user_specific", "YES");
            }
            if (getBanners.getSportSpecific().equalsIgnoreCase("inactive")) {
                prodViewedAction.put("sport_specific", "NO");
            } else {
                prodViewedAction.put("sport_specific", "YES");
            }
            // user_id is read from preferences at call time rather than passed in, so it reflects
            // whoever is stored when the banner is tapped.
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            MyApplication.clevertapDefaultInstance.pushEvent("banner_click", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records match_click with match identity, timing and flags. match_start_time is put as a
     * Date, so it reaches CleverTap as a date rather than text. The Boolean discounted is boxed
     * and may be null; the three primitive boolean flags are always true or false.
     */
    public static void matchClick(String userid, String comId, String matchFeed, String matchType, Date matchStartTime,
                                  Context context, String match_home_team, String match_away_team, String sporttype,
                                  String is_featured_match, Boolean discounted, String lineups_out,
                                  boolean free_entry, boolean match_lock, boolean series_leaderboard) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();

            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", userid);
            prodViewedAction.put("competition_id", comId);
            prodViewedAction.put("matchFeed_id", matchFeed);
            prodViewedAction.put("match_type", matchType);
            prodViewedAction.put("match_start_time", matchStartTime);
            prodViewedAction.put("match_home_team", match_home_team);
            prodViewedAction.put("match_away_team", match_away_team);
            // A null featured flag is sent as "NO"; any non-null text is passed through unchanged,
            // whatever its case.
            if (is_featured_match == null) {
                prodViewedAction.put("is_featured_match", "NO");
            } else {
                prodViewedAction.put("is_featured_match", is_featured_match);
            }
            prodViewedAction.put("discounted", discounted);
            prodViewedAction.put("lineups_out", lineups_out);
            prodViewedAction.put("free_entry", free_entry);
            prodViewedAction.put("sport_type", sporttype);
            prodViewedAction.put("match_lock", match_lock);
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("series_leaderboard", series_leaderboard);
            prodViewedAction.put("app_type", "orginal");
            MyApplication.clevertapDefaultInstance.pushEvent("match_click", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records pool_join_click for a match contest. is_recommended comes from the stored recopool
     * value, defaulting to "no"; sport_type comes from the stored sport type, defaulting to null.
     * The last four properties come from cricGetPoolsForMatch, so a null pool object throws there
     * and the event is lost. quizPoolJoinClick uses the same event name, so reports must separate
     * the two by their properties.
     */
    public static void poolJoinClick(String userid, String comId, String matchFeed, String matchType,
                                     Date matchStartTime, String contest, Date pool_joining_deadline,
                                     int pool_entry_fee, Context context, String match_home_team,
                                     String match_away_team, String category_type, String free_entry, boolean discounted, CricGetPoolsForMatch cricGetPoolsForMatch) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();

            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", userid);
            prodViewedAction.put("competition_id", comId);
            prodViewedAction.put("matchFeed_id", matchFeed);
            prodViewedAction.put("match_type", matchType);
            prodViewedAction.put("match_start_time", matchStartTime);
            prodViewedAction.put("pool_type", contest);
            // The recommendation flag is whatever recopool holds when this runs, so it must be
            // stored before the join click is recorded.
            prodViewedAction.put("is_recommended", PreferenceManager.getFanFightManager().getString("recopool", "no"));
            prodViewedAction.put("entry_fee", pool_entry_fee);
            prodViewedAction.put("match_home_team", match_home_team);
            prodViewedAction.put("match_away_team", match_away_team);
            prodViewedAction.put("category_type", category_type);
            prodViewedAction.put("free_entry", free_entry);
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("sport_type", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null));
            prodViewedAction.put("discounted", discounted);
            // Team limit, winner percentage, pool type and winner count come straight from the
            // pool object, in whatever types its getters return.
            prodViewedAction.put("no_of_teams_allowed", cricGetPoolsForMatch.getMaxTeams());
            prodViewedAction.put("percent_winner", cricGetPoolsForMatch.getWinnerPercentage());
            prodViewedAction.put("confirmed", cricGetPoolsForMatch.getPoolType());
            prodViewedAction.put("no_of_winners", cricGetPoolsForMatch.getPoolNumberOfWinners());
            // Logs only a fixed marker at error level, not the property values.
            Log.e("Pool join click", ": ");
            MyApplication.clevertapDefaultInstance.pushEvent("pool_join_click", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records join_with_team. It is like poolJoinClick, but team_type comes from the team
     * argument, and the recommendation, discount and winner fields are left out.
     * no_of_teams_allowed still comes from cricGetPoolsForMatch, so that object must be non-null.
     */
    public static void joinWithTeamClick(String userid, String comId, String matchFeed, String matchType,
                                         Date matchStartTime, String contest, Date pool_joining_deadline,
                                         int pool_entry_fee, Context context, String match_home_team,
                                         String match_away_team, String team, String category_type, String free_entry, CricGetPoolsForMatch cricGetPoolsForMatch) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();

            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", userid);
            prodViewedAction.put("competition_id", comId);
            prodViewedAction.put("matchFeed_id", matchFeed);
            prodViewedAction.put("match_type", matchType);
            prodViewedAction.put("match_start_time", matchStartTime);
            prodViewedAction.put("pool_type", contest);
            prodViewedAction.put("entry_fee", pool_entry_fee);
            prodViewedAction.put("match_home_team", match_home_team);
            prodViewedAction.put("match_away_team", match_away_team);
            prodViewedAction.put("team_type", team);
            prodViewedAction.put("category_type", category_type);
            prodViewedAction.put("free_entry", free_entry);
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("no_of_teams_allowed", cricGetPoolsForMatch.getMaxTeams());
            prodViewedAction.put("sport_type", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null));
            MyApplication.clevertapDefaultInstance.pushEvent("join_with_team", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void joinContestSuccess(String comId, String matchFeed, String matchType,
                                          Date matchStartTime, String contest, Date pool_joining_deadline,
                                          int pool_entry_fee, String pool, String match_home_team,
                                          String match_away_team, Context context, CricGetUpcomingMatch match, String category_type, boolean discounted) {
        try {
            // PoolJoined goes to Facebook's AppEventsLogger first, with competition, feed, stored
            // userID and match type. That event is recorded even if the CleverTap steps after it
            // throw. If the logger call itself throws, everything after it is skipped.
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            Bundle params = new Bundle();
            params.putString("competition_id", comId);
            params.putString("matchFeed_id", matchFeed);
            params.putString("userID", PreferenceManager.getFanFightManager().getString("userID", ""));
            params.putString("match_type", matchType);
            logger.logEvent("PoolJoined", params);

            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();

            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("competition_id", comId);
            prodViewedAction.put("matchFeed_id", matchFeed);
            prodViewedAction.put("match_type", matchType);
            prodViewedAction.put("match_start_time", matchStartTime);
            prodViewedAction.put("pool_type", contest);
            prodViewedAction.put("entry_fee", pool_entry_fee);
            prodViewedAction.put("pool_id", pool);
            prodViewedAction.put("successful", "success");
            prodViewedAction.put("match_home_team", match.getMatchTeamHomeShort());
            prodViewedAction.put("match_away_team", match.getMatchTeamAwayShort());
            prodViewedAction.put("category_type", category_type);
            prodViewedAction.put("free_entry", String.valueOf(match.isFreeEntry()));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("discounted", discounted);
            prodViewedAction.put("sport_type", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records join_contest_failure with the reason in failure. Team short names and free entry are
     * read from match, so match must be non-null. The user id comes from the stored preference,
     * not from a parameter.
     */
    public static void joinContestFailure(String comId, String matchFeed, String matchType,
                                          Date matchStartTime, String contest, Date pool_joining_deadline,
                                          int pool_entry_fee, String pool, String match_home_team,
                                          String failure, Context context, CricGetUpcomingMatch match, String category_type, boolean discounted) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();

            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("competition_id", comId);
            prodViewedAction.put("matchFeed_id", matchFeed);
            prodViewedAction.put("match_type", matchType);
            prodViewedAction.put("match_start_time", matchStartTime);
            prodViewedAction.put("pool_type", contest);
            prodViewedAction.put("entry_fee", pool_entry_fee);
            prodViewedAction.put("pool_id", pool);
            prodViewedAction.put("match_home_team", match.getMatchTeamHomeShort());
            prodViewedAction.put("match_away_team", match.getMatchTeamAwayShort());
            prodViewedAction.put("failure", failure);
            prodViewedAction.put("category_type", category_type);
            // free_entry becomes the text "true" or "false" through String.valueOf, whereas
            // discounted is put as a Boolean. Filters on these two keys must compare different
            // types.
            prodViewedAction.put("free_entry", String.valueOf(match.isFreeEntry()));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("discounted", discounted);
            prodViewedAction.put("sport_type", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null));
            MyApplication.clevertapDefaultInstance.pushEvent("join_contest_failure", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records save_team. pool_id and category_type identify the contest the team was saved for,
     * and the team names come from match.
     */
    public static void saveTeam(String comId, String matchFeed, String matchType,
                                Date matchStartTime, String contest, Date pool_joining_deadline,
                                int pool_entry_fee, String pool, String match_home_team,
                                String match_away_team, Context context, CricGetUpcomingMatch match, String category_type) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();

            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("competition_id", comId);
            prodViewedAction.put("matchFeed_id", matchFeed);
            prodViewedAction.put("match_type", matchType);
            prodViewedAction.put("match_start_time", matchStartTime);
            prodViewedAction.put("pool_type", contest);
            prodViewedAction.put("pool_id", pool);
            prodViewedAction.put("category_type", category_type);
            prodViewedAction.put("match_home_team", match.getMatchTeamHomeShort());
            prodViewedAction.put("match_away_team", match.getMatchTeamAwayShort());
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("sport_type", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null));
            MyApplication.clevertapDefaultInstance.pushEvent("save_team", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the event name join_contest_status, carrying competition_name with the match identity
     * and start time.
     */
    public static void saveTeamEvent(String comId, String matchFeed, String matchType,
                                     Date matchStartTime, String competition_name, Context context) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();

            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("competition_id", comId);
            prodViewedAction.put("matchFeed_id", matchFeed);
            prodViewedAction.put("match_type", matchType);
            prodViewedAction.put("match_start_time", matchStartTime);
            prodViewedAction.put("competition_name", competition_name);
            prodViewedAction.put("app_type", "orginal");
            MyApplication.clevertapDefaultInstance.pushEvent("join_contest_status", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records add_cash, then mirrors the wallet and card choice into the profile through
     * pushTransectionDetails. amount is parsed to a double so CleverTap gets a number: "250"
     * becomes 250.0. Text that is not a number throws NumberFormatException; the catch takes it
     * and neither the event nor the profile update is sent. walletList is sent as its
     * List.toString text, such as [a, b].
     */
    public static void addCash(String amount, String coupon_id, String couponName,
                               int couponLength, int savedCardLength, int selectedPaymentValue,
                               List<String> walletList, String selectedPaymentname, Context context,
                               String initial_wallet_balance, AddMoneyDetails details) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("amount", Double.parseDouble(amount));
            prodViewedAction.put("coupon_name", couponName);
            prodViewedAction.put("coupon_id", coupon_id);
            prodViewedAction.put("coupon_count", couponLength);
            prodViewedAction.put("saved_card_count", savedCardLength);
            prodViewedAction.put("wallet_list", walletList.toString());
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("card_list", selectedPaymentname);
            // The recommendation and best-value fields come from AddMoneyDetails in whatever types
            // its getters return.
            prodViewedAction.put("is_recommendation", details.getIs_recommendation());
            prodViewedAction.put("initial_wallet_balance", initial_wallet_balance);
            prodViewedAction.put("rec_used", details.getRec_used());
            prodViewedAction.put("rec_order", details.getRec_order());
            prodViewedAction.put("rec_amount", details.getRec_amount());
            prodViewedAction.put("is_best_value", details.getIs_best_value());
            MyApplication.clevertapDefaultInstance.pushEvent("add_cash", prodViewedAction);
            // Runs only after pushEvent returns normally, so the profile update never happens
            // without the event attempt. It gets the same wallet text and the selected payment
            // name.
            pushTransectionDetails(walletList.toString(), selectedPaymentname);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shorter add-cash record sent as add_cash_lite with only amount and coupon. amount is parsed
     * as in addCash, so non-numeric text drops the event.
     */
    public static void addCashLiteApp(String amount, String coupon_id, String couponName, Context context) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("amount", Double.parseDouble(amount));
            prodViewedAction.put("coupon_name", couponName);
            prodViewedAction.put("coupon_id", coupon_id);
            prodViewedAction.put("app_type", "orginal");
            MyApplication.clevertapDefaultInstance.pushEvent("add_cash_lite", prodViewedAction);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void paymentClickSuccess(String successPayment, String extra, String extra1, String extra2, Context context) {
        // Starts the deposit-count query before recording payment_click_success. The query runs
        // outside the try, so an exception while building it, such as from a null context, reaches
        // the caller and skips the event. amount is sent as the given text, not parsed, and
        // payment_mode comes from extra2.
        getmeTransactionData(context);
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("amount", extra1);
            prodViewedAction.put("successful_payment", successPayment);
            prodViewedAction.put("payment_mode", extra2);
            prodViewedAction.put("app_type", "orginal");

            MyApplication.clevertapDefaultInstance.pushEvent("payment_click_success", prodViewedAction);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records payment_click_failure. The failure text sent is extra, with amount from extra1 and
     * mode from extra2. No deposit query starts on this path, so a failed payment never triggers
     * the FirstPurchase check.
     */
    public static void paymentClickFailure(String failurePayment, String extra, String extra1, String extra2, Context context) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("amount", extra1);
            prodViewedAction.put("failed_payment", extra);
            prodViewedAction.put("payment_mode", extra2);
            prodViewedAction.put("app_type", "orginal");

            MyApplication.clevertapDefaultInstance.pushEvent("payment_click_failure", prodViewedAction);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records withdraw_cancel with clicked fixed to "yes" and the withdrawal mode passed in.
     */
    public static void withdrawCancel(Context context, String mode) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("clicked", "yes");
            prodViewedAction.put("mode", mode);
            prodViewedAction.put("app_type", "orginal");
            MyApplication.clevertapDefaultInstance.pushEvent("withdraw_cancel", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a withdraw_got_it click with no action-specific data beyond the ids.
     */
    public static void withdrawGotiT(Context context) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("clicked", "yes");
            prodViewedAction.put("app_type", "orginal");
            MyApplication.clevertapDefaultInstance.pushEvent("withdraw_got_it", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records refer_earn with the chosen invite channel name under invite_channels.
     */
    public static void referEarn(Context context, String name) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("invite_channels", name);
            prodViewedAction.put("app_type", "orginal");
            MyApplication.clevertapDefaultInstance.pushEvent("refer_earn", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records logout. The user id is read from preferences when this runs, so calling it after the
     * stored userID is cleared sends the default instead of the departing user.
     */
    public static void logoutEvent(Context context) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("device_type", "Android App");
            prodViewedAction.put("app_type", "orginal");
            MyApplication.clevertapDefaultInstance.pushEvent("logout", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records signup_join with the entered email or mobile, the referral, the sport type and the
     * install's UTM medium, source and campaign. Unlike singnUpSuccess, it sends no user_id and
     * leaves TYPE unchanged.
     */
    public static void singnUp(String email_or_mail, String mobile_or_number, String hasRefferalcode,
                               String colour, String prefferShop, String channel
            , String sportMode, String flag, Context context) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("enter_email", email_or_mail);
            prodViewedAction.put("enter_mobile_no", mobile_or_number);
            prodViewedAction.put("referral", hasRefferalcode);
            prodViewedAction.put("medium", CleverTapAPI.getDefaultInstance(context).getUTMDetails().getMedium());
            prodViewedAction.put("source", CleverTapAPI.getDefaultInstance(context).getUTMDetails().getSource());
            prodViewedAction.put("campaign", CleverTapAPI.getDefaultInstance(context).getUTMDetails().getCampaign());
            prodViewedAction.put("type", sportMode);
            prodViewedAction.put("app_type", "orginal");
            MyApplication.clevertapDefaultInstance.pushEvent("signup_join", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records signup_join_success and copies sportMode into TYPE for the next updateUserProfile.
     * TYPE is assigned after the UTM lookups and before pushEvent. If a lookup throws, TYPE keeps
     * its old value; if only pushEvent throws, TYPE is already set.
     */
    public static void singnUpSuccess(String email_or_mail, String mobile_or_number, String hasRefferalcode,
                                      String colour, String prefferShop, String channel
            , String sportMode, String flag, Context context) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();

            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("enter_email", email_or_mail);
            prodViewedAction.put("enter_mobile_no", mobile_or_number);
            prodViewedAction.put("referral", hasRefferalcode);
            prodViewedAction.put("medium", CleverTapAPI.getDefaultInstance(context).getUTMDetails().getMedium());
            prodViewedAction.put("source", CleverTapAPI.getDefaultInstance(context).getUTMDetails().getSource());
            prodViewedAction.put("campaign", CleverTapAPI.getDefaultInstance(context).getUTMDetails().getCampaign());
            prodViewedAction.put("type", sportMode);
            prodViewedAction.put("app_type", "orginal");
            TYPE = sportMode;
            MyApplication.clevertapDefaultInstance.pushEvent("signup_join_success", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports zero_matches_error with the raw data text, the match count, a formatted date and the
     * device clock as text. A currentTimeMillis of 1700000000000 is sent as "1700000000000".
     */
    public static void zeromatchError(String data, int matchlist, Context context, String formattedDate, long currentTimeMillis) {
        //zero_matches_error
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();

            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("data", data);
            prodViewedAction.put("upcomingMatchesCount", matchlist);
            prodViewedAction.put("converted_Date", formattedDate);
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("user_sytem_time_in_milli", String.valueOf(currentTimeMillis));
            MyApplication.clevertapDefaultInstance.pushEvent("zero_matches_error", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records team_url_clicked. The key is sporttype here, not the sport_type used by the match
     * and pool events.
     */
    public static void teamUrlClicked(Context context, String feed_id, String sport_type, String source) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("device_type", "Android App");
            prodViewedAction.put("matchFeed_id", feed_id);
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("sporttype", sport_type);
            prodViewedAction.put("source", source);
            MyApplication.clevertapDefaultInstance.pushEvent("team_url_clicked", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same properties as teamUrlClicked; only the event name differs.
     */
    public static void teamShareClicked(Context context, String feed_id, String sport_type, String source) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("device_type", "Android App");
            prodViewedAction.put("matchFeed_id", feed_id);
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("sporttype", sport_type);
            prodViewedAction.put("source", source);
            MyApplication.clevertapDefaultInstance.pushEvent(" team_share_clicked", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records login_success with the entered mobile and email, mode, flag and error code.
     * login_time is the device time when this method runs, taken with new Date().
     */
    public static void loginSuccess(Context context, String mobile_no, String flag, String email_id, String mode, String error_code) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("enter_mobile_no", mobile_no);
            prodViewedAction.put("flag", flag);
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("enter_email_id", email_id);
            prodViewedAction.put("mode", mode);
            prodViewedAction.put("error_code", error_code);
            prodViewedAction.put("login_time", new Date());

            MyApplication.clevertapDefaultInstance.pushEvent("login_success", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the entered mobile or email under a single key. Unlike most methods, it adds no
     * app_type.
     */
    public static void forgotClick(Context context, String value) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("mobile_or_email", value);

            MyApplication.clevertapDefaultInstance.pushEvent("forgot_password_click", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The mobileNo argument is sent under enter_email_id. forget_pass_time is the device time at
     * the call.
     */
    public static void forgotPasswordSuccess(Context context, String mobileNo, String flag, String code) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("flag", flag);
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("enter_email_id", mobileNo);
            prodViewedAction.put("error_code", code);
            prodViewedAction.put("forget_pass_time", new Date());

            MyApplication.clevertapDefaultInstance.pushEvent("forgot_pass_success", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The three voucher counts arrive as text and are sent as text, not numbers, so numeric
     * filters on them may not apply.
     */
    public static void gvPageOpen(Context context, String noVouchersClaimed, String noVouchersExpired, String noVouchersAvailable) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("gv_open_time", new Date());
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("device_type", "android");
            prodViewedAction.put("number_vouchers_available", noVouchersAvailable);
            prodViewedAction.put("number_vouchers_expired ", noVouchersExpired);
            prodViewedAction.put("number_vouchers_claimed", noVouchersClaimed);
            MyApplication.clevertapDefaultInstance.pushEvent("gv_page_open", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * gv_claimed_time is the device time at the call, sent as a Date, with the error code for the
     * attempt.
     */
    public static void gvApply(Context context, String error_code) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("gv_claimed_time", new Date());
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("device_type", "android");
            prodViewedAction.put("error_code", error_code);
            MyApplication.clevertapDefaultInstance.pushEvent("gv_apply", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void walletBonusExpirey(Context context) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void walletExtraCashExpirey(Context context) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void walletTotalExpirey(Context context) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the match's feed id under match_feed_id with underscores, where other match events use
     * matchFeed_id or matchFeedID. A null match throws before pushEvent.
     */
    public static void cdcCodeClicked(Context context, CricGetUpcomingMatch cricGetUpcomingMatch) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("match_feed_id", cricGetUpcomingMatch.getMatchFeedID());
            prodViewedAction.put("device_type", "Android App");
            MyApplication.clevertapDefaultInstance.pushEvent("cdc_code_clicked", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records cdc_team_saved with the code that was entered and the error text for the attempt.
     */
    public static void cdcSavedTeam(Context context, String code, String error, String feed_id) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("device_type", "Android App");
            prodViewedAction.put("match_feed_id", feed_id);
            prodViewedAction.put("cdc_code", code);
            prodViewedAction.put("error", error);
            MyApplication.clevertapDefaultInstance.pushEvent("cdc_team_saved", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records how_to_use_cdc_code for the given feed id.
     */
    public static void howToUseTeamCode(Context context, String feed_id) {
        try {
            CleverTapAPI.getDefaultInstance(context).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(context).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("match_feed_id", feed_id);
            prodViewedAction.put("device_type", "Android App");
            MyApplication.clevertapDefaultInstance.pushEvent("how_to_use_cdc_code", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void moreContest(Activity activity, PoolsListingByCategory poolsListingByCategory, CricGetUpcomingMatch cricGetUpcomingMatch) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("match_feed_id", cricGetUpcomingMatch.getMatchFeedID());
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("category_type", poolsListingByCategory.getPoolCategory().getCategoryName());
            prodViewedAction.put("match_home_team ", cricGetUpcomingMatch.getMatchTeamHome());
            prodViewedAction.put("competition_id", cricGetUpcomingMatch.getMatchCompetitionID());
            prodViewedAction.put("match_away_team", cricGetUpcomingMatch.getMatchTeamAway());
            prodViewedAction.put("match_type", cricGetUpcomingMatch.getMatchType());
            prodViewedAction.put("match_start_time", cricGetUpcomingMatch.getMatchMomentDate());
            prodViewedAction.put("sport_type", poolsListingByCategory.getGameType());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void contestPageScroll(Activity activity, String type_arraylist, CricGetUpcomingMatch cricGetUpcomingMatch) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("match_feed_id", cricGetUpcomingMatch.getMatchFeedID());
            prodViewedAction.put("category_type", type_arraylist);
            prodViewedAction.put("match_home_team ", cricGetUpcomingMatch.getMatchTeamHome());
            prodViewedAction.put("competition_id", cricGetUpcomingMatch.getMatchCompetitionID());
            prodViewedAction.put("match_away_team", cricGetUpcomingMatch.getMatchTeamAway());
            prodViewedAction.put("match_type", cricGetUpcomingMatch.getMatchType());
            prodViewedAction.put("match_start_time", cricGetUpcomingMatch.getMatchMomentDate());
            prodViewedAction.put("sport_type", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void saveTeamProceed(Activity activity, CricGetUpcomingMatch cricGetUpcomingMatch, CricGetPoolsForMatch cricGetPoolsForMatch, String flag) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("match_feed_id", cricGetUpcomingMatch.getMatchFeedID());
            prodViewedAction.put("category_type", cricGetPoolsForMatch.getPoolName());
            prodViewedAction.put("match_home_team ", cricGetUpcomingMatch.getMatchTeamHome());
            prodViewedAction.put("competition_id", cricGetUpcomingMatch.getMatchCompetitionID());
            prodViewedAction.put("match_away_team", cricGetUpcomingMatch.getMatchTeamAway());
            prodViewedAction.put("entry_fee", cricGetPoolsForMatch.getPoolEntryFee());
            prodViewedAction.put("match_type", cricGetUpcomingMatch.getMatchType());
            prodViewedAction.put("pool_id", cricGetPoolsForMatch.getPoolID());
            prodViewedAction.put("flag", flag);
            prodViewedAction.put("match_start_time", cricGetUpcomingMatch.getMatchMomentDate());
            prodViewedAction.put("sport_type", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records avatar_gamecenter with only the ids and app_type.
     */
    public static void avatarGameCenter(Activity activity) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            MyApplication.clevertapDefaultInstance.pushEvent("avatar_gamecenter", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records series_leaderboard_click with only the ids and app_type.
     */
    public static void seriesLeaderboardClick(Activity activity) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            MyApplication.clevertapDefaultInstance.pushEvent("series_leaderboard_click", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records daily_reward_click with only the ids and app_type.
     */
    public static void dailyRewardClick(Activity activity) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            MyApplication.clevertapDefaultInstance.pushEvent("daily_reward_click", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies category id, name, free-entry and discount flags, the lineup message and the active
     * player count from QuizCategories. A null quizCategories throws before pushEvent and drops
     * the event.
     */
    public static void quizCategoryClick(Activity activity, QuizCategories quizCategories) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("quiz_category_id", quizCategories.getCategoryID());
            prodViewedAction.put("category_name", quizCategories.getPoolCategory());
            prodViewedAction.put("free_entry_flag", quizCategories.isHasFreeEntry());
            prodViewedAction.put("discounted_entry_flag", quizCategories.isHasDiscount());
            prodViewedAction.put("lineup_message", quizCategories.getMessage());
            prodViewedAction.put("active_player_count", quizCategories.getNoOfActiveUser());
            MyApplication.clevertapDefaultInstance.pushEvent("quiz_category_click", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends how_it_works with the category and the module it was opened from.
     */
    public static void quizHowItsWork(Activity activity, String category_id, String category_name, String module) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("category_id", category_id);
            prodViewedAction.put("category_name", category_name);
            prodViewedAction.put("module", module);
            MyApplication.clevertapDefaultInstance.pushEvent("how_it_works", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The category_id argument is sent under pool_id, and category_name under mode.
     */
    public static void quizJoinContestClick(Activity activity, String category_id, String category_name) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("pool_id", category_id);
            prodViewedAction.put("mode", category_name);
            MyApplication.clevertapDefaultInstance.pushEvent("quiz_join_contest_click", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * joinTimeTotal is sent under the pool_id key.
     */
    public static void inQuizAddCash(Activity activity, String joinTimeTotal) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("pool_id", joinTimeTotal);
            MyApplication.clevertapDefaultInstance.pushEvent("in_quiz_add_cash", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The catch variable is e1 because the String parameter already uses the name e, and Java
     * forbids a catch clause from redeclaring a name in scope.
     */
    public static void quizJoinContestFailure(Activity activity, String joinTimeTotal, String e) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("pool_id", joinTimeTotal);
            prodViewedAction.put("error_code", e);
            MyApplication.clevertapDefaultInstance.pushEvent("quiz_join_contest_failure", prodViewedAction);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    /**
     * The first text argument goes to gamestate and the second to pop_up_message. The catch uses
     * e1 for the same reason as in quizJoinContestFailure.
     */
    public static void quizBackClick(Activity activity, String joinTimeTotal, String e) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("gamestate", joinTimeTotal);
            prodViewedAction.put("pop_up_message", e);
            MyApplication.clevertapDefaultInstance.pushEvent("in_quiz_back_click", prodViewedAction);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Adds quit_quiz from confrim alongside the same game state and pop-up message as
     * quizBackClick.
     */
    public static void quizBackClickConfirmation(Activity activity, String gamestate, String pop_up_message, String confrim) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("quit_quiz", confrim);
            prodViewedAction.put("gamestate", gamestate);
            prodViewedAction.put("pop_up_message", pop_up_message);
            MyApplication.clevertapDefaultInstance.pushEvent("in_quiz_back_confirmation", prodViewedAction);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Records pool_join_click for a quiz pool, the same event name poolJoinClick uses for match
     * contests. Pool limits, fee and flags come from pools. The extra cash, deposit and winnings
     * balances at join time come from checkUserWallet. quiz_timer is fixed to "NA".
     */
    public static void quizPoolJoinClick(Activity activity, Pools pools, CheckWalletV2 checkUserWallet, String category_name) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("quiz_question_count", pools.getTotalQuestions());
            prodViewedAction.put("extra_cash_allowed", pools.getExtraCashUsage());
            prodViewedAction.put("quiz_timer", "NA");
            prodViewedAction.put("max_winning_amount", pools.getMaxWinnings());
            prodViewedAction.put("quiz_max_players", pools.getMaxUsers());
            prodViewedAction.put("joinTimeExtraCash", checkUserWallet.getExtraCashD());
            prodViewedAction.put("joinTimeDeposit", checkUserWallet.getTnxD());
            prodViewedAction.put("joinTimeWinnings", checkUserWallet.getWinD());
            prodViewedAction.put("quiz_category", category_name);
            prodViewedAction.put("entry_fee", pools.getPoolEntryFee());
            prodViewedAction.put("discounted", pools.getHasDiscount());
            prodViewedAction.put("free_entry", pools.getHasFreeEntry());
            MyApplication.clevertapDefaultInstance.pushEvent("pool_join_click", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * item_position is treated as zero-based and sent plus one: 0 is reported as 1, and 2 as 3.
     * amount and mostUsed are passed through as text.
     */
    public static void quickAdd(Activity activity, int item_position, String amount, String mostUsed) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("amount", amount);
            prodViewedAction.put("position", item_position + 1);
            prodViewedAction.put("most_used", mostUsed);
            MyApplication.clevertapDefaultInstance.pushEvent("quick_add", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records coupon_apply with the coupon's list order, best-value flag, manually entered code
     * and minimum value.
     */
    public static void couponApply(Activity activity, int position, String coupon_id, String bestValueFlag, String manual_code, String value) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("coupon_id", coupon_id);
            prodViewedAction.put("coupon_order", position);
            prodViewedAction.put("Best_Value_Flag", bestValueFlag);
            prodViewedAction.put("coupon_order", position);
            prodViewedAction.put("Best_Value_Flag", bestValueFlag);
            prodViewedAction.put("manual_code_entry", manual_code);
            prodViewedAction.put("min_coupon_value", value);
            MyApplication.clevertapDefaultInstance.pushEvent("coupon_apply", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records Forgot_coupon_PG with only the ids and app_type.
     */
    public static void Forgot_coupon_PG(Activity activity) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            MyApplication.clevertapDefaultInstance.pushEvent("Forgot_coupon_PG", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Like couponApply, but sent as Apply_coupon_PG and without the best-value and manual-entry
     * fields.
     */
    public static void applyCouponPg(Activity activity, String coupon_id, int position, String value) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("coupon_id", coupon_id);
            prodViewedAction.put("coupon_order", position);
            prodViewedAction.put("min_coupon_value", value);
            MyApplication.clevertapDefaultInstance.pushEvent("Apply_coupon_PG", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records back_checkout_page with only the ids and app_type.
     */
    public static void backCheckoutPage(Activity activity) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            MyApplication.clevertapDefaultInstance.pushEvent("back_checkout_page", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The wallet total, three balances and locked extra cash are sent as the text the caller
     * passes, not as parsed numbers.
     */
    public static void clickWalletDropdown(Activity activity, String wallettotal,
                                           String extracash, String deposit,
                                           String winnings, String extra_cash_locked) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("wallet_total", wallettotal);
            prodViewedAction.put("extra_cash_amount", extracash);
            prodViewedAction.put("deposit_amount", deposit);
            prodViewedAction.put("winnings_amount", winnings);
            prodViewedAction.put("extra_cash_locked", extra_cash_locked);
            MyApplication.clevertapDefaultInstance.pushEvent("click_wallet_dropdown", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps the transaction status to a readable withdrawal_status: withdraw-request gives
     * Requested, withdraw-processing gives Processing, withdraw gives Completed and
     * withdraw-cancelled gives Cancelled. Any other status adds no withdrawal_status key. A null
     * txStatus throws and drops the event.
     */
    public static void withdrawCardClick(Activity activity, String txStatus, String winningsBalance, String pendingWinningsAmt, String pendingWinningsWithdrawAmount, String status, String minDeposit, String minWithdraw) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            if (txStatus.equals("withdraw-request")) {
                prodViewedAction.put("withdrawal_status", "Requested");
            } else if (txStatus.equals("withdraw-processing")) {
                prodViewedAction.put("withdrawal_status", "Processing");
            } else if (txStatus.equals("withdraw")) {
                prodViewedAction.put("withdrawal_status", "Completed");
            } else if (txStatus.equals("withdraw-cancelled")) {
                prodViewedAction.put("withdrawal_status", "Cancelled");
            }
            prodViewedAction.put("winnings_balance", winningsBalance);
            // pendingWinningsAmt is parsed as a float only to choose YES or NO: "12.5" gives YES,
            // while "0" or "-3" gives NO. Text that is not a number throws NumberFormatException
            // and drops the whole event. The amount itself is sent separately, from
            // pendingWinningsWithdrawAmount.
            if (Float.parseFloat(pendingWinningsAmt) > 0) {
                prodViewedAction.put("winnings_pending", "YES");
            } else {
                prodViewedAction.put("winnings_pending", "NO");
            }
            prodViewedAction.put("pending_winning_amount", pendingWinningsWithdrawAmount);
            prodViewedAction.put("pending_winning_status", status);
            prodViewedAction.put("min_deposit", minDeposit);
            // minWithdraw is sent under the withdraw_amount key.
            prodViewedAction.put("withdraw_amount", minWithdraw);
            MyApplication.clevertapDefaultInstance.pushEvent("withdraw_card_click", prodViewedAction);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pendingWinningsAmount is a boxed Float and is put into the map as given, including null.
     */
    public static void withdrawTopStripClick(Activity activity, String type, Float pendingWinningsAmount) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("type", type);
            prodViewedAction.put("pending_winnings_amount", pendingWinningsAmount);
            MyApplication.clevertapDefaultInstance.pushEvent("withdraw_top_strip_click", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter named toString carries the amount text and is sent under amount.
     */
    public static void withdrawClickButton(Activity activity, String account, String toString, String errorMessage) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("mode", account);
            prodViewedAction.put("amount", toString);
            prodViewedAction.put("error_message", errorMessage);
            MyApplication.clevertapDefaultInstance.pushEvent("withdraw_click_button", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keys here are the camel-case matchCompetitionID and matchFeedID, not the snake-case keys of
     * the match events.
     */
    public static void switchTeam(Activity activity, String matchCompetitionID, String matchFeedID) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("matchCompetitionID", matchCompetitionID);
            prodViewedAction.put("matchFeedID", matchFeedID);
            MyApplication.clevertapDefaultInstance.pushEvent("switch_team", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records team_next with only the ids and app_type.
     */
    public static void teamNext(Activity activity) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            MyApplication.clevertapDefaultInstance.pushEvent("team_next", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The event name is Wallet_click with a capital W, so reports must use that exact text.
     */
    public static void walletClick(Activity activity) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            MyApplication.clevertapDefaultInstance.pushEvent("Wallet_click", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the permission argument under the click_allow_storage event, whatever permission name
     * is passed.
     */
    public static void clickAllow(Activity activity, String permission) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("permission", permission);
            MyApplication.clevertapDefaultInstance.pushEvent("click_allow_storage", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Records the checkout stay-here choice with extra cash, coupon id, total and coupon code from
     * addMoneyDetails. checkOutGoBack sends the same properties under another event name.
     */
    public static void checkOutStayHere(Activity activity, AddMoneyDetails addMoneyDetails) {

        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("applied_extracash_amount", addMoneyDetails.getExtraCash());
            prodViewedAction.put("coupon_id", addMoneyDetails.getCouponID());
            prodViewedAction.put("total_amount", addMoneyDetails.getAmount());
            prodViewedAction.put("coupon_name", addMoneyDetails.getCouponCode());
            MyApplication.clevertapDefaultInstance.pushEvent("checkout_stay_here_click", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same properties as checkOutStayHere, sent as checkout_go_back_click.
     */
    public static void checkOutGoBack(Activity activity, AddMoneyDetails addMoneyDetails) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("applied_extracash_amount", addMoneyDetails.getExtraCash());
            prodViewedAction.put("coupon_id", addMoneyDetails.getCouponID());
            prodViewedAction.put("total_amount", addMoneyDetails.getAmount());
            prodViewedAction.put("coupon_name", addMoneyDetails.getCouponCode());
            MyApplication.clevertapDefaultInstance.pushEvent("checkout_go_back_click", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The source argument goes into the location key.
     */
    public static void editProfileClick(Activity activity, String source) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("location", source);
            MyApplication.clevertapDefaultInstance.pushEvent("edit_profile_click", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateProfileClick(Activity activity, GetProfile profile) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("team_name_changed", profile.getTeamNameChangeAvailable());
            prodViewedAction.put("email_id_verified", profile.getEmailVerified());
            prodViewedAction.put("final_team_name", profile.getTeamName());
            prodViewedAction.put("address", profile.getAddress());
            prodViewedAction.put("DOB", profile.getDob());
            prodViewedAction.put("Gender", profile.getGender());
            prodViewedAction.put("State", profile.getState());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * rewardToast sends the same event name and properties, so calls through either method produce
     * identical records.
     */
    public static void rewardClaimToastClick(Activity activity, String reward_id) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("reward_id", reward_id);
            MyApplication.clevertapDefaultInstance.pushEvent("reward_claim_toast_click", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void joinPrivateContestClick(Activity activity, String code, int matchFeedID, String sportType) {
        try {
            // Logs the CleverTap id at info level before building the event.
            Log.i("CLEVERTAP_ID", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("contest_code", code);
            // matchFeedID is an int and is autoboxed, so it reaches CleverTap as a number.
            prodViewedAction.put("matchFeedID", matchFeedID);
            prodViewedAction.put("sportType", sportType);
            MyApplication.clevertapDefaultInstance.pushEvent("join_private_contest_click", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for the user's wallet data and logs FirstPurchase to Facebook when the
     * deposit count is exactly 1. The query text is the wallet_data string resource, and its only
     * variable is the stored user token. The reply reaches the listener asynchronously, so the
     * method returns at once. paymentClickSuccess calls it before recording each successful
     * payment.
     */
    public static void getmeTransactionData(Context context) {

        MyMatchesRequest request = new MyMatchesRequest();
        // The token default here is null, unlike the default updateUserProfile uses.
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest matchRequest = new GraphqlRequest();
        // Needs a non-null context to read resources; a null context throws here, before any
        // request is made.
        matchRequest.setQuery(context.getResources().getString(R.string.wallet_data));
        matchRequest.setVariables(request);
        new Gson();
        // MainServerResponse receives the request and the user endpoint. Its listener gets either
        // a parsed Data object or an error string.
        new MainServerResponse(matchRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // Only an exact count of 1 logs FirstPurchase: 1 logs it, while 0 or 2 do not. The
                // check runs after each successful payment, so repeated calls while the server
                // still reports 1 log it again. A null getMe() throws inside this callback,
                // outside any try here.
                data.getMe().getTotalDepositsCount();
                // first deposit is reported to Facebook as a purchase
                if (data.getMe().getTotalDepositsCount() == 1) {
                    // The logger is built from the context captured when getmeTransactionData was
                    // called, and the event carries only the stored userID.
                    AppEventsLogger logger = AppEventsLogger.newLogger(context);
                    Bundle params = new Bundle();
                    params.putString("userID", PreferenceManager.getFanFightManager().getString("userID", ""));
                    logger.logEvent("FirstPurchase", params);

                }
                // The count is logged on every reply, whether or not the event was sent.
                Log.e("FirstPurchase", ": " + data.getMe().getTotalDepositsCount());


            }

            @Override
            public void onError(String error) {
                // A failed query is only logged; no Facebook event is sent.
                Log.d("SMW_ERROR", "Wallet error getWalletData");
            }
        });
    }

    /**
     * Records a bottom navigation tap with the target location, its URL and the icon's label text.
     */
    public static void bottomNav(Activity activity, String location, String redirect_url, String icon_text) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("redirection_location", location);
            prodViewedAction.put("redirection_url", redirect_url);
            prodViewedAction.put("icon_text", icon_text);

            MyApplication.clevertapDefaultInstance.pushEvent("bottom_nav_click", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records cdc_icon_click with the current feed id under matchFeedID.
     */
    public static void cdcIcon(Activity activity, String currentMatchFeedID) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("matchFeedID", currentMatchFeedID);
            MyApplication.clevertapDefaultInstance.pushEvent("cdc_icon_click", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies description, code id, expiry and availability from getMeGift. source is fixed to
     * AceToThree. A null getMeGift throws before pushEvent.
     */
    public static void gvAce(Activity activity, GetMeGift getMeGift) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("description", getMeGift.getCodeDescription());
            prodViewedAction.put("source", "AceToThree");
            prodViewedAction.put("code", getMeGift.getCodeID());
            prodViewedAction.put("expire", getMeGift.getExpireAt());
            prodViewedAction.put("available_on", getMeGift.getAvailableOn());
            MyApplication.clevertapDefaultInstance.pushEvent("gv_click_ace23", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The source argument goes into the location key of ace23_click.
     */
    public static void aceClick(Activity activity, String source) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("location", source);
            MyApplication.clevertapDefaultInstance.pushEvent("ace23_click", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Identical to rewardClaimToastClick: it sends reward_claim_toast_click with the reward id.
     */
    public static void rewardToast(Activity activity, String reward_id) {
        try {
            CleverTapAPI.getDefaultInstance(activity).getCleverTapID();
            HashMap<String, Object> prodViewedAction = new HashMap<String, Object>();
            prodViewedAction.put("clevertap_id", CleverTapAPI.getDefaultInstance(activity).getCleverTapID());
            prodViewedAction.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
            prodViewedAction.put("app_type", "orginal");
            prodViewedAction.put("reward_id", reward_id);
            MyApplication.clevertapDefaultInstance.pushEvent("reward_claim_toast_click", prodViewedAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
