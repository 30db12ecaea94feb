// Stand-in for MPAndroidChart (not rebuilt): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Finds the value under a touch point: the nearest x index, in the first highlightable data set
 * that has an entry there.
 */
public class ChartHighlighter<T extends BarLineScatterCandleBubbleDataProvider> {
    protected T mChart;

    public ChartHighlighter(T chart) {
        mChart = chart;
    }

    public Highlight getHighlight(float x, float y) {
        ChartData<? extends IDataSet> data = mChart.getData();
        if (data == null || data.getXValCount() == 0)
            return null;
        int xIndex = getXIndex(mChart.getTransformer(YAxis.AxisDependency.LEFT).pixelToValueX(x));
        // Takes the first matching data set whatever the touch's y. MPAndroidChart's highlighter
        // picks the data set whose value is closest to that y.
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IDataSet set = data.getDataSetByIndex(i);
            if (set.isHighlightEnabled() && set.getEntryForXIndex(xIndex) != null)
                return new Highlight(xIndex, i);
        }
        return null;
    }

    /** The x index nearest to an x value, kept inside the data. */
    protected int getXIndex(float xVal) {
        int last = mChart.getData().getXValCount() - 1;
        return Math.max(0, Math.min(last, Math.round(xVal)));
    }
}
