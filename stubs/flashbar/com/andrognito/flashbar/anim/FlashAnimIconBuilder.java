// Stand-in for the refused Flashbar library (com.andrognito.flashbar): only the members this app
// calls. Describes the icon's animation while the bar shows: pulse() makes it grow and shrink,
// alpha() makes it fade in and out, repeating for as long as the bar is on screen.
package com.andrognito.flashbar.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class FlashAnimIconBuilder {

    private long duration = 500;
    private boolean pulse;
    private boolean alpha;
    private TimeInterpolator interpolator = new LinearInterpolator();

    FlashAnimIconBuilder() {
    }

    public FlashAnimIconBuilder pulse() {
        this.pulse = true;
        return this;
    }

    public FlashAnimIconBuilder alpha() {
        this.alpha = true;
        return this;
    }

    public FlashAnimIconBuilder duration(long millis) {
        this.duration = millis;
        return this;
    }

    public FlashAnimIconBuilder accelerate() {
        this.interpolator = new AccelerateInterpolator();
        return this;
    }

    /** Builds the repeating animator for the icon, or null when neither pulse nor alpha is set. */
    public Animator build(View icon) {
        List<PropertyValuesHolder> values = new ArrayList<>();
        if (pulse) {
            values.add(PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.8f));
            values.add(PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.8f));
        }
        if (alpha) {
            values.add(PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.4f));
        }
        if (values.isEmpty()) {
            return null;
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(icon,
                values.toArray(new PropertyValuesHolder[0]));
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        return animator;
    }
}
