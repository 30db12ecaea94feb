/*
 * Formats Unix seconds as yyyy/MM/dd in the default time zone, returning an empty string on any
 * exception.
 */
package com.zero.kchart.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 处理时间的工具
 */

public final class TimeUtil {
    public static String dateFormat(long unixTime) {
        String format = "";
        try {
            // Seconds become milliseconds; for example 86400 becomes 86,400,000.
            Date date = new Date(unixTime * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            format = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            format = "";
        }
        return format;
    }
}
