/*
 * Binds the amount and "most used" text views of a QuickAddAdapter row by id, and unbind() nulls
 * them. A second unbind() throws because target is already cleared.
 */
package fight.fan.com.fanfight.gameCenter.wallet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class QuickAddAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuickAddAdapter.MyViewHolder target;

  public QuickAddAdapter$MyViewHolder_ViewBinding(QuickAddAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if item_quick_add lacks either id or holds a different view type there.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvMostUsed = Utils.findRequiredViewAsType(source, R.id.tv_most_used, "field 'tvMostUsed'", TextView.class);
  }

  @Override
  public void unbind() {
    QuickAddAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvMostUsed = null;
  }
}
