// Stand-in for the refused Flashbar library (com.andrognito.flashbar): only the members this app
// calls. Describes how the bar enters or leaves: it slides (and with alpha() fades) over the
// duration with the chosen easing.
package com.andrognito.flashbar.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

public class FlashAnimBarBuilder {

    private long duration = 500;
    private boolean alpha;
    private TimeInterpolator interpolator = new LinearInterpolator();

    FlashAnimBarBuilder() {
    }

    public FlashAnimBarBuilder duration(long millis) {
        this.duration = millis;
        return this;
    }

    public FlashAnimBarBuilder alpha() {
        this.alpha = true;
        return this;
    }

    public FlashAnimBarBuilder overshoot() {
        this.interpolator = new OvershootInterpolator();
        return this;
    }

    public FlashAnimBarBuilder accelerateDecelerate() {
        this.interpolator = new AccelerateDecelerateInterpolator();
        return this;
    }

    /**
     * Builds the animator for a bar at the top: entering slides it down from above its place,
     * leaving slides it back up.
     */
    public Animator build(View bar, boolean entering) {
        float hidden = -Math.max(bar.getHeight(), bar.getMeasuredHeight());
        ObjectAnimator slide = entering
                ? ObjectAnimator.ofFloat(bar, View.TRANSLATION_Y, hidden, 0f)
                : ObjectAnimator.ofFloat(bar, View.TRANSLATION_Y, 0f, hidden);
        AnimatorSet set = new AnimatorSet();
        if (alpha) {
            ObjectAnimator fade = entering
                    ? ObjectAnimator.ofFloat(bar, View.ALPHA, 0f, 1f)
                    : ObjectAnimator.ofFloat(bar, View.ALPHA, 1f, 0f);
            set.playTogether(slide, fade);
        } else {
            set.play(slide);
        }
        set.setDuration(duration);
        set.setInterpolator(interpolator);
        return set;
    }
}
