// Stand-in for the refused SimpleToolTip library (com.github.xizzhu.simpletooltip): only the
// members this app calls. A tooltip view laid over the screen; remove() takes it off.
package com.github.xizzhu.simpletooltip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class ToolTipView extends TextView {

    public ToolTipView(Context context) {
        super(context);
    }

    public ToolTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the tooltip off the screen (out of the view it was added to). */
    public void remove() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }
}
