/*
 * Wires the nineteen views of a contest row into the fields of
 * CategoryAllPoolContestAdapter.MyViewHolder, and later clears them. The constructor looks each
 * view up by id under the given root view and casts it to the field's type. unbind drops the
 * holder reference and then sets every field back to null. Each binding can be unbound only once:
 * a second call finds no holder and throws.
 */
package fight.fan.com.fanfight.contest_list.category_wise.adapter;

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

public class CategoryAllPoolContestAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, and that null is how a repeated
   * unbind is detected.
   */
  private CategoryAllPoolContestAdapter.MyViewHolder target;

  public CategoryAllPoolContestAdapter$MyViewHolder_ViewBinding(CategoryAllPoolContestAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs a view with this id under source, of the given class. The quoted text
    // names the field in the error raised when the view is missing, so a layout without one of
    // these ids fails here at construction rather than at first use.
    target.contestType = Utils.findRequiredViewAsType(source, R.id.contest_type, "field 'contestType'", TextView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    target.tvWinners = Utils.findRequiredViewAsType(source, R.id.tv_winners, "field 'tvWinners'", TextView.class);
    target.tvWinnigs = Utils.findRequiredViewAsType(source, R.id.tv_winnigs, "field 'tvWinnigs'", TextView.class);
    target.tvEntry = Utils.findRequiredViewAsType(source, R.id.tv_entry, "field 'tvEntry'", TextView.class);
    target.first_prize = Utils.findRequiredViewAsType(source, R.id.first_prize, "field 'first_prize'", TextView.class);
    target.tv_entry_revised = Utils.findRequiredViewAsType(source, R.id.tv_entry_revised, "field 'tv_entry_revised'", TextView.class);
    target.pbTeam = Utils.findRequiredViewAsType(source, R.id.pb_team, "field 'pbTeam'", ProgressBar.class);
    target.join = Utils.findRequiredViewAsType(source, R.id.join, "field 'join'", Button.class);
    target.totalplayerratio = Utils.findRequiredViewAsType(source, R.id.totalplayerratio, "field 'totalplayerratio'", TextView.class);
    target.ivficon = Utils.findRequiredViewAsType(source, R.id.ivficon, "field 'ivficon'", ImageView.class);
    target.ivsicon = Utils.findRequiredViewAsType(source, R.id.ivsicon, "field 'ivsicon'", ImageView.class);
    // The layout id is share but the field is ivshare. A rename has to keep the id used here and
    // the field name in step separately.
    target.ivshare = Utils.findRequiredViewAsType(source, R.id.share, "field 'ivshare'", ImageView.class);
    target.rlwinning = Utils.findRequiredViewAsType(source, R.id.rlwinning, "field 'rlwinning'", RelativeLayout.class);
    target.pool_code = Utils.findRequiredViewAsType(source, R.id.pool_code, "field 'pool_code'", TextView.class);
    target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
    target.team_count = Utils.findRequiredViewAsType(source, R.id.team_count, "field 'team_count'", TextView.class);
    target.winners = Utils.findRequiredViewAsType(source, R.id.winners, "field 'winners'", TextView.class);
    target.disfree = Utils.findRequiredViewAsType(source, R.id.disfree, "field 'disfree'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryAllPoolContestAdapter.MyViewHolder target = this.target;
    // The null check, together with clearing target before touching the fields, is what makes a
    // second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views, so the views can be collected
    // even while the holder object itself is still alive.
    target.contestType = null;
    target.tvBonus = null;
    target.tvWinners = null;
    target.tvWinnigs = null;
    target.tvEntry = null;
    target.first_prize = null;
    target.tv_entry_revised = null;
    target.pbTeam = null;
    target.join = null;
    target.totalplayerratio = null;
    target.ivficon = null;
    target.ivsicon = null;
    target.ivshare = null;
    target.rlwinning = null;
    target.pool_code = null;
    target.shimmer_view_container = null;
    target.team_count = null;
    target.winners = null;
    target.disfree = null;
  }
}
