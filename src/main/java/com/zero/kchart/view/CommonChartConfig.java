/*
 * Shared styling helpers for the chart views. setAxis shows the axis line, hides labels and grid
 * lines, and applies colours from the ChartConfig resource ids. setCommonParameter turns off
 * double-tap zoom and vertical scaling, keeps horizontal dragging, draws a border of width 1,
 * clears the description and hides the legend. These are plain setter calls, so a caller that
 * wants labels or grid lines must enable them after calling setAxis.
 */
package com.zero.kchart.view;

import android.content.Context;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;

public class CommonChartConfig {
    public static void setAxis(AxisBase axisBase, Context context) {
        axisBase.setDrawLabels(false);
        axisBase.setDrawAxisLine(true);
        axisBase.setDrawGridLines(false);
        // getColor here expects resource ids, so the ChartConfig colour fields must hold ids.
        axisBase.setGridColor(context.getResources().getColor(ChartConfig.GRID_COLOR));
        axisBase.setTextColor(context.getResources().getColor(ChartConfig.AXIS_TEXT_COLOR));
    }

    public static void setCommonParameter(BarLineChartBase barLineChartBase) {
        barLineChartBase.setDoubleTapToZoomEnabled(false);
        barLineChartBase.setDrawBorders(true);
        barLineChartBase.setBorderWidth(1f);
        barLineChartBase.setDragEnabled(true);
        barLineChartBase.setScaleYEnabled(false);
        barLineChartBase.setBorderColor(barLineChartBase.getResources().getColor(ChartConfig
                .GRID_COLOR));
        barLineChartBase.setDescription("");
        barLineChartBase.setNoDataText("暂无数据");
        Legend legend = barLineChartBase.getLegend();
        legend.setEnabled(false);
    }
}
