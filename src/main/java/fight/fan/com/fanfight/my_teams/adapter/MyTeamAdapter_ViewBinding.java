/*
 * Looks up six views by id inside a given view, stores them in the matching annotated fields of a
 * MyTeamAdapter, and nulls them again on unbind. Each lookup throws if the id is absent or the
 * view has another type, and unbind throws if called a second time.
 */
package fight.fan.com.fanfight.my_teams.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class MyTeamAdapter_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private MyTeamAdapter target;

  @UiThread
  public MyTeamAdapter_ViewBinding(MyTeamAdapter target, View source) {
    this.target = target;

    // Lookups run in order, so a missing id aborts construction with the earlier fields already
    // set.
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvCaptain = Utils.findRequiredViewAsType(source, R.id.tv_captain, "field 'tvCaptain'", TextView.class);
    target.tvViceCaptain = Utils.findRequiredViewAsType(source, R.id.tv_vice_captain, "field 'tvViceCaptain'", TextView.class);
    target.cloneTeamLayout = Utils.findRequiredViewAsType(source, R.id.clone_team_layout, "field 'cloneTeamLayout'", LinearLayout.class);
    target.editTeamLayout = Utils.findRequiredViewAsType(source, R.id.edit_team_layout, "field 'editTeamLayout'", LinearLayout.class);
    target.joinContestButton = Utils.findRequiredViewAsType(source, R.id.join_contest_button, "field 'joinContestButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamAdapter target = this.target;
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
