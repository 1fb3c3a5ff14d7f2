/*
 * Connects a SinglePlayerStatAdapter.MyViewHolder to its row view. The constructor fills the event
 * and points TextViews and the head LinearLayout by id, and fails if any of them is missing or has
 * another type. unbind clears those fields again.
 */
package fight.fan.com.fanfight.points_breakdown.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class SinglePlayerStatAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SinglePlayerStatAdapter.MyViewHolder target;

  public SinglePlayerStatAdapter$MyViewHolder_ViewBinding(SinglePlayerStatAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.event = Utils.findRequiredViewAsType(source, R.id.event, "field 'event'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SinglePlayerStatAdapter.MyViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.event = null;
    target.points = null;
    target.head = null;
  }
}
