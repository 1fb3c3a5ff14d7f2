/*
 * Binds the three text fields of ScoreCardAdapter.MyViewHolder to views found by id in a compact
 * score row, and releases them in unbind. The holder reference is the only state, and a second
 * unbind throws because the first one nulls it.
 */
package fight.fan.com.fanfight.score_card;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class ScoreCardAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ScoreCardAdapter.MyViewHolder target;

  public ScoreCardAdapter$MyViewHolder_ViewBinding(ScoreCardAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvFirstTeam = Utils.findRequiredViewAsType(source, R.id.tv_first_team, "field 'tvFirstTeam'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.firstOvers = Utils.findRequiredViewAsType(source, R.id.first_overs, "field 'firstOvers'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreCardAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail right away.
    this.target = null;

    target.tvFirstTeam = null;
    target.score = null;
    target.firstOvers = null;
  }
}
