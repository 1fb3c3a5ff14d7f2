/*
 * Binds the views of one MyContest screen to its fields and later clears them. A constructor looks
 * up every field's view by resource id under a root view, checks its type, and stores it straight
 * into the target's field. unbind() reverses this by setting the same fields back to null and
 * dropping the target. The binding holds the target from construction until unbind(), which may
 * run only once. Views for the cricket scoreboard, the football scoreboard, contest lists and team
 * preview are all looked up together, so the inflated layout must contain every one of them.
 */
package fight.fan.com.fanfight.my_contest_pool_list;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

/**
 * Implements ButterKnife's Unbinder, so the screen can keep the instance and call unbind() when
 * its views should be released. Every assignment here writes to a field of MyContest directly, so
 * those fields cannot be private.
 */
public class MyContest_ViewBinding implements Unbinder {
  /**
   * Holds the bound screen from construction until unbind(); null afterwards, which is how
   * unbind() detects a second call.
   */
  private MyContest target;

  /**
   * Uses the target's window decor view as the search root, so lookups cover the whole window. It
   * must run after the screen's content view is set, or the required lookups below find nothing
   * and throw.
   */
  public MyContest_ViewBinding(MyContest target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills each field in turn from the views under source. Each Utils.findRequiredViewAsType call
   * finds the view by id and casts it to the given class. It throws IllegalStateException if the
   * id is absent or the view has another type, so one missing id stops the whole binding with the
   * remaining fields still unset.
   */
  public MyContest_ViewBinding(MyContest target, View source) {
    this.target = target;

    // The quoted "field '...'" text is used only to name the field in the exception message when
    // this lookup fails.
    target.tvFirstTeam = Utils.findRequiredViewAsType(source, R.id.tv_first_team, "field 'tvFirstTeam'", TextView.class);
    target.tvscore = Utils.findRequiredViewAsType(source, R.id.score, "field 'tvscore'", TextView.class);
    target.firstOvers = Utils.findRequiredViewAsType(source, R.id.first_overs, "field 'firstOvers'", TextView.class);
    target.andtext = Utils.findRequiredViewAsType(source, R.id.andtext, "field 'andtext'", TextView.class);
    target.secondIningScore = Utils.findRequiredViewAsType(source, R.id.second_ining_score, "field 'secondIningScore'", TextView.class);
    target.secondOvers = Utils.findRequiredViewAsType(source, R.id.second_overs, "field 'secondOvers'", TextView.class);
    // Binding order follows the field list, not the layout, so reordering these lines changes
    // nothing but which failure is reported first.
    target.ininigNumber = Utils.findRequiredViewAsType(source, R.id.ininig_number, "field 'ininigNumber'", TextView.class);
    target.tvSecondTeam = Utils.findRequiredViewAsType(source, R.id.tv_second_team, "field 'tvSecondTeam'", TextView.class);
    target.secondTeamScore = Utils.findRequiredViewAsType(source, R.id.second_team_score, "field 'secondTeamScore'", TextView.class);
    target.secondTeamFirstOvers = Utils.findRequiredViewAsType(source, R.id.second_team_first_overs, "field 'secondTeamFirstOvers'", TextView.class);
    target.secondTeamAndtext = Utils.findRequiredViewAsType(source, R.id.second_team_andtext, "field 'secondTeamAndtext'", TextView.class);
    target.secondTeamSecondIningScore = Utils.findRequiredViewAsType(source, R.id.second_team_second_ining_score, "field 'secondTeamSecondIningScore'", TextView.class);
    target.secondTeamSecondOvers = Utils.findRequiredViewAsType(source, R.id.second_team_second_overs, "field 'secondTeamSecondOvers'", TextView.class);
    target.secondTeamIninigNumber = Utils.findRequiredViewAsType(source, R.id.second_team_ininig_number, "field 'secondTeamIninigNumber'", TextView.class);
    // Views of any class can be requested. An ImageView id that points to, say, a TextView in the
    // layout fails here, not later when the screen uses the field.
    target.backscreenarrow = Utils.findRequiredViewAsType(source, R.id.backscreenarrow, "field 'backscreenarrow'", ImageView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
    target.matchcontainer = Utils.findRequiredViewAsType(source, R.id.matchcontainer, "field 'matchcontainer'", LinearLayout.class);
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    target.viewPlayerPoint = Utils.findRequiredViewAsType(source, R.id.view_player_point, "field 'viewPlayerPoint'", TextView.class);
    target.match = Utils.findRequiredViewAsType(source, R.id.match, "field 'match'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
    // RelativeTimeTextView comes from a third-party library; the cast succeeds only if the layout
    // declares that exact class or a subclass of it.
    target.matchtime = Utils.findRequiredViewAsType(source, R.id.matchtime, "field 'matchtime'", RelativeTimeTextView.class);
    // ShimmerRecyclerView, not the plain RecyclerView used for the other lists, so the layout
    // element for this id must use that library class.
    target.myContestListview = Utils.findRequiredViewAsType(source, R.id.my_contest_listview, "field 'myContestListview'", ShimmerRecyclerView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.pitch = Utils.findRequiredViewAsType(source, R.id.pitch, "field 'pitch'", ImageView.class);
    target.cricketField = Utils.findRequiredViewAsType(source, R.id.cricket_field, "field 'cricketField'", CoordinatorLayout.class);
    target.tvTeamB = Utils.findRequiredViewAsType(source, R.id.tv_team_b, "field 'tvTeamB'", TextView.class);
    target.tvTeamA = Utils.findRequiredViewAsType(source, R.id.tv_team_a, "field 'tvTeamA'", TextView.class);
    target.fieldback = Utils.findRequiredViewAsType(source, R.id.fieldback, "field 'fieldback'", ImageView.class);
    target.disclamer = Utils.findRequiredViewAsType(source, R.id.disclamer, "field 'disclamer'", TextView.class);
    target.rvBatsman = Utils.findRequiredViewAsType(source, R.id.rv_batsman, "field 'rvBatsman'", RecyclerView.class);
    target.rvbowelr = Utils.findRequiredViewAsType(source, R.id.rv_bowelr, "field 'rvbowelr'", RecyclerView.class);
    // SwipeRefreshLayout is bound like any other view here; any refresh listener must be attached
    // by MyContest after binding.
    target.swipeReferesh = Utils.findRequiredViewAsType(source, R.id.swipeReferesh, "field 'swipeReferesh'", SwipeRefreshLayout.class);
    target.playerPointCard = Utils.findRequiredViewAsType(source, R.id.player_points_card, "field 'playerPointCard'", CardView.class);
    target.scoreCard = Utils.findRequiredViewAsType(source, R.id.score_card, "field 'scoreCard'", CardView.class);
    target.wk = Utils.findRequiredViewAsType(source, R.id.wk, "field 'wk'", LinearLayout.class);
    target.batsmanRowFirst = Utils.findRequiredViewAsType(source, R.id.batsman_row_first, "field 'batsmanRowFirst'", LinearLayout.class);
    target.allrounder = Utils.findRequiredViewAsType(source, R.id.allrounder, "field 'allrounder'", LinearLayout.class);
    target.bowlerRowFirst = Utils.findRequiredViewAsType(source, R.id.bowler_row_first, "field 'bowlerRowFirst'", LinearLayout.class);
    // Lookups depend only on the id and the expected class, so field names that differ from their
    // ids, as here, do not matter.
    target.btnStratrSelction = Utils.findRequiredViewAsType(source, R.id.btn_stratr_selction, "field 'btnStratrSelction'", Button.class);
    target.noplayerselcted = Utils.findRequiredViewAsType(source, R.id.noplayerselcted, "field 'noplayerselcted'", CardView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.viewPlayerPointScore = Utils.findRequiredViewAsType(source, R.id.view_player_point_score, "field 'viewPlayerPointScore'", TextView.class);
    target.rvFullScoreBoard = Utils.findRequiredViewAsType(source, R.id.rv_full_score_board, "field 'rvFullScoreBoard'", RecyclerView.class);
    // ConstraintLayout from AndroidX; a layout that uses a different ConstraintLayout class under
    // this id would fail the type check.
    target.fullScoreCard = Utils.findRequiredViewAsType(source, R.id.full_score_card, "field 'fullScoreCard'", ConstraintLayout.class);
    target.loaderScore = Utils.findRequiredViewAsType(source, R.id.loader_score, "field 'loaderScore'", ProgressBar.class);
    // Football score views are required on the same screen as the cricket ones. Both sets must be
    // present in the layout even when only one sport is shown.
    target.tv_home_football_name = Utils.findRequiredViewAsType(source, R.id.tv_home_football_name, "field 'tv_home_football_name'", TextView.class);
    target.tv_away_football_name = Utils.findRequiredViewAsType(source, R.id.tv_away_football_name, "field 'tv_away_football_name'", TextView.class);
    target.tv_match_status = Utils.findRequiredViewAsType(source, R.id.tv_match_status, "field 'tv_match_status'", TextView.class);
    target.tv_match_timer = Utils.findRequiredViewAsType(source, R.id.tv_match_timer, "field 'tv_match_timer'", TextView.class);
    target.goal = Utils.findRequiredViewAsType(source, R.id.goal, "field 'goal'", TextView.class);
    target.header_toolbar = Utils.findRequiredViewAsType(source, R.id.header_toolbar, "field 'header_toolbar'", Toolbar.class);
    target.iv_home_football_flage_full = Utils.findRequiredViewAsType(source, R.id.iv_home_football_flage_full, "field 'iv_home_football_flage_full'", ImageView.class);
    target.iv_away_football_flage_full = Utils.findRequiredViewAsType(source, R.id.iv_away_football_flage_full, "field 'iv_away_football_flage_full'", ImageView.class);
    target.tv_home_football_name_full = Utils.findRequiredViewAsType(source, R.id.tv_home_football_name_full, "field 'tv_home_football_name_full'", TextView.class);
    target.tv_away_football_name_full = Utils.findRequiredViewAsType(source, R.id.tv_away_football_name_full, "field 'tv_away_football_name_full'", TextView.class);
    target.goal_full = Utils.findRequiredViewAsType(source, R.id.goal_full, "field 'goal_full'", TextView.class);
    target.rv_football_goal = Utils.findRequiredViewAsType(source, R.id.rv_football_goal, "field 'rv_football_goal'", RecyclerView.class);
    // The cricket and football containers are both bound. Choosing which one is visible is left to
    // MyContest, not to this binding.
    target.criket_layout = Utils.findRequiredViewAsType(source, R.id.criket_layout, "field 'criket_layout'", LinearLayout.class);
    target.football_layout = Utils.findRequiredViewAsType(source, R.id.football_layout, "field 'football_layout'", FrameLayout.class);
    target.circket_score_board = Utils.findRequiredViewAsType(source, R.id.circket_score_board, "field 'circket_score_board'", RelativeLayout.class);
    target.football_score_board = Utils.findRequiredViewAsType(source, R.id.football_score_board, "field 'football_score_board'", RelativeLayout.class);
    target.disclaimer_card = Utils.findRequiredViewAsType(source, R.id.disclaimer_card, "field 'disclaimer_card'", CardView.class);
    target.totalPoints = Utils.findRequiredViewAsType(source, R.id.total_points, "field 'totalPoints'", TextView.class);
    target.card_total_points = Utils.findRequiredViewAsType(source, R.id.card_total_points, "field 'card_total_points'", CardView.class);
    target.iv_share_team = Utils.findRequiredViewAsType(source, R.id.iv_share_team, "field 'iv_share_team'", ImageView.class);
    target.iv_refresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    target.walletrealtive = Utils.findRequiredViewAsType(source, R.id.walletrealtive, "field 'walletrealtive'", ImageView.class);
    target.rvPreview = Utils.findRequiredViewAsType(source, R.id.rv_preview, "field 'rvPreview'", RecyclerView.class);
    // Last lookup. DoubleArcProgress comes from another third-party library and, like every view
    // above, must exist under source.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", DoubleArcProgress.class);
  }

  /**
   * Drops the screen and nulls each bound field. It may be called once per binding instance.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fields below can still be cleared after this.target is set to null.
    MyContest target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice, for
    // example on both a stop event and a destroy event.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer references the screen once unbind()
    // returns.
    this.target = null;

    // From here each field set in the constructor is nulled in the same order. Any MyContest code
    // that touches these fields after unbind() gets a NullPointerException.
    target.tvFirstTeam = null;
    target.tvscore = null;
    target.firstOvers = null;
    target.andtext = null;
    target.secondIningScore = null;
    target.secondOvers = null;
    target.ininigNumber = null;
    target.tvSecondTeam = null;
    target.secondTeamScore = null;
    target.secondTeamFirstOvers = null;
    target.secondTeamAndtext = null;
    target.secondTeamSecondIningScore = null;
    target.secondTeamSecondOvers = null;
    target.secondTeamIninigNumber = null;
    target.backscreenarrow = null;
    target.homeTeamName = null;
    target.awayTeamName = null;
    target.matchcontainer = null;
    target.tv_timer = null;
    target.viewPlayerPoint = null;
    target.match = null;
    target.header = null;
    target.matchtime = null;
    // Only the reference is dropped. The list's adapter and its items are not touched here.
    target.myContestListview = null;
    target.teamName = null;
    target.pitch = null;
    target.cricketField = null;
    target.tvTeamB = null;
    target.tvTeamA = null;
    target.fieldback = null;
    target.disclamer = null;
    target.rvBatsman = null;
    target.rvbowelr = null;
    target.swipeReferesh = null;
    target.playerPointCard = null;
    target.scoreCard = null;
    target.wk = null;
    target.batsmanRowFirst = null;
    target.allrounder = null;
    target.bowlerRowFirst = null;
    target.btnStratrSelction = null;
    target.noplayerselcted = null;
    target.result = null;
    target.viewPlayerPointScore = null;
    target.rvFullScoreBoard = null;
    target.fullScoreCard = null;
    target.loaderScore = null;
    // The football fields are cleared the same way as the cricket ones, whichever sport was shown.
    target.tv_home_football_name = null;
    target.tv_away_football_name = null;
    target.tv_match_status = null;
    target.tv_match_timer = null;
    target.goal = null;
    target.header_toolbar = null;
    target.iv_home_football_flage_full = null;
    target.iv_away_football_flage_full = null;
    target.tv_home_football_name_full = null;
    target.tv_away_football_name_full = null;
    target.goal_full = null;
    target.rv_football_goal = null;
    target.criket_layout = null;
    target.football_layout = null;
    target.circket_score_board = null;
    target.football_score_board = null;
    target.disclaimer_card = null;
    target.totalPoints = null;
    target.card_total_points = null;
    target.iv_share_team = null;
    target.iv_refresh = null;
    target.walletrealtive = null;
    target.rvPreview = null;
    // Last field; the list here must match the constructor's list, or a field left out keeps its
    // view after unbinding.
    target.progress = null;
  }
}
