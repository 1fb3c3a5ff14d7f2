/*
 * Draws a full-screen black dim layer behind a rectangular tap-target prompt background. prepare
 * sizes the dim rectangle to the display, and update ties its alpha to the prompt's animation
 * progress. draw paints the dim layer before the parent rectangle, so the rectangle sits on top of
 * it.
 */
package fight.fan.com.fanfight.utills;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;

public class DimmedPromptBackground extends RectanglePromptBackground {
    private Paint dimPaint;
    private RectF dimBounds = new RectF();

    public DimmedPromptBackground() {
        dimPaint = new Paint();
        dimPaint.setColor(Color.BLACK);
    }

    @Override
    public void prepare(PromptOptions options, boolean autoDismiss, Rect targetBounds) {
        super.prepare(options, autoDismiss, targetBounds);

        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // System display metrics cover the whole screen, not just the bounds of the prompt's view.
        dimBounds.set(0, 0, dm.widthPixels, dm.heightPixels);
    }

    @Override
    public void update(PromptOptions options, float adjustedMaxRadius, float fraction) {
        super.update(options, adjustedMaxRadius, fraction);

        // Alpha grows linearly with fraction, from 0 up to 200 of 255 at fraction 1. For example,
        // a fraction of 0.5 gives an alpha of 100.
        dimPaint.setAlpha((int) (200 * fraction));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(dimBounds, dimPaint);
        super.draw(canvas);
    }
}
