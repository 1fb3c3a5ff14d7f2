/*
 * Binds six views in an item layout to SwapTeamAdapter fields by id, in the ButterKnife binder
 * style. unbind releases them, and it throws if it is called a second time.
 */
package fight.fan.com.fanfight.my_contest_pool_list.swap_team;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class SwapTeamAdapter_ViewBinding implements Unbinder {
  private SwapTeamAdapter target;

  @UiThread
  public SwapTeamAdapter_ViewBinding(SwapTeamAdapter target, View source) {
    this.target = target;

    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvCaptain = Utils.findRequiredViewAsType(source, R.id.tv_captain, "field 'tvCaptain'", TextView.class);
    target.tvViceCaptain = Utils.findRequiredViewAsType(source, R.id.tv_vice_captain, "field 'tvViceCaptain'", TextView.class);
    target.cloneTeamLayout = Utils.findRequiredViewAsType(source, R.id.clone_team_layout, "field 'cloneTeamLayout'", LinearLayout.class);
    // Despite the field's name, the edit_team_layout view is looked up and cast as a Button, so
    // the layout must declare it as one.
    target.editTeamLayout = Utils.findRequiredViewAsType(source, R.id.edit_team_layout, "field 'editTeamLayout'", Button.class);
    target.joinContestButton = Utils.findRequiredViewAsType(source, R.id.join_contest_button, "field 'joinContestButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapTeamAdapter target = this.target;
    // target is cleared before the fields are nulled, which makes any later unbind fail at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamName = null;
    target.tvCaptain = null;
    target.tvViceCaptain = null;
    target.cloneTeamLayout = null;
    target.editTeamLayout = null;
    target.joinContestButton = null;
  }
}
