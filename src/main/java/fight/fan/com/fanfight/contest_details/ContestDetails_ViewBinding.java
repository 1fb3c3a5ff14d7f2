/*
 * Looks up each view of the ContestDetails screen by resource id and stores it in the matching
 * field of the target, then clears those fields again on unbind. The one-argument constructor
 * searches the window's decor view, so it only works after the activity's content view is set. The
 * two-argument form accepts any root view. Every lookup is required: a missing id or a view of
 * another type throws, with the quoted field name in the message. unbind may run once; a second
 * call throws because the target reference is already null.
 */
package fight.fan.com.fanfight.contest_details;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

import fight.fan.com.fanfight.R;

public class ContestDetails_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; a null value marks the binding as
   * released.
   */
  private ContestDetails target;

  /**
   * Uses the whole window as the search root, so views anywhere in the activity's hierarchy,
   * including the toolbar, are found; calling it before the content view exists makes the first
   * lookup throw.
   */
  public ContestDetails_ViewBinding(ContestDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in order with no rollback: if a lookup throws, fields bound before it stay
   * set and no binding object is returned, so unbind cannot clear them.
   */
  public ContestDetails_ViewBinding(ContestDetails target, View source) {
    this.target = target;

    // Each call searches source by id, casts the result to the given class and throws
    // IllegalStateException if the view is absent or of the wrong type; the quoted string only
    // labels the failing field in that message.
    target.teamCount = Utils.findRequiredViewAsType(source, R.id.team_count, "field 'teamCount'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.backscreenarrow = Utils.findRequiredViewAsType(source, R.id.backscreenarrow, "field 'backscreenarrow'", ImageView.class);
    target.SlidingButton = Utils.findRequiredViewAsType(source, R.id.SlidingButton, "field 'SlidingButton'", ImageView.class);
    target.notificationCountLayout = Utils.findRequiredViewAsType(source, R.id.notificationCount_layout, "field 'notificationCountLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.poolname = Utils.findRequiredViewAsType(source, R.id.poolname, "field 'poolname'", TextView.class);
    target.tvWinnigs = Utils.findRequiredViewAsType(source, R.id.tv_winnigs, "field 'tvWinnigs'", TextView.class);
    target.tvEntry = Utils.findRequiredViewAsType(source, R.id.tv_entry, "field 'tvEntry'", TextView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    target.pbTeam = Utils.findRequiredViewAsType(source, R.id.pb_team, "field 'pbTeam'", ProgressBar.class);
    target.totalplayerratio = Utils.findRequiredViewAsType(source, R.id.totalplayerratio, "field 'totalplayerratio'", TextView.class);
    target.emptymessage = Utils.findRequiredViewAsType(source, R.id.emptymessage, "field 'emptymessage'", TextView.class);
    target.btnCreateTeam = Utils.findRequiredViewAsType(source, R.id.btn_create_team, "field 'btnCreateTeam'", Button.class);
    // Bound as ShimmerRecyclerView rather than a plain RecyclerView, so the layout element with
    // this id must be that subclass or the cast fails.
    target.oldTeamRecyclerView = Utils.findRequiredViewAsType(source, R.id.old_team_recycler_view, "field 'oldTeamRecyclerView'", ShimmerRecyclerView.class);
    target.overlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'overlay'", LinearLayout.class);
    target.fieldback = Utils.findRequiredViewAsType(source, R.id.fieldback, "field 'fieldback'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.pitch = Utils.findRequiredViewAsType(source, R.id.pitch, "field 'pitch'", ImageView.class);
    target.tvTeamB = Utils.findRequiredViewAsType(source, R.id.tv_team_b, "field 'tvTeamB'", TextView.class);
    target.tvTeamA = Utils.findRequiredViewAsType(source, R.id.tv_team_a, "field 'tvTeamA'", TextView.class);
    target.cricketField = Utils.findRequiredViewAsType(source, R.id.cricket_field, "field 'cricketField'", CoordinatorLayout.class);
    target.tv_entry_revised = Utils.findRequiredViewAsType(source, R.id.tv_entry_revised, "field 'tv_entry_revised'", TextView.class);
    target.walletrealtive = Utils.findRequiredViewAsType(source, R.id.walletrealtive, "field 'walletrealtive'", ImageView.class);
    // The four player lists and their labels are bound separately; several label ids (tvwklable,
    // tvBatsmanlable, tvBowlable, tvallrounderlabel) differ from their field names, so renaming an
    // id in the layout means updating the matching line here.
    target.rvBatsman = Utils.findRequiredViewAsType(source, R.id.rv_batsman, "field 'rvBatsman'", RecyclerView.class);
    target.rvbowelr = Utils.findRequiredViewAsType(source, R.id.rv_bowelr, "field 'rvbowelr'", RecyclerView.class);
    target.rv_wkt = Utils.findRequiredViewAsType(source, R.id.rv_wkt, "field 'rv_wkt'", RecyclerView.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    target.tvWklable = Utils.findRequiredViewAsType(source, R.id.tvwklable, "field 'tvWklable'", TextView.class);
    target.tvBatlable = Utils.findRequiredViewAsType(source, R.id.tvBatsmanlable, "field 'tvBatlable'", TextView.class);
    target.tvbowlable = Utils.findRequiredViewAsType(source, R.id.tvBowlable, "field 'tvbowlable'", TextView.class);
    target.tvalllable = Utils.findRequiredViewAsType(source, R.id.tvallrounderlabel, "field 'tvalllable'", TextView.class);
    target.cbcheck = Utils.findRequiredViewAsType(source, R.id.cbcheck, "field 'cbcheck'", CheckBox.class);
    target.rv_preview = Utils.findRequiredViewAsType(source, R.id.rv_preview, "field 'rv_preview'", RecyclerView.class);
    target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing views, so a second unbind sees
    // null and throws instead of clearing twice.
    ContestDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 38 fields set in the constructor, so the activity keeps no view references
    // after unbind; any field added to the constructor must also be cleared here.
    target.teamCount = null;
    target.tvTimer = null;
    target.backscreenarrow = null;
    target.SlidingButton = null;
    target.notificationCountLayout = null;
    target.toolbar = null;
    target.homeTeamName = null;
    target.awayTeamName = null;
    target.header = null;
    target.poolname = null;
    target.tvWinnigs = null;
    target.tvEntry = null;
    target.tvBonus = null;
    target.pbTeam = null;
    target.totalplayerratio = null;
    target.emptymessage = null;
    target.btnCreateTeam = null;
    target.oldTeamRecyclerView = null;
    target.overlay = null;
    target.fieldback = null;
    target.teamName = null;
    target.pitch = null;
    target.tvTeamB = null;
    target.tvTeamA = null;
    target.cricketField = null;
    target.tv_entry_revised = null;
    target.walletrealtive = null;
    target.rvBatsman = null;
    target.rvbowelr = null;
    target.rv_wkt = null;
    target.rv_all = null;
    target.tvWklable = null;
    target.tvBatlable = null;
    target.tvbowlable = null;
    target.tvalllable = null;
    target.cbcheck = null;
    target.rv_preview = null;
    target.shimmer_view_container = null;
  }
}
