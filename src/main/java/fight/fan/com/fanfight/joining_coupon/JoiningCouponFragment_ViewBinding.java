/*
 * Connects JoiningCouponFragment to its layout in the ButterKnife binder style. The constructor
 * finds each of thirteen views by id under the given root and stores it in the matching fragment
 * field. unbind clears those fields and the binder's own target reference, so a binder can be
 * released only once.
 */
package fight.fan.com.fanfight.joining_coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tmall.ultraviewpager.UltraViewPager;

import fight.fan.com.fanfight.R;

public class JoiningCouponFragment_ViewBinding implements Unbinder {
  private JoiningCouponFragment target;

  @UiThread
  public JoiningCouponFragment_ViewBinding(JoiningCouponFragment target, View source) {
    this.target = target;

    target.Rs = Utils.findRequiredViewAsType(source, R.id.Rs, "field 'Rs'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.bonus = Utils.findRequiredViewAsType(source, R.id.bonus, "field 'bonus'", TextView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    target.bonusbox = Utils.findRequiredViewAsType(source, R.id.bonusbox, "field 'bonusbox'", LinearLayout.class);
    target.tvCashback = Utils.findRequiredViewAsType(source, R.id.tv_cashback, "field 'tvCashback'", TextView.class);
    target.cashbackbox = Utils.findRequiredViewAsType(source, R.id.cashbackbox, "field 'cashbackbox'", LinearLayout.class);
    target.bonuscontainer = Utils.findRequiredViewAsType(source, R.id.bonuscontainer, "field 'bonuscontainer'", LinearLayout.class);
    target.available = Utils.findRequiredViewAsType(source, R.id.available, "field 'available'", TextView.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
    target.tvAddCoupuns = Utils.findRequiredViewAsType(source, R.id.tv_addCoupuns, "field 'tvAddCoupuns'", TextView.class);
    target.ultraViewpager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'ultraViewpager'", UltraViewPager.class);
    target.tvAddcash = Utils.findRequiredViewAsType(source, R.id.tv_addcash, "field 'tvAddcash'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoiningCouponFragment target = this.target;
    // Because target is nulled below, a second unbind call is detected here and fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the fragment drop references to views from a destroyed layout.
    target.Rs = null;
    target.etAmount = null;
    target.bonus = null;
    target.tvBonus = null;
    target.bonusbox = null;
    target.tvCashback = null;
    target.cashbackbox = null;
    target.bonuscontainer = null;
    target.available = null;
    target.tvAvailable = null;
    target.tvAddCoupuns = null;
    target.ultraViewpager = null;
    target.tvAddcash = null;
  }
}
