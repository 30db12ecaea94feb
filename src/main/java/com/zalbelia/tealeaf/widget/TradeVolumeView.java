/*
 * Draws one order-book row as a colored bar whose length is the row's share of a maximum, with the
 * order label at the left, the amount at the right and the price in the middle. setBarData
 * supplies the row and scale values and must run before the first draw, since onDraw reads the row
 * unconditionally. Colors depend on whether the label contains "卖", and the row whose label
 * contains "买1" also gets a divider along its top.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.mall.bean.TradeData;

public class TradeVolumeView extends View {

    private TradeData mTradeData;

    private Paint mTextPaint;
    private Paint mRectPaint;

    private RectF rectText;
    private RectF rectBg;

    private float maxTotal;
    private int offset = 0;
    /**
     * Both offsets stay 0 here, so titleWidth equals the full view width.
     */
    private int leftOffset = 0;
    private int rightOffset = 0;
    private int fallBgColor;
    private int fallTextColor;
    private int riseBgColor;
    private int riseTextColor;
    private int titleWidth;
    private float maxAmountWidth;

    public TradeVolumeView(Context context) {
        super(context);
        init();
    }

    public TradeVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        //textPaint
        mTextPaint = new Paint();
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStrokeWidth(3);
        mTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_12));

        mRectPaint = new Paint();
        mRectPaint.setStyle(Paint.Style.FILL);

        fallBgColor = getResources().getColor(R.color.trade_fall_color);
        fallTextColor = getResources().getColor(R.color.green);
        riseBgColor = getResources().getColor(R.color.trade_rise_color);
        riseTextColor = getResources().getColor(R.color.app_base_red);

        rectText = new RectF();
        rectBg = new RectF();
        setPadding(10, 5, 10, 5);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height comes from the bar_height dimension whatever the parent asks; the width argument
        // is passed through as given.
        setMeasuredDimension(widthMeasureSpec, getResources().getDimensionPixelOffset(R.dimen.bar_height));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        titleWidth = w - leftOffset - rightOffset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTradeData.getOrder().contains("卖")) {
            mRectPaint.setColor(fallBgColor);
            mTextPaint.setColor(fallTextColor);
        } else {
            mRectPaint.setColor(riseBgColor);
            mTextPaint.setColor(riseTextColor);
        }
        // The bar width is titleWidth scaled by this row's bull product over maxTotal, then
        // truncated: titleWidth 300, product 50 and maxTotal 200 give 75 pixels.
        int barWidth = (int) (titleWidth * (mTradeData.getBullProduct()) / maxTotal);
        // The bar is anchored at the right edge and grows leftward, so larger rows reach further
        // left.
        rectBg.left = getWidth() - barWidth;
        rectBg.top = getTop() + getPaddingTop();
        rectBg.right = getRight() - getPaddingRight();
        rectBg.bottom = getBottom() - getPaddingBottom();
        canvas.drawRect(rectBg, mRectPaint);

        //1档，画条线，分割
        if (mTradeData.getOrder().contains("买1")) {
            // The color is reset at the top of the next onDraw, and the stroke width only affects
            // lines, not the filled bar.
            mRectPaint.setColor(getResources().getColor(R.color.line_color));
            mRectPaint.setStrokeWidth(2);
            canvas.drawLine(getLeft(), rectBg.top, getRight(), rectBg.top, mRectPaint);
        }


        //档数
        rectText.left = getLeft() + getPaddingLeft();
        rectText.top = getTop() + getPaddingTop();
        rectText.right = rectText.left + mTextPaint.measureText(mTradeData.getOrder());
        rectText.bottom = getBottom() - getPaddingBottom();
        drawTextCenter(rectText, canvas, mTradeData.getOrder());

        //交易笔数
        rectText.right = getRight() - getPaddingRight();
        rectText.top = getTop() + getPaddingTop();
        // The amount box is as wide as the widest amount's text, so amounts in separate rows
        // center on the same column.
        rectText.left = rectText.right - maxAmountWidth;
        rectText.bottom = getBottom() - getPaddingBottom();
        drawTextCenter(rectText, canvas, mTradeData.getAmount());

        //价格
        rectText.left = getLeft() + getPaddingLeft();
        rectText.top = getTop() + getPaddingTop();
        rectText.right = getRight() - getPaddingRight();
        rectText.bottom = getBottom() - getPaddingBottom();
        // The price is centered across the full padded width, independent of the label and amount
        // boxes.
        drawTextCenter(rectText, canvas, mTradeData.getPrice());
        super.onDraw(canvas);
    }

    public void setBarData(TradeData tradData, float maxTotal, float maxAmount) {
        this.maxTotal = maxTotal;
        this.mTradeData = tradData;
        // The largest amount is measured once here with the text paint's current size; for
        // example, 1234.0f is measured as "1234.0".
        maxAmountWidth = mTextPaint.measureText(String.valueOf(maxAmount));
        invalidate();
    }

    /**
     * 在目标矩形内居中绘制文字
     *
     * @param targetRect
     * @param canvas
     * @param text
     */
    private void drawTextCenter(RectF targetRect, Canvas canvas, String text) {
        // Null or empty text is drawn as an empty string.
        text = TextUtils.isEmpty(text) ? "" : text;
        Paint.FontMetricsInt fontMetrics = mTextPaint.getFontMetricsInt();
        // The baseline centers the font's top-to-bottom box in the rectangle: top 0, bottom 40,
        // font top -12 and font bottom 3 give (40 + 12 - 3) / 2 = 24, so glyphs span 12 to 27.
        int baseline = (int) ((targetRect.bottom + targetRect.top - fontMetrics.bottom - fontMetrics.top) / 2);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, targetRect.centerX(), baseline, mTextPaint);
    }

}
