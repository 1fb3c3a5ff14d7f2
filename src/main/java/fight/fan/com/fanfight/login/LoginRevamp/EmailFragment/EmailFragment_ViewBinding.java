/*
 * Fills EmailFragment's four widget fields by id from the inflated fragment view and clears them
 * on unbind.
 */
package fight.fan.com.fanfight.login.LoginRevamp.EmailFragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class EmailFragment_ViewBinding implements Unbinder {
    private EmailFragment target;

    /**
     * Each lookup is required, so a missing id or a wrong widget class in the layout throws during
     * ButterKnife.bind.
     */
    public EmailFragment_ViewBinding(EmailFragment target, View source) {
        this.target = target;

        target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", EditText.class);
        target.tvReferralCodeEmail = Utils.findRequiredViewAsType(source, R.id.tvReferralCodeEmail, "field 'tvReferralCodeEmail'", TextView.class);
        target.userReferral = Utils.findRequiredViewAsType(source, R.id.user_referral, "field 'userReferral'", EditText.class);
        target.btnProceedEmail = Utils.findRequiredViewAsType(source, R.id.btnProceedEmail, "field 'btnProceedEmail'", Button.class);
    }

    /**
     * A second call throws because target is nulled first; clearing the fields drops the
     * references to the bound views.
     */
    @Override
    public void unbind() {
        EmailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userEmail = null;
        target.tvReferralCodeEmail = null;
        target.userReferral = null;
        target.btnProceedEmail = null;
    }
}
