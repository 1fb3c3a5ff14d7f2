/*
 * ButterKnife binding that finds the seven views PointsBreakdown uses by their IDs and assigns
 * them to its package-visible fields; unbind clears all of them. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails when the view is missing or has the wrong type, and
 * the quoted field name identifies which field failed.
 */
package fight.fan.com.fanfight.points_breakdown;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.github.curioustechizen.ago.RelativeTimeTextView;

import fight.fan.com.fanfight.R;

public class PointsBreakdown_ViewBinding implements Unbinder {
  private PointsBreakdown target;

  public PointsBreakdown_ViewBinding(PointsBreakdown target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PointsBreakdown_ViewBinding(PointsBreakdown target, View source) {
    this.target = target;

    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
    target.header_toolbar = Utils.findRequiredViewAsType(source, R.id.header_toolbar, "field 'header_toolbar'", Toolbar.class);
    target.matchtime = Utils.findRequiredViewAsType(source, R.id.matchtime, "field 'matchtime'", RelativeTimeTextView.class);
    target.myContestListview = Utils.findRequiredViewAsType(source, R.id.my_contest_listview, "field 'myContestListview'", ShimmerRecyclerView.class);
    // Binds the playerTeam view from the activity layout, separate from the view of the same ID
    // inside the player sheet.
    target.playerTeam = Utils.findRequiredViewAsType(source, R.id.playerTeam, "field 'playerTeam'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    PointsBreakdown target = this.target;
    // Bindings can be cleared only once; target is nulled so that a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTeamName = null;
    target.awayTeamName = null;
    target.header_toolbar = null;
    target.matchtime = null;
    target.myContestListview = null;
    target.playerTeam = null;
    target.tvTimer = null;
  }
}
