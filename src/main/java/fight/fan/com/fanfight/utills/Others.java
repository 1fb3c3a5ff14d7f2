/*
 * Static helpers shared across screens. They build device and OS descriptions from Build fields,
 * check email addresses, UPI handles and six-digit codes, tint views and adjust windows, show
 * modal dialogs, and run the sign-out sequence. The device name and the OS text both call
 * getCodeName, which finds the Build.VERSION_CODES constant for the running SDK by reflection.
 * showDeadLinDialog and showYoutubePlayerDialog each build a non-cancelable Dialog on the given
 * activity and catch any exception thrown while setting it up. onTokenError wipes stored session
 * data across several stores, then restarts at the splash screen and finishes the calling
 * activity.
 */
package fight.fan.com.fanfight.utills;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.login.LoginManager;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.splash_screen.SplaseActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Others {
    /**
     * Returns "<manufacturer> <model> <release> <codeName>" joined by single spaces. When no code
     * name matches, the text ends with a trailing space.
     */
    public static String getDeviceName(Context context) {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String version = Build.VERSION.RELEASE;
        // The code name is the public field of Build.VERSION_CODES whose value equals SDK_INT, read
        // by reflection; it is empty when no field matches.
        String codeName = getCodeName();
        String androidVersion = version + " " + codeName;

        String deviceName = manufacturer + " " + model + " " + androidVersion;

        return deviceName;
    }

    /**
     * Returns the Settings.Secure.ANDROID_ID value for this device and signing key, as reported by
     * the content resolver of the given context.
     */
    public static String getDeviceId(Context context) {

        String device_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        return device_id;
    }

    /**
     * Returns "android <manufacturer> <model>". Unlike getDeviceName, it has no version part.
     */
    public static String getPlatform() {

        String device_platform = "android" + " " + Build.MANUFACTURER + " " + Build.MODEL;

        return device_platform;
    }

    public static String getOS() {

        // Uses the same SDK_INT field lookup as getDeviceName, so both report the same
        // code name.
        String device_os = Build.VERSION.RELEASE + " " + getCodeName();

        return device_os;
    }

    /**
     * A reply in the server's error form, {"errors":[{"message": message}]}, for a request that
     * failed before the server answered.
     */
    public static JSONObject errorReply(String message) {
        JSONObject reply = new JSONObject();
        try {
            reply.put("errors", new JSONArray().put(new JSONObject().put("message", message)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reply;
    }

    /**
     * Scans the public fields of Build.VERSION_CODES and returns the name of the first static one
     * whose int value equals SDK_INT. When two constants share that value, whichever getFields
     * lists first wins, and that order is not specified.
     */
    private static String getCodeName() {
        for (Field field : Build.VERSION_CODES.class.getFields()) {
            try {
                if (Modifier.isStatic(field.getModifiers()) && field.getInt(null) == Build.VERSION.SDK_INT) {
                    return field.getName();
                }
            } catch (IllegalAccessException | IllegalArgumentException e) {
                // Not an int constant; skip it.
            }
        }
        return "";
    }


    /**
     * The result comes from Patterns.EMAIL_ADDRESS, plus a check that the text is not empty.
     */
    public static boolean isValidEmail(String str2) {
        Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile(
                "^[_a-z0-9-\\+]+(\\.[_a-z0-9-]+)*@[a-z0-9-]+(\\.[a-z0-9]+)*(\\.[a-z]{2,})$");
        Log.d("USER_EMAIL", str2);

        String str = str2;
        Matcher matcher = EMAIL_ADDRESS_PATTERN.matcher(str);
        return !TextUtils.isEmpty(str2) && Patterns.EMAIL_ADDRESS.matcher(str).matches();
    }


    /**
     * Finds every standalone run of exactly six digits and keeps the last one. For "Code 123456,
     * ref 654321" it returns "654321". "1234567" yields nothing, because \b needs a non-word
     * character or an edge on each side. The result is "" when nothing matches.
     */
    public static String parseCode(String message) {
        Pattern p = Pattern.compile("\\b\\d{6}\\b");
        Matcher m = p.matcher(message);
        String code = "";
        while (m.find()) {
            code = m.group(0);
        }
        return code;
    }


    /**
     * Tints fol with the green highlight colour and gives txtFollow the same colour. Only
     * imgFollow gets the new drawable, so fol and imgFollow can be different views.
     */
    public static void setGreenColor(ImageView fol, Activity activity, ImageView imgFollow, int drawable, TextView txtFollow) {
        imgFollow.setImageResource(drawable);
        fol.setColorFilter(ContextCompat.getColor(activity, R.color.homeScreenMiddlebutton), android.graphics.PorterDuff.Mode.SRC_IN);
        txtFollow.setTextColor(activity.getResources().getColor(R.color.homeScreenMiddlebutton));
    }

    /**
     * Counterpart of setGreenColor: it restores the white tint and text colour but leaves any
     * image resource unchanged.
     */
    public static void setWhiteColor(ImageView fol, Activity activity, TextView txtFollow) {

        fol.setColorFilter(ContextCompat.getColor(activity, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        txtFollow.setTextColor(activity.getResources().getColor(R.color.white));
    }


    /**
     * Keeps the first occurrence of each string in its original order and returns a new list,
     * leaving the input as it was. For ["a","b","a"] the result is ["a","b"]. contains makes this
     * quadratic in the list length, and a null element is kept at most once.
     */
    public static ArrayList<String> removeDuplicatesFromList(ArrayList<String> arrayList) {
        ArrayList<String> tempSet = new ArrayList<>();

        for (String s : arrayList) {
            if (!tempSet.contains(s)) {
                tempSet.add(s);
            }
        }
        return tempSet;
    }


    /**
     * LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw under the status bar, and the
     * transparent colour makes that content show through.
     */
    public static void setOverlayStatusBar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }


    public static void hideKeyboard(Activity cont) {
        InputMethodManager imm = (InputMethodManager) cont.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = cont.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(cont);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isValidateUpi(String name) {
        String emailRegex = "^([A-Za-z0-9.])+@[A-Za-z0-9]+$";
        Pattern pat = Pattern.compile(emailRegex);
        Matcher matcher = pat.matcher(name);
        return matcher.matches();

    }


    /**
     * Shows the deadline dialog with a shaking message, then leaves for MainActivity after a
     * random wait. The button stays disabled and its click listener does nothing, so the timer is
     * the only way out.
     */
    public static void showDeadLinDialog(Activity activity) {
        try {
            Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_deadline);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Button gmaeCenter = dialog.findViewById(R.id.gamecenter);
            TextView msg = dialog.findViewById(R.id.mess);
            YoYo.with(Techniques.Shake)
                    .duration(700)
                    .playOn(msg);

            // getRandomIntegerBetweenRange(2, 10) gives a whole number from 2 to 10, so the wait
            // is 2000 to 10000 ms.
            double val = getRandomIntegerBetweenRange(2, 10);
            val = val * 1000;

            gmaeCenter.setEnabled(false);
            // The 2000 ms tick interval has no effect, because onTick is empty; only onFinish
            // matters.
            CountDownTimer countDownTimer = new CountDownTimer((long) val, 2000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    gmaeCenter.setText("Go to Game Center");
                    try {
                        dialog.dismiss();
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();


                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();

                    }

                }
            };

            countDownTimer.start();

            gmaeCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            dialog.show();

        } catch (Exception e) {
            Log.e("SHOW_DEADLINE", e.getLocalizedMessage());

        }
    }

    /**
     * Sign-out order: it disables amazon_wallet, logs out of Facebook and clears the USER_TOKEN
     * preferences with commit, which writes synchronously. It then logs the event and clears both
     * preference managers. Some keys are written back after clearAll so they read as false or ""
     * rather than missing. The session keys are removed, and finally the splash screen starts with
     * a slide animation and this activity finishes.
     */
    public static void onTokenError(Activity activity) {
        PreferenceManager.getFanFightManager().addBoolean("amazon_wallet", false).save();

        LoginManager.getInstance().logOut();

        SharedPreferences data = activity.getSharedPreferences("USER_TOKEN", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.clear();
        editor.commit();
        CleverTapEvents.logoutEvent(activity);

        PreferenceManager.getFanFightManager().addString("last_transection_mode", null).save();
        PreferenceManager.getFanFightManager().addString("last_upi", null).save();

        PreferenceManager.getFanFightManager().clearAll();
        PreferenceManager.getPreferenceManager().clearAll();

        PreferenceManager.getFanFightManager().addBoolean("emailVerificationSend", false).save();

        PreferenceManager.getFanFightManager().addString("editedName", "").save();
        PreferenceManager.getFanFightManager().addString("paymentMode", "").save();
        PreferenceManager.getFanFightManager().addString("bankselected", "").save();


        PreferenceManager.getFanFightManager().remove(PreferenceKeys.getUsertoken()).save();

        PreferenceManager.getFanFightManager().remove(PreferenceKeys.getEmailVerificationTime()).save();
        PreferenceManager.getFanFightManager().remove(PreferenceKeys.getEmailVerificationMessage()).save();

        // At most one social id is removed. The Google id is checked first, and the Facebook id is
        // only touched when the Google id is empty.
        if (!PreferenceManager.getFanFightManager().getString(PreferenceKeys.getGoogleId(), "").isEmpty()) {
            PreferenceManager.getFanFightManager().remove(PreferenceKeys.getGoogleId()).save();
        } else if (!PreferenceManager.getFanFightManager().getString(PreferenceKeys.getFacebookId(), "").isEmpty()) {
            PreferenceManager.getFanFightManager().remove(PreferenceKeys.getFacebookId()).save();
        }
        // The first test alone decides: any non-null value, empty or not, is removed. A null value
        // also makes TextUtils.isEmpty true, so the second test never adds a case. The same holds
        // for the email check below.
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUserMobile(), null) != null || !TextUtils.isEmpty(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUserMobile(), null))) {
            PreferenceManager.getFanFightManager().remove(PreferenceKeys.getUserMobile()).save();
        }
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUserEmail(), null) != null || !TextUtils.isEmpty(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUserEmail(), null))) {
            PreferenceManager.getFanFightManager().remove(PreferenceKeys.getUserEmail()).save();
        }
        activity.startActivity(new Intent(activity, SplaseActivity.class));
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        activity.finish();
    }

    /**
     * videoUrl is used as a YouTube video id and placed in an embed iframe. JavaScript must be on
     * for the embedded player. The dialog cannot be cancelled, so iv_close is the only way to
     * dismiss it.
     */
    public static void showYoutubePlayerDialog(Activity activity, String videoUrl) {
        try {

            final Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            dialog.setContentView(R.layout.youtube_player_dialog);
            WebView ytWebView = dialog.findViewById(R.id.ytWebView);
            ImageView close = dialog.findViewById(R.id.iv_close);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            ytWebView.getSettings().setJavaScriptEnabled(true);
            ytWebView.loadDataWithBaseURL("", getHTML(videoUrl), "text/html", "UTF-8", "");
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds an iframe that fills the WebView at 100% width and height and points at the YouTube
     * embed path for the given id.
     */
    private static String getHTML(String videoId) {

        // The id is HTML-escaped so it cannot break out of the src attribute
        String html = "<iframe width=\"100%\" height=\"100%\" "
                + "border=\"0%\" padding=\"0%\" margin=\"0%\" "
                + "src=\"https://www.youtube.com/embed/"
                + TextUtils.htmlEncode(String.valueOf(videoId))
                + "\"frameborder=\"0%\" allow=\"accelerometer; autoplay; "
                + "encrypted-media; gyroscope; picture-in-picture; allowfullscreen;\"></iframe>";
        return html;
    }

    /**
     * The (int) cast floors a value in [0, max-min+1) before adding min. With min=2 and max=10,
     * Math.random()*9 falls in [0,9), the cast gives 0 to 8, and the result is 2.0 to 10.0, both
     * ends included.
     */
    public static double getRandomIntegerBetweenRange(double min, double max) {
        double x = (int) (Math.random() * ((max - min) + 1)) + min;
        return x;
    }

    /**
     * Returns true when the package is installed. The lookup asks for activity info, and
     * NameNotFoundException is the only signal for false.
     */
    public static boolean appInstalledOrNot(String uri, Activity activity) {
        PackageManager pm = activity.getPackageManager();
        boolean appInstalled = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false;
        }
        return appInstalled;
    }

    /**
     * Performs the same installed-package check with flags 0, using a PackageManager passed in
     * instead of one taken from an activity.
     */
    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
