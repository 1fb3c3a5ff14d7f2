// Stand-in for the refused UltraViewPager library (com.tmall.ultraviewpager): only the members
// this app calls. A ViewPager-based view that pages an adapter's views, can loop endlessly,
// scroll by itself, show several pages at once, size itself to its pages and show page dots.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class UltraViewPager extends FrameLayout {

    public enum ScrollMode {
        HORIZONTAL
    }

    public enum Orientation {
        HORIZONTAL
    }

    /** How many times the pages are repeated when looping endlessly. */
    private static final int LOOP_REPEAT = 1000;

    private final InnerViewPager viewPager;
    private final LoopAdapter loopAdapter = new LoopAdapter();
    private UltraViewPagerIndicator indicator;
    private ScrollMode scrollMode = ScrollMode.HORIZONTAL;
    private boolean infiniteLoop;
    private int autoScrollInterval;
    private float multiScreen = 1f;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            int count = loopAdapter.getCount();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next >= count ? 0 : next, true);
            }
            scheduleAutoScroll();
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new InnerViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.invalidate();
                }
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        // The old pages are destroyed by the adapter that made them before the new one comes in.
        viewPager.setAdapter(null);
        loopAdapter.setRealAdapter(adapter);
        viewPager.setAdapter(loopAdapter);
        viewPager.setCurrentItem(loopAdapter.startPosition(0), false);
        refreshIndicator();
        scheduleAutoScroll();
    }

    /** Shows the adapter's page at that position. */
    public void setCurrentItem(int item) {
        int realCount = getRealCount();
        if (realCount == 0) {
            return;
        }
        int real = Math.max(0, Math.min(item, realCount - 1));
        if (loopAdapter.looping()) {
            int current = viewPager.getCurrentItem();
            viewPager.setCurrentItem(current - current % realCount + real, false);
        } else {
            viewPager.setCurrentItem(real, false);
        }
        refreshIndicator();
    }

    /**
     * Only stores the mode, and nothing reads it: paging is always horizontal, unlike the library,
     * which can also page vertically.
     */
    public void setScrollMode(ScrollMode scrollMode) {
        this.scrollMode = scrollMode;
    }

    /** Past the last page comes the first again, both ways. */
    public void setInfiniteLoop(boolean infiniteLoop) {
        if (this.infiniteLoop == infiniteLoop) {
            return;
        }
        int real = getCurrentRealItem();
        if (loopAdapter.realAdapter == null) {
            this.infiniteLoop = infiniteLoop;
        } else {
            viewPager.setAdapter(null);
            this.infiniteLoop = infiniteLoop;
            viewPager.setAdapter(loopAdapter);
            viewPager.setCurrentItem(loopAdapter.startPosition(real), false);
        }
    }

    /** Turns to the next page every intervalMillis; a touch holds it until released. */
    public void setAutoScroll(int intervalMillis) {
        this.autoScrollInterval = intervalMillis;
        scheduleAutoScroll();
    }

    /** Each page takes this share of the width; the current one is centred, its neighbours peek in. */
    public void setMultiScreen(float ratio) {
        this.multiScreen = ratio <= 0f || ratio > 1f ? 1f : ratio;
        updatePagePadding(getWidth());
    }

    /** With true, the pager is as tall as its tallest page unless its height is fixed. */
    public void setAutoMeasureHeight(boolean autoMeasureHeight) {
        viewPager.autoMeasureHeight = autoMeasureHeight;
        requestLayout();
    }

    public void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    /** Starts a new set of page dots, replacing any earlier one; build() places it. */
    public void initIndicator() {
        if (indicator != null && indicator.getParent() == this) {
            removeView(indicator);
        }
        indicator = new UltraViewPagerIndicator(getContext(), this);
    }

    public UltraViewPagerIndicator getIndicator() {
        return indicator;
    }

    int getRealCount() {
        return loopAdapter.getRealCount();
    }

    int getCurrentRealItem() {
        int realCount = getRealCount();
        return realCount == 0 ? -1 : viewPager.getCurrentItem() % realCount;
    }

    private void refreshIndicator() {
        if (indicator != null) {
            indicator.requestLayout();
            indicator.invalidate();
        }
    }

    private void scheduleAutoScroll() {
        handler.removeCallbacks(autoScroll);
        if (autoScrollInterval > 0 && isAttachedToWindow()) {
            handler.postDelayed(autoScroll, autoScrollInterval);
        }
    }

    private void updatePagePadding(int width) {
        int side = Math.round(width * (1f - multiScreen) / 2f);
        viewPager.setPadding(side, 0, side, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePagePadding(w);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(autoScroll);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }

    /** The ViewPager inside; it can size its height to its pages. */
    private static class InnerViewPager extends ViewPager {
        boolean autoMeasureHeight;

        InnerViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (autoMeasureHeight && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
                int tallest = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    tallest = Math.max(tallest, child.getMeasuredHeight());
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(tallest + getPaddingTop() + getPaddingBottom(),
                        MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Shows the real adapter's pages; when looping endlessly it repeats them LOOP_REPEAT times and
     * maps each position back to the real page.
     */
    private class LoopAdapter extends PagerAdapter {
        PagerAdapter realAdapter;

        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                refreshIndicator();
            }
        };

        void setRealAdapter(PagerAdapter adapter) {
            if (realAdapter != null) {
                realAdapter.unregisterDataSetObserver(observer);
            }
            realAdapter = adapter;
            if (realAdapter != null) {
                realAdapter.registerDataSetObserver(observer);
            }
        }

        int getRealCount() {
            return realAdapter == null ? 0 : realAdapter.getCount();
        }

        boolean looping() {
            return infiniteLoop && getRealCount() > 1;
        }

        /** The position to show the real page at: in the middle of the repeats when looping. */
        int startPosition(int real) {
            int realCount = getRealCount();
            if (!looping()) {
                return Math.max(0, Math.min(real, realCount - 1));
            }
            return realCount * (LOOP_REPEAT / 2) + real;
        }

        private int toReal(int position) {
            int realCount = getRealCount();
            return realCount == 0 ? position : position % realCount;
        }

        @Override
        public int getCount() {
            return looping() ? getRealCount() * LOOP_REPEAT : getRealCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return realAdapter.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            realAdapter.destroyItem(container, toReal(position), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return realAdapter != null && realAdapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            int position = realAdapter.getItemPosition(object);
            return position >= 0 && looping() ? POSITION_NONE : position;
        }

        @Override
        public void startUpdate(ViewGroup container) {
            if (realAdapter != null) {
                realAdapter.startUpdate(container);
            }
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            realAdapter.setPrimaryItem(container, toReal(position), object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            if (realAdapter != null) {
                realAdapter.finishUpdate(container);
            }
        }

        @Override
        public Parcelable saveState() {
            return realAdapter == null ? null : realAdapter.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            if (realAdapter != null) {
                realAdapter.restoreState(state, loader);
            }
        }
    }
}
