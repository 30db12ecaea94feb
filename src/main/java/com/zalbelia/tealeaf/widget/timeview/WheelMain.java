/*
 * Binds wheels found by id in the given view, each fed by a zero-padded NumberAdapter, and reads
 * the choice back from their current indexes. screenheight must be set before initDateTimePicker.
 * If the view has a day wheel, the method also adds a listener that recounts the days whenever the
 * year or month moves. The year index is an offset from startYear, which subclasses may move
 * before init.
 */
package com.zalbelia.tealeaf.widget.timeview;

import android.view.View;

import com.zalbelia.tealeaf.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Year, month and day wheels of a date picker view. The day wheel follows the chosen year and
 * month; a view without a day wheel picks only year and month.
 */
public class WheelMain {
    /**
     * If left at 0, the computed text size is 0 and initWheel keeps each wheel's default size.
     */
    public int screenheight;
    protected int startYear = 1990;
    protected int endYear = 2100;
    protected WheelView wvYear;
    protected WheelView wvMonth;
    private WheelView wvDay;
    private View view;

    public WheelMain(View view) {
        this.view = view;
    }

    /**
     * month is zero-based, as Calendar.MONTH; day starts at 1.
     */
    public void initDateTimePicker(int year, int month, int day) {
        // Text grows with the screen: 3% of its height, e.g. 57 px on a 1920 px screen.
        int textSize = screenheight / 100 * 3;
        // 2000 gives index 10; a year outside the range is clamped, because the wheel is not
        // cyclic yet when the index is set.
        wvYear = initWheel(R.id.year, startYear, endYear, year - startYear, "年", textSize);
        wvMonth = initWheel(R.id.month, 1, 12, month, "月", textSize);
        wvMonth.setCyclic(true);
        // Stops here when the view has no day wheel, leaving wvDay null; this class's getTime
        // needs the day wheel, WheelMainPay's does not.
        if (view.findViewById(R.id.day) == null) return;
        wvDay = initWheel(R.id.day, 1, getDays(year, month), day - 1, "日", textSize);
        wvDay.setCyclic(true);
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Moving from 31 January to February 2023 gives 28 days, so day index 30 is pulled
                // back to 27.
                int days = getDays(startYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem());
                wvDay.setAdapter(new NumberAdapter(1, days));
                if (wvDay.getCurrentItem() >= days) {
                    wvDay.setCurrentItem(days - 1);
                }
            }
        };
        // The listeners are added after the initial setCurrentItem calls, so setup itself triggers
        // no recount.
        wvYear.addChangingListener(listener);
        wvMonth.addChangingListener(listener);
    }

    private WheelView initWheel(int id, int min, int max, int current, String label, int textSize) {
        WheelView wheel = (WheelView) view.findViewById(id);
        wheel.setAdapter(new NumberAdapter(min, max));
        wheel.setLabel(label);
        if (textSize > 0) {
            wheel.setTextSize(textSize);
        }
        wheel.setCurrentItem(current);
        return wheel;
    }

    private static int getDays(int year, int month) {
        // Month is zero-based here: getDays(2024, 1) is 29.
        return new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The chosen date as yyyy-MM-dd.
     */
    public String getTime() {
        return String.format(Locale.CHINA, "%d-%02d-%02d", startYear + wvYear.getCurrentItem(),
                wvMonth.getCurrentItem() + 1, wvDay.getCurrentItem() + 1);
    }

    private static class NumberAdapter implements WheelAdapter {
        private final int min;
        private final int max;

        NumberAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public String getItem(int index) {
            // Pads to two digits: index 0 of a wheel starting at 1 shows "01"; years print in
            // full.
            return String.format(Locale.CHINA, "%02d", min + index);
        }

        @Override
        public int getMaximumLength() {
            return Math.max(2, String.valueOf(max).length());
        }
    }
}
