// Stand-in for the refused moos navigation library (com.moos.navigation): only the members this
// app calls. A horizontal row of BottomTabViews of equal width; a tap or setCurrentTab selects a
// tab and tells the listener.
package com.moos.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomBarLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(BottomTabView tab);

        void onTabUnselected(BottomTabView tab);

        void onTabReselected(BottomTabView tab);
    }

    private final List<BottomTabView> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentPosition = -1;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /** Adds a tab after the ones already added. */
    public BottomBarLayout addTab(final BottomTabView tab) {
        tab.setTabPosition(tabs.size());
        tabs.add(tab);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setCurrentTab(tab.getTabPosition());
            }
        });
        return this;
    }

    /**
     * Lays the added tabs out and shows the first one as current; the listener hears of later
     * selections.
     */
    public void create(OnTabSelectedListener listener) {
        this.listener = listener;
        removeAllViews();
        for (BottomTabView tab : tabs) {
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        currentPosition = tabs.isEmpty() ? -1 : 0;
        for (BottomTabView tab : tabs) {
            tab.setTabSelected(tab.getTabPosition() == currentPosition);
        }
    }

    /**
     * Makes the tab at the position the current one: the listener hears onTabUnselected for the
     * old tab and onTabSelected for the new one, or onTabReselected when it already was current.
     */
    public void setCurrentTab(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        BottomTabView tab = tabs.get(position);
        if (position == currentPosition) {
            if (listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        BottomTabView old = currentPosition >= 0 ? tabs.get(currentPosition) : null;
        currentPosition = position;
        if (old != null) {
            old.setTabSelected(false);
        }
        tab.setTabSelected(true);
        if (listener != null) {
            if (old != null) {
                listener.onTabUnselected(old);
            }
            listener.onTabSelected(tab);
        }
    }

    public int getCurrentTabPosition() {
        return currentPosition;
    }
}
