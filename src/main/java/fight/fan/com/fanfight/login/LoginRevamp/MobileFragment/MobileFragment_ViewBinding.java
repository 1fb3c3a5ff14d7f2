/*
 * Binds the views of the MobileFragment layout into the fragment's fields and later releases them.
 * The constructor looks up each view by id under the given root and assigns it to the target, and
 * unbind nulls the same fields. unbind can succeed only once per binding instance.
 */
package fight.fan.com.fanfight.login.LoginRevamp.MobileFragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;

import fight.fan.com.fanfight.R;

public class MobileFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; a null value means the bindings have already been
   * cleared.
   */
  private MobileFragment target;

  /**
   * Every id must exist under source with a matching type, or ButterKnife's Utils throws; the
   * quoted string names the field in that error message.
   */
  public MobileFragment_ViewBinding(MobileFragment target, View source) {
    this.target = target;

    target.btnProceed = Utils.findRequiredViewAsType(source, R.id.btnProceedMobile, "field 'btnProceed'", Button.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.fbgoogleUserLayout = Utils.findRequiredViewAsType(source, R.id.fbgoogleUserLayout, "field 'fbgoogleUserLayout'", LinearLayout.class);
    target.tvStepOTP = Utils.findRequiredViewAsType(source, R.id.tvStepOTP, "field 'tvStepOTP'", TextView.class);
    target.twoStepLayoutMobile = Utils.findRequiredViewAsType(source, R.id.twoStepLayoutMobile, "field 'twoStepLayoutMobile'", LinearLayout.class);
    target.userMobile = Utils.findRequiredViewAsType(source, R.id.user_mobile, "field 'userMobile'", EditText.class);
    target.tvOTPSentText = Utils.findRequiredViewAsType(source, R.id.tvOTPSentText, "field 'tvOTPSentText'", TextView.class);
    target.tvReferralCode = Utils.findRequiredViewAsType(source, R.id.tvReferralCode, "field 'tvReferralCode'", TextView.class);
    target.userReferral = Utils.findRequiredViewAsType(source, R.id.user_referral, "field 'userReferral'", EditText.class);
    target.tvLoginSignUpVia = Utils.findRequiredViewAsType(source, R.id.tvLoginSignUpVia, "field 'tvLoginSignUpVia'", TextView.class);
    target.btnGoogleMobile = Utils.findRequiredViewAsType(source, R.id.btn_google_mobile, "field 'btnGoogleMobile'", ImageView.class);
    target.btnFbMobile = Utils.findRequiredViewAsType(source, R.id.btn_fb_mobile, "field 'btnFbMobile'", ImageView.class);
    target.googleFbLayout = Utils.findRequiredViewAsType(source, R.id.google_fb_layout, "field 'googleFbLayout'", LinearLayout.class);
    target.tvIAgree = Utils.findRequiredViewAsType(source, R.id.tvIAgree, "field 'tvIAgree'", TextView.class);
    target.fbLoginButton = Utils.findRequiredViewAsType(source, R.id.fb_login_button, "field 'fbLoginButton'", LoginButton.class);
    target.ivSocialMediaLogo = Utils.findRequiredViewAsType(source, R.id.ivSocialMediaLogo, "field 'ivSocialMediaLogo'", ImageView.class);
    // Looked up without a class argument, so this view is only required to exist, not to be of a
    // particular widget type.
    target.fbGoogleLayout = Utils.findRequiredView(source, R.id.fbGoogleLayout, "field 'fbGoogleLayout'");
    target.threeStepLayoutMobile = Utils.findRequiredViewAsType(source, R.id.threeStepLayoutMobile, "field 'threeStepLayoutMobile'", LinearLayout.class);
    target.ivCancelSocialMedia = Utils.findRequiredViewAsType(source, R.id.ivCancelSocialMedia, "field 'ivCancelSocialMedia'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after the instance field is
    // nulled.
    MobileFragment target = this.target;
    // A second unbind on the same instance fails here, because the first call left the field null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference stops the fragment from holding on to views of a layout it no longer
    // uses.
    target.btnProceed = null;
    target.tvUserName = null;
    target.fbgoogleUserLayout = null;
    target.tvStepOTP = null;
    target.twoStepLayoutMobile = null;
    target.userMobile = null;
    target.tvOTPSentText = null;
    target.tvReferralCode = null;
    target.userReferral = null;
    target.tvLoginSignUpVia = null;
    target.btnGoogleMobile = null;
    target.btnFbMobile = null;
    target.googleFbLayout = null;
    target.tvIAgree = null;
    target.fbLoginButton = null;
    target.ivSocialMediaLogo = null;
    target.fbGoogleLayout = null;
    target.threeStepLayoutMobile = null;
    target.ivCancelSocialMedia = null;
  }
}
