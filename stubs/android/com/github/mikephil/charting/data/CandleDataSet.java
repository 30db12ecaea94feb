// Stand-in for MPAndroidChart (not rebuilt): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.List;

/**
 * Candles are drawn filled, with their shadow line, in the increasing colour when the close is
 * above the open (or, for a flat candle, above the previous close) and in the decreasing colour
 * otherwise.
 */
public class CandleDataSet extends DataSet<CandleEntry> implements ICandleDataSet {
    /**
     * Increasing defaults to red and decreasing to green here; MPAndroidChart defaults both to
     * ColorTemplate.COLOR_NONE.
     */
    private int mIncreasingColor = Color.RED;
    private int mDecreasingColor = Color.GREEN;

    public CandleDataSet(List<CandleEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setIncreasingColor(int color) {
        mIncreasingColor = color;
    }

    public int getIncreasingColor() {
        return mIncreasingColor;
    }

    public void setDecreasingColor(int color) {
        mDecreasingColor = color;
    }

    public int getDecreasingColor() {
        return mDecreasingColor;
    }

    /** Gap between two candle bodies, as a fraction of one x step. */
    public float getBarSpace() {
        return 0.1f;
    }
}
