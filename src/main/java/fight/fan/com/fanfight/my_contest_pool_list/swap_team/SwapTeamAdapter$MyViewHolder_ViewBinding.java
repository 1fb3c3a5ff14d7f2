/*
 * Looks up the thirteen row views of a SwapTeamAdapter.MyViewHolder by resource id in the item
 * view and assigns each to the holder field of the same name. unbind reverses this: it drops the
 * holder reference and nulls the same fields, and it may run only once for each binding.
 */
package fight.fan.com.fanfight.my_contest_pool_list.swap_team;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class SwapTeamAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SwapTeamAdapter.MyViewHolder target;

  @UiThread
  public SwapTeamAdapter$MyViewHolder_ViewBinding(SwapTeamAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the source view or the view is not
    // of the given class. The quoted text names the field in that failure message.
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'btnSwitch'", Button.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvCaptain = Utils.findRequiredViewAsType(source, R.id.tv_captain, "field 'tvCaptain'", TextView.class);
    target.tvBat = Utils.findRequiredViewAsType(source, R.id.tv_bat, "field 'tvBat'", TextView.class);
    target.tvBowl = Utils.findRequiredViewAsType(source, R.id.tv_bowl, "field 'tvBowl'", TextView.class);
    target.tvWk = Utils.findRequiredViewAsType(source, R.id.tv_wk, "field 'tvWk'", TextView.class);
    target.tvAllr = Utils.findRequiredViewAsType(source, R.id.tv_allr, "field 'tvAllr'", TextView.class);
    target.tvFifth = Utils.findRequiredViewAsType(source, R.id.tv_fifth, "field 'tvFifth'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
    target.tvViceCaptain = Utils.findRequiredViewAsType(source, R.id.tv_vice_captain, "field 'tvViceCaptain'", TextView.class);
    target.captain = Utils.findRequiredViewAsType(source, R.id.captain, "field 'captain'", ImageView.class);
    target.iv_vice_captain = Utils.findRequiredViewAsType(source, R.id.iv_vice_captain, "field 'iv_vice_captain'", ImageView.class);
    target.ivcdc = Utils.findRequiredViewAsType(source, R.id.ivcdc, "field 'ivcdc'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapTeamAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws, so the fields are never cleared twice
    // through one binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSwitch = null;
    target.tvTeamName = null;
    target.tvCaptain = null;
    target.tvBat = null;
    target.tvBowl = null;
    target.tvWk = null;
    target.tvAllr = null;
    target.tvFifth = null;
    target.tvSix = null;
    target.tvViceCaptain = null;
    target.captain = null;
    target.iv_vice_captain = null;
    target.ivcdc = null;
  }
}
