/*
 * Binds the three text views of a fall-of-wicket row holder by resource id and clears them on
 * unbind. Every id must exist as a TextView inside the row, and unbind may run only once.
 */
package fight.fan.com.fanfight.score_card;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class FallOfWicketAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FallOfWicketAdapter.MyViewHolder target;

  public FallOfWicketAdapter$MyViewHolder_ViewBinding(FallOfWicketAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Searches only within the row view passed to the constructor.
    target.wicket = Utils.findRequiredViewAsType(source, R.id.wicket, "field 'wicket'", TextView.class);
    target.batsman = Utils.findRequiredViewAsType(source, R.id.batsman, "field 'batsman'", TextView.class);
    target.over = Utils.findRequiredViewAsType(source, R.id.over, "field 'over'", TextView.class);
  }

  @Override
  public void unbind() {
    FallOfWicketAdapter.MyViewHolder target = this.target;
    // Throws on a repeated unbind, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wicket = null;
    target.batsman = null;
    target.over = null;
  }
}
