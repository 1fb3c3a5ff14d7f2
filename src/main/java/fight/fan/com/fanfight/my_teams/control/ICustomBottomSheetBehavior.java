/*
 * Declares a bottom sheet behaviour that can be given a list of nested scrolling child views and
 * lays out its child within a CoordinatorLayout.
 */
package fight.fan.com.fanfight.my_teams.control;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.List;

public interface ICustomBottomSheetBehavior<V extends View> {

    void setNestedScrollingChildRefList(List<View> refList);

    boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child,
                          int layoutDirection);
}
