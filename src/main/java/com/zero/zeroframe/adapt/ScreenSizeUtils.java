/*
 * Reads the display width and height in pixels from the context's resources, which reflect the
 * current orientation.
 */
package com.zero.zeroframe.adapt;

import android.content.Context;

public class ScreenSizeUtils {

    public static int getScreenWidthPX(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPX(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
