// Stand-in for SmartGuide (aiven.guide.view), which Maven Central does not serve: size helpers the
// guide's callers use to place clips and pictures.
package aiven.guide.view.util;

import android.content.Context;
import android.util.TypedValue;

public final class SmartUtils {

    private SmartUtils() {
    }

    /** dp to pixels. */
    public static float dip2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The system status bar height in pixels, 0 when the platform does not say. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
