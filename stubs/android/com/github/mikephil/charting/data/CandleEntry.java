// Stand-in for MPAndroidChart (not rebuilt): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

/**
 * One candle. Its value (for highlights) is the close.
 */
public class CandleEntry extends Entry {
    private final float mShadowHigh;
    private final float mShadowLow;
    private final float mOpen;

    public CandleEntry(int xIndex, float shadowH, float shadowL, float open, float close) {
        // The entry's value is the close here; MPAndroidChart's CandleEntry uses the middle of
        // high and low.
        super(close, xIndex);
        mShadowHigh = shadowH;
        mShadowLow = shadowL;
        mOpen = open;
    }

    public float getHigh() {
        return mShadowHigh;
    }

    public float getLow() {
        return mShadowLow;
    }

    public float getOpen() {
        return mOpen;
    }

    public float getClose() {
        return getVal();
    }
}
