package fight.fan.com.fanfight.show_all_teams;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages a RecyclerView driven by a LinearLayoutManager, calling onLoadMore once per page as the
 * user nears the end of the list.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public static String TAG = EndlessRecyclerOnScrollListener.class.getSimpleName();

    private int previousTotal = 0; // The total number of items in the dataset after the last load
    /**
     * Starts true, so no request fires until the item count first rises above previousTotal
     * (zero).
     */
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int visibleThreshold = 30; // The minimum amount of items to have below your current scroll position before loading more.
    int firstVisibleItem, visibleItemCount, totalItemCount;

    private int current_page = 0;

    private LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        if (loading) {
            // A load counts as finished only when the item count grows. If a page adds no items,
            // loading stays true and onLoadMore is never called again.
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Fires when the items not on screen are within the threshold of the first visible
        // position. For example, with 100 items, 10 visible and the first at 60: 90 <= 90
        // triggers.
        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached
            current_page = current_page+1 ;
            onLoadMore(current_page);
            // Set after the callback so that further scroll events do not request the same page
            // again.
            loading = true;
        }

    }

    public abstract void onLoadMore(int current_page);

}
