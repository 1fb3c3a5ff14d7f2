// Stand-in for the refused Flashbar library (com.andrognito.flashbar): only the members this app
// calls. Starts the animation builders for the bar and for its icon.
package com.andrognito.flashbar.anim;

import android.content.Context;

public class FlashAnim {

    private FlashAnim() {
    }

    public static FlashAnim with(Context context) {
        return new FlashAnim();
    }

    public FlashAnimBarBuilder animateBar() {
        return new FlashAnimBarBuilder();
    }

    public FlashAnimIconBuilder animateIcon() {
        return new FlashAnimIconBuilder();
    }
}
