/*
 * ButterKnife binder for ForgotPasswordActivity that looks up the OTP entry view and the resend
 * button by id and stores them in the activity's fields. The lookup uses the window decor view
 * unless a root view is given, and unbind nulls both fields again.
 */
package fight.fan.com.fanfight.password_recovery;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

import in.aabhasjindal.otptextview.OtpTextView;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.pinview = Utils.findRequiredViewAsType(source, R.id.pinview, "field 'pinview'", OtpTextView.class);
    target.btn_resend_otp = Utils.findRequiredViewAsType(source, R.id.btn_resend_otp, "field 'btn_resend_otp'", Button.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinview = null;
    target.btn_resend_otp = null;
  }
}
