/*
 * Callback for chart selection: start and end frame it, and data passes the chosen bar, the bar
 * before it, the long-press flag and the highlight.
 */
package com.zero.kchart.listener;

import com.github.mikephil.charting.highlight.Highlight;
import com.zero.kchart.bean.KChartEntity;

/**
 * 监听K线图上事件
 */

public interface OnValueSelectedListener {
    public void start();

    public void end();

    public void data(KChartEntity kChartEntity, KChartEntity yestKChartEntity, boolean isLongPress, Highlight highlight);
}
