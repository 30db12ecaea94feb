/*
 * Keeps target charts showing the same x range as a source chart. The listener is attached to the
 * source, and each scale or translate gesture runs syncCharts. syncCharts copies the source
 * viewport's x scale and x translation into each visible target's viewport handler. Targets never
 * feed back into the source.
 */
package com.zero.kchart.listener;

import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 联动图表手势：源图表拖动或缩放后，目标图表显示同样的区间
 */
public class CoupleChartGestureListener implements OnChartGestureListener {
    private Chart srcChart;
    /**
     * A target that is not VISIBLE is skipped, so it keeps its old range until a gesture happens
     * while it is visible.
     */
    private Chart[] dstCharts;

    public CoupleChartGestureListener(Chart srcChart, Chart[] dstCharts) {
        this.srcChart = srcChart;
        this.dstCharts = dstCharts;
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        syncCharts();
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        syncCharts();
    }

    /**
     * Copies the source's zoom and shift to every visible target. The charts' content areas are
     * aligned, so the same values give the same bars.
     */
    private void syncCharts() {
        // Values are read once per sync, so every target gets the same scale and translation from
        // this one gesture step.
        ViewPortHandler src = srcChart.getViewPortHandler();
        for (Chart dstChart : dstCharts) {
            if (dstChart.getVisibility() == View.VISIBLE) {
                dstChart.getViewPortHandler().refresh(src.getScaleX(), src.getTransX(), dstChart);
            }
        }
    }
}
