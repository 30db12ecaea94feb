/*
 * Forwards to Log.e, and String.valueOf turns a null msg into the text null first.
 */
package com.zalbelia.tealeaf.utils;

import android.util.Log;

/**
 * Error log that accepts a null message.
 */
public class LogHelper {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
