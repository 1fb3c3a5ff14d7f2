/*
 * Binds the views of one OldTeamAdapter row into its view holder's fields and clears them again on
 * unbind. The constructor looks up each id inside the given source view, and every lookup is
 * required, so a layout lacking any of these ids or holding a different view type there throws
 * with the quoted field name. unbind nulls the same fields, and a second call throws because the
 * target has already been released.
 */
package fight.fan.com.fanfight.contest_details.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class OldTeamAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks a released binding.
   */
  private OldTeamAdapter.MyViewHolder target;

  /**
   * There is no single-argument form, so the caller must pass the view to search; ids resolve only
   * inside that subtree, so an id also used elsewhere, such as cbcheck, finds this row's own view.
   */
  public OldTeamAdapter$MyViewHolder_ViewBinding(OldTeamAdapter.MyViewHolder target, View source) {
    this.target = target;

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
    target.join_contest_button = Utils.findRequiredViewAsType(source, R.id.join_contest_button, "field 'join_contest_button'", Button.class);
    target.clone_team_layout = Utils.findRequiredViewAsType(source, R.id.clone_team_layout, "field 'clone_team_layout'", LinearLayout.class);
    target.cbcheck = Utils.findRequiredViewAsType(source, R.id.cbcheck, "field 'cbcheck'", CheckBox.class);
    // The layout element with this id must be an androidx CardView; a plain layout there fails the
    // cast.
    target.cardbg = Utils.findRequiredViewAsType(source, R.id.cardbg, "field 'cardbg'", CardView.class);
    target.ivcdc = Utils.findRequiredViewAsType(source, R.id.ivcdc, "field 'ivcdc'", ImageView.class);
    target.tv_fifth = Utils.findRequiredViewAsType(source, R.id.tv_fifth, "field 'tv_fifth'", TextView.class);
    target.tv_six = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tv_six'", TextView.class);
    target.vieteam = Utils.findRequiredViewAsType(source, R.id.vieteam, "field 'vieteam'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is nulled before the fields are cleared, so a repeated unbind fails fast rather than
    // clearing twice.
    OldTeamAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 18 fields set in the constructor; keep both lists in step when adding a view.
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
    target.join_contest_button = null;
    target.clone_team_layout = null;
    target.cbcheck = null;
    target.cardbg = null;
    target.ivcdc = null;
    target.tv_fifth = null;
    target.tv_six = null;
    target.vieteam = null;
  }
}
