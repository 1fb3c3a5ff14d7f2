/*
 * Connects each widget field of FullScoreCardAdapter.MyViewHolder to the matching view, found by
 * id inside an inflated innings row, and later clears those fields again. The constructor looks up
 * twelve ids under the given source view and casts each view to its field's type. unbind releases
 * the same twelve fields. The holder reference is the only state, so unbind can succeed once after
 * construction and any later call throws.
 */
package fight.fan.com.fanfight.score_card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class FullScoreCardAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null value is how a repeated unbind is
   * detected.
   */
  private FullScoreCardAdapter.MyViewHolder target;

  public FullScoreCardAdapter$MyViewHolder_ViewBinding(FullScoreCardAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the row layout lacks the id or the view there has another
    // type, and the quoted field name goes into that error message.
    target.teamLogo = Utils.findRequiredViewAsType(source, R.id.team_logo, "field 'teamLogo'", ImageView.class);
    target.tvFirstTeam = Utils.findRequiredViewAsType(source, R.id.tv_first_team, "field 'tvFirstTeam'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.firstOvers = Utils.findRequiredViewAsType(source, R.id.first_overs, "field 'firstOvers'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.rlInnnings = Utils.findRequiredViewAsType(source, R.id.rl_innnings, "field 'rlInnnings'", RelativeLayout.class);
    target.rvBatsman = Utils.findRequiredViewAsType(source, R.id.rv_batsman, "field 'rvBatsman'", RecyclerView.class);
    target.extras = Utils.findRequiredViewAsType(source, R.id.extras, "field 'extras'", TextView.class);
    target.tvTotals = Utils.findRequiredViewAsType(source, R.id.tv_totals, "field 'tvTotals'", TextView.class);
    target.rvFallOfWickets = Utils.findRequiredViewAsType(source, R.id.rv_fall_of_wickets, "field 'rvFallOfWickets'", RecyclerView.class);
    target.rvBowlers = Utils.findRequiredViewAsType(source, R.id.rv_bowlers, "field 'rvBowlers'", RecyclerView.class);
    target.ll_details = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'll_details'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FullScoreCardAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as spent even while the holder's fields
    // are still being released.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.teamLogo = null;
    target.tvFirstTeam = null;
    target.score = null;
    target.firstOvers = null;
    target.arrow = null;
    target.rlInnnings = null;
    target.rvBatsman = null;
    target.extras = null;
    target.tvTotals = null;
    target.rvFallOfWickets = null;
    target.rvBowlers = null;
    target.ll_details = null;
  }
}
