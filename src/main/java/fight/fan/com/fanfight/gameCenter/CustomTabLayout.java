/*
 * Adds nothing to TabLayout: each of the three constructors only passes its arguments on to the
 * matching TabLayout constructor.
 */
package fight.fan.com.fanfight.gameCenter;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The lobby's sport tabs (view gameCategoriesTab): a TabLayout used from layout XML.
 */
public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this form with the XML attributes, so removing it breaks use of the
     * view from layout files.
     */
    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
