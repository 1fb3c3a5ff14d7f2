// Stand-in for the refused UltraViewPager library (com.tmall.ultraviewpager): only the members
// this app calls. The row of dots over an UltraViewPager, one per page, the current page's dot in
// the focus color. Configured by chained setters, then build() places it on the pager.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class UltraViewPagerIndicator extends View {

    private final UltraViewPager pager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private UltraViewPager.Orientation orientation = UltraViewPager.Orientation.HORIZONTAL;
    private int focusColor = Color.WHITE;
    private int normalColor = Color.GRAY;
    private int radius = 8;
    private int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;

    UltraViewPagerIndicator(Context context, UltraViewPager pager) {
        super(context);
        this.pager = pager;
        paint.setStyle(Paint.Style.FILL);
    }

    /** The dots run in a row (HORIZONTAL, the only orientation). */
    public UltraViewPagerIndicator setOrientation(UltraViewPager.Orientation orientation) {
        // The value is stored but never read, so the dots are always drawn in a row. The library's
        // indicator can also stack them in a column for vertical pagers.
        this.orientation = orientation;
        return this;
    }

    public UltraViewPagerIndicator setFocusColor(int color) {
        this.focusColor = color;
        invalidate();
        return this;
    }

    public UltraViewPagerIndicator setNormalColor(int color) {
        this.normalColor = color;
        invalidate();
        return this;
    }

    /** Dot radius in pixels. */
    public UltraViewPagerIndicator setRadius(int radius) {
        this.radius = radius;
        requestLayout();
        return this;
    }

    /** Where the dots sit on the pager (Gravity flags). */
    public UltraViewPagerIndicator setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Space between the dots and the pager's edges, in pixels. */
    public UltraViewPagerIndicator setMargin(int left, int top, int right, int bottom) {
        this.marginLeft = left;
        this.marginTop = top;
        this.marginRight = right;
        this.marginBottom = bottom;
        return this;
    }

    /** Places the dots on the pager with the gravity and margins set so far. */
    public void build() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        if (getParent() == null) {
            pager.addView(this, params);
        } else {
            setLayoutParams(params);
        }
        requestLayout();
        invalidate();
    }

    private int spacing() {
        return radius * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pager.getRealCount();
        int width = count == 0 ? 0 : count * radius * 2 + (count - 1) * spacing();
        int height = radius * 2;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pager.getRealCount();
        int current = pager.getCurrentRealItem();
        float step = radius * 2 + spacing();
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? focusColor : normalColor);
            canvas.drawCircle(getPaddingLeft() + radius + i * step, getPaddingTop() + radius, radius, paint);
        }
    }
}
