/*
 * Connects a match-row view holder to the views inside its row layout, and later lets those links
 * be dropped. The constructor finds each required child of the given source view by resource id
 * and assigns it to the matching holder field. unbind clears the same fields in the same order.
 * Call unbind at most once, after construction; a second call finds the target already cleared and
 * throws.
 */
package fight.fan.com.fanfight.gameCenter.all_upcoming_matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.github.curioustechizen.ago.RelativeTimeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;

public class UpcomingMatchListAdpater$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private UpcomingMatchListAdpater.MyViewHolder target;

  public UpcomingMatchListAdpater$MyViewHolder_ViewBinding(UpcomingMatchListAdpater.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: Butter Knife's Utils fails with an exception naming the field if
    // the id is absent from source. The AsType form also casts the result to the given class, so a
    // layout change that removes or retypes one of these views breaks construction here.
    target.matchleaugeName = Utils.findRequiredViewAsType(source, R.id.matchleaugeName, "field 'matchleaugeName'", TextView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    target.mCvCountdownView = Utils.findRequiredViewAsType(source, R.id.countdown_time, "field 'mCvCountdownView'", CountdownView.class);
    target.homeTeamFlag = Utils.findRequiredViewAsType(source, R.id.homeTeamFlag, "field 'homeTeamFlag'", CircleImageView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
    target.vsicon = Utils.findRequiredViewAsType(source, R.id.vsicon, "field 'vsicon'", ImageView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
    target.awayTeamFlag = Utils.findRequiredViewAsType(source, R.id.awayTeamFlag, "field 'awayTeamFlag'", CircleImageView.class);
    target.matchcontainer = Utils.findRequiredViewAsType(source, R.id.matchcontainer, "field 'matchcontainer'", RelativeLayout.class);
    target.matchtime = Utils.findRequiredViewAsType(source, R.id.matchtime, "field 'matchtime'", RelativeTimeTextView.class);
    target.tv_free_entry = Utils.findRequiredViewAsType(source, R.id.tv_free_entry, "field 'tv_free_entry'", TextView.class);
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    target.tv_lineup_text = Utils.findRequiredViewAsType(source, R.id.tv_lineup_text, "field 'tv_lineup_text'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    // bottom_line and bannerLayout are looked up without a type, so any View subclass in the
    // layout satisfies them.
    target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    target.bottomview = Utils.findRequiredViewAsType(source, R.id.bottomview, "field 'bottomview'", LinearLayout.class);
    target.ll_free_entry = Utils.findRequiredViewAsType(source, R.id.ll_free_entry, "field 'll_free_entry'", LinearLayout.class);
    target.matchParentLayout = Utils.findRequiredViewAsType(source, R.id.match_parent_layout, "field 'matchParentLayout'", CardView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.bannerLayout = Utils.findRequiredView(source, R.id.banner_layout, "field 'bannerLayout'");
  }

  @Override
  public void unbind() {
    UpcomingMatchListAdpater.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder's views, so the guard above rejects any later call.
    this.target = null;

    // Drops every reference set in the constructor, so the holder no longer points at the row's
    // views.
    target.matchleaugeName = null;
    target.tvTeam = null;
    target.mCvCountdownView = null;
    target.homeTeamFlag = null;
    target.homeTeamName = null;
    target.vsicon = null;
    target.awayTeamName = null;
    target.awayTeamFlag = null;
    target.matchcontainer = null;
    target.matchtime = null;
    target.tv_free_entry = null;
    target.tv_timer = null;
    target.tv_lineup_text = null;
    target.message = null;
    target.bottom_line = null;
    target.bottomview = null;
    target.ll_free_entry = null;
    target.matchParentLayout = null;
    target.banner = null;
    target.bannerLayout = null;
  }
}
