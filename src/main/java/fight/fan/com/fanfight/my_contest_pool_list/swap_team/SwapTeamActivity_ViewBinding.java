/*
 * Fills the view fields of a SwapTeamActivity from its layout and later clears them again, in the
 * generated ButterKnife style. The constructor looks up each view by resource id under a root
 * view, casts it to the field's declared type and stores it on the activity. unbind reverses this
 * by nulling the same fields and dropping the activity reference. Construction must come after the
 * layout is inflated, and unbind may be called only once per binding.
 */
package fight.fan.com.fanfight.my_contest_pool_list.swap_team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.singh.daman.proprogressviews.DoubleArcProgress;

import fight.fan.com.fanfight.R;

public class SwapTeamActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding writes; unbind sets it to null, which is also how a
   * second unbind call is detected.
   */
  private SwapTeamActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups below fail.
   */
  public SwapTeamActivity_ViewBinding(SwapTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field eagerly in one pass; if any id is missing from the tree under source,
   * construction fails and no partly bound object is returned.
   */
  public SwapTeamActivity_ViewBinding(SwapTeamActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the view by id, casts it to the given class and
    // returns it; the quoted field name is used only in the failure message when the view is
    // absent or of another type.
    target.fullScoreCard = Utils.findRequiredViewAsType(source, R.id.full_score_card, "field 'fullScoreCard'", ConstraintLayout.class);
    target.tvwklable = Utils.findRequiredViewAsType(source, R.id.tvwklable, "field 'tvwklable'", TextView.class);
    target.rvPreview = Utils.findRequiredViewAsType(source, R.id.rv_preview, "field 'rvPreview'", RecyclerView.class);
    target.tvBatsmanlable = Utils.findRequiredViewAsType(source, R.id.tvBatsmanlable, "field 'tvBatsmanlable'", TextView.class);
    target.tvBowlable = Utils.findRequiredViewAsType(source, R.id.tvBowlable, "field 'tvBowlable'", TextView.class);
    target.tvallrounderlabel = Utils.findRequiredViewAsType(source, R.id.tvallrounderlabel, "field 'tvallrounderlabel'", TextView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", DoubleArcProgress.class);
    target.backscreenarrow = Utils.findRequiredViewAsType(source, R.id.backscreenarrow, "field 'backscreenarrow'", ImageView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
    target.matchcontainer = Utils.findRequiredViewAsType(source, R.id.matchcontainer, "field 'matchcontainer'", LinearLayout.class);
    target.viewPlayerPoint = Utils.findRequiredViewAsType(source, R.id.view_player_point, "field 'viewPlayerPoint'", TextView.class);
    target.playerPointCard = Utils.findRequiredViewAsType(source, R.id.player_points_card, "field 'playerPointCard'", CardView.class);
    // The class argument must match the view's real class in the layout, so changing a widget type
    // in XML means changing it here and in the activity field together.
    target.matchtime = Utils.findRequiredViewAsType(source, R.id.matchtime, "field 'matchtime'", RelativeTimeTextView.class);
    target.myContestListview = Utils.findRequiredViewAsType(source, R.id.my_contest_listview, "field 'myContestListview'", ShimmerRecyclerView.class);
    // This field name and its resource id differ, so renaming either side needs this line kept in
    // step.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeReferesh, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.overlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'overlay'", LinearLayout.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.pitch = Utils.findRequiredViewAsType(source, R.id.pitch, "field 'pitch'", ImageView.class);
    target.wk = Utils.findRequiredViewAsType(source, R.id.wk, "field 'wk'", LinearLayout.class);
    target.cricketField = Utils.findRequiredViewAsType(source, R.id.cricket_field, "field 'cricketField'", CoordinatorLayout.class);
    target.tvTeamB = Utils.findRequiredViewAsType(source, R.id.tv_team_b, "field 'tvTeamB'", TextView.class);
    target.tvTeamA = Utils.findRequiredViewAsType(source, R.id.tv_team_a, "field 'tvTeamA'", TextView.class);
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    target.fieldback = Utils.findRequiredViewAsType(source, R.id.fieldback, "field 'fieldback'", ImageView.class);
    target.header_toolbar = Utils.findRequiredViewAsType(source, R.id.header_toolbar, "field 'header_toolbar'", Toolbar.class);
    target.rvBatsman = Utils.findRequiredViewAsType(source, R.id.rv_batsman, "field 'rvBatsman'", RecyclerView.class);
    target.rvbowelr = Utils.findRequiredViewAsType(source, R.id.rv_bowelr, "field 'rvbowelr'", RecyclerView.class);
    target.rv_wkt = Utils.findRequiredViewAsType(source, R.id.rv_wkt, "field 'rv_wkt'", RecyclerView.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    target.disclaimer_card = Utils.findRequiredViewAsType(source, R.id.disclaimer_card, "field 'disclaimer_card'", CardView.class);
    target.iv_refresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
  }

  /**
   * Releases the activity's view references, for example when the activity is destroyed.
   */
  @Override
  public void unbind() {
    SwapTeamActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, and the fields are reached through
    // the local copy.
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added above needs a matching
    // line in this list to be released.
    target.fullScoreCard = null;
    target.tvwklable = null;
    target.rvPreview = null;
    target.tvBatsmanlable = null;
    target.tvBowlable = null;
    target.tvallrounderlabel = null;
    target.bottomView = null;
    target.progress = null;
    target.backscreenarrow = null;
    target.homeTeamName = null;
    target.awayTeamName = null;
    target.matchcontainer = null;
    target.viewPlayerPoint = null;
    target.playerPointCard = null;
    target.matchtime = null;
    target.myContestListview = null;
    target.swipeContainer = null;
    target.overlay = null;
    target.teamName = null;
    target.pitch = null;
    target.wk = null;
    target.cricketField = null;
    target.tvTeamB = null;
    target.tvTeamA = null;
    target.tv_timer = null;
    target.fieldback = null;
    target.header_toolbar = null;
    target.rvBatsman = null;
    target.rvbowelr = null;
    target.rv_wkt = null;
    target.rv_all = null;
    target.disclaimer_card = null;
    target.iv_refresh = null;
  }
}
