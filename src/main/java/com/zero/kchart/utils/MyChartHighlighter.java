/*
 * Chart highlighter for bar, line, scatter, candle and bubble data providers; the override keeps
 * the library's index lookup and declares getXIndex public.
 */
package com.zero.kchart.utils;

import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

/**
 * 一个图表高光
 */

public class MyChartHighlighter extends ChartHighlighter<BarLineScatterCandleBubbleDataProvider> {

    public MyChartHighlighter(BarLineScatterCandleBubbleDataProvider chart) {
        super(chart);
    }

    @Override
    public int getXIndex(float xVal) {
        return super.getXIndex(xVal);
    }
}
