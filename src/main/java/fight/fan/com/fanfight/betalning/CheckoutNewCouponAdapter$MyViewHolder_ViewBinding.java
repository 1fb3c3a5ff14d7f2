/*
 * Binds the description, minimum-deposit, apply and background views of a
 * CheckoutNewCouponAdapter.MyViewHolder and clears them again on unbind.
 */
package fight.fan.com.fanfight.betalning;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class CheckoutNewCouponAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CheckoutNewCouponAdapter.MyViewHolder target;

  public CheckoutNewCouponAdapter$MyViewHolder_ViewBinding(CheckoutNewCouponAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each view must exist in the item layout under its id and match the given type, or
    // ButterKnife fails and names the quoted field.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvMinmumDeposit = Utils.findRequiredViewAsType(source, R.id.tv_minmum_deposit, "field 'tvMinmumDeposit'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckoutNewCouponAdapter.MyViewHolder target = this.target;
    // The target is set to null before the fields, so only the first unbind succeeds and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.tvMinmumDeposit = null;
    target.tvApply = null;
    target.parent = null;
  }
}
