// Stand-in for MPAndroidChart (not rebuilt): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.RenderConfig;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;

/**
 * A chart with an x axis of indices and a left and right y axis. It draws bar, candle and line
 * data sets, lets the user pan (drag) and zoom (pinch) along x, and highlights the value under a
 * tap (or under the finger when dragging a chart that cannot pan).
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet>> extends Chart<T>
        implements BarLineScatterCandleBubbleDataProvider {

    private static final int TOUCH_NONE = 0, TOUCH_DRAG = 1, TOUCH_HIGHLIGHT = 2, TOUCH_ZOOM = 3,
            TOUCH_IGNORE = 4;

    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;
    protected ChartHighlighter<?> mHighlighter;

    private boolean mDrawBorders;
    private boolean mDragEnabled;
    private boolean mScaleXEnabled;
    private boolean mDrawGridBackground;
    private boolean mAutoScaleMinMaxEnabled;
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar;
    private boolean mCustomViewPortEnabled;
    private int mMaxVisibleCount;
    private float mExtraLeftOffset;
    private float mXChartMin;
    private float mDeltaX;
    private float mPendingMoveX;
    private int mLowestVisibleX;
    private int mHighestVisibleX;

    private Paint mBorderPaint;
    private Paint mGridBackgroundPaint;
    private Paint mRenderPaint;
    private Paint mAxisPaint;
    private Paint mAxisLabelPaint;
    private Paint mValuePaint;

    private int mTouchMode;
    private float mTouchStartX;
    private float mTouchStartY;
    private float mLastX;
    private float mStartDist;
    private float mStartScale;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mHighlighter = new ChartHighlighter<BarLineScatterCandleBubbleDataProvider>(this);
        mDragEnabled = true;
        mScaleXEnabled = true;
        mDrawGridBackground = true;
        mDrawValueAboveBar = true;
        mMaxVisibleCount = 100;
        mDeltaX = 1f;
        mPendingMoveX = Float.NaN;

        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisPaint = new Paint();
        mAxisPaint.setStyle(Paint.Style.STROKE);
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    // ---- settings ----

    /** Double-tap zoom is not rebuilt in this stand-in. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** Width in dp. */
    public void setBorderWidth(float width) {
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(width));
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** Only x is ever zoomed here. */
    public void setScaleYEnabled(boolean enabled) {
    }

    /**
     * Only x zoom is switched here, while MPAndroidChart's setScaleEnabled turns x and y scaling
     * on or off together.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    /** Only x is ever zoomed here, so pinch zoom and x zoom are the same. */
    public void setPinchZoom(boolean enabled) {
    }

    /** Fling deceleration is not rebuilt: a drag stops where the finger stops. */
    public void setDragDecelerationEnabled(boolean enabled) {
    }

    /**
     * The coefficient is ignored here, while MPAndroidChart keeps it, clamped to at least 0 and
     * below 1, to slow a fling after a drag.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** Values are written as text only while at most count entries are visible. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** The y axes fit the visible values instead of all values. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    public void setHighlighter(ChartHighlighter<?> highlighter) {
        mHighlighter = highlighter;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    // ---- visible window ----

    public void setVisibleXRangeMaximum(float maxXRange) {
        mViewPortHandler.setMinimumScaleX(mDeltaX / maxXRange);
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mViewPortHandler.setMaximumScaleX(mDeltaX / minXRange);
    }

    /** Scrolls so that xIndex is at the left edge (as far as the data allows). */
    public void moveViewToX(float xIndex) {
        // The scroll is applied at once here, or on the first size change while there is no
        // content width yet, while MPAndroidChart posts it as a job to run once the chart has its
        // size.
        if (mViewPortHandler.contentWidth() <= 0f) {
            mPendingMoveX = xIndex;
            return;
        }
        float px = (xIndex - mXChartMin) / mDeltaX * mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX();
        mViewPortHandler.refresh(mViewPortHandler.getScaleX(), -px, this);
    }

    /** Extra space left of the content, in dp. */
    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = Utils.convertDpToPixel(offset);
        calculateOffsets();
    }

    /** Fixed offsets in px; from now on they are no longer computed from the labels. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortEnabled = true;
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        invalidate();
    }

    /** The pixel position of an entry's value against the given axis. */
    public PointF getPosition(Entry e, YAxis.AxisDependency axis) {
        Transformer t = getTransformer(axis);
        return new PointF(t.valueToPixelX(e.getXIndex()), t.valueToPixelY(e.getVal()));
    }

    /** The pixel position of a highlighted entry, against its data set's axis. */
    protected float[] getMarkerPosition(Entry e, Highlight highlight) {
        IDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        Transformer t = getTransformer(set == null ? YAxis.AxisDependency.LEFT : set.getAxisDependency());
        return new float[]{t.valueToPixelX(e.getXIndex()), t.valueToPixelY(e.getVal())};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!Float.isNaN(mPendingMoveX) && mViewPortHandler.contentWidth() > 0f) {
            float x = mPendingMoveX;
            mPendingMoveX = Float.NaN;
            moveViewToX(x);
        }
    }

    // ---- ranges and offsets ----

    @Override
    public void notifyDataSetChanged() {
        if (mData == null)
            return;
        boolean padded = false;
        for (IDataSet set : mData.getDataSets()) {
            padded |= set instanceof BarDataSet || set instanceof CandleDataSet;
        }
        int count = mData.getXValCount();
        // Bars and candles need half a step of room at both ends.
        mXChartMin = padded ? -0.5f : 0f;
        mDeltaX = Math.max(1f, count - (padded ? 0f : 1f));
        mXAxis.mAxisRange = mDeltaX;
        mXAxis.setValues(mData.getXVals());
        calcYRanges(0, count - 1);
        calculateOffsets();
    }

    /** Fits both y axes to the entries with x index in [from, to] and prepares the transformers. */
    private void calcYRanges(int from, int to) {
        float[] left = calcMinMax(YAxis.AxisDependency.LEFT, from, to);
        float[] right = calcMinMax(YAxis.AxisDependency.RIGHT, from, to);
        // An axis without data takes the other axis' range.
        if (left == null)
            left = right == null ? new float[]{0f, 0f} : right;
        if (right == null)
            right = left;
        mAxisLeft.calculate(left[0], left[1]);
        mAxisRight.calculate(right[0], right[1]);
        mLeftAxisTransformer.prepareMatrixValuePx(mXChartMin, mDeltaX, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXChartMin, mDeltaX, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    private float[] calcMinMax(YAxis.AxisDependency axis, int from, int to) {
        float[] minMax = null;
        for (IDataSet set : mData.getDataSets()) {
            if (set.getAxisDependency() != axis)
                continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getXIndex() < from || e.getXIndex() > to)
                    continue;
                float low = e instanceof CandleEntry ? ((CandleEntry) e).getLow() : e.getVal();
                float high = e instanceof CandleEntry ? ((CandleEntry) e).getHigh() : e.getVal();
                if (minMax == null) {
                    minMax = new float[]{low, high};
                } else {
                    minMax[0] = Math.min(minMax[0], low);
                    minMax[1] = Math.max(minMax[1], high);
                }
            }
        }
        return minMax;
    }

    /** Offsets leave room for the outside y labels and the x labels, at least 10 dp each. */
    private void calculateOffsets() {
        if (mCustomViewPortEnabled)
            return;
        float minOffset = Utils.convertDpToPixel(10f);
        float left = Math.max(minOffset, outsideLabelWidth(mAxisLeft)) + mExtraLeftOffset;
        float right = Math.max(minOffset, outsideLabelWidth(mAxisRight));
        float top = minOffset;
        float bottom = minOffset;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
            float height = Utils.calcTextHeight(mAxisLabelPaint) + mXAxis.getYOffset() * 2f;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP)
                top = Math.max(top, height);
            else
                bottom = Math.max(bottom, height);
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    private float outsideLabelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()
                || axis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            return 0f;
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        float width = 0f;
        for (float value : axis.getLabelValues()) {
            width = Math.max(width, Utils.calcTextWidth(mAxisLabelPaint, axis.getFormattedLabel(value)));
        }
        return width + axis.getXOffset() * 2f;
    }

    /** Chooses how many labels to skip so that the x labels do not overlap. */
    protected void calcModulus() {
        int count = mXAxis.getValues().size();
        float width = mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX();
        if (count == 0 || width <= 0f) {
            mXAxis.mAxisLabelModulus = 1;
            return;
        }
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        int longest = 0;
        for (int i = 1; i < count; i++) {
            if (mXAxis.getValues().get(i).length() > mXAxis.getValues().get(longest).length())
                longest = i;
        }
        String label = mXAxis.getValues().get(longest);
        if (mXAxis.getValueFormatter() != null)
            label = mXAxis.getValueFormatter().getXValue(label, longest, mViewPortHandler);
        float labelWidth = Utils.calcTextWidth(mAxisLabelPaint, label)
                + mXAxis.getSpaceBetweenLabels() * Utils.calcTextWidth(mAxisLabelPaint, "h");
        mXAxis.mAxisLabelModulus = Math.max(1, (int) Math.ceil(count * labelWidth / width));
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getXValCount() == 0) {
            drawNoData(canvas);
            return;
        }
        int count = mData.getXValCount();
        mLowestVisibleX = Math.max(0, (int) Math.ceil(mLeftAxisTransformer.pixelToValueX(mViewPortHandler.contentLeft())));
        mHighestVisibleX = Math.min(count - 1, (int) Math.floor(mLeftAxisTransformer.pixelToValueX(mViewPortHandler.contentRight())));
        if (mAutoScaleMinMaxEnabled)
            calcYRanges(mLowestVisibleX, mHighestVisibleX);
        else
            calcYRanges(0, count - 1);
        calcModulus();
        int modulus = mXAxis.mAxisLabelModulus;
        mXAxisRenderer.calcXBounds(mLowestVisibleX - mLowestVisibleX % modulus, mHighestVisibleX);

        if (mDrawGridBackground)
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        drawYAxis(canvas, mAxisLeft);
        drawYAxis(canvas, mAxisRight);
        mXAxisRenderer.renderGridLines(canvas);
        mXAxisRenderer.renderAxisLine(canvas);

        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        for (IDataSet set : mData.getDataSets()) {
            Transformer t = getTransformer(set.getAxisDependency());
            if (set instanceof BarDataSet)
                drawBars(canvas, (BarDataSet) set, t);
            else if (set instanceof CandleDataSet)
                drawCandles(canvas, (CandleDataSet) set, t);
            else if (set instanceof LineDataSet)
                drawLine(canvas, (LineDataSet) set, t);
            drawValues(canvas, set, t);
        }
        drawHighlights(canvas);
        canvas.restoreToCount(save);

        mXAxisRenderer.renderAxisLabels(canvas);
        if (mDrawBorders)
            canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    private boolean isVisible(Entry e) {
        return e.getXIndex() >= mLowestVisibleX - 1 && e.getXIndex() <= mHighestVisibleX + 1;
    }

    private void drawYAxis(Canvas c, YAxis axis) {
        if (!axis.isEnabled())
            return;
        Transformer t = getTransformer(axis.getAxisDependency());
        boolean isLeft = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float[] values = axis.getLabelValues();
        mAxisPaint.setColor(axis.getGridColor());
        mAxisPaint.setStrokeWidth(1f);
        if (axis.isDrawGridLinesEnabled()) {
            for (float value : values) {
                float y = t.valueToPixelY(value);
                c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            float x = isLeft ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisPaint);
        }
        if (!axis.isDrawLabelsEnabled())
            return;
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        mAxisLabelPaint.setColor(axis.getTextColor());
        mAxisLabelPaint.setTextAlign(isLeft == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float edge = isLeft ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        float x = edge + (isLeft == outside ? -axis.getXOffset() : axis.getXOffset());
        float textHeight = Utils.calcTextHeight(mAxisLabelPaint);
        for (float value : values) {
            float y = Math.max(textHeight, Math.min(getHeight(), t.valueToPixelY(value) + textHeight / 3f));
            c.drawText(axis.getFormattedLabel(value), x, y, mAxisLabelPaint);
        }
    }

    private void drawBars(Canvas c, BarDataSet set, Transformer t) {
        float half = (1f - set.getBarSpace()) / 2f;
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            if (!isVisible(e))
                continue;
            float left = t.valueToPixelX(e.getXIndex() - half);
            float right = t.valueToPixelX(e.getXIndex() + half);
            if (mDrawBarShadow) {
                // The shadow colour is fixed here, while MPAndroidChart takes it from the data
                // set's bar shadow colour, whose default is this same grey.
                mRenderPaint.setColor(Color.rgb(215, 215, 215));
                c.drawRect(left, mViewPortHandler.contentTop(), right, mViewPortHandler.contentBottom(), mRenderPaint);
            }
            float top = t.valueToPixelY(Math.max(e.getVal(), 0f));
            float bottom = t.valueToPixelY(Math.min(e.getVal(), 0f));
            if (bottom - top < RenderConfig.MIN_RECT_HEIGHT)
                top = bottom - RenderConfig.MIN_RECT_HEIGHT;
            mRenderPaint.setColor(e.getColor() != null ? e.getColor() : set.getColor(i));
            c.drawRect(left, top, right, bottom, mRenderPaint);
        }
    }

    private void drawCandles(Canvas c, CandleDataSet set, Transformer t) {
        float half = (1f - set.getBarSpace()) / 2f;
        // Bodies are always filled here, while MPAndroidChart paints them with the data set's
        // increasing and decreasing paint styles, by default stroking increasing bodies and
        // filling decreasing ones.
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        for (int i = 0; i < set.getEntryCount(); i++) {
            CandleEntry e = set.getEntryForIndex(i);
            if (!isVisible(e))
                continue;
            float prevClose = i > 0 ? set.getEntryForIndex(i - 1).getClose() : e.getOpen();
            boolean up = e.getClose() > e.getOpen() || (e.getClose() == e.getOpen() && e.getClose() > prevClose);
            mRenderPaint.setColor(up ? set.getIncreasingColor() : set.getDecreasingColor());
            float x = t.valueToPixelX(e.getXIndex());
            c.drawLine(x, t.valueToPixelY(e.getHigh()), x, t.valueToPixelY(e.getLow()), mRenderPaint);
            float top = t.valueToPixelY(Math.max(e.getOpen(), e.getClose()));
            float bottom = t.valueToPixelY(Math.min(e.getOpen(), e.getClose()));
            if (bottom - top < RenderConfig.MIN_RECT_HEIGHT)
                top = bottom - RenderConfig.MIN_RECT_HEIGHT;
            c.drawRect(t.valueToPixelX(e.getXIndex() - half), top, t.valueToPixelX(e.getXIndex() + half), bottom, mRenderPaint);
        }
    }

    private void drawLine(Canvas c, LineDataSet set, Transformer t) {
        Path path = new Path();
        float firstX = 0f, prevX = 0f, prevY = 0f;
        boolean first = true;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (!isVisible(e))
                continue;
            float x = t.valueToPixelX(e.getXIndex());
            float y = t.valueToPixelY(e.getVal());
            if (first) {
                path.moveTo(x, y);
                firstX = x;
                first = false;
            } else if (set.isDrawCubicEnabled()) {
                float midX = (prevX + x) / 2f;
                // Both control points sit at the midpoint x, so a set's cubic intensity has no
                // effect here, unlike MPAndroidChart, where it shapes each curve.
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (first)
            return;
        mRenderPaint.setColor(set.getColor(0));
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(prevX, mViewPortHandler.contentBottom());
            fill.lineTo(firstX, mViewPortHandler.contentBottom());
            fill.close();
            // The fill takes the line colour at a fixed alpha of 85 here, while MPAndroidChart
            // uses the data set's fill colour and fill alpha.
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setAlpha(85);
            c.drawPath(fill, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        c.drawPath(path, mRenderPaint);
        if (set.isDrawCirclesEnabled() && set.getCircleRadius() > 0f) {
            // Circles take the line colour and have no hole here, while MPAndroidChart uses the
            // set's circle colours and draws a hole by default.
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (isVisible(e))
                    c.drawCircle(t.valueToPixelX(e.getXIndex()), t.valueToPixelY(e.getVal()), set.getCircleRadius(), mRenderPaint);
            }
        }
    }

    private void drawValues(Canvas c, IDataSet set, Transformer t) {
        if (!set.isDrawValuesEnabled() || mHighestVisibleX - mLowestVisibleX + 1 > mMaxVisibleCount)
            return;
        mValuePaint.setTextSize(set.getValueTextSize());
        mValuePaint.setColor(set.getValueTextColor());
        float gap = Utils.convertDpToPixel(4f);
        // Values always use this fixed pattern here, while MPAndroidChart formats them through
        // each data set's value formatter.
        DecimalFormat format = new DecimalFormat("#0.##");
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (!isVisible(e))
                continue;
            float top = e instanceof CandleEntry ? ((CandleEntry) e).getHigh() : e.getVal();
            float y = t.valueToPixelY(top) - gap;
            if (set instanceof BarDataSet && !mDrawValueAboveBar)
                y += gap * 2f + mValuePaint.getTextSize();
            c.drawText(format.format(e.getVal()), t.valueToPixelX(e.getXIndex()), y, mValuePaint);
        }
    }

    /** A vertical line through each highlighted value, and a horizontal one for lines and candles. */
    private void drawHighlights(Canvas c) {
        if (!valuesToHighlight())
            return;
        for (Highlight h : mIndicesToHighlight) {
            IDataSet set = h == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled())
                continue;
            Entry e = set.getEntryForXIndex(h.getXIndex());
            if (e == null)
                continue;
            float[] pos = getMarkerPosition(e, h);
            mAxisPaint.setColor(set.getHighLightColor());
            mAxisPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            // Bars are marked by a line here too, while MPAndroidChart overlays the highlighted
            // bar in the highlight colour at the set's highlight alpha.
            c.drawLine(pos[0], mViewPortHandler.contentTop(), pos[0], mViewPortHandler.contentBottom(), mAxisPaint);
            boolean horizontal = set instanceof CandleDataSet
                    || (set instanceof LineDataSet && ((LineDataSet) set).isHorizontalHighlightIndicatorEnabled());
            if (horizontal)
                c.drawLine(mViewPortHandler.contentLeft(), pos[1], mViewPortHandler.contentRight(), pos[1], mAxisPaint);
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mData.getXValCount() == 0)
            return false;
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = mLastX = event.getX();
                mTouchStartY = event.getY();
                mTouchMode = TOUCH_NONE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2 && mScaleXEnabled) {
                    mStartDist = Math.abs(event.getX(0) - event.getX(1));
                    mStartScale = mViewPortHandler.getScaleX();
                    mTouchMode = TOUCH_ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == TOUCH_ZOOM) {
                    if (event.getPointerCount() >= 2 && mStartDist > slop)
                        zoom(event, mStartScale * Math.abs(event.getX(0) - event.getX(1)) / mStartDist,
                                (event.getX(0) + event.getX(1)) / 2f);
                    break;
                }
                if (mTouchMode == TOUCH_NONE) {
                    if (Math.abs(event.getX() - mTouchStartX) > slop) {
                        // A chart that shows all its data cannot pan; dragging then moves the highlight.
                        boolean canPan = mDragEnabled && mViewPortHandler.getScaleX() > 1f;
                        mTouchMode = canPan ? TOUCH_DRAG : TOUCH_HIGHLIGHT;
                        if (getParent() != null)
                            getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (Math.abs(event.getY() - mTouchStartY) > slop) {
                        mTouchMode = TOUCH_IGNORE;
                    }
                }
                if (mTouchMode == TOUCH_DRAG) {
                    float dX = event.getX() - mLastX;
                    mViewPortHandler.refresh(mViewPortHandler.getScaleX(), mViewPortHandler.getTransX() + dX, this);
                    // Of the gesture listener's callbacks, this class calls only onChartTranslate
                    // and onChartScale, so taps, flings and the start and end of a gesture are not
                    // reported, unlike MPAndroidChart.
                    if (mGestureListener != null)
                        mGestureListener.onChartTranslate(event, dX, 0f);
                } else if (mTouchMode == TOUCH_HIGHLIGHT) {
                    Highlight h = mHighlighter.getHighlight(event.getX(), event.getY());
                    if (h != null && !(valuesToHighlight() && h.equalTo(mIndicesToHighlight[0])))
                        highlightValue(h);
                }
                mLastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (mTouchMode == TOUCH_NONE) {
                    // A tap selects the value under it; tapping the selected value again clears it.
                    Highlight h = mHighlighter.getHighlight(event.getX(), event.getY());
                    highlightValue(h != null && valuesToHighlight() && h.equalTo(mIndicesToHighlight[0]) ? null : h);
                }
                mTouchMode = TOUCH_NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                mTouchMode = TOUCH_NONE;
                break;
        }
        return true;
    }

    /** Zooms x to scale, keeping the value under pivotX in place. */
    private void zoom(MotionEvent event, float scale, float pivotX) {
        float oldScale = mViewPortHandler.getScaleX();
        float pivot = pivotX - mViewPortHandler.contentLeft();
        float trans = pivot - (pivot - mViewPortHandler.getTransX()) * scale / oldScale;
        mViewPortHandler.refresh(scale, trans, this);
        if (mGestureListener != null)
            mGestureListener.onChartScale(event, mViewPortHandler.getScaleX() / oldScale, 1f);
    }
}
