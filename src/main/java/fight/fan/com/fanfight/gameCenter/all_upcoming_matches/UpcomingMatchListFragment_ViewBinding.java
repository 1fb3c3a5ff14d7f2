/*
 * Generated view binding that assigns UpcomingMatchListFragment's view fields from a given root
 * view and clears them again. The caller supplies source, since a fragment has no window to
 * search. Each lookup goes through Butter Knife's Utils, which throws IllegalStateException naming
 * the field when an id is missing or the view is of another class. The binding holds the fragment
 * until unbind runs once. After that the fragment's fields are null and any later access through
 * them fails.
 */
package fight.fan.com.fanfight.gameCenter.all_upcoming_matches;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.tmall.ultraviewpager.UltraViewPager;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.gameCenter.CustomTabLayout;

public class UpcomingMatchListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound, nulled by unbind to mark the binding as spent.
   */
  private UpcomingMatchListFragment target;

  /**
   * Only this two-argument form exists, so callers must pass the root view. Lookups run in order,
   * and an exception on one id leaves the fields before it set.
   */
  public UpcomingMatchListFragment_ViewBinding(UpcomingMatchListFragment target, View source) {
    this.target = target;

    // The ultraViewpager field is filled from the id slider. The class argument must match the
    // layout's widget or the type check fails.
    target.ultraViewpager = Utils.findRequiredViewAsType(source, R.id.slider, "field 'ultraViewpager'", UltraViewPager.class);
    target.spinnerMatches = Utils.findRequiredViewAsType(source, R.id.spinnerMatches, "field 'spinnerMatches'", Spinner.class);
    target.shimmerRecycler = Utils.findRequiredViewAsType(source, R.id.shimmer_recycler_view, "field 'shimmerRecycler'", ShimmerRecyclerView.class);
    target.noMatchesAvailableTextView = Utils.findRequiredViewAsType(source, R.id.noMatchesAvailableTextView, "field 'noMatchesAvailableTextView'", TextView.class);
    target.matchlist_layout = Utils.findRequiredViewAsType(source, R.id.matchlist_layout, "field 'matchlist_layout'", LinearLayout.class);
    target.upcomingMatchRefresh = Utils.findRequiredViewAsType(source, R.id.upcoming_match_refresh, "field 'upcomingMatchRefresh'", SwipeRefreshLayout.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", LinearLayout.class);
    target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'empty_image'", ImageView.class);
    target.rv_cricket = Utils.findRequiredViewAsType(source, R.id.rv_cricket, "field 'rv_cricket'", LinearLayout.class);
    target.rv_football = Utils.findRequiredViewAsType(source, R.id.rv_football, "field 'rv_football'", LinearLayout.class);
    target.rv_kabadi = Utils.findRequiredViewAsType(source, R.id.rv_kabadi, "field 'rv_kabadi'", RelativeLayout.class);
    // The three indicators use findRequiredView, which skips the type check and yields plain View
    // fields, so any widget class is accepted for them.
    target.football_indicator = Utils.findRequiredView(source, R.id.football_indicator, "field 'football_indicator'");
    target.cricket_indicator = Utils.findRequiredView(source, R.id.cricket_indicator, "field 'cricket_indicator'");
    target.kabbadi_indicator = Utils.findRequiredView(source, R.id.kabbadi_indicator, "field 'kabbadi_indicator'");
    // CustomTabLayout comes from this app's own package and must stay the class declared for this
    // id in the layout.
    target.gameCategoriesTabs = Utils.findRequiredViewAsType(source, R.id.gameCategoriesTab, "field 'gameCategoriesTabs'", CustomTabLayout.class);
    target.ivAcelogo = Utils.findRequiredViewAsType(source, R.id.iv_acelogo, "field 'ivAcelogo'", ImageView.class);
    target.btnAllow = Utils.findRequiredViewAsType(source, R.id.btn_allow, "field 'btnAllow'", Button.class);
    target.permissionSheet = Utils.findRequiredViewAsType(source, R.id.permission_sheet, "field 'permissionSheet'", ConstraintLayout.class);
    target.ivClosePermission = Utils.findRequiredViewAsType(source, R.id.iv_close_permission, "field 'ivClosePermission'", ImageView.class);
    target.car = Utils.findRequiredViewAsType(source, R.id.car, "field 'car'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UpcomingMatchListFragment target = this.target;
    // Without this check, a second call would fail with a NullPointerException on the first
    // assignment; this check reports the actual cause instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here. The two lists have to stay in step when
    // views are added or removed.
    target.ultraViewpager = null;
    target.spinnerMatches = null;
    target.shimmerRecycler = null;
    target.noMatchesAvailableTextView = null;
    target.matchlist_layout = null;
    target.upcomingMatchRefresh = null;
    target.swipeContainer = null;
    target.empty_image = null;
    target.rv_cricket = null;
    target.rv_football = null;
    target.rv_kabadi = null;
    target.football_indicator = null;
    target.cricket_indicator = null;
    target.kabbadi_indicator = null;
    target.gameCategoriesTabs = null;
    target.ivAcelogo = null;
    target.btnAllow = null;
    target.permissionSheet = null;
    target.ivClosePermission = null;
    target.car = null;
  }
}
