/*
 * Binds the chart fragment's two views: the chart by charts_view and the tab strip by chart_tab.
 * Each is cast to its field type and fails at bind time if it is missing or of the wrong type, and
 * unbind nulls both fields.
 */
package com.zalbelia.tealeaf.mall.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.widget.KChartTabView;
import com.zero.kchart.view.ChartMinutesView;

public class KChartFragment$$ViewBinder<T extends KChartFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.charts_view, "field 'chartMinutesView'");
        target.chartMinutesView = (ChartMinutesView) finder.castView(view, R.id.charts_view, "field 'chartMinutesView'");
        view = (View) finder.findRequiredView(source, R.id.chart_tab, "field 'kChartTabView'");
        target.kChartTabView = (KChartTabView) finder.castView(view, R.id.chart_tab, "field 'kChartTabView'");
    }

    @Override
    public void unbind(T target) {
        target.chartMinutesView = null;
        target.kChartTabView = null;
    }
}
