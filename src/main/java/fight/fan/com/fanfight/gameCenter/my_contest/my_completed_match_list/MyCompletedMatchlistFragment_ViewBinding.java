/*
 * Fills and later clears the completed-match fragment's @BindView fields. ButterKnife.bind in the
 * fragment's onCreateView leads to this constructor, which looks up each view by id in the
 * inflated layout and assigns it with its declared type.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_completed_match_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import fight.fan.com.fanfight.R;

public class MyCompletedMatchlistFragment_ViewBinding implements Unbinder {
  private MyCompletedMatchlistFragment target;

  public MyCompletedMatchlistFragment_ViewBinding(MyCompletedMatchlistFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is absent or the view
    // has another type.
    target.swUpcoming = Utils.findRequiredViewAsType(source, R.id.sw_upcoming, "field 'swUpcoming'", SwipeRefreshLayout.class);
    target.textEmptyMateches = Utils.findRequiredViewAsType(source, R.id.text_empty_mateches, "field 'textEmptyMateches'", TextView.class);
    target.shimmerRecycler = Utils.findRequiredViewAsType(source, R.id.shimmer_recycler_view, "field 'shimmerRecycler'", ShimmerRecyclerView.class);
    target.noMatchesAvailableTextView = Utils.findRequiredViewAsType(source, R.id.noMatchesAvailableTextView, "field 'noMatchesAvailableTextView'", TextView.class);
    target.matchlistLayout = Utils.findRequiredViewAsType(source, R.id.matchlist_layout, "field 'matchlistLayout'", LinearLayout.class);
    target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_imagee, "field 'empty_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCompletedMatchlistFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of its destroyed layout.
    target.swUpcoming = null;
    target.textEmptyMateches = null;
    target.shimmerRecycler = null;
    target.noMatchesAvailableTextView = null;
    target.matchlistLayout = null;
    target.empty_image = null;
  }
}
