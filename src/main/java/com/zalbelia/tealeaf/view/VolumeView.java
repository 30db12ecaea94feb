/*
 * Draws one row of the deal-detail list, or a header row when built with a title list. A header
 * row is a white strip with each title centred in an equal column. A data row paints one
 * fall-coloured bar anchored at the right edge, growing leftward in proportion to the deal's
 * product over maxDeal. It then centres the time, buy/sell label, price and amount over four
 * columns. setBarData supplies the deal and the maximum and must run before a data row is drawn.
 */
package com.zalbelia.tealeaf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.bean.VolumeData;
import com.zalbelia.tealeaf.utils.BitmapTool;

import java.util.ArrayList;
import java.util.List;

public class VolumeView extends TextView {

    /**
     * Insets are zero; offset lengthens the bar leftward by its value.
     */
    private int leftOffset = 0;
    private int rightOffset = 0;
    private int offset = 0;
    private Paint mTextPaint;
    private Paint mRectPaint;
    private List<String> titleTextList;

    private RectF rectText;
    private VolumeData mVolumeData;
    private List<String> contentTextList;

    /**
     * Largest product in the list, so the biggest deal's bar spans half the row width.
     */
    private float maxDeal;
    private int contentSize;
    private int titleSize;
    private int titleWidth;

    public VolumeView(Context context, int height) {
        super(context);
        this.setHeight(height);
        init(context);
    }

    public VolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VolumeView(Context context, List<String> textList, int height) {
        super(context);
        titleTextList = textList;
        this.setHeight(height);
        init(context);
    }

    private void init(Context context) {

        mTextPaint = new Paint();
        mRectPaint = new Paint();
        rectText = new RectF();
        contentSize = BitmapTool.dp2px(getContext(), 12);
        titleSize = BitmapTool.dp2px(getContext(), 13);
        // Same width rule as the trade row: screen width minus 10dp per side and both insets, in
        // px.
        titleWidth = BitmapTool.getScreenWidthPX(context) - BitmapTool.dp2px(getContext(), 10) * 2 - leftOffset - rightOffset;
        contentTextList = new ArrayList<String>();
    }

    public VolumeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        float top = 0;
        float bottom = getHeight();

        // 有标题时绘制表头，否则绘制成交额柱状条和数据
        if (titleTextList != null && titleTextList.size() != 0) {
            mRectPaint.setColor(Color.WHITE);
            canvas.drawRect(leftOffset, top, leftOffset + titleWidth, bottom, mRectPaint);
            for (int i = 0; i < titleTextList.size(); i++) {
                rectText.left = leftOffset + titleWidth * i / titleTextList.size();
                rectText.top = top;
                rectText.right = leftOffset + titleWidth * (i + 1) / titleTextList.size();
                rectText.bottom = bottom;
                drawTextCenter(rectText, canvas, titleTextList.get(i), titleSize);
            }
        } else {

            // titleWidth / 2 is integer division before the float scaling: width 1041, product 300
            // and maxDeal 600 give 520 * 0.5 = 260 px, so the bar covers 781 to 1041.
            int barSellWidth = (int) (titleWidth / 2 * mVolumeData.getDealProduct() / maxDeal);
            mRectPaint.setColor(getResources().getColor(R.color.trade_fall_color));
            canvas.drawRect(leftOffset + titleWidth - barSellWidth - offset, top, leftOffset + titleWidth, bottom, mRectPaint);

            contentTextList.add(mVolumeData.getDealDate());
            // Only the exact code B is shown as buy (买); any other type reads as sell (卖).
            contentTextList.add(mVolumeData.getDealType().equals("B") ? "买" : "卖");
            contentTextList.add(mVolumeData.getDealPrice());
            contentTextList.add(mVolumeData.getDealAmount());
            for (int j = 0; j < contentTextList.size(); j++) {
                rectText.left = leftOffset + titleWidth * j / contentTextList.size();
                rectText.top = top;
                rectText.right = leftOffset + titleWidth * (j + 1) / contentTextList.size();
                rectText.bottom = bottom;
                drawTextCenter(rectText, canvas, contentTextList.get(j), contentSize);
            }
            // Cleared after drawing so each draw starts from an empty list.
            contentTextList.clear();
        }
        super.onDraw(canvas);
    }

    public void setBarData(VolumeData tradData, float maxDeal) {
        this.maxDeal = maxDeal;
        mVolumeData = tradData;
        invalidate();
    }

    private void drawTextCenter(RectF targetRect, Canvas canvas, String text, int textSize) {
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStrokeWidth(3);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(Color.BLACK);
        Paint.FontMetricsInt fontMetrics = mTextPaint.getFontMetricsInt();
        // The baseline places the font's top-to-bottom box in the middle of the cell; font top is
        // negative, so subtracting it moves the baseline down.
        int baseline = (int) ((targetRect.bottom + targetRect.top - fontMetrics.bottom - fontMetrics.top) / 2);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, targetRect.centerX(), baseline, mTextPaint);
    }
}
