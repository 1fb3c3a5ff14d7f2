/*
 * Connects each view field of a contest row holder to the view with the matching id under the row,
 * and clears those fields again on unbind.
 */
package fight.fan.com.fanfight.contest_list.view_all.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import fight.fan.com.fanfight.R;

public class ViewAllContestAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ViewAllContestAdapter.MyViewHolder target;

  /**
   * Each lookup throws when the id is missing under source or the view is not of the stated class,
   * naming the field in the message, so a row layout without any one of these views fails here
   * instead of later with a null field.
   */
  public ViewAllContestAdapter$MyViewHolder_ViewBinding(ViewAllContestAdapter.MyViewHolder target,
      View source) {
    // The target is kept so unbind can reach the same holder; it is the only state this object
    // holds.
    this.target = target;

    target.contestType = Utils.findRequiredViewAsType(source, R.id.contest_type, "field 'contestType'", TextView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    target.tvWinners = Utils.findRequiredViewAsType(source, R.id.tv_winners, "field 'tvWinners'", TextView.class);
    target.tvWinnigs = Utils.findRequiredViewAsType(source, R.id.tv_winnigs, "field 'tvWinnigs'", TextView.class);
    target.tvEntry = Utils.findRequiredViewAsType(source, R.id.tv_entry, "field 'tvEntry'", TextView.class);
    target.tv_entry_revised = Utils.findRequiredViewAsType(source, R.id.tv_entry_revised, "field 'tv_entry_revised'", TextView.class);
    target.pbTeam = Utils.findRequiredViewAsType(source, R.id.pb_team, "field 'pbTeam'", ProgressBar.class);
    target.join = Utils.findRequiredViewAsType(source, R.id.join, "field 'join'", Button.class);
    target.totalplayerratio = Utils.findRequiredViewAsType(source, R.id.totalplayerratio, "field 'totalplayerratio'", TextView.class);
    target.ivficon = Utils.findRequiredViewAsType(source, R.id.ivficon, "field 'ivficon'", ImageView.class);
    target.ivsicon = Utils.findRequiredViewAsType(source, R.id.ivsicon, "field 'ivsicon'", ImageView.class);
    target.rlwinning = Utils.findRequiredViewAsType(source, R.id.rlwinning, "field 'rlwinning'", RelativeLayout.class);
    target.ivshare = Utils.findRequiredViewAsType(source, R.id.share, "field 'ivshare'", ImageView.class);
    target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
    target.pool_code = Utils.findRequiredViewAsType(source, R.id.pool_code, "field 'pool_code'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewAllContestAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call fails at the check above, even while
    // the fields below are still being nulled.
    this.target = null;

    // Nulling every field drops the holder's references to the row views; any use of a field after
    // this gets a null.
    target.contestType = null;
    target.tvBonus = null;
    target.tvWinners = null;
    target.tvWinnigs = null;
    target.tvEntry = null;
    target.tv_entry_revised = null;
    target.pbTeam = null;
    target.join = null;
    target.totalplayerratio = null;
    target.ivficon = null;
    target.ivsicon = null;
    target.rlwinning = null;
    target.ivshare = null;
    target.shimmer_view_container = null;
    target.pool_code = null;
  }
}
