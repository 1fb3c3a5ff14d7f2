/*
 * Uses reflection to write a static Typeface field chosen by name. The change is process-wide and
 * only affects views that look that family up afterwards, so it must run before those views are
 * created.
 */
package fight.fan.com.fanfight.pojo;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Replaces one of the system default typefaces (e.g. "SERIF") with a font from the assets, so
 * views using that default family show the asset font.
 */
public class TypefaceUtil {

    public static void overrideFont(Context context, String defaultFontNameToOverride, String customFontFileNameInAssets) {
        try {
            final Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);
            // The name must match a static field declared on Typeface, such as SERIF or MONOSPACE.
            final Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            defaultFontTypefaceField.setAccessible(true);
            defaultFontTypefaceField.set(null, customFontTypeface);
        } catch (Exception e) {
            // Any failure, such as a missing asset, a wrong field name or a blocked field, is
            // logged and ignored, and the system font stays in place.
            Log.e("TypefaceUtil", "Can not set custom font " + customFontFileNameInAssets + " instead of " + defaultFontNameToOverride);
        }
    }
}
