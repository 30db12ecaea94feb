/*
 * Adds to the framework BitmapTool some static helpers that read the display metrics and resources
 * of the given Context, plus one that saves a Bitmap to the cache directory. Each call reads the
 * metrics again, so results follow the context's current configuration.
 */
package com.zalbelia.tealeaf.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Unit and screen size conversions for views (dp2px and px2dp come from the framework's BitmapTool).
 */
public class BitmapTool extends com.zero.zeroframe.utils.BitmapTool {

    public static int px2sp(Context context, float px) {
        // Adding 0.5 before the int cast rounds a positive result to the nearest whole sp. At
        // scaledDensity 3, 37 px gives 12.83 and so 12, while 38 px gives 13.17 and so 13.
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidthPX(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPX(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // 0 when the system has no status_bar_height dimension.
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    // Saves the bitmap as a JPEG in the cache directory; null when it cannot be written.
    public static File Bitmap2File(Context context, Bitmap bitmap) {
        // The file name comes from the current millisecond, and quality 100 asks for the least
        // JPEG loss.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
