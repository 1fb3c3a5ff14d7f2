/*
 * Lets a user set a new password using a reset token that the launching Intent passes under
 * "token". The reset button validates both fields and shows a progress dialog. When the network
 * check passes, it builds a JSON body of token and password for a fresh
 * ResetPasswordActivityPresenter, which reports back through onResetPasswordResponse. That
 * callback dismisses the dialog, shows each server error or a success message, records the outcome
 * with CleverTapEvents and, on success, moves to LoginActivity after one second. Two eye icons
 * toggle whether each password field shows its text.
 */
package fight.fan.com.fanfight.password_recovery;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.pojo.TypefaceUtil;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordActivity extends AppCompatActivity implements ResetPasswordActivityViewInterface,View.OnClickListener {
    /**
     * Created anew on each submission that passes validation and dismissed in
     * onResetPasswordResponse, which relies on a submission having set it.
     */
    ProgressDialog pd;
    DatabaseHelper db;
    /**
     * Reset token read once in init from the launching Intent and sent with every reset request.
     */
    String token;

    /*----------Widgets----------*/

    private FrameLayout reset_password_page_layout;
    private EditText user_password;
    private EditText user_confirm_password;
    private Button reset_password_button;
    private ImageView showPasswordText;
    private ImageView show_confirm_PasswordText;

    /*----------Presenters --------------*/

    ResetPasswordActivityPresenter resetPasswordActivityPresenter;

    /*********************
     **************** Override methods ****************
     ****************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Others.setOverlayStatusBar(this);
        init();
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/open-sans.light.ttf");
    }

    private void init() {
        // The layout must be set before generateID, since its findViewById calls would otherwise
        // return null and fail on the first setter.
        setContentView(R.layout.reset_password_layout);
        // GET RESET TOKEN FROM INTENT
        token=getIntent().getStringExtra("token");
        /*---Widget ID Initialization---*/
        generateID();
        /*------Variable Initialization---*/
        db = new DatabaseHelper(getApplicationContext());
    }

    private void generateID() {
        reset_password_page_layout = (FrameLayout) findViewById(R.id.reset_password_page_layout);
        user_password = (EditText) findViewById(R.id.user_password);
        // The dark grey text colour is applied in code, so it replaces any colour the layout gives
        // these fields.
        user_password.setTextColor(Color.parseColor("#3C3C3C"));
        user_confirm_password = (EditText) findViewById(R.id.user_confirm_password);
        user_confirm_password.setTextColor(Color.parseColor("#3C3C3C"));
        reset_password_button = (Button) findViewById(R.id.reset_password_button);
        // The activity is the click listener for the button and both eye icons, and onClick tells
        // them apart by view id.
        reset_password_button.setOnClickListener(this);
        showPasswordText =findViewById(R.id.showPasswordText);
        showPasswordText.setOnClickListener(this);
        show_confirm_PasswordText =findViewById(R.id.show_confirm_PasswordText);
        show_confirm_PasswordText.setOnClickListener(this);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        /*--- Hiding Android Keyboard on Back Press--*/
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // After the default back handling, the keyboard is hidden through the root layout's window
        // token, and finish is then called explicitly.
        imm.hideSoftInputFromWindow(reset_password_page_layout.getWindowToken(), 0);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_password_button:
                /*
                 * Reset Password Button Call
                 * */
                reset_password_buttonOnClick();
                break;
            case R.id.showPasswordText:
                // Tapping the eye on an empty field does nothing. Otherwise an exact match with
                // text-plus-password input type means the text is hidden, so it switches to a
                // visible type and the eye_hide icon; any other type switches back to hidden with
                // ic_eye.
                if(user_password.getText().length()>0){
                    if (user_password.getInputType() ==
                            (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                        // TYPE_TEXT_VARIATION_URI carries no password variation, so the characters
                        // are displayed as typed.
                        user_password.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
                        showPasswordText.setImageDrawable(getResources().getDrawable(R.drawable.eye_hide));
                    } else {
                        user_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        showPasswordText.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye));
                    }
                }
                break;
            case R.id.show_confirm_PasswordText:
                // Same toggle as above, applied to the confirm field and its own icon.
                if(user_confirm_password.getText().length()>0){
                    if (user_confirm_password.getInputType() ==
                            (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                        user_confirm_password.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
                        show_confirm_PasswordText.setImageDrawable(getResources().getDrawable(R.drawable.eye_hide));
                    } else {
                        user_confirm_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        show_confirm_PasswordText.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye));
                    }
                }
                break;
        }

    }


    /**********************
     ****************** Button *********************
     *****************************************/

    private void reset_password_buttonOnClick() {
        Others.hideKeyboard(ResetPasswordActivity.this);
        // Checks run in order and stop at the first failure: any empty field after trimming, then
        // any length under 6 after trimming, then exact equality of the untrimmed texts. For
        // example "abc123 " and "abc123" pass the first two checks but fail the match.
        if (user_password.getText().toString().trim().equals("")||user_confirm_password.getText().toString().trim().equals("")) {
            ShowMessages.showErrorMessage("Please enter all fields", ResetPasswordActivity.this);
        }
        else if (user_password.getText().toString().trim().length() < 6||user_confirm_password.getText().toString().trim().length() < 6) {
            ShowMessages.showErrorMessage("Password must be at least 6 characters", ResetPasswordActivity.this);
        }
        else if (!user_password.getText().toString().equals(user_confirm_password.getText().toString())) {
            ShowMessages.showErrorMessage("Confirm Password Not Match", ResetPasswordActivity.this);
        }
        else {
            pd = new ProgressDialog(ResetPasswordActivity.this, R.style.MyAlertDialogStyle);
            pd.setMessage("Reseting Password...");
            pd.show();
            if(CheckNetwork.isInternetAvailable(this))
            resetPassword();
            else {
                ShowMessages.showErrorMessage("No internet connection detected.", this);

            }

        }
    }

    private void resetPassword() {
        JSONObject jsonObject = new JSONObject();
        try {
            // With a null token, org.json's put removes the key rather than storing null, so the
            // body then holds only the password.
            jsonObject.put("token",token);
            // The password is sent as typed, untrimmed, which matches the untrimmed equality
            // check.
            jsonObject.put("password", user_password.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new presenter is created for every submission and given this activity, which
        // implements ResetPasswordActivityViewInterface and so receives onResetPasswordResponse.
        resetPasswordActivityPresenter = new ResetPasswordActivityPresenter(this, this);
        resetPasswordActivityPresenter.resetPassword(jsonObject);

    }

    @Override
    public void onResetPasswordResponse(JSONObject jsonObject) {
        try {
            // An "errors" key marks failure: its value is parsed as a JSON array, and each entry's
            // "message" is shown and logged as a failed event, one event per error.
            if (jsonObject.has("errors")) {
                pd.dismiss();
                JSONArray errors = new JSONArray(jsonObject.getString("errors"));
                for (int i = 0; i < errors.length(); i++) {
                    JSONObject data = errors.getJSONObject(i);
                    String message = data.getString("message");
                    ShowMessages.showErrorMessage(message, ResetPasswordActivity.this);
                    CleverTapEvents.forgotPasswordSuccess(this, "", "false", message);
                }
            } else {
                pd.dismiss();
                // The "data" value is parsed as an object. If its "resetPassword" field is
                // missing, getString throws JSONException, which lands in the catch below instead
                // of showing success.
                String data = new JSONObject(jsonObject.getString("data")).toString();
                JSONObject resetPassword = new JSONObject(data);
                String status = resetPassword.getString("resetPassword");
                ShowMessages.showSuccsessMessage(" \"Password reset successfully \"", ResetPasswordActivity.this);
                CleverTapEvents.forgotPasswordSuccess(this, "", "true", "");
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(reset_password_page_layout.getWindowToken(), 0);
                // Waits 1000 ms on a separate thread rather than the UI thread, then opens
                // LoginActivity and finishes this screen.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(1000);
                            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                };
                // start thread
                thread.start();

            }
        } catch (JSONException e) {
            // Any malformed response ends here, with the dialog dismissed and no message shown.
            e.printStackTrace();
            pd.dismiss();
        }
    }

    /**
     * Public with a single View parameter, the form a layout onClick attribute calls. Unlike the
     * system back button, it always opens LoginActivity before finishing.
     */
    public void onBackPress(View view) {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }


}
