// Stand-in for the refused Flubber library (com.appolica:flubber): only the members this app
// calls. Builds a real property Animator for an animation preset, timed by a spring.
package com.appolica.flubber;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * {@code Flubber.with().animation(preset).duration(ms).delay(ms).velocity(v).autoStart(true)
 * .createFor(view)} returns an Animator for the view; with autoStart it is already started.
 */
public class Flubber {

    /** Distance a slide starts away from the view's place, in dp. */
    private static final float SLIDE_DISTANCE_DP = 300f;

    private Flubber() {
    }

    public static AnimationBody with() {
        return new AnimationBody();
    }

    public enum AnimationPreset {
        /** Moves in from below to its place. */
        SLIDE_UP,
        /** Moves in from the right to its place, going left. */
        SLIDE_LEFT,
        /** Moves in from the left to its place, going right. */
        SLIDE_RIGHT,
        /** Fades from transparent to opaque. */
        FADE_IN,
        /** Grows a little and springs back to its size. */
        POP
    }

    public static class AnimationBody {
        private AnimationPreset preset = AnimationPreset.FADE_IN;
        private long duration = 700;
        private long delay;
        private float velocity;
        private boolean autoStart;

        public AnimationBody animation(AnimationPreset preset) {
            this.preset = preset;
            return this;
        }

        public AnimationBody duration(long duration) {
            this.duration = duration;
            return this;
        }

        public AnimationBody delay(long delay) {
            this.delay = delay;
            return this;
        }

        /** Starting speed of the spring that moves slides and fades: a larger value overshoots more. */
        public AnimationBody velocity(float velocity) {
            this.velocity = velocity;
            return this;
        }

        public AnimationBody autoStart(boolean autoStart) {
            this.autoStart = autoStart;
            return this;
        }

        public Animator createFor(View view) {
            float distance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SLIDE_DISTANCE_DP,
                    view.getResources().getDisplayMetrics());
            ObjectAnimator animator;
            TimeInterpolator interpolator = new SpringInterpolator(velocity);
            switch (preset) {
                case SLIDE_UP:
                    animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, distance, 0f);
                    break;
                case SLIDE_LEFT:
                    animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, distance, 0f);
                    break;
                case SLIDE_RIGHT:
                    animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -distance, 0f);
                    break;
                case POP:
                    animator = ObjectAnimator.ofPropertyValuesHolder(view,
                            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f, 1f),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f, 1f));
                    // The scale goes out and back, so it eases both ways instead of springing.
                    interpolator = new AccelerateDecelerateInterpolator();
                    break;
                case FADE_IN:
                default:
                    animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
                    break;
            }
            animator.setDuration(duration);
            animator.setStartDelay(delay);
            animator.setInterpolator(interpolator);
            if (autoStart) {
                animator.start();
            }
            return animator;
        }
    }

    /**
     * Position of a damped spring released at 0 towards 1 with a starting speed, over the
     * animation's span: x(t) = 1 - e^(-zwt) (cos(w_d t) + ((zw - v) / w_d) sin(w_d t)).
     */
    static class SpringInterpolator implements TimeInterpolator {
        private static final float OMEGA = 14f;
        private static final float DAMPING = 0.6f;
        private final float startSpeed;

        SpringInterpolator(float velocity) {
            // velocity is in units of the whole distance per tenth of the animation.
            this.startSpeed = velocity * 10f;
        }

        @Override
        public float getInterpolation(float t) {
            if (t >= 1f) {
                return 1f;
            }
            double omegaD = OMEGA * Math.sqrt(1 - DAMPING * DAMPING);
            double decay = Math.exp(-DAMPING * OMEGA * t);
            return (float) (1 - decay * (Math.cos(omegaD * t)
                    + ((DAMPING * OMEGA - startSpeed) / omegaD) * Math.sin(omegaD * t)));
        }
    }
}
