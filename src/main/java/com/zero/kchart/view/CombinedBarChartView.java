/*
 * Draws the volume panel of a candlestick display as a combined chart holding one bar data set,
 * with one bar per KChartEntity. setData builds x labels from each entity's date and colours each
 * bar from its open, its close and the previous close. It then applies the visible range limits
 * read from ChartConfig, scrolls to the newest entry and animates. The chart is its own
 * value-selected listener: it looks up the selected entity and the one before it in
 * mCombinedChartEntity, works out a side flag from mWidth, and forwards both to an
 * OnValueSelectedListener.
 */
package com.zero.kchart.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zero.kchart.R;
import com.zero.kchart.bean.KChartEntity;
import com.zero.kchart.listener.OnValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class CombinedBarChartView extends CombinedChart implements OnChartValueSelectedListener {

    /**
     * Entities from the latest setData call; onValueSelected indexes into this list by x index, so
     * it must line up with the entries of the loaded data.
     */
    private List<KChartEntity> mCombinedChartEntity;
    private OnValueSelectedListener mOnValueSelectedListener;
    /**
     * View width in pixels from the last onSizeChanged; it is 0 before the first size change, and
     * then every selection with pos.x above 0 reports isLeft as true.
     */
    private int mWidth;
    /**
     * Chooses between the full-screen and the normal ChartConfig limits in setVisibleMaxMin; only
     * the (Context, boolean) constructor sets it, so it is false otherwise.
     */
    private boolean isFullScreen;
    /**
     * Redraws the chart whenever a message reaches it, on the looper of the thread that created
     * the view.
     */
    private Handler invalidate = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            invalidate();
        }
    };

    public CombinedBarChartView(Context context) {
        this(context, null);
    }

    public CombinedBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedBarChartView(Context context, boolean isFullScreen) {
        this(context, null);
        // Assigned after the chained constructor returns, so nothing that runs during construction
        // can read it; setVisibleMaxMin reads it later.
        this.isFullScreen = isFullScreen;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
    }

    @Override
    protected void init() {
        super.init();
        setBackgroundColor(Color.WHITE);
        setDrawGridBackground(false);
        setDrawBarShadow(false);
        // Shared settings go first so that the axis calls below can override them.
        CommonChartConfig.setCommonParameter(this);
        YAxis rightAxis = getAxisRight();
        CommonChartConfig.setAxis(rightAxis, getContext());
        // setAxis above hid labels and grid lines, so these two calls must stay after it for the
        // right axis to show them.
        rightAxis.setDrawLabels(true);
        rightAxis.setDrawGridLines(true);
        // Volume bars start from zero rather than from the smallest visible volume.
        rightAxis.setAxisMinValue(0);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // A forced count of 3 spreads the labels evenly, including the axis minimum and maximum.
        rightAxis.setLabelCount(3, true);
        CommonChartConfig.setAxis(getAxisLeft(), getContext());
        CommonChartConfig.setAxis(getXAxis(), getContext());
        setDrawBarShadow(false);
        setDrawValueAboveBar(true);
        setOnChartValueSelectedListener(this);
        setMaxVisibleValueCount(50);
        setPinchZoom(false);

    }

    /**
     * Sets the highlight directly, without going through the selection listener, so KChartView can
     * mirror a selection from the other chart without triggering onValueSelected again; while no
     * data is loaded, the highlight is dropped.
     */
    public void setHighlightValue(Highlight h) {
        if (mData == null)
            mIndicesToHighlight = null;
        else
            mIndicesToHighlight = new Highlight[]{
                    h
            };
        invalidate();
    }

    /**
     * initialPrice acts as the previous close for the first bar; an empty list leads to
     * moveViewToX(-1).
     */
    public void setData(List<KChartEntity> entity, float initialPrice) {
        this.mCombinedChartEntity = entity;
        ArrayList<String> timeY = new ArrayList<>();
        for (int i = 0; i < entity.size(); i++) {
            timeY.add(entity.get(i).getDate());
        }
        // The dates become the x labels, and only bar data is attached, so the chart draws no
        // lines.
        CombinedData data = new CombinedData(timeY);
        data.setData(generateBarData(entity, initialPrice));
        setData(data);
        // The visible range is limited before scrolling, so the view ends at the newest bar with
        // at most the configured number of entries shown.
        setVisibleMaxMin();
        moveViewToX(entity.size() - 1);
        animateX(1500, Easing.EasingOption.EaseInOutQuart);
    }

    /**
     * Reads the ChartConfig fields on every call, so KChartView can change them and call this
     * again to apply the new limits.
     */
    public void setVisibleMaxMin() {
        setVisibleXRangeMaximum(isFullScreen ? ChartConfig.KCHART_FULL_SHOW_MAX : ChartConfig.KCHART_SHOW_MAX);
        setVisibleXRangeMinimum(isFullScreen ? ChartConfig.KCHART_FULL_SHOW_MIN : ChartConfig.KCHART_SHOW_MIN);
    }

    protected BarData generateBarData(List<KChartEntity> entity, float initialPrice) {
        int count = entity.size();
        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            xVals.add(entity.get(i).getDate() + "");
        }
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Bar height is the volume, and the x index is the entity's position in the list.
            float val = entity.get(i).getVolume();
            BarEntry barEntry = new BarEntry(
                    val,
                    i);
            float close = entity.get(i).getClose();
            float yesClose;
            // For i = 0, get(-1) throws and the catch falls back to initialPrice.
            try {
                yesClose = entity.get(i - 1).getClose();
            } catch (Exception e) {
                yesClose = initialPrice;
            }
            float open = entity.get(i).getOpen();
            // Close above open gives red and close below open gives green; when close equals open
            // the previous close decides, for example open 10, close 10 and previous close 9.5
            // give red, while a previous close of 10 gives green.
            barEntry.setColor(close == open ?
                    (close > yesClose ? getResources().getColor(R.color.k_red) : getResources()
                            .getColor(R.color.k_green)) :
                    (close > open ? getResources().getColor(R.color.k_red) :
                            getResources().getColor(R.color.k_green)));
            yVals1.add(barEntry);
        }
        BarDataSet set1 = new BarDataSet(yVals1, "成交量");
        set1.setBarSpacePercent(15f);
        set1.setColors(new int[]{
                getResources().getColor(R.color.k_red),
                getResources().getColor(R.color.k_green)
        });
        set1.setHighLightColor(Color.BLACK);
        set1.setHighlightEnabled(true);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(xVals, dataSets);
        data.setValueTextSize(10f);
        // Values are not drawn on the bars; the bars only carry colour and height.
        data.setDrawValues(false);
        return data;
    }

    /**
     * Builds 5- and 10-period moving averages of volume as two line sets on the left axis.
     */
    private LineData generateLineData(List<KChartEntity> entity) {

        LineData d = new LineData();
        d.addDataSet(getLineDataSet(5, entity));
        d.addDataSet(getLineDataSet(10, entity));
        return d;
    }

    /**
     * The first point sits at index ma - 1 and averages that entry with the ma - 1 entries before
     * it, so a list shorter than ma yields no points; the sum is a long and the division
     * truncates, so volumes 10, 11, 12, 13 and 15 with ma 5 give 61 / 5 = 12.
     */
    private LineDataSet getLineDataSet(int ma, List<KChartEntity> empty) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int index = ma - 1; index < empty.size(); index++) {
            long sum = 0;
            for (int m = 0; m < ma; m++) {
                sum += empty.get(index - m).getVolume();
            }
            sum = sum / ma;
            entries.add(new Entry(
                    sum,
                    index));
        }
        LineDataSet set = new LineDataSet(entries, "MA " + ma);
        set.setDrawHorizontalHighlightIndicator(false);
        set.setHighLightColor(Color.BLACK);
        // Period 5 gets a red line, period 10 a dark blue one, and any other period a light blue
        // one.
        set.setColor(5 == ma ? Color.rgb(240, 0, 70) : 10 == ma ? Color.rgb(0, 0, 70) : Color
                .rgb(100, 100, 255));
        set.setLineWidth(1f);
        set.setDrawCircles(false);
        set.setDrawCubic(false);
        set.setDrawValues(false);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.rgb(240, 238, 70));
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        return set;
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // isLeft is true when the point's pixel x lies right of the view's midpoint; with mWidth
        // 1080, pos.x 700 gives true and pos.x 400 gives false.
        PointF pos = getPosition(e, YAxis.AxisDependency.LEFT);
        boolean isLeft = pos.x > mWidth / 2;
        try {
            assert mCombinedChartEntity != null;
            if (mOnValueSelectedListener != null) {
                KChartEntity yestKChartEntity = null;
                // At x index 0, get(-1) throws, so the previous entity stays null for the
                // listener.
                try {
                    yestKChartEntity = mCombinedChartEntity.get(e.getXIndex() - 1);
                } catch (Exception e1) {
                }
                mOnValueSelectedListener.data(mCombinedChartEntity.get(e.getXIndex()),
                        yestKChartEntity, isLeft, h);
            }
        } catch (Exception e1) {
            // Any other failure in the lookup is printed, and in that case the listener is not
            // called.
            e1.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected() {
        // Forwards deselection so KChartView can hide its details panel.
        if (mOnValueSelectedListener != null) {
            mOnValueSelectedListener.end();
        }
    }

    public void setOnValueSelectedListener(OnValueSelectedListener listener) {
        mOnValueSelectedListener = listener;
    }
}
