/*
 * Connects each widget field of MyContestAdapter.MyViewHolder to its view in an inflated row, and
 * later disconnects them. ButterKnife.bind on the holder creates one instance from the holder and
 * its row view. The constructor fills every annotated field, and unbind sets them all back to
 * null. Those holder fields are the state this class shares with MyContestAdapter, which reads
 * them while binding rows. So unbind must come only after the adapter has finished with the
 * holder, or its next bind would meet null views.
 */
package fight.fan.com.fanfight.my_contest_pool_list;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class MyContestAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MyContestAdapter.MyViewHolder target;

  /**
   * Each lookup searches the source view's hierarchy for the id and casts the result to the given
   * class. A missing view or a view of the wrong type makes findRequiredViewAsType throw
   * IllegalStateException, and the quoted string names the field in that message. So the row
   * layout must contain every one of these ids with a matching widget type.
   */
  public MyContestAdapter$MyViewHolder_ViewBinding(MyContestAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.layoutEditSwap = Utils.findRequiredViewAsType(source, R.id.layout_edit_swap, "field 'layoutEditSwap'", LinearLayout.class);
    target.layoutPoints = Utils.findRequiredViewAsType(source, R.id.layout_points, "field 'layoutPoints'", LinearLayout.class);
    target.btnLeaderboard = Utils.findRequiredViewAsType(source, R.id.btn_leaderboard, "field 'btnLeaderboard'", Button.class);
    target.tv_entry_information = Utils.findRequiredViewAsType(source, R.id.tv_entry_information, "field 'tv_entry_information'", TextView.class);
    target.upcoming_layout = Utils.findRequiredViewAsType(source, R.id.upcoming_layout, "field 'upcoming_layout'", RelativeLayout.class);
    target.liveLayout = Utils.findRequiredViewAsType(source, R.id.live_layout, "field 'liveLayout'", LinearLayout.class);
    target.tv_live_winnigs = Utils.findRequiredViewAsType(source, R.id.tv_live_winnigs, "field 'tv_live_winnigs'", TextView.class);
    target.tv_joined = Utils.findRequiredViewAsType(source, R.id.tv_joined, "field 'tv_joined'", TextView.class);
    target.tv_live_winners = Utils.findRequiredViewAsType(source, R.id.tv_live_winners, "field 'tv_live_winners'", TextView.class);
    target.expandListLayout = Utils.findRequiredViewAsType(source, R.id.expand_list_layout, "field 'expandListLayout'", RelativeLayout.class);
    target.tvMoreTeams = Utils.findRequiredViewAsType(source, R.id.tv_more_teams, "field 'tvMoreTeams'", TextView.class);
    target.tvarrow = Utils.findRequiredViewAsType(source, R.id.tvarrow, "field 'tvarrow'", ImageView.class);
    target.contestType = Utils.findRequiredViewAsType(source, R.id.contest_type, "field 'contestType'", TextView.class);
    target.ivficon = Utils.findRequiredViewAsType(source, R.id.ivficon, "field 'ivficon'", ImageView.class);
    target.ivsicon = Utils.findRequiredViewAsType(source, R.id.ivsicon, "field 'ivsicon'", ImageView.class);
    target.tvWinners = Utils.findRequiredViewAsType(source, R.id.tv_winners, "field 'tvWinners'", TextView.class);
    target.tvWinnigs = Utils.findRequiredViewAsType(source, R.id.tv_winnigs, "field 'tvWinnigs'", TextView.class);
    target.pbTeam = Utils.findRequiredViewAsType(source, R.id.pb_team, "field 'pbTeam'", ProgressBar.class);
    target.totalplayerratio = Utils.findRequiredViewAsType(source, R.id.totalplayerratio, "field 'totalplayerratio'", TextView.class);
    target.join = Utils.findRequiredViewAsType(source, R.id.join, "field 'join'", Button.class);
    target.myTeamRecycleView = Utils.findRequiredViewAsType(source, R.id.myTeamRecycleView, "field 'myTeamRecycleView'", RecyclerView.class);
    // The names differ here: tvwinning is bound to tv_winning_title and tvRank to tv_rank_title,
    // so search by id rather than by field name.
    target.tvwinning = Utils.findRequiredViewAsType(source, R.id.tv_winning_title, "field 'tvwinning'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank_title, "field 'tvRank'", TextView.class);
    target.tvSuspended = Utils.findRequiredViewAsType(source, R.id.tv_suspended, "field 'tvSuspended'", TextView.class);
    target.tv_est_winning_title = Utils.findRequiredViewAsType(source, R.id.tv_est_winning_title, "field 'tv_est_winning_title'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the instance field be cleared before the holder fields are
    // reset.
    MyContestAdapter.MyViewHolder target = this.target;
    // A second unbind fails at once instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.layoutEditSwap = null;
    target.layoutPoints = null;
    target.btnLeaderboard = null;
    target.tv_entry_information = null;
    target.upcoming_layout = null;
    target.liveLayout = null;
    target.tv_live_winnigs = null;
    target.tv_joined = null;
    target.tv_live_winners = null;
    target.expandListLayout = null;
    target.tvMoreTeams = null;
    target.tvarrow = null;
    target.contestType = null;
    target.ivficon = null;
    target.ivsicon = null;
    target.tvWinners = null;
    target.tvWinnigs = null;
    target.pbTeam = null;
    target.totalplayerratio = null;
    target.join = null;
    target.myTeamRecycleView = null;
    target.tvwinning = null;
    target.tvRank = null;
    target.tvSuspended = null;
    target.tv_est_winning_title = null;
  }
}
