/*
 * Looks up the SeriesLeaderboard screen's views by resource ID, assigns them to its fields, and
 * clears those fields on unbind. Sixteen views are bound in the constructor, and unbind sets the
 * same sixteen fields back to null.
 */
package fight.fan.com.fanfight.series_leaderboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import fight.fan.com.fanfight.R;

public class SeriesLeaderboard_ViewBinding implements Unbinder {
  private SeriesLeaderboard target;

  /**
   * Uses the window's decor view as the search root, so the target's content view must already be
   * set.
   */
  public SeriesLeaderboard_ViewBinding(SeriesLeaderboard target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the ID is missing from source or the view is not of the requested class;
   * the quoted field text only names the field in that error.
   */
  public SeriesLeaderboard_ViewBinding(SeriesLeaderboard target, View source) {
    this.target = target;

    target.backscreenarrow = Utils.findRequiredViewAsType(source, R.id.backscreenarrow, "field 'backscreenarrow'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.rvWeeks = Utils.findRequiredViewAsType(source, R.id.rv_weeks, "field 'rvWeeks'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.rvleaderboard = Utils.findRequiredViewAsType(source, R.id.rvleaderboard, "field 'rvleaderboard'", RecyclerView.class);
    target.btnPrizeBreakup = Utils.findRequiredViewAsType(source, R.id.btnPrizeBreakup, "field 'btnPrizeBreakup'", Button.class);
    // The sportsTab field is bound to the gameCategoriesTab ID, so the layout must use that ID
    // even though the field name differs.
    target.sportsTab = Utils.findRequiredViewAsType(source, R.id.gameCategoriesTab, "field 'sportsTab'", TabLayout.class);
    target.bannerCard = Utils.findRequiredViewAsType(source, R.id.bannerCard, "field 'bannerCard'", CardView.class);
    target.ivUnderMaintenance = Utils.findRequiredViewAsType(source, R.id.ivUnderMaintenance, "field 'ivUnderMaintenance'", ImageView.class);
    target.tvUnderMaintenance = Utils.findRequiredViewAsType(source, R.id.tvUnderMaintenance, "field 'tvUnderMaintenance'", TextView.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.ivNull, "field 'ivNull'", ImageView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tvNull, "field 'tvNull'", TextView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.nullLayout, "field 'nullLayout'", LinearLayout.class);
    target.userRankLayout = Utils.findRequiredViewAsType(source, R.id.userRankLayout, "field 'userRankLayout'", RelativeLayout.class);
    target.ivQuestionMark = Utils.findRequiredViewAsType(source, R.id.ivQuestionMark, "field 'ivQuestionMark'", ImageView.class);
  }

  @Override
  public void unbind() {
    SeriesLeaderboard target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what lets a repeated unbind detect that the bindings are
    // already gone.
    this.target = null;

    // Releasing every view reference stops the bound views from being reached through the target
    // after unbind.
    target.backscreenarrow = null;
    target.toolbar = null;
    target.spinner = null;
    target.rvWeeks = null;
    target.banner = null;
    target.rvleaderboard = null;
    target.btnPrizeBreakup = null;
    target.sportsTab = null;
    target.bannerCard = null;
    target.ivUnderMaintenance = null;
    target.tvUnderMaintenance = null;
    target.ivNull = null;
    target.tvNull = null;
    target.nullLayout = null;
    target.userRankLayout = null;
    target.ivQuestionMark = null;
  }
}
