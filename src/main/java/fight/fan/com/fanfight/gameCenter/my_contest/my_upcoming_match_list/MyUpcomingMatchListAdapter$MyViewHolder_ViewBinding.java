/*
 * Binds three views of a MyUpcomingMatchListAdapter.MyViewHolder by id from a source view, and
 * clears them again. The constructor fills the featured layout, the timer text and the spinner
 * through Utils.findRequiredViewAsType, which checks that each view exists and has the expected
 * type. unbind nulls the same three fields.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import fight.fan.com.fanfight.R;

public class MyUpcomingMatchListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyUpcomingMatchListAdapter.MyViewHolder target;

  @UiThread
  public MyUpcomingMatchListAdapter$MyViewHolder_ViewBinding(
      MyUpcomingMatchListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.isfeatured = Utils.findRequiredViewAsType(source, R.id.isfeatured, "field 'isfeatured'", LinearLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.spinKit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUpcomingMatchListAdapter.MyViewHolder target = this.target;
    // The first call clears target, so calling unbind a second time is an error and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isfeatured = null;
    target.tvTimer = null;
    target.spinKit = null;
  }
}
