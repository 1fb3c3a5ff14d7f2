/*
 * Binds the seven score text views of a batting-row holder by resource id and clears them on
 * unbind. Construction needs every id to exist as a TextView under the given row view. Unbind may
 * be called only once, and afterwards all seven holder fields are null.
 */
package fight.fan.com.fanfight.score_card;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class BatsManScoreCardAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private BatsManScoreCardAdapter.MyViewHolder target;

  public BatsManScoreCardAdapter$MyViewHolder_ViewBinding(BatsManScoreCardAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The source is the inflated row given to the holder, so each lookup searches only within that
    // row and not the whole screen.
    target.tvBatsmanName = Utils.findRequiredViewAsType(source, R.id.tv_batsman_name, "field 'tvBatsmanName'", TextView.class);
    target.tvPlayerDissmisal = Utils.findRequiredViewAsType(source, R.id.tv_player_dissmisal, "field 'tvPlayerDissmisal'", TextView.class);
    target.tvRuns = Utils.findRequiredViewAsType(source, R.id.tv_runs, "field 'tvRuns'", TextView.class);
    target.tvBowls = Utils.findRequiredViewAsType(source, R.id.tv_bowls, "field 'tvBowls'", TextView.class);
    target.tvFours = Utils.findRequiredViewAsType(source, R.id.tv_fours, "field 'tvFours'", TextView.class);
    target.tvSixs = Utils.findRequiredViewAsType(source, R.id.tv_sixs, "field 'tvSixs'", TextView.class);
    target.tvSr = Utils.findRequiredViewAsType(source, R.id.tv_sr, "field 'tvSr'", TextView.class);
  }

  @Override
  public void unbind() {
    BatsManScoreCardAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBatsmanName = null;
    target.tvPlayerDissmisal = null;
    target.tvRuns = null;
    target.tvBowls = null;
    target.tvFours = null;
    target.tvSixs = null;
    target.tvSr = null;
  }
}
