/*
 * Wires the views of one my-teams list row into a MyTeamAdapter.MyViewHolder and later detaches
 * them. ButterKnife.bind in the holder's constructor finds this class by the holder's class name
 * plus the _ViewBinding suffix and calls its constructor, which fills every annotated field of the
 * holder. unbind clears those same fields and may run only once per instance.
 */
package fight.fan.com.fanfight.my_teams.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class MyTeamAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound; it becomes null after unbind, which is how a second unbind call
   * is detected.
   */
  private MyTeamAdapter.MyViewHolder target;

  @UiThread
  public MyTeamAdapter$MyViewHolder_ViewBinding(MyTeamAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the row view for the id and casts the result to the given type. A
    // missing id or a wrong type throws, and the quoted field name is what the error message
    // reports.
    target.captain = Utils.findRequiredViewAsType(source, R.id.captain, "field 'captain'", ImageView.class);
    target.ivViceCaptain = Utils.findRequiredViewAsType(source, R.id.iv_vice_captain, "field 'ivViceCaptain'", ImageView.class);
    target.edit_team_layout = Utils.findRequiredViewAsType(source, R.id.edit_team_layout, "field 'edit_team_layout'", LinearLayout.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvCaptain = Utils.findRequiredViewAsType(source, R.id.tv_captain, "field 'tvCaptain'", TextView.class);
    target.tvBat = Utils.findRequiredViewAsType(source, R.id.tv_bat, "field 'tvBat'", TextView.class);
    target.tvBowl = Utils.findRequiredViewAsType(source, R.id.tv_bowl, "field 'tvBowl'", TextView.class);
    target.tvWk = Utils.findRequiredViewAsType(source, R.id.tv_wk, "field 'tvWk'", TextView.class);
    target.tvAllr = Utils.findRequiredViewAsType(source, R.id.tv_allr, "field 'tvAllr'", TextView.class);
    target.tvViceCaptain = Utils.findRequiredViewAsType(source, R.id.tv_vice_captain, "field 'tvViceCaptain'", TextView.class);
    target.clone_team_layout = Utils.findRequiredViewAsType(source, R.id.clone_team_layout, "field 'clone_team_layout'", LinearLayout.class);
    target.vieteam = Utils.findRequiredViewAsType(source, R.id.vieteam, "field 'vieteam'", LinearLayout.class);
    target.ivcdc = Utils.findRequiredViewAsType(source, R.id.ivcdc, "field 'ivcdc'", ImageView.class);
    target.tv_fifth = Utils.findRequiredViewAsType(source, R.id.tv_fifth, "field 'tv_fifth'", TextView.class);
    target.tv_six = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tv_six'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first makes the instance single-use, so a repeated
    // call throws instead of clearing twice.
    MyTeamAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references means the holder no longer keeps the row views reachable through
    // these fields.
    target.captain = null;
    target.ivViceCaptain = null;
    target.edit_team_layout = null;
    target.tvTeamName = null;
    target.tvCaptain = null;
    target.tvBat = null;
    target.tvBowl = null;
    target.tvWk = null;
    target.tvAllr = null;
    target.tvViceCaptain = null;
    target.clone_team_layout = null;
    target.vieteam = null;
    target.ivcdc = null;
    target.tv_fifth = null;
    target.tv_six = null;
  }
}
