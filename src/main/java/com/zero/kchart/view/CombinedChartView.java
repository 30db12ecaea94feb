/*
 * Builds the main candlestick chart from a list of KChartEntity bars. The chart holds one candle
 * set plus 5- and 10-bar moving-average lines, all on the right axis, with x labels taken from
 * each bar's date. init configures the axes and formatters during base construction. setData then
 * builds the data, limits the visible range and scrolls to the newest bar. A tap goes through
 * onValueSelected, which looks up the bar and the one before it and passes both to the registered
 * OnValueSelectedListener. setHighlightValue lets other code move the highlight without firing
 * that callback.
 */
package com.zero.kchart.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zero.kchart.R;
import com.zero.kchart.bean.KChartEntity;
import com.zero.kchart.listener.OnValueSelectedListener;
import com.zero.kchart.utils.MyChartHighlighter;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * K线主图：蜡烛图加 MA5、MA10 均线，价格在右轴
 */
public class CombinedChartView extends CombinedChart implements OnChartValueSelectedListener {

    /**
     * Entry x indices index straight into this list, so it must stay the list passed to setData
     * while selections can happen.
     */
    private List<KChartEntity> mEntities;
    private OnValueSelectedListener mOnValueSelectedListener;
    /**
     * Width in pixels from the last onSizeChanged; it is 0 before layout, so any candle with x
     * above 0 counts as being in the right half.
     */
    private int mWidth;
    /**
     * Only selects which ChartConfig limits setVisibleMaxMin applies.
     */
    private boolean isFullScreen;
    /**
     * Read by the x formatter each time a label is drawn, so a later setData call switches the
     * label format on the next draw.
     */
    private boolean isShortTime;

    public CombinedChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * init() has already run in the base constructor, so it must not read isFullScreen.
     */
    public CombinedChartView(Context context, boolean isFullScreen) {
        this(context, null);
        this.isFullScreen = isFullScreen;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
    }

    @Override
    protected void init() {
        // The base init creates the axes and viewport handler used below, so it must run first.
        super.init();
        setBackgroundColor(Color.WHITE);
        setDrawGridBackground(false);
        CommonChartConfig.setCommonParameter(this);
        setHighlighter(new MyChartHighlighter(this));

        XAxis xAxis = getXAxis();
        CommonChartConfig.setAxis(xAxis, getContext());
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setValueFormatter(new XAxisValueFormatter() {
            @Override
            public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
                // "2020-01-02 09:30" shows as "01-02 09:30" for minute and hour periods and as
                // "2020-01-02" for longer ones. A label that fails to parse is shown unchanged.
                SimpleDateFormat fmt1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                SimpleDateFormat fmt2 = new SimpleDateFormat(isShortTime ? "MM-dd HH:mm" : "yyyy-MM-dd");
                try {
                    Date date = fmt1.parse(original);
                    return fmt2.format(date);
                } catch (ParseException e) {
                    return original;
                }
            }
        });
        // The renderer uses the right-axis transformer because every data set in this chart
        // depends on the right axis.
        mXAxisRenderer = new KXAxisRenderer(mViewPortHandler, xAxis, getTransformer(YAxis.AxisDependency.RIGHT), this);

        YAxis rightAxis = getAxisRight();
        CommonChartConfig.setAxis(rightAxis, getContext());
        rightAxis.setDrawLabels(true);
        rightAxis.setDrawGridLines(true);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Forces exactly four evenly spaced labels from axis minimum to maximum, e.g. 10.00,
        // 11.00, 12.00, 13.00 for a 10 to 13 range.
        rightAxis.setLabelCount(4, true);
        rightAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                // Always two decimals: 12.3 shows as "12.30".
                return new DecimalFormat("#0.00").format(value);
            }
        });
        // The left axis gets the shared styling, though no data set depends on it.
        CommonChartConfig.setAxis(getAxisLeft(), getContext());
        // The chart listens to its own selections, so outside code must use
        // setOnValueSelectedListener; calling setOnChartValueSelectedListener would replace this
        // wiring.
        setOnChartValueSelectedListener(this);
    }

    /**
     * Sets the highlight directly and only redraws, so the selection listener is not called.
     */
    public void setHighlightValue(Highlight h) {
        // With no data the highlight is cleared; h is not checked against the data range.
        if (mData == null)
            mIndicesToHighlight = null;
        else
            mIndicesToHighlight = new Highlight[]{
                    h
            };
        invalidate();
    }

    /**
     * isShortTime: minute or hour periods, whose x labels show the time.
     */
    public void setData(List<KChartEntity> entity, boolean isShortTime) {
        this.mEntities = entity;
        this.isShortTime = isShortTime;
        // xVals.get(i) is the date of bar i, and the same list is shared by the candle data and
        // the combined data.
        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < entity.size(); i++) {
            xVals.add(entity.get(i).getDate());
        }
        CombinedData data = new CombinedData(xVals);
        data.setData(generateCandleData(entity, xVals));
        LineData lineData = new LineData();
        lineData.addDataSet(getLineDataSet(5, entity));
        lineData.addDataSet(getLineDataSet(10, entity));
        data.setData(lineData);
        setData(data);
        // Runs after setData so the visible-range limits are applied to the x range of the new
        // data.
        setVisibleMaxMin();
        // Scrolls so the newest bar is visible at the right edge.
        moveViewToX(entity.size() - 1);
    }

    /**
     * Reads the static ChartConfig limits, so call it again after they change.
     */
    public void setVisibleMaxMin() {
        setVisibleXRangeMaximum(isFullScreen ? ChartConfig.KCHART_FULL_SHOW_MAX : ChartConfig.KCHART_SHOW_MAX);
        setVisibleXRangeMinimum(isFullScreen ? ChartConfig.KCHART_FULL_SHOW_MIN : ChartConfig.KCHART_SHOW_MIN);
    }

    /**
     * Candle i gets x index i, matching xVals and mEntities.
     */
    private CandleData generateCandleData(List<KChartEntity> entity, List<String> xVals) {
        ArrayList<CandleEntry> entries = new ArrayList<>();
        for (int i = 0; i < entity.size(); i++) {
            KChartEntity e = entity.get(i);
            // Argument order is xIndex, high, low, open, close.
            entries.add(new CandleEntry(i, e.getHigh(), e.getLow(), e.getOpen(), e.getClose()));
        }
        CandleDataSet set = new CandleDataSet(entries, "K线");
        // A bar that closes above its open is drawn red, and one that closes below is drawn green.
        set.setIncreasingColor(getResources().getColor(R.color.k_red));
        set.setDecreasingColor(getResources().getColor(R.color.k_green));
        set.setHighLightColor(Color.BLACK);
        set.setDrawValues(false);
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        return new CandleData(xVals, set);
    }

    /**
     * Moving average of the close over ma bars; the first point is at index ma - 1.
     */
    private LineDataSet getLineDataSet(int ma, List<KChartEntity> entity) {
        ArrayList<Entry> entries = new ArrayList<>();
        // Starting at ma - 1 keeps index - m non-negative; with fewer than ma bars the set is
        // empty. Example with ma 5 and closes 1 to 6: index 4 gives (5+4+3+2+1)/5 = 3, and index 5
        // gives (6+5+4+3+2)/5 = 4.
        for (int index = ma - 1; index < entity.size(); index++) {
            float sum = 0;
            for (int m = 0; m < ma; m++) {
                // Sums the closes of bars index - ma + 1 through index.
                sum += entity.get(index - m).getClose();
            }
            entries.add(new Entry(sum / ma, index));
        }
        LineDataSet set = new LineDataSet(entries, "MA " + ma);
        set.setColor(5 == ma ? Color.rgb(240, 0, 70) : Color.rgb(0, 0, 70));
        set.setLineWidth(1f);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        // The average lines do not take part in highlighting.
        set.setHighlightEnabled(false);
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        return set;
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // Pixel position of the tapped entry, computed through the right-axis transformer.
        PointF pos = getPosition(e, YAxis.AxisDependency.RIGHT);
        // True when the candle is in the right half, so the details panel goes to the left.
        boolean isLeft = pos.x > mWidth / 2;
        try {
            if (mOnValueSelectedListener != null) {
                KChartEntity yestKChartEntity = null;
                // The first bar has no earlier bar, so null is passed as the previous one.
                if (e.getXIndex() > 0) {
                    yestKChartEntity = mEntities.get(e.getXIndex() - 1);
                }
                mOnValueSelectedListener.data(mEntities.get(e.getXIndex()), yestKChartEntity, isLeft, h);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected() {
        if (mOnValueSelectedListener != null) {
            // Called when a tap selects nothing, so the listener can close whatever it showed.
            mOnValueSelectedListener.end();
        }
    }

    public void setOnValueSelectedListener(OnValueSelectedListener l) {
        this.mOnValueSelectedListener = l;
    }
}
