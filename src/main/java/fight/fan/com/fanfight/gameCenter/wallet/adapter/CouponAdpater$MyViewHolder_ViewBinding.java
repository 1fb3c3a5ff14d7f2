/*
 * Connects a coupon row's three views to the holder's fields. The constructor looks up each view
 * by id in the given root view, and unbind later nulls the fields so the holder no longer
 * references those views.
 */
package fight.fan.com.fanfight.gameCenter.wallet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class CouponAdpater$MyViewHolder_ViewBinding implements Unbinder {
  private CouponAdpater.MyViewHolder target;

  @UiThread
  public CouponAdpater$MyViewHolder_ViewBinding(CouponAdpater.MyViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from the row or the view is not a TextView; the quoted text
    // names the field in that error.
    target.tvBonusAmount = Utils.findRequiredViewAsType(source, R.id.tv_bonus_amount, "field 'tvBonusAmount'", TextView.class);
    target.tvBonusDescription = Utils.findRequiredViewAsType(source, R.id.tv_bonus_description, "field 'tvBonusDescription'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdpater.MyViewHolder target = this.target;
    // A second unbind call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBonusAmount = null;
    target.tvBonusDescription = null;
    target.checkbox = null;
  }
}
