// Stand-in for MPAndroidChart (not rebuilt): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private float mCustomAxisMin = Float.NaN;
    private float mCustomAxisMax = Float.NaN;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private float mSpacePercentTop = 10f;
    private float mSpacePercentBottom = 10f;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private YAxisValueFormatter mYAxisValueFormatter;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setAxisMinValue(float min) {
        mCustomAxisMin = min;
    }

    public void setAxisMaxValue(float max) {
        mCustomAxisMax = max;
    }

    /** With force, exactly count labels are spread evenly from the axis minimum to its maximum. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    /** Space above the highest value, in percent of the value range. */
    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        mYAxisValueFormatter = formatter;
    }

    /** Sets the axis bounds from the data's bounds, the custom bounds and the spaces. */
    public void calculate(float dataMin, float dataMax) {
        float min = Float.isNaN(mCustomAxisMin) ? dataMin : mCustomAxisMin;
        float max = Float.isNaN(mCustomAxisMax) ? dataMax : mCustomAxisMax;
        if (max - min == 0f) {
            max += 1f;
            if (Float.isNaN(mCustomAxisMin))
                min -= 1f;
        }
        float range = Math.abs(max - min);
        mAxisMinimum = Float.isNaN(mCustomAxisMin) ? min - range / 100f * mSpacePercentBottom : min;
        mAxisMaximum = Float.isNaN(mCustomAxisMax) ? max + range / 100f * mSpacePercentTop : max;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    /** The values that get a label and a grid line. */
    public float[] getLabelValues() {
        if (mForceLabels) {
            float[] values = new float[mLabelCount];
            float step = mAxisRange / (mLabelCount - 1);
            for (int i = 0; i < mLabelCount; i++) {
                values[i] = mAxisMinimum + step * i;
            }
            return values;
        }
        // A round step: 1, 2 or 5 times a power of ten.
        double rough = mAxisRange / (mLabelCount - 1);
        if (rough <= 0)
            return new float[]{mAxisMinimum};
        double magnitude = Math.pow(10, Math.floor(Math.log10(rough)));
        double step = rough / magnitude > 5 ? 10 * magnitude : rough / magnitude > 2 ? 5 * magnitude
                : rough / magnitude > 1 ? 2 * magnitude : magnitude;
        double first = Math.ceil(mAxisMinimum / step) * step;
        int n = (int) Math.floor((mAxisMaximum - first) / step) + 1;
        float[] values = new float[Math.max(n, 0)];
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) (first + step * i);
        }
        return values;
    }

    public String getFormattedLabel(float value) {
        if (mYAxisValueFormatter != null)
            return mYAxisValueFormatter.getFormattedValue(value, this);
        // Without a formatter, this stub uses two decimals when the axis range is below 10 and
        // none otherwise. MPAndroidChart's default Y formatter instead works out the number of
        // decimals from the label interval.
        return new DecimalFormat(mAxisRange < 10f ? "#0.00" : "#0").format(value);
    }
}
