/*
 * Binds the two views of a bank row holder, the round bank image and the bank name text, by id
 * from the row view, and nulls them again on unbind.
 */
package fight.fan.com.fanfight.betalning;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;

public class NetBanksListAdpater$MyViewHolder_ViewBinding implements Unbinder {
  private NetBanksListAdpater.MyViewHolder target;

  /**
   * Each lookup throws if the id is missing under source or the view has another type, and the
   * quoted field name appears in that error.
   */
  public NetBanksListAdpater$MyViewHolder_ViewBinding(NetBanksListAdpater.MyViewHolder target, View source) {
    this.target = target;

    target.ivBankImage = Utils.findRequiredViewAsType(source, R.id.iv_bank_image, "field 'ivBankImage'", CircleImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
  }

  @Override
  public void unbind() {
    NetBanksListAdpater.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankImage = null;
    target.tvBankName = null;
  }
}
