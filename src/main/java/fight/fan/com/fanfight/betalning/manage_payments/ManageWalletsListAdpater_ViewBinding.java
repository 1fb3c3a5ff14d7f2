/*
 * Binds three views under a given root view into the fields of a ManageWalletsListAdpater and
 * clears them on unbind. The constructor looks up each view by id and fails if one is missing or
 * has the wrong type. unbind nulls the same fields and may run only once.
 */
package fight.fan.com.fanfight.betalning.manage_payments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class ManageWalletsListAdpater_ViewBinding implements Unbinder {
  private ManageWalletsListAdpater target;

  public ManageWalletsListAdpater_ViewBinding(ManageWalletsListAdpater target, View source) {
    this.target = target;

    target.ivPreferdIcon = Utils.findRequiredViewAsType(source, R.id.iv_preferd_icon, "field 'ivPreferdIcon'", ImageView.class);
    target.tvWalletName = Utils.findRequiredViewAsType(source, R.id.tv_wallet_name, "field 'tvWalletName'", TextView.class);
    target.btnWalletSelectedPayment = Utils.findRequiredViewAsType(source, R.id.btn_wallet_selected_payment, "field 'btnWalletSelectedPayment'", Button.class);
  }

  @Override
  public void unbind() {
    ManageWalletsListAdpater target = this.target;
    // The target reference is cleared on the first unbind, so a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreferdIcon = null;
    target.tvWalletName = null;
    target.btnWalletSelectedPayment = null;
  }
}
