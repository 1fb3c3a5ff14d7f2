/*
 * Connects a bonus-expiry row's two text views to the holder's fields by id lookup in the given
 * root view; unbind nulls them so the holder drops the views.
 */
package fight.fan.com.fanfight.gameCenter.wallet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class ExpiryDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExpiryDetailsAdapter.MyViewHolder target;

  @UiThread
  public ExpiryDetailsAdapter$MyViewHolder_ViewBinding(ExpiryDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView.
    target.tv_amount_left = Utils.findRequiredViewAsType(source, R.id.tv_amount_left, "field 'tv_amount_left'", TextView.class);
    target.tv_time_left = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tv_time_left'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpiryDetailsAdapter.MyViewHolder target = this.target;
    // Throws on a second unbind, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_amount_left = null;
    target.tv_time_left = null;
  }
}
