/*
 * Draws one volume bar per KChartEntity and colours each bar by the session's direction. init
 * configures the axes and registers the view as its own selection listener. setData stores the
 * entity list, builds the x labels and bars, then fixes a 100-unit visible window scrolled to the
 * newest bar. When a bar is selected, onValueSelected looks up the entity with the same index,
 * using entities from setData and the width from onSizeChanged, and passes it to the external
 * OnValueSelectedListener.
 */
package com.zero.kchart.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zero.kchart.R;
import com.zero.kchart.bean.KChartEntity;
import com.zero.kchart.listener.OnValueSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * kline child kchart
 */

public class MinutesBarChartView extends BarChart implements OnChartValueSelectedListener {
    /**
     * Width from the last onSizeChanged, used to split the view into halves; while it is still 0,
     * any point with a positive x is reported with isLeft true.
     */
    int mWidth;
    /**
     * Set by setData and indexed by a bar's x index in onValueSelected; null until setData runs.
     */
    List<KChartEntity> entities;

    public MinutesBarChartView(Context context) {
        super(context);
    }

    public MinutesBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public MinutesBarChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        setScaleEnabled(false);
        CommonChartConfig.setCommonParameter(this);
        CommonChartConfig.setAxis(this.getXAxis(), this.getContext());
        YAxis rightYAxis = getAxisRight();

        // Volumes start at zero so bar heights are comparable, the two forced labels are just the
        // bottom and top, and spaceTop leaves 15 percent headroom above the tallest bar.
        rightYAxis.setAxisMinValue(0f);
        rightYAxis.setLabelCount(2, true);
        rightYAxis.setSpaceTop(15);
        CommonChartConfig.setAxis(rightYAxis, this.getContext());
        rightYAxis.setDrawLabels(true);
        rightYAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                // Whole numbers with thousands grouping, e.g. 1234567.8 is shown as "1,234,568".
                DecimalFormat df = new DecimalFormat("###,##0");
                return df.format(value);
            }
        });

        CommonChartConfig.setAxis(getAxisLeft(), getContext());
        setOnChartValueSelectedListener(this);
    }

    protected void calcModulus() {

        // Replaces the computed label spacing with a fixed one.
        mXAxis.mAxisLabelModulus = 1;  //X轴标签间隔为1
    }

    /**
     * @param entities  data list
     * @param yesterdayClose of yesterday's close
     */
    public void setData(List<KChartEntity> entities, float yesterdayClose) {
        this.entities = entities;
        // An empty list yields empty data, and moveViewToX then receives -1.
        int count = entities.size();
        /**
         * X轴数据
         */
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            xVals.add(entities.get(i).getDate() + "");
        }

        float val;
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        int barColor;
        for (int i = 0; i < count; i++) {

            val = entities.get(i).getVolume();

            float close = entities.get(i).getClose();
            float open = entities.get(i).getOpen();

            // A flat bar falls back to yesterdayClose: open 10 and close 10 with yesterdayClose
            // 9.5 gives red, while a close equal to yesterdayClose gives green. Otherwise close
            // 10.2 over open 10 is red and close 9.8 is green.
            if (close == open) {
                barColor = close > yesterdayClose ? getResources().getColor(R.color.k_red) : getResources().getColor(R.color.k_green);
            } else {
                barColor = close > open ? getResources().getColor(R.color.k_red) : getResources().getColor(R.color.k_green);

            }
            // The x index i is what later maps a selected bar back to entities.get(i).
            BarEntry barEntry = new BarEntry(val, i);
            barEntry.setColor(barColor);
            yVals1.add(barEntry);

        }
        BarDataSet set1 = new BarDataSet(yVals1, "成交量");
        set1.setBarSpacePercent(40f);

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        int[] colors = new int[]{
                getResources().getColor(R.color.k_red),
                getResources().getColor(R.color.k_green),
        };
        set1.setColors(colors);
        
        set1.setHighLightColor(Color.BLACK);
        dataSets.add(set1);
        BarData data = new BarData(xVals, dataSets);
        data.setValueTextSize(10f);
        data.setDrawValues(false);

        setData(data);
        // With the same minimum and maximum, exactly 100 x units stay visible, and the move shows
        // the last bar.
        setVisibleXRangeMaximum(100f);
        setVisibleXRangeMinimum(100f);
        moveViewToX(entities.size() - 1);

    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
    }

    public void setHighlightValue(Highlight h) {
        // With no chart data the highlight is cleared instead of set; invalidate redraws the view
        // either way.
        if (mData == null) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{h};
        }
        this.invalidate();
    }

    OnValueSelectedListener mOnValueSelectedListener;


    /**
     * 选中marker的时候
     *
     * @param e
     * @param dataSetIndex
     * @param h
     */
    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // isLeft is true when the point lies right of the view's horizontal centre, e.g. x 700 in
        // a view 1080 wide.
        final PointF position = getPosition(e, YAxis.AxisDependency.LEFT);
        boolean isLeft = false;
        try {
            if (position.x > mWidth / 2) {
                isLeft = true;
            } else {
                isLeft = false;
            }
            {
                assert entities != null;

                if (mOnValueSelectedListener != null) {
                    KChartEntity yestKChartEntity = null;
                    try {
                        // For the first bar, index -1 throws, and the catch leaves the previous
                        // entity null.
                        yestKChartEntity = entities.get(e.getXIndex() - 1);
                    } catch (Exception e1) {
                    }
                    mOnValueSelectedListener.data(entities.get(e.getXIndex()), yestKChartEntity, isLeft, h);
                }

            }

        } catch (Exception e1) {
            // Any other failure, such as an index outside entities, is only printed, and the
            // listener is not called.
            e1.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected() {
        // Tells the listener that selection has ended.
        if (mOnValueSelectedListener != null) {
            mOnValueSelectedListener.end();
        }
    }

    public void setOnValueSelectedListener(OnValueSelectedListener l) {
        this.mOnValueSelectedListener = l;
    }

}
