/*
 * Lets the sheet's drag logic follow a chosen child by overwriting a field of the Material
 * superclass after each layout. The static initializer looks that field up once per class load.
 * onLayoutChild first lets Material lay out and pick its own child, then replaces that choice with
 * the first on-screen view from the list. Nothing changes until a layout pass runs after the list
 * is set.
 */
package fight.fan.com.fanfight.my_teams.control;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Material's bottom sheet behaviour that may be given several views scrolling inside the sheet
 * instead of one. Material itself drags, settles, hides and reports the sheet; it follows one
 * scrolling child, the first it finds when it lays the sheet out. This behaviour keeps the list
 * set through {@link #setNestedScrollingChildRefList(List)} and, each time the sheet is laid out
 * (BottomSheetBehaviorRecyclerManager does so when a listed view is touched), hands Material the
 * first listed view that is on screen, so that view scrolls while the sheet stays in place.
 * Set it on the sheet with app:layout_behavior naming this class.
 */
public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V>
        implements ICustomBottomSheetBehavior<V> {

    private static final String TAG = "BottomSheetBehavior";

    /**
     * Material's own reference to the scrolling child it follows. It is package-private there, so
     * it is reached by reflection; when it cannot be reached Material keeps its own choice.
     */
    private static Field nestedScrollingChildRefField;

    static {
        try {
            // Looked up on the Material class, where the field is declared, because
            // getDeclaredField does not search superclasses.
            nestedScrollingChildRefField = com.google.android.material.bottomsheet.BottomSheetBehavior.class.getDeclaredField("nestedScrollingChildRef");
            nestedScrollingChildRefField.setAccessible(true);
        } catch (Exception e) {
            Log.e(TAG, ": nestedScrollingChildRef not found " + e.getMessage());
            // With no field, onLayoutChild only runs Material's own layout, so the sheet still
            // drags and settles.
            nestedScrollingChildRefField = null;
        }
    }

    private List<View> nestedScrollingChildRefList;

    public BottomSheetBehavior() {
        super();
    }

    /**
     * Inflation through app:layout_behavior constructs the behaviour with this
     * context-and-attributes form.
     */
    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setNestedScrollingChildRefList(List<View> refList) {
        // Keeps the caller's list itself, not a copy, so later edits show at the next layout.
        // Passing null turns the override off.
        this.nestedScrollingChildRefList = refList;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // Material picks its own scrolling child during this call, so the replacement has to come
        // after it.
        boolean layout = super.onLayoutChild(parent, child, layoutDirection);
        View scrollingChild = findScrollingChild();
        if (scrollingChild != null && nestedScrollingChildRefField != null) {
            try {
                // Wrapped in a WeakReference, the type Material stores here, so the behaviour does
                // not keep the view alive.
                nestedScrollingChildRefField.set(this, new WeakReference<>(scrollingChild));
            } catch (IllegalAccessException e) {
                // On failure, Material's own choice stays in place.
                Log.e(TAG, ": " + e.getMessage());
            }
        }
        return layout;
    }

    /**
     * The first listed view that is shown and has a part on screen, or null.
     */
    private View findScrollingChild() {
        if (nestedScrollingChildRefList == null) {
            return null;
        }
        // One Rect serves every view; only the boolean result of getGlobalVisibleRect is used.
        Rect rect = new Rect();
        for (View view : nestedScrollingChildRefList) {
            // isShown needs the view and all its ancestors to be visible, and getGlobalVisibleRect
            // is false for a view wholly clipped or off screen. Example: with the list [pageA,
            // pageB] and only pageB on screen, pageA fails the rect test and pageB is returned.
            if (view != null && view.isShown() && view.getGlobalVisibleRect(rect)) {
                return view;
            }
        }
        return null;
    }

    /**
     * The behaviour of a view whose layout_behavior is this class.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        // Both checks throw IllegalArgumentException rather than return null. The view must be a
        // CoordinatorLayout child whose behaviour is this class.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        // A plain Material behaviour fails here, because it is the superclass and not this class.
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        return (BottomSheetBehavior<V>) behavior;
    }
}
