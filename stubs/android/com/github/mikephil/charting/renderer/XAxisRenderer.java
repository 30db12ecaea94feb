// Stand-in for MPAndroidChart (not rebuilt): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the x axis: its line, its grid lines and every mAxisLabelModulus-th label between
 * mMinX and mMaxX.
 */
public class XAxisRenderer {
    protected ViewPortHandler mViewPortHandler;
    protected XAxis mXAxis;
    protected Transformer mTrans;
    protected Paint mAxisLabelPaint;
    protected Paint mGridPaint;
    /** First and last x index that may get a label, set by the chart before each draw. */
    protected int mMinX;
    protected int mMaxX;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint();
        mGridPaint.setStyle(Paint.Style.STROKE);
    }

    public void calcXBounds(int minX, int maxX) {
        mMinX = minX;
        mMaxX = maxX;
    }

    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled())
            return;
        // The axis line is drawn with the grid paint and grid colour here; MPAndroidChart uses a
        // separate paint in the axis-line colour.
        mGridPaint.setColor(mXAxis.getGridColor());
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mViewPortHandler.contentTop()
                : mViewPortHandler.contentBottom();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled())
            return;
        mGridPaint.setColor(mXAxis.getGridColor());
        float[] position = new float[]{0f, 0f};
        for (int i = mMinX; i <= mMaxX; i += mXAxis.mAxisLabelModulus) {
            position[0] = i;
            mTrans.pointValuesToPixel(position);
            if (mViewPortHandler.isInBoundsX(position[0]))
                c.drawLine(position[0], mViewPortHandler.contentTop(), position[0],
                        mViewPortHandler.contentBottom(), mGridPaint);
        }
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled())
            return;
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP)
            drawLabels(c, mViewPortHandler.contentTop() - mXAxis.getYOffset(), new PointF(0.5f, 1f));
        else
            drawLabels(c, mViewPortHandler.contentBottom() + mXAxis.getYOffset(), new PointF(0.5f, 0f));
    }

    /**
     * pos is the y of the label row; anchor says which point of a label (as fractions of its
     * width and height) sits at (x, pos).
     */
    protected void drawLabels(Canvas c, float pos, PointF anchor) {
        float[] position = new float[]{0f, 0f};
        for (int i = mMinX; i <= mMaxX; i += mXAxis.mAxisLabelModulus) {
            position[0] = i;
            mTrans.pointValuesToPixel(position);
            // The avoid-first-last-clipping flag is ignored here; in MPAndroidChart it moves the
            // first and last labels inward so they stay inside the chart.
            if (mViewPortHandler.isInBoundsX(position[0]))
                drawLabel(c, mXAxis.getValues().get(i), i, position[0], pos, anchor,
                        mXAxis.getLabelRotationAngle());
        }
    }

    protected void drawLabel(Canvas c, String label, int xIndex, float x, float y, PointF anchor, float angleDegrees) {
        String text = mXAxis.getValueFormatter() == null ? label
                : mXAxis.getValueFormatter().getXValue(label, xIndex, mViewPortHandler);
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float width = mAxisLabelPaint.measureText(text);
        float height = fm.descent - fm.ascent;
        int save = c.save();
        c.rotate(angleDegrees, x, y);
        c.drawText(text, x - width * anchor.x, y - height * anchor.y - fm.ascent, mAxisLabelPaint);
        c.restoreToCount(save);
    }
}
