/*
 * Binds the five views of one withdrawal-history row into the fields of an adapter view holder and
 * releases them again. The constructor looks each view up by id under the row's root view. unbind
 * nulls the same fields, and it may run only once.
 */
package fight.fan.com.fanfight.withdrawal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class WithdralhistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WithdralhistoryAdapter.MyViewHolder target;

  @UiThread
  public WithdralhistoryAdapter$MyViewHolder_ViewBinding(WithdralhistoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // line is kept as a plain View with no type check, while the other four lookups also check
    // that the view is a TextView and cast it; any missing id makes the constructor throw.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvWithdrawalRequest = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_request, "field 'tvWithdrawalRequest'", TextView.class);
    target.tvWithdrwaDate = Utils.findRequiredViewAsType(source, R.id.tv_withdrwa_date, "field 'tvWithdrwaDate'", TextView.class);
    target.tvWithdrwaSource = Utils.findRequiredViewAsType(source, R.id.tv_withdrwa_source, "field 'tvWithdrwaSource'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is nulled before the fields are cleared, so a second unbind call fails the check
    // below instead of clearing the fields twice.
    WithdralhistoryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.tvWithdrawalRequest = null;
    target.tvWithdrwaDate = null;
    target.tvWithdrwaSource = null;
    target.tvStatus = null;
  }
}
