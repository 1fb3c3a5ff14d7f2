/*
 * Wires the nine views of one coupon row into the fields of a NewCouponAdapter.MyViewHolder, and
 * clears them again. ButterKnife.bind(this, itemView) in the holder constructor resolves to this
 * class, and its constructor fills every field from the row view by id. unbind() later drops those
 * references. The field names and ids here must stay in step with the @BindView annotations on the
 * holder.
 */
package fight.fan.com.fanfight.gameCenter.wallet.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class NewCouponAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewCouponAdapter.MyViewHolder target;

  public NewCouponAdapter$MyViewHolder_ViewBinding(NewCouponAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if item_new_coupon lacks the id or holds a view of another
    // class, so a layout change fails at bind time instead of leaving a null field.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvMinmumDeposit = Utils.findRequiredViewAsType(source, R.id.tv_minmum_deposit, "field 'tvMinmumDeposit'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.tvBestValue = Utils.findRequiredViewAsType(source, R.id.tv_best_value, "field 'tvBestValue'", TextView.class);
    target.rvRecommandation = Utils.findRequiredViewAsType(source, R.id.rv_recommandation, "field 'rvRecommandation'", RecyclerView.class);
    target.rbCouponSelect = Utils.findRequiredViewAsType(source, R.id.rb_coupon_select, "field 'rbCouponSelect'", RadioButton.class);
    target.llExtracash = Utils.findRequiredViewAsType(source, R.id.ll_extracash, "field 'llExtracash'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewCouponAdapter.MyViewHolder target = this.target;
    // A second unbind() throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.tvMinmumDeposit = null;
    target.tvDetails = null;
    target.tvApply = null;
    target.header = null;
    target.tvBestValue = null;
    target.rvRecommandation = null;
    target.rbCouponSelect = null;
    target.llExtracash = null;
  }
}
