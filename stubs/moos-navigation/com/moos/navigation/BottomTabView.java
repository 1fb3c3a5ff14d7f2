// Stand-in for the refused moos navigation library (com.moos.navigation): only the members this
// app calls. One tab of a BottomBarLayout: an icon over a title, tinted with the selected color
// when its tab is the current one.
package com.moos.navigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomTabView extends LinearLayout {

    private final ImageView icon;
    private final TextView title;
    private int selectedColor = Color.BLACK;
    private int unreadTextColor = Color.GRAY;
    private int tabPosition = -1;
    private boolean tabSelected;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = dp(4);
        setPadding(0, pad, 0, pad);

        icon = new ImageView(context);
        addView(icon, new LayoutParams(dp(24), dp(24)));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        applyColors();
    }

    public void setTabIcon(int drawableRes) {
        icon.setImageResource(drawableRes);
        applyColors();
    }

    public void setTabTitle(String text) {
        title.setText(text);
    }

    /** Title size in sp. */
    public void setTabTitleSize(int sizeSp) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    /** Color of the icon and title while this tab is the current one. */
    public void setSelectedColor(int color) {
        this.selectedColor = color;
        applyColors();
    }

    /** Color of the icon and title while this tab is not the current one. */
    public void setUnreadTextColor(int color) {
        this.unreadTextColor = color;
        applyColors();
    }

    /** Index of this tab in its bar, counted from 0 in the order the tabs were added. */
    public int getTabPosition() {
        return tabPosition;
    }

    void setTabPosition(int position) {
        this.tabPosition = position;
    }

    void setTabSelected(boolean selected) {
        this.tabSelected = selected;
        setSelected(selected);
        applyColors();
    }

    private void applyColors() {
        int color = tabSelected ? selectedColor : unreadTextColor;
        title.setTextColor(color);
        icon.setColorFilter(color);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
