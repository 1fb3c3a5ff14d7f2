/*
 * Binds the bank icon and bank name views of a NetAllBanksListAdpater.MyViewHolder and releases
 * them on unbind, which may run only once.
 */
package fight.fan.com.fanfight.betalning;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;

public class NetAllBanksListAdpater$MyViewHolder_ViewBinding implements Unbinder {
  private NetAllBanksListAdpater.MyViewHolder target;

  public NetAllBanksListAdpater$MyViewHolder_ViewBinding(NetAllBanksListAdpater.MyViewHolder target,
      View source) {
    this.target = target;

    // The icon must be a CircleImageView in the layout. A missing view, or one of another type,
    // makes ButterKnife fail and name the field.
    target.ivBankImage = Utils.findRequiredViewAsType(source, R.id.iv_bank_image, "field 'ivBankImage'", CircleImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
  }

  @Override
  public void unbind() {
    NetAllBanksListAdpater.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankImage = null;
    target.tvBankName = null;
  }
}
