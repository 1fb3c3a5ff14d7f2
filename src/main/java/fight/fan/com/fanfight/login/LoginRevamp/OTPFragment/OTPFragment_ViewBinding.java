/*
 * Binds the fragment's eight view fields from the inflated layout by id, throwing through
 * findRequiredViewAsType when a view is missing or has the wrong type, and sets them all back to
 * null on unbind.
 */
package fight.fan.com.fanfight.login.LoginRevamp.OTPFragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

import in.aabhasjindal.otptextview.OtpTextView;

public class OTPFragment_ViewBinding implements Unbinder {
  private OTPFragment target;

  public OTPFragment_ViewBinding(OTPFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the lookup fails.
    target.buttonProceed = Utils.findRequiredViewAsType(source, R.id.btnProceedOTP, "field 'buttonProceed'", Button.class);
    target.twoStepLayoutMobile = Utils.findRequiredViewAsType(source, R.id.twoStepLayoutMobile, "field 'twoStepLayoutMobile'", LinearLayout.class);
    target.threeStepLayoutMobile = Utils.findRequiredViewAsType(source, R.id.threeStepLayoutMobile, "field 'threeStepLayoutMobile'", LinearLayout.class);
    target.tvmobile = Utils.findRequiredViewAsType(source, R.id.tvmobile, "field 'tvmobile'", TextView.class);
    target.tvEditMobile = Utils.findRequiredViewAsType(source, R.id.tvEditMobile, "field 'tvEditMobile'", TextView.class);
    target.OTPnumberLayout = Utils.findRequiredViewAsType(source, R.id.OTPnumberLayout, "field 'OTPnumberLayout'", LinearLayout.class);
    target.pinview = Utils.findRequiredViewAsType(source, R.id.pinview, "field 'pinview'", OtpTextView.class);
    target.tvResentOTP = Utils.findRequiredViewAsType(source, R.id.tvResentOTP, "field 'tvResentOTP'", TextView.class);
  }

  @Override
  public void unbind() {
    OTPFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail at the check above.
    this.target = null;

    target.buttonProceed = null;
    target.twoStepLayoutMobile = null;
    target.threeStepLayoutMobile = null;
    target.tvmobile = null;
    target.tvEditMobile = null;
    target.OTPnumberLayout = null;
    target.pinview = null;
    target.tvResentOTP = null;
  }
}
