/*
 * A single static check with no stored state; a new non-lenient format is built on every call.
 */
package com.zalbelia.tealeaf.widget.timeview;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Checks text against a date pattern.
 */
public class JudgeDate {

    // True when the whole of date parses strictly with pattern.
    public static boolean isDate(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            // The round trip catches what parse lets through. "2024-1-5" with yyyy-MM-dd reformats
            // to "2024-01-05", and trailing text is dropped by parse, so both fail. Strict mode
            // rejects dates such as 2024-02-30.
            return format.format(format.parse(date)).equals(date);
        } catch (ParseException e) {
            return false;
        }
    }
}
