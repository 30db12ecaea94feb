/*
 * Draws a row of equal-width text tabs with a highlighted selected tab, divider lines and an
 * outline, and reports touched tabs to an OnTextClickListener. onSizeChanged stores the view
 * width, onLayout sets the shared vertical bounds in textRectF, and onDraw divides the width into
 * cells. onDraw moves textRectF across each cell in turn, and onTouchEvent maps the touch x to a
 * cell using the childWidth computed during the last draw.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalbelia.tealeaf.R;

public class KChartTabView extends View {
    private String[] textArray;
    private Paint mSelectedBgPaint;
    /**
     * Selected tab, or -1 for none; it is set by touch or performIndexClick and read in onDraw.
     */
    private int index = -1;
    /**
     * A single rectangle reused for every cell: onLayout sets top and bottom, and onDraw sets left
     * and right for each tab.
     */
    private RectF textRectF;
    private int childWidth, width;
    private OnTextClickListener mOnTextClickListener;
    private Paint mDividerPaint;
    private Paint mTextPaint;

    public KChartTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        mTextPaint = new Paint();
        mTextPaint.setTextSize(getResources().getDimensionPixelOffset(R.dimen.sp_12));
        mTextPaint.setColor(getResources().getColor(R.color.text_color));

        mDividerPaint = new Paint();
        mDividerPaint.setColor(getResources().getColor(R.color.divider_white));
        mDividerPaint.setStrokeWidth(5);

        mSelectedBgPaint = new Paint();
        mSelectedBgPaint.setStyle(Paint.Style.FILL);

        textRectF = new RectF();
    }

    public void setTextArray(String[] array) {
        textArray = array;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = 0, height = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                width = Math.min(getMinimumWidth(), widthSize);
                break;
            case MeasureSpec.EXACTLY:
            case MeasureSpec.UNSPECIFIED:
                width = widthSize;
                break;
        }
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                // When the parent allows it, the height is the text height plus 50 px padding,
                // capped at the available size.
                height = Math.min(getTextHeight(), heightSize);
                break;
            case MeasureSpec.EXACTLY:
            case MeasureSpec.UNSPECIFIED:
                height = heightSize;
                break;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        textRectF.top = 4;
        // Leaves 4 px above and 8 px below for the outline and dividers; onLayout must run before
        // onDraw so these bounds are set.
        textRectF.bottom = bottom - top - 8;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (textArray == null || textArray.length == 0)
            return;

        // Integer division: 1000 px with 3 tabs gives 333 px cells, leaving the last 1 px
        // uncovered.
        childWidth = width / textArray.length;

        drawBgRect(canvas);

        for (int i = 0; i < textArray.length; i++) {
            textRectF.left = childWidth * i;
            textRectF.right = childWidth * (i + 1);
            if (index != -1 && index == i) {
                drawSelectedBg(canvas);
            } else {
                drawUnSelectedBg(canvas);
            }

            drawTextCenter(textRectF, canvas, textArray[i]);
            drawDividerLine(canvas, textRectF.right);
        }
    }

    private void drawUnSelectedBg(Canvas canvas) {
        mSelectedBgPaint.setColor(getResources().getColor(R.color.white));
        canvas.drawRect(textRectF, mSelectedBgPaint);
    }

    private void drawSelectedBg(Canvas canvas) {
        mSelectedBgPaint.setColor(getResources().getColor(R.color.divider_white));
        canvas.drawRect(textRectF, mSelectedBgPaint);
    }

    private void drawBgRect(Canvas canvas) {
        mDividerPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(getLeft(), textRectF.top, getRight(), textRectF.bottom, mDividerPaint);
    }

    private void drawDividerLine(Canvas canvas, float right) {
        canvas.drawLine(right, textRectF.top, right, textRectF.bottom, mDividerPaint);
    }

    private int getTextHeight() {
        Paint.FontMetrics fr = mTextPaint.getFontMetrics();
        return (int) Math.ceil(fr.descent - fr.top) + 50;
    }

    private void drawTextCenter(RectF targetRect, Canvas canvas, String text) {
        String s = TextUtils.isEmpty(text) ? "" : text;
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStrokeWidth(3);
        Paint.FontMetricsInt fontMetrics = mTextPaint.getFontMetricsInt();
        // Centers the glyph box vertically; with top 4, bottom 92, fm.top -30 and fm.bottom 8, the
        // baseline is (96 - 8 + 30) / 2 = 59.
        int baseline = (int) ((targetRect.bottom + targetRect.top - fontMetrics.bottom - fontMetrics.top) / 2);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(s, targetRect.centerX(), baseline, mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Before the first draw childWidth is 0, so any touch selects tab 0 instead of
                // dividing by zero.
                if (childWidth == 0) {
                    index = 0;
                } else {
                    index = (int) event.getX() / childWidth;
                }
                invalidate();
                if (mOnTextClickListener != null) {
                    // The listener gets the index capped at the last tab (3 tabs, index 3 gives
                    // 2), while the stored index stays uncapped, so no tab is highlighted in that
                    // case.
                    mOnTextClickListener.onTextClick(index > textArray.length - 1 ? textArray.length - 1 : index);
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    public void setOnTextClickListener(OnTextClickListener l) {
        this.mOnTextClickListener = l;
    }

    public interface OnTextClickListener {
        void onTextClick(int index);
    }

    public String[] getTextArray() {
        return textArray;
    }

    /**
     * Unlike a touch, the given index is passed to the listener without any range check.
     */
    public void performIndexClick(int index) {
        this.index = index;
        invalidate();
        if (mOnTextClickListener != null) {
            mOnTextClickListener.onTextClick(index);
        }
    }

    public void updateTextArray(String text) {
        // Replaces the label of the second-to-last tab, so textArray must be set and hold at least
        // two entries.
        textArray[textArray.length - 2] = text;
        invalidate();
    }
}
