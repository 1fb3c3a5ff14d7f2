/*
 * ButterKnife binder for Payment_Summary_Activity that fills nine @BindView fields by resource id.
 * The constructor assigns them, and unbind sets the same nine back to null and drops its reference
 * to the activity.
 */
package fight.fan.com.fanfight.payment_summary;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class Payment_Summary_Activity_ViewBinding implements Unbinder {
  private Payment_Summary_Activity target;

  public Payment_Summary_Activity_ViewBinding(Payment_Summary_Activity target) {
    // The one-argument form searches the activity's whole window, so it works only after the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public Payment_Summary_Activity_ViewBinding(Payment_Summary_Activity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes ButterKnife throw,
    // with the quoted field name in the message.
    target.netBankingOption = Utils.findRequiredViewAsType(source, R.id.netBankingOption, "field 'netBankingOption'", LinearLayout.class);
    target.bonuslayout = Utils.findRequiredViewAsType(source, R.id.bonuslayout, "field 'bonuslayout'", RelativeLayout.class);
    target.rvBonus = Utils.findRequiredViewAsType(source, R.id.rv_bonus, "field 'rvBonus'", RecyclerView.class);
    target.btnUseCoupon = Utils.findRequiredViewAsType(source, R.id.btn_use_coupon, "field 'btnUseCoupon'", Button.class);
    target.cashfree = Utils.findRequiredViewAsType(source, R.id.cashfree, "field 'cashfree'", RelativeLayout.class);
    target.cc = Utils.findRequiredViewAsType(source, R.id.cc, "field 'cc'", RelativeLayout.class);
    target.netBanking = Utils.findRequiredViewAsType(source, R.id.net_banking, "field 'netBanking'", RelativeLayout.class);
    target.debitCard = Utils.findRequiredViewAsType(source, R.id.debit_card, "field 'debitCard'", RelativeLayout.class);
    target.mobileWallet = Utils.findRequiredViewAsType(source, R.id.mobile_wallet, "field 'mobileWallet'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Payment_Summary_Activity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.netBankingOption = null;
    target.bonuslayout = null;
    target.rvBonus = null;
    target.btnUseCoupon = null;
    target.cashfree = null;
    target.cc = null;
    target.netBanking = null;
    target.debitCard = null;
    target.mobileWallet = null;
  }
}
