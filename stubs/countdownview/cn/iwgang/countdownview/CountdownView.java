// Stand-in for the refused CountdownView library (cn.iwgang:countdownview): only the members this
// app calls. A TextView that counts down and shows the time left as HH:MM:SS.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * {@link #start(long)} counts down from the given milliseconds to zero, showing the time left
 * (hours, minutes, seconds; days too when a day or more is left). It stops at 00:00:00. Ticks
 * pause while the view is off the window and catch up when it returns.
 */
public class CountdownView extends TextView {

    private long endTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millisInFuture) {
        removeCallbacks(tick);
        endTime = SystemClock.elapsedRealtime() + Math.max(0, millisInFuture);
        running = true;
        update();
    }

    private void update() {
        removeCallbacks(tick);
        long left = Math.max(0, endTime - SystemClock.elapsedRealtime());
        setText(format(left));
        if (left == 0) {
            running = false;
            return;
        }
        // The next change is when the shown second changes.
        long untilNextSecond = left % 1000;
        postDelayed(tick, untilNextSecond == 0 ? 1000 : untilNextSecond);
    }

    private static String format(long millis) {
        long seconds = (millis + 999) / 1000;
        long days = seconds / 86400;
        long hours = (seconds % 86400) / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (days > 0) {
            return String.format(Locale.US, "%dd %02d:%02d:%02d", days, hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            update();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
