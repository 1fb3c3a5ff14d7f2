/*
 * Binds the left and right name text views of a goal row holder by resource id and clears them on
 * unbind. Both ids must exist as TextViews in the row, and a second unbind throws.
 */
package fight.fan.com.fanfight.score_card;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class FootballScoreCardAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FootballScoreCardAdapter.MyViewHolder target;

  public FootballScoreCardAdapter$MyViewHolder_ViewBinding(
      FootballScoreCardAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Only the row view passed in is searched, so each row gets its own pair of views.
    target.playername_left = Utils.findRequiredViewAsType(source, R.id.playername_left, "field 'playername_left'", TextView.class);
    target.playername_right = Utils.findRequiredViewAsType(source, R.id.playername_right, "field 'playername_right'", TextView.class);
  }

  @Override
  public void unbind() {
    FootballScoreCardAdapter.MyViewHolder target = this.target;
    // Detects a repeated unbind because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playername_left = null;
    target.playername_right = null;
  }
}
