/*
 * Reads the display height once, at construction; a later rotation or resize is not reflected.
 */
package com.zalbelia.tealeaf.widget.timeview;

import android.app.Activity;

/**
 * Screen size of an activity's display, in pixels.
 */
public class ScreenInfo {
    private int height;

    public ScreenInfo(Activity activity) {
        height = activity.getResources().getDisplayMetrics().heightPixels;
    }

    public int getHeight() {
        return height;
    }
}
