// Stand-in for MPAndroidChart (not rebuilt): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    /**
     * A colour for each bar exists only in this stub; MPAndroidChart's BarEntry has no setColor.
     */
    private Integer mColor;

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }

    /** This bar's own colour; it wins over the data set's colours. */
    public void setColor(int color) {
        mColor = color;
    }

    /** The bar's own colour, or null when it has none. */
    public Integer getColor() {
        return mColor;
    }
}
