/*
 * Binds five views of a MyUpcomingMatchList to its fields by resource id when constructed, and
 * sets those fields back to null on unbind.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import fight.fan.com.fanfight.R;

public class MyUpcomingMatchList_ViewBinding implements Unbinder {
  private MyUpcomingMatchList target;

  /**
   * Each lookup uses findRequiredViewAsType, which fails if source has no view with that id or the
   * view is not of the given class; the quoted field name is the label used in that error.
   */
  public MyUpcomingMatchList_ViewBinding(MyUpcomingMatchList target, View source) {
    this.target = target;

    target.shimmerRecycler = Utils.findRequiredViewAsType(source, R.id.shimmer_recycler_view, "field 'shimmerRecycler'", ShimmerRecyclerView.class);
    target.swUpcoming = Utils.findRequiredViewAsType(source, R.id.sw_upcoming, "field 'swUpcoming'", SwipeRefreshLayout.class);
    target.textEmptyMateches = Utils.findRequiredViewAsType(source, R.id.text_empty_mateches, "field 'textEmptyMateches'", TextView.class);
    target.emptyJoin = Utils.findRequiredViewAsType(source, R.id.empty_join, "field 'emptyJoin'", Button.class);
    target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_imagee, "field 'empty_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyUpcomingMatchList target = this.target;
    // Setting this.target to null before clearing the fields makes a second unbind throw instead
    // of running again; the field clears then stop the target from holding the layout's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shimmerRecycler = null;
    target.swUpcoming = null;
    target.textEmptyMateches = null;
    target.emptyJoin = null;
    target.empty_image = null;
  }
}
