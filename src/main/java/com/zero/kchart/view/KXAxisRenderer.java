/*
 * X-axis renderer that shifts each label right by a third of its text width from its entry's pixel
 * position, and draws only labels whose shifted x lies inside the viewport. It walks indices mMinX
 * to mMaxX in steps of the label modulus, turning each index into a pixel through the transformer.
 * It stops as soon as it finds the axis has no labels.
 */
package com.zero.kchart.view;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class KXAxisRenderer extends XAxisRenderer {
    private final BarLineChartBase mChart;

    public KXAxisRenderer(
            ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, BarLineChartBase
            chart) {
        super(viewPortHandler, xAxis, trans);

        mXAxis = xAxis;
        mChart = chart;
    }

    @Override
    protected void drawLabels(Canvas c, float pos, PointF anchor) {
        final float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();

        float[] position = new float[]{
                0f,
                0f
        };

        for (int i = mMinX; i <= mMaxX; i += mXAxis.mAxisLabelModulus) {
            position[0] = i;
            mTrans.pointValuesToPixel(position);
            // Stops the loop when there are no labels, before get(i) is called on the empty list.
            if (mXAxis.getValues().size() == 0)
                break;
            float width = Utils.calcTextWidth(mAxisLabelPaint, mXAxis.getValues().get(i));
            // A 60 px wide label for an entry at pixel 300 is bounds-checked and drawn at 320.
            position[0] += width / 3;
            if (mViewPortHandler.isInBoundsX(position[0])) {
                String label = mXAxis.getValues().get(i);
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {

                    // avoid clipping of the last
                    if (i == mXAxis.getValues().size() - 1 && mXAxis.getValues().size() > 1) {

                        // With clipping avoidance on, the last label moves left by half its width
                        // only if it is wider than twice the right offset and its right edge would
                        // pass the chart width.
                        if (width > mViewPortHandler.offsetRight() * 2f && position[0] + width > mViewPortHandler
                                .getChartWidth()) {
                            position[0] -= width / 2f;
                        }
                    } else if (i == 0) { // avoid clipping of the first
                        // The first label moves a further half width to the right.
                        position[0] += width / 2f;
                    }
                }

                drawLabel(c, label, i, position[0], pos, anchor, labelRotationAngleDegrees);
            }
        }
    }

}
