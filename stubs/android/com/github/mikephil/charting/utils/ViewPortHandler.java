// Stand-in for MPAndroidChart (not rebuilt): keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;
import android.view.View;

/**
 * The chart's content area (view size minus offsets) and its horizontal zoom: content is
 * stretched by scaleX and shifted by transX pixels.
 */
public class ViewPortHandler {
    private final RectF mContentRect = new RectF();
    private float mChartWidth;
    private float mChartHeight;
    private float mOffsetLeft;
    private float mOffsetTop;
    private float mOffsetRight;
    private float mOffsetBottom;
    private float mScaleX = 1f;
    private float mTransX = 0f;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(mOffsetLeft, mOffsetTop, mOffsetRight, mOffsetBottom);
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mOffsetLeft = offsetLeft;
        mOffsetTop = offsetTop;
        mOffsetRight = offsetRight;
        mOffsetBottom = offsetBottom;
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
        limitTransAndScale();
    }

    public float offsetLeft() {
        return mOffsetLeft;
    }

    public float offsetRight() {
        return mOffsetRight;
    }

    public float offsetTop() {
        return mOffsetTop;
    }

    public float offsetBottom() {
        return mOffsetBottom;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public boolean isInBoundsX(float x) {
        return x + 1f >= mContentRect.left && x - 1f <= mContentRect.right;
    }

    public boolean isInBoundsY(float y) {
        return y + 1f >= mContentRect.top && y - 1f <= mContentRect.bottom;
    }

    public boolean isInBounds(float x, float y) {
        return isInBoundsX(x) && isInBoundsY(y);
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getTransX() {
        return mTransX;
    }

    /** Smallest zoom: at most 1/scale of the x range is visible. Never below 1. */
    public void setMinimumScaleX(float xScale) {
        mMinScaleX = Math.max(1f, xScale);
        limitTransAndScale();
    }

    /** Largest zoom. It may be below 1: then the data fills only part of the width. */
    public void setMaximumScaleX(float xScale) {
        // Here any value of 0 or less means no upper limit. MPAndroidChart's setMaximumScaleX
        // swaps in Float.MAX_VALUE only for exactly 0.
        mMaxScaleX = xScale <= 0f ? Float.MAX_VALUE : xScale;
        limitTransAndScale();
    }

    /** Sets zoom and shift (kept inside the limits) and redraws the chart. */
    public void refresh(float scaleX, float transX, View chart) {
        // MPAndroidChart's refresh takes a touch Matrix with scale and translation on both axes,
        // plus an invalidate flag, and returns the matrix. This one keeps only the horizontal
        // scale and shift, and always invalidates the view.
        mScaleX = scaleX;
        mTransX = transX;
        limitTransAndScale();
        chart.invalidate();
    }

    private void limitTransAndScale() {
        mScaleX = Math.min(Math.max(mMinScaleX, mScaleX), mMaxScaleX);
        float minTrans = Math.min(0f, -mContentRect.width() * (mScaleX - 1f));
        mTransX = Math.max(Math.min(mTransX, 0f), minTrans);
    }
}
