/*
 * Wires four views from an inflated layout into the fields of a MyLiveMatchList and clears them
 * again on unbind. Each lookup goes through ButterKnife's findRequiredViewAsType, which throws if
 * the id is missing or the view has another type, and names the field in the message using the
 * description string.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_live_match_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import fight.fan.com.fanfight.R;

public class MyLiveMatchList_ViewBinding implements Unbinder {
    private MyLiveMatchList target;

    public MyLiveMatchList_ViewBinding(MyLiveMatchList target, View source) {
        this.target = target;

        target.shimmerRecycler = Utils.findRequiredViewAsType(source, R.id.shimmer_recycler_view, "field 'shimmerRecycler'", ShimmerRecyclerView.class);
        target.swUpcoming = Utils.findRequiredViewAsType(source, R.id.sw_upcoming, "field 'swUpcoming'", SwipeRefreshLayout.class);
        target.textEmptyMateches = Utils.findRequiredViewAsType(source, R.id.text_empty_mateches, "field 'textEmptyMateches'", TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_imagee, "field 'empty_image'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyLiveMatchList target = this.target;
        // unbind may run only once. The target is nulled first, so a second call throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shimmerRecycler = null;
        target.swUpcoming = null;
        target.textEmptyMateches = null;
        target.empty_image = null;
    }
}
