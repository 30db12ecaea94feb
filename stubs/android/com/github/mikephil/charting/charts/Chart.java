// Stand-in for MPAndroidChart (not rebuilt): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Base of all charts: the data, the highlighted values and the listeners.
 * The constructors call init(); subclasses set their defaults there, not in field initialisers,
 * which would run after init().
 */
public abstract class Chart<T extends ChartData<? extends IDataSet>> extends View {
    protected T mData;
    /** The highlighted values; may hold a null element, meaning none. */
    protected Highlight[] mIndicesToHighlight;
    protected boolean mDrawMarkerViews;
    protected XAxis mXAxis;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected OnChartValueSelectedListener mSelectionListener;
    protected OnChartGestureListener mGestureListener;
    protected Paint mInfoPaint;
    private Legend mLegend;
    private String mDescription;
    private String mNoDataText;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        mDrawMarkerViews = true;
        mAnimator = new ChartAnimator();
        mViewPortHandler = new ViewPortHandler();
        mXAxis = new XAxis();
        mLegend = new Legend();
        mDescription = "";
        mNoDataText = "No chart data available.";
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Recomputes ranges, labels and offsets from the current data. */
    public abstract void notifyDataSetChanged();

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /**
     * Highlights h (null or a value without entry clears the highlight) and tells the selection
     * listener.
     */
    protected void highlightValue(Highlight h) {
        Entry e = mData == null ? null : mData.getEntryForHighlight(h);
        if (e == null) {
            mIndicesToHighlight = null;
            if (mSelectionListener != null)
                mSelectionListener.onNothingSelected();
        } else {
            mIndicesToHighlight = new Highlight[]{h};
            if (mSelectionListener != null)
                mSelectionListener.onValueSelected(e, h.getDataSetIndex(), h);
        }
        invalidate();
    }

    /** Draws marker views over the highlighted values; charts here have none of their own. */
    protected void drawMarkers(Canvas canvas) {
    }

    protected void drawNoData(Canvas canvas) {
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
    }

    protected void drawDescription(Canvas canvas) {
        if (mDescription.length() == 0)
            return;
        mInfoPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription, mViewPortHandler.contentRight() - Utils.convertDpToPixel(5f),
                mViewPortHandler.contentBottom() - Utils.convertDpToPixel(5f), mInfoPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // In MPAndroidChart this also ignores sizes that are zero or very large, and recomputes
        // offsets through notifyDataSetChanged(); this stub passes every size straight on and
        // recomputes nothing.
        mViewPortHandler.setChartDimens(w, h);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        mGestureListener = l;
    }

    public void setDescription(String desc) {
        mDescription = desc == null ? "" : desc;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Animation is not rebuilt: the chart is redrawn complete at once. */
    public void animateX(int durationMillis, Easing.EasingOption option) {
        // durationMillis and option are ignored; MPAndroidChart passes them to its ChartAnimator,
        // which redraws the chart step by step.
        invalidate();
    }
}
