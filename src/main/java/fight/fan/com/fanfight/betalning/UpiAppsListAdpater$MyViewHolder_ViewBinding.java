/*
 * Binds the single round logo of a UPI app row holder by id from the row view, and nulls it on
 * unbind; a second unbind throws.
 */
package fight.fan.com.fanfight.betalning;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;

public class UpiAppsListAdpater$MyViewHolder_ViewBinding implements Unbinder {
  private UpiAppsListAdpater.MyViewHolder target;

  /**
   * The lookup throws if no view with that id exists under source or it is not a CircleImageView.
   */
  public UpiAppsListAdpater$MyViewHolder_ViewBinding(UpiAppsListAdpater.MyViewHolder target, View source) {
    this.target = target;

    target.appLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'appLogo'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    UpiAppsListAdpater.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appLogo = null;
  }
}
