/*
 * Looks up each widget of a RegisterActivity by resource id and assigns it to the matching
 * activity field, then clears those fields on unbind. The one-argument constructor searches from
 * the window's decor view, and the two-argument one searches from any given root. Every lookup is
 * required, so a missing id or a widget of another type fails at binding time instead of leaving a
 * null field. Each instance serves one binding: after unbind its target is gone and a second
 * unbind throws.
 */
package fight.fan.com.fanfight.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;

import fight.fan.com.fanfight.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the top of the activity's window hierarchy, so every id in the content
    // layout can be reached from it. The layout must already be set, or the first required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the id is absent or the
    // view has another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.btn_google_sign_in = Utils.findRequiredViewAsType(source, R.id.btn_google_sign_in, "field 'btn_google_sign_in'", ImageView.class);
    // This field is typed as the Facebook LoginButton, so the element with this id must be that
    // class or a subclass. The separate ImageView bound next is a different field.
    target.fb_loginButton = Utils.findRequiredViewAsType(source, R.id.fb_login_button, "field 'fb_loginButton'", LoginButton.class);
    target.fb = Utils.findRequiredViewAsType(source, R.id.fb, "field 'fb'", ImageView.class);
    target.FrameLayout1 = Utils.findRequiredViewAsType(source, R.id.FrameLayout1, "field 'FrameLayout1'", RelativeLayout.class);
    target.user_email = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'user_email'", EditText.class);
    target.user_password = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'user_password'", EditText.class);
    target.showPasswordText = Utils.findRequiredViewAsType(source, R.id.showPasswordText, "field 'showPasswordText'", ImageView.class);
    target.user_referral = Utils.findRequiredViewAsType(source, R.id.user_referral, "field 'user_referral'", EditText.class);
    target.user_mobile = Utils.findRequiredViewAsType(source, R.id.user_mobile, "field 'user_mobile'", EditText.class);
    target.register_button = Utils.findRequiredViewAsType(source, R.id.register_button, "field 'register_button'", Button.class);
    target.register_page_layout = Utils.findRequiredViewAsType(source, R.id.register_page_layout, "field 'register_page_layout'", RelativeLayout.class);
    target.tnc = Utils.findRequiredViewAsType(source, R.id.tnc, "field 'tnc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind one-shot. The field nulls that follow stop the activity
    // from keeping the old views reachable through its fields.
    this.target = null;

    target.imageView = null;
    target.btn_google_sign_in = null;
    target.fb_loginButton = null;
    target.fb = null;
    target.FrameLayout1 = null;
    target.user_email = null;
    target.user_password = null;
    target.showPasswordText = null;
    target.user_referral = null;
    target.user_mobile = null;
    target.register_button = null;
    target.register_page_layout = null;
    target.tnc = null;
  }
}
