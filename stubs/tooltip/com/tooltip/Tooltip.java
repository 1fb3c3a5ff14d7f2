// Stand-in for the refused Tooltip library (com.tooltip): only the members this app calls.
// Shows a text bubble in a PopupWindow above or below an anchor view.
package com.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Tooltip {

    private final PopupWindow popupWindow;
    private final int gravity;

    private Tooltip(Builder builder) {
        Context context = builder.anchor.getContext();

        TextView text = new TextView(context);
        text.setText(builder.text);
        text.setTextColor(builder.textColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
        int padding = Math.round(builder.padding);
        text.setPadding(padding, padding, padding, padding);
        // The bubble is a rounded rectangle with no arrow pointing at the anchor, unlike the
        // library's tooltip.
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(builder.cornerRadius);
        text.setBackground(background);

        popupWindow = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A cancelable tooltip closes on a touch outside it or on a tap on it.
        popupWindow.setOutsideTouchable(builder.cancelable);
        popupWindow.setFocusable(builder.cancelable);
        if (builder.cancelable) {
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        this.gravity = builder.gravity;
    }

    private void show(View anchor) {
        View content = popupWindow.getContentView();
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        content.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = location[0] + anchor.getWidth() / 2 - width / 2;
        x = Math.max(0, Math.min(x, screenWidth - width));
        int y;
        // Only Gravity.TOP is told apart: START, END and any other value put the bubble below the
        // anchor, where the library places it beside the anchor for START and END.
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
            y = location[1] - height;
        } else {
            y = location[1] + anchor.getHeight();
        }
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public static class Builder {
        private final View anchor;
        private CharSequence text = "";
        private boolean cancelable;
        private int backgroundColor = Color.DKGRAY;
        private int textColor = Color.WHITE;
        private int gravity = Gravity.BOTTOM;
        private float cornerRadius;
        private float padding;
        private float textSize = 14f;

        public Builder(View anchor) {
            this.anchor = anchor;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        /** Gravity.TOP shows the tooltip above the anchor, Gravity.BOTTOM below it. */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Corner radius in pixels. */
        public Builder setCornerRadius(float radius) {
            this.cornerRadius = radius;
            return this;
        }

        /** Padding around the text, in pixels. */
        public Builder setPadding(float padding) {
            this.padding = padding;
            return this;
        }

        /** Text size in sp. */
        public Builder setTextSize(float size) {
            this.textSize = size;
            return this;
        }

        public Tooltip show() {
            Tooltip tooltip = new Tooltip(this);
            tooltip.show(anchor);
            return tooltip;
        }
    }
}
