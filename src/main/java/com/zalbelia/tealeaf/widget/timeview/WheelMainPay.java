/*
 * Moves the year range to run from the current year to 20 years ahead, before any wheel is built.
 * Its getTime never reads a day wheel, so it works on a view with only month and year wheels.
 */
package com.zalbelia.tealeaf.widget.timeview;

import android.view.View;

import java.util.Calendar;

/**
 * Month and year wheels for a card's expiry date, from this year to 20 years ahead.
 */
public class WheelMainPay extends WheelMain {

    public WheelMainPay(View view) {
        super(view);
        startYear = Calendar.getInstance().get(Calendar.YEAR);
        endYear = startYear + 20;
    }

    /**
     * The chosen date as month/year, e.g. "3/2025".
     */
    @Override
    public String getTime() {
        return (wvMonth.getCurrentItem() + 1) + "/" + (startYear + wvYear.getCurrentItem());
    }
}
