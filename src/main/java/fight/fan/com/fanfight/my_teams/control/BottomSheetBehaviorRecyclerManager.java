/*
 * Keeps one list of scrollable controls for a single bottom sheet and hands the whole list to its
 * behavior after every addControl, then wires a touch listener on each control in create(). The
 * order of calls matters: a control added after create() reaches the behavior's list but gets no
 * listener. Each touch re-runs the behavior's child layout and returns false, so the control still
 * handles the touch itself.
 */
package fight.fan.com.fanfight.my_teams.control;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets lists inside a bottom sheet scroll instead of dragging the sheet: each control added is
 * given to the sheet's BottomSheetBehavior as a nested scrolling child, and once create() has run,
 * touching a control lays the sheet out again so the behaviour follows the listed control that is
 * on screen (for lists in a ViewPager, the current page's).
 */
public class BottomSheetBehaviorRecyclerManager<V extends View> {

    private CoordinatorLayout mParent;
    private BottomSheetBehavior<V> mBehavior;
    private V mBottomSheet;
    /**
     * Kept in the order added, and duplicates are not filtered out.
     */
    private List<View> mViews = new ArrayList<>();

    public BottomSheetBehaviorRecyclerManager(CoordinatorLayout parent, BottomSheetBehavior<V> behavior, V bottomSheet) {
        mParent = parent;
        mBehavior = behavior;
        mBottomSheet = bottomSheet;
    }

    public void addControl(View view) {
        mViews.add(view);
        mBehavior.setNestedScrollingChildRefList(mViews);
    }

    /**
     * setOnTouchListener replaces any touch listener a control already had, and calling this again
     * sets fresh ones.
     */
    public void create() {
        for (View view : mViews) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    onTouchScroll(v, event);
                    // Returning false leaves the event unconsumed, so the list still scrolls and
                    // clicks as usual.
                    return false;
                }
            });
        }
    }

    /**
     * Lays the sheet out again, so the behaviour takes the listed control on screen as its
     * scrolling child.
     */
    public void onTouchScroll(View view, MotionEvent event) {
        // The layout direction is fixed to left-to-right, whatever the screen's direction.
        mBehavior.onLayoutChild(mParent, mBottomSheet, ViewCompat.LAYOUT_DIRECTION_LTR);
    }
}
