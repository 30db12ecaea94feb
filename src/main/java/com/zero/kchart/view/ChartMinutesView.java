/*
 * Swaps between a KChartView and a MinutesView inside one layout, creating each view once and
 * reusing it afterwards. isKChartView records which view is showing. It starts true, so the first
 * showMinutes call still clears the layout, which is empty at that point.
 */
package com.zero.kchart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zero.kchart.bean.KChartEntity;

import java.util.List;

/**
 * 分时 + K线
 */

public class ChartMinutesView extends LinearLayout {
    private boolean isKChartView = true;
    private KChartView kChartView;
    private MinutesView minutesView;

    public ChartMinutesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * isFull reaches the KChartView constructor only when the view is first created; later calls
     * pass it on through setData. The view is re-added only when the layout is empty or the
     * minutes view is showing.
     */
    public void showChart(List<KChartEntity> list, boolean isFull, float avg, boolean isHide) {
        if (getChildCount() == 0) {
            if (kChartView == null) {
                kChartView = new KChartView(getContext(), isFull);
            }
            addView(kChartView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        } else if (!isKChartView) {
            removeAllViews();
            if (kChartView == null) {
                kChartView = new KChartView(getContext(), isFull);
            }
            addView(kChartView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        kChartView.setData(list, isHide, avg, isFull);
        isKChartView = true;
    }

    /**
     * Children are rebuilt only when switching away from the chart; repeated calls just refresh
     * the data.
     */
    public void showMinutes(List<KChartEntity> list, float yesterdayClose) {
        if (isKChartView) {
            removeAllViews();
            if (minutesView == null) {
                minutesView = new MinutesView(getContext());
            }
            addView(minutesView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        }
        minutesView.setData(list, yesterdayClose);
        isKChartView = false;
    }

}
