// Stand-in for the refused Flashbar library (com.andrognito.flashbar): only the members this app
// calls. A message bar (icon, title, message) laid over the top of the activity's content; it
// animates in, stays for the set duration, animates out and is removed.
package com.andrognito.flashbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.andrognito.flashbar.anim.FlashAnimBarBuilder;
import com.andrognito.flashbar.anim.FlashAnimIconBuilder;

public class Flashbar {

    /**
     * Only TOP is defined in this stub; the Flashbar library's Gravity also has BOTTOM, which
     * shows the bar at the foot of the screen.
     */
    public enum Gravity {
        TOP
    }

    private final Builder builder;
    private LinearLayout bar;
    private Animator iconAnimator;
    private boolean dismissing;

    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private Flashbar(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        final Activity activity = builder.activity;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        bar = createBar(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = android.view.Gravity.TOP;
        content.addView(bar, params);

        bar.measure(View.MeasureSpec.makeMeasureSpec(content.getWidth() > 0 ? content.getWidth()
                        : activity.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        if (builder.enterAnimation != null) {
            Animator enter = builder.enterAnimation.build(bar, true);
            enter.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onShown();
                }
            });
            enter.start();
        } else {
            onShown();
        }
    }

    private void onShown() {
        if (bar == null || dismissing) {
            return;
        }
        ImageView icon = (ImageView) bar.findViewWithTag(ICON_TAG);
        if (icon != null && builder.iconAnimation != null) {
            iconAnimator = builder.iconAnimation.build(icon);
            if (iconAnimator != null) {
                iconAnimator.start();
            }
        }
        if (builder.duration > 0) {
            bar.postDelayed(dismissRunnable, builder.duration);
        }
    }

    /** Animates the bar out and removes it. */
    public void dismiss() {
        if (bar == null || dismissing) {
            return;
        }
        dismissing = true;
        bar.removeCallbacks(dismissRunnable);
        if (iconAnimator != null) {
            iconAnimator.cancel();
        }
        if (builder.exitAnimation != null) {
            Animator exit = builder.exitAnimation.build(bar, false);
            exit.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    remove();
                }
            });
            exit.start();
        } else {
            remove();
        }
    }

    private void remove() {
        if (bar != null && bar.getParent() instanceof ViewGroup) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
        bar = null;
    }

    private static final String ICON_TAG = "flashbar_icon";

    private LinearLayout createBar(Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(android.view.Gravity.CENTER_VERTICAL);
        int pad = dp(activity, 16);
        layout.setPadding(pad, pad, pad, pad);
        if (builder.backgroundDrawableRes != 0) {
            layout.setBackground(ContextCompat.getDrawable(activity, builder.backgroundDrawableRes));
        } else if (builder.backgroundColorRes != 0) {
            layout.setBackgroundColor(ContextCompat.getColor(activity, builder.backgroundColorRes));
        } else {
            layout.setBackgroundColor(Color.DKGRAY);
        }
        if (builder.castShadow) {
            layout.setElevation(dp(activity, builder.shadowStrength));
        }
        layout.setClickable(true);

        if (builder.showIcon && builder.iconRes != 0) {
            ImageView icon = new ImageView(activity);
            icon.setTag(ICON_TAG);
            icon.setImageDrawable(ContextCompat.getDrawable(activity, builder.iconRes));
            if (builder.iconColorFilterRes != 0) {
                icon.setColorFilter(ContextCompat.getColor(activity, builder.iconColorFilterRes));
            }
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(activity, 32), dp(activity, 32));
            iconParams.rightMargin = dp(activity, 16);
            layout.addView(icon, iconParams);
        }

        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        if (builder.title != null) {
            TextView title = new TextView(activity);
            title.setText(builder.title);
            title.setTextColor(Color.WHITE);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            texts.addView(title);
        }
        if (builder.message != null) {
            TextView message = new TextView(activity);
            message.setText(builder.message);
            message.setTextColor(Color.WHITE);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            texts.addView(message);
        }
        layout.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return layout;
    }

    private static int dp(Activity activity, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    public static class Builder {
        private final Activity activity;
        private Gravity gravity = Gravity.TOP;
        private String title;
        private String message;
        private int backgroundColorRes;
        private int backgroundDrawableRes;
        private boolean showIcon;
        private long duration = -1;
        private boolean castShadow;
        private int shadowStrength;
        private int iconRes;
        private int iconColorFilterRes;
        private FlashAnimIconBuilder iconAnimation;
        private FlashAnimBarBuilder enterAnimation;
        private FlashAnimBarBuilder exitAnimation;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Where the bar shows; TOP lays it over the top of the content. */
        public Builder gravity(Gravity gravity) {
            // The gravity is stored but never read in this stub, so show() always lays the bar
            // over the top of the content; the Flashbar library places the bar at the top or the
            // bottom according to this setting.
            this.gravity = gravity;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder backgroundColorRes(int colorRes) {
            this.backgroundColorRes = colorRes;
            return this;
        }

        public Builder backgroundDrawable(int drawableRes) {
            this.backgroundDrawableRes = drawableRes;
            return this;
        }

        public Builder showIcon() {
            this.showIcon = true;
            return this;
        }

        /** How long the bar stays after it has come in, in milliseconds. */
        public Builder duration(long millis) {
            this.duration = millis;
            return this;
        }

        /** A shadow under the bar; strength is its elevation in dp. */
        public Builder castShadow(boolean shadow, int strength) {
            this.castShadow = shadow;
            this.shadowStrength = strength;
            return this;
        }

        public Builder icon(int drawableRes) {
            this.iconRes = drawableRes;
            return this;
        }

        public Builder iconColorFilterRes(int colorRes) {
            this.iconColorFilterRes = colorRes;
            return this;
        }

        public Builder iconAnimation(FlashAnimIconBuilder animation) {
            this.iconAnimation = animation;
            return this;
        }

        public Builder enterAnimation(FlashAnimBarBuilder animation) {
            this.enterAnimation = animation;
            return this;
        }

        public Builder exitAnimation(FlashAnimBarBuilder animation) {
            this.exitAnimation = animation;
            return this;
        }

        public Flashbar build() {
            return new Flashbar(this);
        }
    }
}
