// Stand-in for MPAndroidChart (not rebuilt): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.utils;

/**
 * Maps values (x index, y value) to pixels in the content area and back.
 */
public class Transformer {
    private final ViewPortHandler mViewPortHandler;
    private float mXChartMin;
    private float mDeltaX = 1f;
    private float mYChartMin;
    private float mDeltaY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXChartMin = xChartMin;
        mDeltaX = deltaX == 0f ? 1f : deltaX;
        mYChartMin = yChartMin;
        mDeltaY = deltaY == 0f ? 1f : deltaY;
    }

    public float valueToPixelX(float x) {
        return mViewPortHandler.contentLeft() + (x - mXChartMin) / mDeltaX * mViewPortHandler.contentWidth()
                * mViewPortHandler.getScaleX() + mViewPortHandler.getTransX();
    }

    public float valueToPixelY(float y) {
        // The viewport's y scale and translation are ignored, so vertical zoom and drag move
        // nothing. MPAndroidChart's Transformer applies the whole touch matrix to both axes.
        return mViewPortHandler.contentBottom() - (y - mYChartMin) / mDeltaY * mViewPortHandler.contentHeight();
    }

    public float pixelToValueX(float px) {
        float width = mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX();
        if (width <= 0f)
            return mXChartMin;
        return (px - mViewPortHandler.contentLeft() - mViewPortHandler.getTransX()) / width * mDeltaX + mXChartMin;
    }

    /** Converts pairs of (x, y) values to pixels in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i < pts.length; i += 2) {
            pts[i] = valueToPixelX(pts[i]);
            if (i + 1 < pts.length)
                pts[i + 1] = valueToPixelY(pts[i + 1]);
        }
    }
}
