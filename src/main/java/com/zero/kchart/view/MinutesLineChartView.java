/*
 * Plots an intraday price line from each entity's close and a second line from getPer, both
 * against the right axis. setData stores the entities and yesClose, which drawMarkers and
 * onValueSelected later read by x index. Every highlighted point draws two marker views instead of
 * the default marker: a price tag at the right edge and a date tag under the x position.
 * setLeftMinMax and setRightMinMax use axes cached in init, so they rely on init having run first.
 * Selection is passed on to an OnValueSelectedListener in the same way as the volume chart, using
 * the width from onSizeChanged.
 */
package com.zero.kchart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.zero.kchart.R;
import com.zero.kchart.bean.KChartEntity;
import com.zero.kchart.listener.OnValueSelectedListener;
import com.orhanobut.logger.Logger;
import com.zero.zeroframe.utils.MathUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @description chart of time sharing
 */

public class MinutesLineChartView extends LineChart implements OnChartValueSelectedListener {
    /**
     * Latest view width from onSizeChanged; onValueSelected compares against half of it.
     */
    int mWidth;

    public MinutesLineChartView(Context context) {
        super(context);
    }

    public MinutesLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public MinutesLineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Cached in init so the range setters below can change the axes without fetching them again.
     */
    private YAxis rightYAxis;
    private YAxis leftYAxis;
    /**
     * Created once in init, then refilled, measured and drawn again for every highlight in
     * drawMarkers.
     */
    RightMarkerView markerRight;
    BottomMarkerView markerBottom;

    @Override
    protected void init() {
        super.init();
        setScaleEnabled(false);
        CommonChartConfig.setCommonParameter(this);
        XAxis xAxis = getXAxis();
        CommonChartConfig.setAxis(xAxis, getContext());
        xAxis.setDrawLabels(true);

        xAxis.setSpaceBetweenLabels(6);
        xAxis.setValueFormatter(new XAxisValueFormatter() {
            @Override
            public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
                // Keeps only the time of day: a label holding a date followed by 09:30 becomes
                // "09:30". A label that does not match the pattern is shown unchanged.
                SimpleDateFormat fmt1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                SimpleDateFormat fmt2 = new SimpleDateFormat("HH:mm");
                try {
                    Date date = fmt1.parse(original);
                    return fmt2.format(date);
                } catch (ParseException e) {
                    return original;
                }
            }
        });
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        rightYAxis = getAxisRight();
        CommonChartConfig.setAxis(rightYAxis, this.getContext());
        rightYAxis.setDrawGridLines(true);
        rightYAxis.setDrawLabels(true);
        rightYAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                // Two fixed decimals, e.g. 12.5 becomes "12.50" and 0.456 becomes "0.46".
                DecimalFormat df = new DecimalFormat("#0.00");
                return df.format(value);
            }
        });
        // Forcing three labels gives bottom, middle and top values on the price axis.
        rightYAxis.setLabelCount(3, true);
        leftYAxis = getAxisLeft();
        CommonChartConfig.setAxis(leftYAxis, this.getContext());
        markerRight = new RightMarkerView(getContext());
        markerBottom = new BottomMarkerView(getContext());
        setOnChartValueSelectedListener(this);
    }


    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
    }

    public void setHighlightValue(Highlight h) {
        if (mData == null) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{h};
        }
        this.invalidate();
    }


    public void setLeftMinMax(float min, float max) {
        // Bounds the right axis, which both line data sets are plotted against, so these values
        // set the price range shown.
        rightYAxis.setAxisMinValue(min);
        rightYAxis.setAxisMaxValue(max);
    }

    public void setRightMinMax(float minPer, float maxPer) {
        // Bounds the left axis; neither line data set in setData depends on it.
        leftYAxis.setAxisMinValue(minPer);
        leftYAxis.setAxisMaxValue(maxPer);
    }

    /**
     * For each highlight this draws the two custom marker views in place of the chart's default
     * marker, and it reads entities and yesClose from setData.
     */
    protected void drawMarkers(Canvas canvas) {
        if (mDrawMarkerViews && valuesToHighlight()) {
            for (int i = 0; i < mIndicesToHighlight.length; i++) {
                Highlight highlight = mIndicesToHighlight[i];
                int xIndex = mIndicesToHighlight[i].getXIndex(); // get the x-position
                int dataSetIndex = mIndicesToHighlight[i].getDataSetIndex();
                // Without an x axis, the range is the label count minus one, e.g. 240 labels give
                // 239.
                float deltaX = mXAxis != null ? mXAxis.mAxisRange : ((mData == null ? 0f : mData.getXValCount()) - 1f);

                // During an entry animation at phase 0.5 with a range of 239, only indices up to
                // 119.5 get markers.
                if (xIndex <= deltaX && xIndex <= mAnimator.getPhaseX() * deltaX) {
                    Entry e = mData.getEntryForHighlight(mIndicesToHighlight[i]);

                    // Skips a highlight whose entry is missing or sits at another x index, so the
                    // entities lookup below matches the drawn point.
                    if (e == null || e.getXIndex() != mIndicesToHighlight[i].getXIndex())
                        continue;

                    float[] pos = getMarkerPosition(e, highlight);

                    // check bounds
                    if (!mViewPortHandler.isInBounds(pos[0], pos[1]))
                        continue;

                    // The price tag shows the close of the entity at the highlighted index, not
                    // the y value of the highlighted data set.
                    float yValForXIndex1 = entities.get(mIndicesToHighlight[i].getXIndex()).getClose();
                    float perOfClose = 0;
                    // Fractional change against yesterday's close, e.g. close 10.5 against 10
                    // gives 0.05; a zero yesClose leaves it 0 and avoids dividing by zero.
                    if (yesClose != 0) {
                        perOfClose = (entities.get(mIndicesToHighlight[i].getXIndex()).getClose() - yesClose) / yesClose;
                    }
                    markerRight.setData(yValForXIndex1);
                    markerBottom.setData(ChartConfig.parseDate(entities.get(mIndicesToHighlight[i].getXIndex()).getDate()));

                    markerRight.refreshContent(e, mIndicesToHighlight[i]);
                    markerBottom.refreshContent(e, mIndicesToHighlight[i]);

                    // UNSPECIFIED specs let each marker size itself to its content before it is
                    // laid out at the origin.
                    markerRight.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    markerRight.layout(0, 0, markerRight.getMeasuredWidth(), markerRight.getMeasuredHeight());

                    markerBottom.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    markerBottom.layout(0, 0, markerBottom.getMeasuredWidth(), markerBottom.getMeasuredHeight());
                    // The date tag is centred horizontally on the point and drawn from the bottom
                    // of the content area; the price tag starts at the right edge and is centred
                    // vertically on the point.
                    markerBottom.draw(canvas, pos[0] - markerBottom.getWidth() / 2, mViewPortHandler.contentBottom());
                    markerRight.draw(canvas, mViewPortHandler.contentRight(),
                            pos[1] - markerRight.getHeight() / 2);
                }
            }
        }
    }

    /**
     * Indexed by x index in drawMarkers and onValueSelected; each index matches the entry built at
     * the same i in setData.
     */
    List<KChartEntity> entities;

    /**
     * Previous session's close, stored for the percentage calculation in drawMarkers.
     */
    private float yesClose;

    public void setData(List<KChartEntity> entities, float yesClose) {
        this.entities = entities;
        this.yesClose = yesClose;
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<Entry> lineJJ = new ArrayList<Entry>();
        ArrayList<Entry> lineyesClose = new ArrayList<Entry>();

        /**
         * X轴数据
         */
        ArrayList<String> xVals = new ArrayList<String>();

        // Each i adds one label and one entry to each list, so a highlight's x index maps straight
        // back to entities.get(i).
        for (int i = 0; i < entities.size(); i++) {
            KChartEntity entity = entities.get(i);
            yVals1.add(new Entry(entity == null ? 0f : entity.getClose(), i));
            xVals.add(entity.getDate() + "");
            lineJJ.add(new Entry(MathUtils.setTwoDecimal(entity.getPer()), i));
            lineyesClose.add(new Entry(yesClose, i));
        }

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(yVals1, "成交价");
        Logger.t("minute");Logger.e(new Gson().toJson(entities));
        set1.setDrawValues(false);
        // A radius of zero hides the point circles, and filling shades the area under the price
        // line.
        set1.setCircleRadius(0f);
        set1.setColor(getResources().getColor(R.color.k_minute_blue));
        set1.setHighLightColor(Color.BLACK);
        set1.setDrawFilled(true);
        // Both sets use the right axis, so the bounds passed to setLeftMinMax decide their
        // vertical scale.
        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);

        LineDataSet set2 = new LineDataSet(lineJJ, "均价");
        set2.setDrawValues(false);
        set2.setCircleRadius(0f);
        set2.setColor(getResources().getColor(R.color.k_minute_yellow));
        set2.setDrawFilled(false);
        set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
        // create a data object with the datasets

        List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1);
        dataSets.add(set2);
        LineData cd = new LineData(xVals, dataSets);
        setData(cd);
        // Equal limits fix the window at 100 x units, and the move scrolls to the newest point.
        setVisibleXRangeMaximum(100f);
        setVisibleXRangeMinimum(100f);
        moveViewToX(entities.size() - 1);

    }

    private OnValueSelectedListener mOnValueSelectedListener;


    /**
     * 选中marker的时候
     *
     * @param e
     * @param dataSetIndex
     * @param h
     */
    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        final PointF position = getPosition(e, YAxis.AxisDependency.LEFT);
        boolean isLeft = false;
        try {
            // isLeft is true when the point lies right of the centre, e.g. x 700 in a view 1080
            // wide.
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
                        // At index 0 the lookup of -1 throws, and the previous entity stays null.
                        yestKChartEntity = entities.get(e.getXIndex() - 1);
                    } catch (Exception e1) {
                    }
                    mOnValueSelectedListener.data(entities.get(e.getXIndex()), yestKChartEntity, isLeft, h);
                }

            }

        } catch (Exception e1) {
            // An index outside entities ends up here, and the listener is not notified.
            e1.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected() {
        if (mOnValueSelectedListener != null) {
            // Signals the listener that no point is selected any more.
            mOnValueSelectedListener.end();
        }
    }

    public void setOnValueSelectedListener(OnValueSelectedListener l) {
        this.mOnValueSelectedListener = l;
    }

}
