/*
 * Holds static settings for the chart views: count limits, color resource ids, a fee rate,
 * time-axis labels and two lists of period names. The two name lists are built once by static
 * initializers when the class loads, and afterwards the same shared, mutable lists are handed out.
 * parseDate cuts a full timestamp string down to its hour and minute. getMinutesCount returns an
 * empty slot array whose last index equals the highest key in the x-axis label map. The two
 * private builders produce in-memory sample series of KChartEntity objects.
 */
package com.zero.kchart.view;

import android.util.SparseArray;

import com.zero.kchart.R;
import com.zero.kchart.bean.KChartEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Chart Config
 */

public class ChartConfig {
    /**
     * KChartView
     */
    public static final int CHART_PADDING = 40;


    /**
     * These four limits are public and not final, so any code can reassign them at run time and
     * every reader sees the new value. Each FULL value is fifteen above its plain counterpart (50
     * vs 35, 40 vs 25), and within each pair MAX is above MIN.
     */
    public static int KCHART_FULL_SHOW_MAX = 50;
    public static int KCHART_SHOW_MAX = 35;
    public static int KCHART_FULL_SHOW_MIN = 40;
    public static int KCHART_SHOW_MIN = 25;
    // fee
    public static final float FEE = 0.003f;

    /**
     * Holds an Android color resource id, not an ARGB value, so it must be resolved through the
     * context's Resources before it is handed to a Paint.
     */
    public static final int GRID_COLOR = R.color.k_grid_color;

    /**
     * Also a resource id, resolved the same way as GRID_COLOR.
     */
    public static final int AXIS_TEXT_COLOR = R.color.k_axis_text_color;

    /**
     * Minute
     */
    public static final int MINUTE_SHOW_MAX = 100;
    /**
     * Both minute limits hold the same value, so the minimum and maximum coincide.
     */
    public static final int MINUTE_SHOW_MIN = 100;

    /**
     * Builds a fresh map on each call from slot index to time label; indexes without a key get no
     * label. The last key, 241, is the last index of the 242-length array from getMinutesCount.
     * SparseArray keeps its keys sorted, so iterating with keyAt yields the labels left to right.
     */
    public static SparseArray<String> setXLabels() {
        SparseArray<String> mXLabels = new SparseArray<String>();
        mXLabels.put(0, "09:30");
        mXLabels.put(60, "12:00");
        mXLabels.put(121, "14:00");
        mXLabels.put(182, "16:00");
        mXLabels.put(241, "18:00");
        return mXLabels;
    }

    /**
     * Shared list of short-period labels, created by the static block below during class loading,
     * so it is non-null before any outside call to a static method.
     */
    static List<String> shortList;

    static {
        setShortList();
    }

    /**
     * Replaces the list with a new one rather than clearing it, so a list obtained earlier from
     * getShortList keeps its old contents and is no longer the one this class hands out.
     */
    public static void setShortList() {
        shortList = new ArrayList<String>();
        shortList.add("1分");
        shortList.add("5分");
        shortList.add("15分");
        shortList.add("30分");
        shortList.add("1小时");
    }

    /**
     * Returns the shared list itself, so adding or removing items through the result changes what
     * every later caller sees.
     */
    public static List<String> getShortList() {
        return shortList;
    }

    /**
     * Long-period counterpart of shortList, filled by the next static block during class loading.
     */
    static List<String> longList;

    static {
        setLongList();
    }

    /**
     * Replaces rather than clears, exactly like setShortList, so references taken before the call
     * keep the old list.
     */
    public static void setLongList() {
        longList = new ArrayList<String>();
        longList.add("日线");
        longList.add("周线");
        longList.add("月线");
        longList.add("季线");
        longList.add("年线");
    }

    /**
     * Returns the shared list itself; changes made through it are visible to every later caller.
     */
    public static List<String> getLongList() {
        return longList;
    }

    /**
     * Parses the input with the pattern yyyy-MM-dd HH:mm and reformats only the hour and minute,
     * so an input whose time part is 09:31 yields "09:31". Text that does not match makes parse
     * throw ParseException, which is swallowed and leaves the placeholder "--". Because parse
     * reads from the start of the string and may stop early, trailing characters after the minutes
     * are ignored. Each call builds its own formatters, so no SimpleDateFormat instance is shared
     * between threads.
     */
    public static String parseDate(String inputDate) {
        String date = "--";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date mDate = simpleDateFormat.parse(inputDate);
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            date = format.format(mDate);
        } catch (ParseException e) {

        }
        return date;
    }


    /**
     * Returns a new array of 242 null entries on each call; only its length carries meaning.
     */
    public static String[] getMinutesCount() {
        return new String[242];
    }


    /**
     * Builds 102 sample entries with fixed integer fields and date strings running from newest to
     * oldest. The last argument is Math.random() scaled into the range 0 inclusive to 30
     * exclusive, so that value differs on every call. The cast applies to Math.random() before the
     * multiplication, so the scaling is done in float arithmetic. A new list is returned each
     * time.
     */
    private List<KChartEntity> initData() {
        List<KChartEntity> mDatas = new ArrayList<>();

        mDatas.add(new KChartEntity(213, 248, 248, 248, "20110825", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(240, 242, 236, 242, "20110824", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(236, 240, 235, 240, "20110823", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(232, 236, 231, 236, "20110822", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(240, 240, 235, 235, "20110819", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(240, 241, 239, 240, "20110818", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(242, 243, 240, 240, "20110817", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(239, 242, 238, 242, "20110816", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(239, 240, 238, 239, "20110815", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(230, 238, 230, 238, "20110812", (float) Math.random() * 30));

        mDatas.add(new KChartEntity(236, 237, 234, 234, "20110811", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(226, 233, 223, 232, "20110810", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(239, 241, 229, 232, "20110809", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(242, 244, 240, 242, "20110808", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 249, 247, 248, "20110805", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(245, 248, 245, 247, "20110804", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(249, 249, 245, 247, "20110803", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(249, 251, 248, 250, "20110802", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(250, 252, 248, 250, "20110801", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(250, 251, 248, 250, "20110729", (float) Math.random() * 30));

        mDatas.add(new KChartEntity(249, 252, 248, 252, "20110728", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 250, 247, 250, "20110727", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(256, 256, 248, 248, "20110726", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(257, 258, 256, 257, "20110725", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(259, 260, 256, 256, "20110722", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(261, 261, 257, 259, "20110721", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(260, 260, 259, 259, "20110720", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(262, 262, 260, 261, "20110719", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(260, 262, 259, 262, "20110718", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(259, 261, 258, 261, "20110715", (float) Math.random() * 30));

        mDatas.add(new KChartEntity(255, 259, 255, 259, "20110714", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(258, 258, 255, 255, "20110713", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(258, 260, 258, 260, "20110712", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(259, 260, 258, 259, "20110711", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(261, 262, 259, 259, "20110708", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(261, 261, 258, 261, "20110707", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(261, 261, 259, 261, "20110706", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(257, 261, 257, 261, "20110705", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(256, 257, 255, 255, "20110704", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(253, 257, 253, 256, "20110701", (float) Math.random() * 30));

        mDatas.add(new KChartEntity(255, 255, 252, 252, "20110630", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(256, 256, 253, 255, "20110629", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(254, 256, 254, 255, "20110628", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(247, 256, 247, 254, "20110627", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(244, 249, 243, 248, "20110624", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(244, 245, 243, 244, "20110623", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(242, 244, 241, 244, "20110622", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(243, 243, 241, 242, "20110621", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(246, 247, 244, 244, "20110620", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 249, 246, 246, "20110617", (float) Math.random() * 30));

        mDatas.add(new KChartEntity(251, 253, 250, 250, "20110616", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(249, 253, 249, 253, "20110615", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 250, 246, 250, "20110614", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(249, 250, 247, 250, "20110613", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(254, 254, 250, 250, "20110610", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(254, 255, 251, 255, "20110609", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(252, 254, 251, 254, "20110608", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(250, 253, 250, 252, "20110607", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(251, 252, 247, 250, "20110603", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(253, 254, 252, 254, "20110602", (float) Math.random() * 30));

        mDatas.add(new KChartEntity(250, 254, 250, 254, "20110601", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(250, 252, 248, 250, "20110531", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(253, 254, 250, 251, "20110530", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(255, 256, 253, 253, "20110527", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(256, 257, 253, 254, "20110526", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(256, 257, 254, 256, "20110525", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(265, 265, 257, 257, "20110524", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(265, 266, 265, 265, "20110523", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(267, 268, 265, 266, "20110520", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(264, 267, 264, 267, "20110519", (float) Math.random() * 30));

        mDatas.add(new KChartEntity(264, 266, 262, 265, "20110518", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(266, 267, 264, 264, "20110517", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(264, 267, 263, 267, "20110516", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(266, 267, 264, 264, "20110513", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(269, 269, 266, 268, "20110512", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(267, 269, 266, 269, "20110511", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(266, 268, 266, 267, "20110510", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(264, 268, 263, 266, "20110509", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(265, 268, 265, 267, "20110506", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(271, 271, 266, 266, "20110505", (float) Math.random() * 30));

        mDatas.add(new KChartEntity(271, 273, 269, 273, "20110504", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(268, 271, 267, 271, "20110503", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(273, 275, 268, 268, "20110429", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(274, 276, 270, 272, "20110428", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(275, 277, 273, 273, "20110427", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(280, 280, 276, 276, "20110426", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(282, 283, 280, 281, "20110425", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(282, 283, 281, 282, "20110422", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(280, 281, 279, 280, "20110421", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(283, 283, 279, 279, "20110420", (float) Math.random() * 30));

        mDatas.add(new KChartEntity(284, 286, 283, 285, "20110419", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(283, 286, 282, 285, "20110418", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(285, 285, 283, 284, "20110415", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(280, 285, 279, 285, "20110414", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(281, 283, 280, 282, "20110413", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(283, 286, 282, 282, "20110412", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(280, 283, 279, 283, "20110411", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(280, 281, 279, 280, "20110408", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(276, 280, 276, 280, "20110407", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(273, 276, 272, 276, "20110406", (float) Math.random() * 30));

        mDatas.add(new KChartEntity(275, 276, 271, 272, "20110404", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(275, 276, 273, 275, "20110401", (float) Math.random() * 30));

        return mDatas;
    }


    /**
     * Builds 21 entries whose four numeric fields are all 248 and whose date strings are
     * identical. Only the random last value, again from 0 up to but not including 30, varies,
     * giving a series with zero spread across those four fields.
     */
    private List<KChartEntity> initData1() {
        List<KChartEntity> mDatas = new ArrayList<>();

        mDatas.add(new KChartEntity(248, 248, 248, 248, "20110825", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 248, 248, 248, "20110825", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 248, 248, 248, "20110825", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 248, 248, 248, "20110825", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 248, 248, 248, "20110825", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 248, 248, 248, "20110825", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 248, 248, 248, "20110825", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 248, 248, 248, "20110825", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 248, 248, 248, "20110825", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 248, 248, 248, "20110825", (float) Math.random() * 30));


        mDatas.add(new KChartEntity(248, 248, 248, 248, "20110825", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 248, 248, 248, "20110825", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 248, 248, 248, "20110825", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 248, 248, 248, "20110825", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 248, 248, 248, "20110825", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 248, 248, 248, "20110825", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 248, 248, 248, "20110825", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 248, 248, 248, "20110825", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 248, 248, 248, "20110825", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 248, 248, 248, "20110825", (float) Math.random() * 30));
        mDatas.add(new KChartEntity(248, 248, 248, 248, "20110825", (float) Math.random() * 30));

        return mDatas;
    }
}
