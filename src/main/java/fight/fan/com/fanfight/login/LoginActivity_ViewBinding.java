/*
 * Looks up every widget of the LoginActivity layout by its resource id and assigns it to the
 * matching activity field, then clears all those fields again on unbind. A constructor does the
 * whole lookup once, and unbind reverses it and may run only once per instance. The activity's
 * fields must not be private, because this class writes them directly.
 */
package fight.fan.com.fanfight.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;

import fight.fan.com.fanfight.R;

import in.aabhasjindal.otptextview.OtpTextView;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    private LoginActivity target;

    /**
     * Searches the whole window from its decor view, so it must run after the activity's content
     * view is set, otherwise the required lookups fail.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of an unexpected class makes the Butter
     * Knife helper throw, and the quoted field description names the field in the message. Fields
     * are filled in the order written, so a failure leaves the earlier fields already assigned.
     */
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.btn_google_sign_in = Utils.findRequiredViewAsType(source, R.id.btn_google_sign_in, "field 'btn_google_sign_in'", ImageView.class);
        target.fb_loginButton = Utils.findRequiredViewAsType(source, R.id.fb_login_button, "field 'fb_loginButton'", LoginButton.class);
        target.fb = Utils.findRequiredViewAsType(source, R.id.fb, "field 'fb'", ImageView.class);
        target.FrameLayout1 = Utils.findRequiredViewAsType(source, R.id.FrameLayout1, "field 'FrameLayout1'", RelativeLayout.class);
        target.user_email = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'user_email'", EditText.class);
        target.user_password = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'user_password'", EditText.class);
        target.showPasswordText = Utils.findRequiredViewAsType(source, R.id.showPasswordText, "field 'showPasswordText'", ImageView.class);
        target.forgot_password_TextView = Utils.findRequiredViewAsType(source, R.id.forgot_password_TextView, "field 'forgot_password_TextView'", TextView.class);
        target.login_Button = Utils.findRequiredViewAsType(source, R.id.login_Button, "field 'login_Button'", Button.class);
        target.registerText = Utils.findRequiredViewAsType(source, R.id.registerText, "field 'registerText'", TextView.class);
        target.registerScreenText = Utils.findRequiredViewAsType(source, R.id.registerScreenText, "field 'registerScreenText'", LinearLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
        // Plain findRequiredView does no cast, so these indicator fields receive the view as a
        // plain View, whatever class the layout uses.
        target.email_indicator = Utils.findRequiredView(source, R.id.email_indicator, "field 'email_indicator'");
        target.mobile_indicator = Utils.findRequiredView(source, R.id.mobile_indicator, "field 'mobile_indicator'");
        target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.user_mobile = Utils.findRequiredViewAsType(source, R.id.user_mobile, "field 'user_mobile'", EditText.class);
        target.nineone = Utils.findRequiredViewAsType(source, R.id.nineone, "field 'nineone'", TextView.class);
        target.otp_text = Utils.findRequiredViewAsType(source, R.id.otp_text, "field 'otp_text'", TextView.class);
        // The three screen containers are fetched the same way, so only View methods are available
        // on them without a cast.
        target.first_screen = Utils.findRequiredView(source, R.id.first_screen, "field 'first_screen'");
        target.second_screen = Utils.findRequiredView(source, R.id.second_screen, "field 'second_screen'");
        target.third_screen = Utils.findRequiredView(source, R.id.third_screen, "field 'third_screen'");
        target.iv_sent_mobile = Utils.findRequiredViewAsType(source, R.id.iv_sent_mobile, "field 'iv_sent_mobile'", ImageView.class);
        target.btn_verify_password = Utils.findRequiredViewAsType(source, R.id.btn_verify_password, "field 'btn_verify_password'", Button.class);
        target.pinview = Utils.findRequiredViewAsType(source, R.id.pinview, "field 'pinview'", OtpTextView.class);
        target.btn_resend_otp = Utils.findRequiredViewAsType(source, R.id.btn_resend_otp, "field 'btn_resend_otp'", Button.class);
        target.tvmobile = Utils.findRequiredViewAsType(source, R.id.tvmobile, "field 'tvmobile'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling this.target first means a second unbind call hits the
        // null check and throws instead of silently repeating.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the activity stop holding the old views; any later
        // use of these fields sees null.
        target.imageView = null;
        target.btn_google_sign_in = null;
        target.fb_loginButton = null;
        target.fb = null;
        target.FrameLayout1 = null;
        target.user_email = null;
        target.user_password = null;
        target.showPasswordText = null;
        target.forgot_password_TextView = null;
        target.login_Button = null;
        target.registerText = null;
        target.registerScreenText = null;
        target.linearLayout = null;
        target.copy = null;
        target.email_indicator = null;
        target.mobile_indicator = null;
        target.tv_email = null;
        target.tv_mobile = null;
        target.user_mobile = null;
        target.nineone = null;
        target.otp_text = null;
        target.first_screen = null;
        target.second_screen = null;
        target.third_screen = null;
        target.iv_sent_mobile = null;
        target.btn_verify_password = null;
        target.pinview = null;
        target.btn_resend_otp = null;
        target.tvmobile = null;
    }
}
