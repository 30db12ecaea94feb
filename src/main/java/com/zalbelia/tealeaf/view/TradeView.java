/*
 * Draws one row of a buy/sell order table on a full-width strip. Built with a title list, it
 * paints a white header with each title centred in an equal column. Built without one, it paints a
 * data row: the buy bar grows leftward from the centre line and the sell bar grows rightward, each
 * scaled by its product against the row maxima, and four values are then centred over four
 * columns. setBarData must supply the row and its maxima before a data row is drawn, since onDraw
 * reads them directly.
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
import com.zalbelia.tealeaf.bean.TradeData;
import com.zalbelia.tealeaf.utils.BitmapTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 单条数据的显示控件
 *
 */
public class TradeView extends TextView {

    /**
     * Insets are all zero; offset moves the point where the buy and sell bars meet to the left of
     * the centre line.
     */
    private int leftOffset = 0;
    private int rightOffset = 0;
    private int offset = 0;
    private Paint mTextPaint;
    private Paint mRectPaint;

    private List<String> titleTextList;

    private RectF rectText;
    private TradeData mTradeData;
    private List<String> contentTextList;
    /**
     * Maxima passed by setBarData; a bar reaches half the width only when its product equals the
     * matching maximum.
     */
    private float maxSell;
    private float maxBuy;
    private int contentSize;
    private int titleSize;
    private int titleWidth;

    public TradeView(Context context, int height) {
        super(context);
        this.setHeight(height);
        init(context);
    }

    public TradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TradeView(Context context, List<String> textList, int height) {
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
        // Screen width less a 10dp margin per side and both insets, fixed at construction; e.g. a
        // 1080 px screen where 10dp is 20 px gives 1040 px.
        titleWidth = BitmapTool.getScreenWidthPX(context) - BitmapTool.dp2px(getContext(), 10) * 2 - leftOffset - rightOffset;
        contentTextList = new ArrayList<String>();
    }

    public TradeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        float top = 0;
        float bottom = getHeight();

        // 有标题时绘制表头，否则绘制买卖柱状条和数据
        if (titleTextList != null && titleTextList.size() != 0) {
            mRectPaint.setColor(Color.WHITE);
            canvas.drawRect(leftOffset, top, leftOffset + titleWidth, bottom, mRectPaint);
            for (int i = 0; i < titleTextList.size(); i++) {
                // Integer split into equal columns: with titleWidth 1040 and four titles, column 1
                // spans 260 to 520.
                rectText.left = leftOffset + titleWidth * i / titleTextList.size();
                rectText.top = top;
                rectText.right = leftOffset + titleWidth * (i + 1) / titleTextList.size();
                rectText.bottom = bottom;
                drawTextCenter(rectText, canvas, titleTextList.get(i), titleSize);
            }
        } else {
            // Example: titleWidth 1040, bull product 50 and maxBuy 200 give 520 * 50 / 200 = 130
            // px, so the bar covers 390 to 520.
            int barBuyWidth = (int) (titleWidth / 2.0 * mTradeData.getBullProduct() / maxBuy);
            mRectPaint.setColor(getResources().getColor(R.color.trade_rise_color));
            canvas.drawRect(leftOffset + titleWidth / 2.0f - barBuyWidth, top, leftOffset + titleWidth / 2.0f - offset, bottom, mRectPaint);

            int barSellWidth = (int) (titleWidth / 2.0 * mTradeData.getSellProduct() / maxSell);
            mRectPaint.setColor(getResources().getColor(R.color.trade_fall_color));
            canvas.drawRect(leftOffset + titleWidth / 2.0f - offset, top, leftOffset + titleWidth / 2.0f - offset + barSellWidth, bottom, mRectPaint);

            // Rebuilt on every draw and cleared afterwards, so values from earlier draws never
            // pile up; left to right it reads buy volume, buy price, sell price, sell volume.
            contentTextList.add(mTradeData.getBuyTransactionVolum());
            contentTextList.add(mTradeData.getBuyPrice());
            contentTextList.add(mTradeData.getSellPrice());
            contentTextList.add(mTradeData.getSellTransactionVolum());
            for (int j = 0; j < contentTextList.size(); j++) {
                rectText.left = leftOffset + titleWidth * j / contentTextList.size();
                rectText.top = top;
                rectText.right = leftOffset + titleWidth * (j + 1) / contentTextList.size();
                rectText.bottom = bottom;
                drawTextCenter(rectText, canvas, contentTextList.get(j), contentSize);
            }
            contentTextList.clear();
        }
        // Called last, so any text set on the TextView is painted over the bars.
        super.onDraw(canvas);
    }

    public void setBarData(TradeData tradData, float maxBuy, float maxSell) {
        this.maxBuy = maxBuy;
        this.maxSell = maxSell;
        mTradeData = tradData;
        invalidate();
    }

    private void drawTextCenter(RectF targetRect, Canvas canvas, String text, int textSize) {
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStrokeWidth(3);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(Color.BLACK);
        Paint.FontMetricsInt fontMetrics = mTextPaint.getFontMetricsInt();
        // Centres the glyph box vertically: with top 0, bottom 60, font top -30 and font bottom 8,
        // baseline = (60 - 8 + 30) / 2 = 41.
        int baseline = (int) ((targetRect.bottom + targetRect.top - fontMetrics.bottom - fontMetrics.top) / 2);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, targetRect.centerX(), baseline, mTextPaint);
    }
}
