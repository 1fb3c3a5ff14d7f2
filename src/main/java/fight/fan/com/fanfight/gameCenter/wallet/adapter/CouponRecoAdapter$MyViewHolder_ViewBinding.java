/*
 * Connects a recommendation row's eight views to the holder's fields. The constructor looks up
 * each view by id in the given root view and stores it with the expected type, and unbind nulls
 * all eight so the holder stops referencing them. The holder's ll_extracash field is not part of
 * this set and is left untouched.
 */
package fight.fan.com.fanfight.gameCenter.wallet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class CouponRecoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CouponRecoAdapter.MyViewHolder target;

  @UiThread
  public CouponRecoAdapter$MyViewHolder_ViewBinding(CouponRecoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has a different type;
    // the quoted text names the field in that error.
    target.tvDetailAmount = Utils.findRequiredViewAsType(source, R.id.tv_detail_amount, "field 'tvDetailAmount'", TextView.class);
    target.tvCashGet = Utils.findRequiredViewAsType(source, R.id.tv_cash_get, "field 'tvCashGet'", TextView.class);
    target.tvExtraCashGet = Utils.findRequiredViewAsType(source, R.id.tv_extra_cash_get, "field 'tvExtraCashGet'", TextView.class);
    target.llExtracash = Utils.findRequiredViewAsType(source, R.id.ll_extracash, "field 'llExtracash'", LinearLayout.class);
    target.rbReco = Utils.findRequiredViewAsType(source, R.id.rb_reco, "field 'rbReco'", RadioButton.class);
    target.llCash = Utils.findRequiredViewAsType(source, R.id.ll_cash, "field 'llCash'", LinearLayout.class);
    target.llDetailsCash = Utils.findRequiredViewAsType(source, R.id.ll_details_cash, "field 'llDetailsCash'", LinearLayout.class);
    target.ivBestValue = Utils.findRequiredViewAsType(source, R.id.iv_best_value, "field 'ivBestValue'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponRecoAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailAmount = null;
    target.tvCashGet = null;
    target.tvExtraCashGet = null;
    target.llExtracash = null;
    target.rbReco = null;
    target.llCash = null;
    target.llDetailsCash = null;
    target.ivBestValue = null;
  }
}
