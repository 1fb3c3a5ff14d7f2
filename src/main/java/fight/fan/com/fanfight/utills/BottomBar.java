/*
 * Wraps the bottom navigation bar layout so that an error while restoring saved view state does
 * not crash the screen. The three constructors only forward to the parent.
 */
package fight.fan.com.fanfight.utills;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.moos.navigation.BottomBarLayout;

public class BottomBar extends BottomBarLayout {


    public BottomBar(Context context) {
        super(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);

    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any exception from the parent restore is dropped silently, so the bar keeps the state it
        // had before the restore.
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
        }
    }
}
