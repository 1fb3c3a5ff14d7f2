// Stand-in for the refused RelativeTimeTextView library (com.github.curioustechizen.ago):
// only the members this app calls. A TextView that shows a time relative to now ("5 minutes
// ago", "in 2 hours") with DateUtils and keeps it current.
package com.github.curioustechizen.ago;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class RelativeTimeTextView extends TextView {

    private long referenceTime = -1;

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public RelativeTimeTextView(Context context) {
        super(context);
    }

    public RelativeTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the given instant (milliseconds since the epoch) relative to now. */
    public void setReferenceTime(long referenceTime) {
        this.referenceTime = referenceTime;
        update();
    }

    private void update() {
        removeCallbacks(refresh);
        if (referenceTime == -1) {
            return;
        }
        long now = System.currentTimeMillis();
        setText(DateUtils.getRelativeTimeSpanString(referenceTime, now, DateUtils.MINUTE_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE));
        if (isAttachedToWindow()) {
            postDelayed(refresh, DateUtils.MINUTE_IN_MILLIS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        update();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(refresh);
        super.onDetachedFromWindow();
    }
}
