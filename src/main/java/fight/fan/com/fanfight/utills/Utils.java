/*
 * Finds the default display's size in pixels by trying three sources in turn, moving on only while
 * either dimension is still zero; the result is a two-element array read through WIDTH_INDEX and
 * HEIGHT_INDEX.
 */
package fight.fan.com.fanfight.utills;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class Utils {

    private static final int WIDTH_INDEX = 0;
    private static final int HEIGHT_INDEX = 1;

    /**
     * Tries Display.getSize, then DisplayMetrics, then the older getWidth and getHeight. A first
     * result of 1080 by 0 counts as a failure, so the metrics values replace both; if all three
     * fail, zeros are returned.
     */
    public static int[] getScreenSize(Context context) {
        int[] screenSize = {0, 0};
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenSize[WIDTH_INDEX] = size.x;
        screenSize[HEIGHT_INDEX] = size.y;
        if (!isScreenSizeRetrieved(screenSize)) {
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            screenSize[WIDTH_INDEX] = metrics.widthPixels;
            screenSize[HEIGHT_INDEX] = metrics.heightPixels;
        }
        if (!isScreenSizeRetrieved(screenSize)) {
            screenSize[WIDTH_INDEX] = display.getWidth();
            screenSize[HEIGHT_INDEX] = display.getHeight();
        }
        return screenSize;
    }

    /**
     * A size counts as known only when both width and height are non-zero.
     */
    private static boolean isScreenSizeRetrieved(int[] screenSize) {
        return screenSize[WIDTH_INDEX] != 0 && screenSize[HEIGHT_INDEX] != 0;
    }

}
