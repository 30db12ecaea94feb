/*
 * Draws a small semi-transparent box with seven text rows for one candlestick bar: date, open,
 * close, high, low, percent change and volume. Callers use setPreSellClose, which picks minute
 * mode or candlestick mode and stores the previous close, and setData, which stores the bar and
 * its preceding bar and asks for a redraw. onDraw computes the change rate first, because that
 * step sets preClose, the reference each price row compares against to pick the up, down or
 * neutral colour. The view takes its size from the font metrics, so the box fits a full date-time
 * line and seven rows.
 */
package com.zero.kchart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.zero.kchart.R;
import com.zero.kchart.bean.KChartEntity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * K线详情图
 */

public class CandleDetailsView extends View {
    private Paint mDetailsPaint;
    private KChartEntity kChartEntity;
    private KChartEntity yestKChartEntity; //昨日K线数据

    /**
     * X position in pixels at which every row starts.
     */
    private int leftOffset = 1;

    private float close;
    /**
     * Reference price for the up, down and neutral colours; only the rate calculations assign it
     * during onDraw.
     */
    private float preClose;
    /**
     * Previous close used in minute mode.
     */
    private float yestClose;
    /**
     * Previous close used in candlestick mode when no preceding bar is given.
     */
    private float preSellClose;

    private boolean isMinute;

    /**
     * Padding in pixels: baseline adds it once as the top margin, and onMeasure adds it twice for
     * the top and bottom.
     */
    private int lineSpace = 10;

    //颜色
    private int upColor;
    private int downColor;
    private int natureColor;

    public CandleDetailsView(Context context) {
        super(context);
        init();
    }

    private void init() {
        initPaint();
        setBackgroundColor(Color.parseColor("#88000000"));

        // upColor marks prices above the reference, downColor those below it, and natureColor
        // prices equal to it.
        upColor = getResources().getColor(R.color.k_red);
        downColor = getResources().getColor(R.color.k_green);
        natureColor = getResources().getColor(R.color.k_white);
    }

    private void initPaint() {
        mDetailsPaint = new Paint();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // 11sp is converted to pixels with the display metrics, so the text follows the user's
        // font scaling.
        mDetailsPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, dm));
        mDetailsPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Seven rows plus padding; with a row height of 17 px the height is 17 * 7 + 10 * 2 + 1 =
        // 140.
        setMeasuredDimension(getStringWidth(), getStringHeight() * 7 + lineSpace * 2 + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until setData supplies a bar, only the background is drawn.
        if (null != kChartEntity) {
            float priceRate = 0; //涨跌幅
            close = kChartEntity.getClose();

            int line = 0;

            // Must run before the price rows, since it sets the preClose they compare against.
            priceRate = isMinute ? calcMinutePriceRate() : calcKChartPriceRate();
            drawDate(canvas, line++);
            drawOpen(canvas, line++);
            drawClose(canvas, line++);
            drawHigh(canvas, line++);
            drawLow(canvas, line++);
            drawPriceRate(canvas, line++, priceRate);
            drawVolume(canvas, line++);
        }
    }

    /**
     * 计算分时图的涨跌幅
     */
    private float calcMinutePriceRate() {
        float rate = 0;
        // A zero previous close gives a rate of 0 and avoids dividing by zero. Otherwise, with
        // close 10.5 and previous close 10, the rate is (10.5 - 10) / 10 = 0.05.
        if (0 == yestClose) {
            rate = 0;
        } else {
            preClose = yestClose;
            rate = (close - preClose) / preClose;
        }
        return rate;
    }

    /**
     * 计算K线图的涨跌幅
     */
    private float calcKChartPriceRate() {
        float rate = 0;
        // Uses the preceding bar's close when one was given, and falls back to preSellClose from
        // setPreSellClose; a zero reference gives a rate of 0.
        if (null == yestKChartEntity) {
            if (0 == preSellClose) {
                rate = 0;
            } else {
                rate = (close - preSellClose) / preSellClose;
            }
        } else {
            preClose = yestKChartEntity.getClose();
            if (0 == preClose) {
                rate = 0;
            } else {
                rate = (close - preClose) / preClose;
            }
        }
        return rate;
    }

    /**
     * 绘制当日开盘价
     * 如果开盘价大于昨日收盘价，使用红色绘制
     * 如果开盘价小于昨日收盘价，使用绿色绘制
     * 如果开盘价等于昨日收盘价，使用白色绘制
     */
    private void drawOpen(Canvas canvas, int line) {
        if (preClose < kChartEntity.getOpen()) {
            mDetailsPaint.setColor(upColor);
        } else if (preClose > kChartEntity.getOpen()) {
            mDetailsPaint.setColor(downColor);
        } else {
            mDetailsPaint.setColor(natureColor);
        }
        canvas.drawText(String.format(Locale.CHINA, "%s%.2f", "开盘:", kChartEntity.getOpen()), leftOffset, baseline(line), mDetailsPaint);
    }

    /**
     * 绘制当日收盘价
     * 如果收盘价大于昨日收盘价，使用红色绘制
     * 如果收盘价小于昨日收盘价，使用绿色绘制
     * 如果收盘价等于昨日收盘价，使用白色绘制
     */
    private void drawClose(Canvas canvas, int line) {
        if (preClose < kChartEntity.getClose()) {
            mDetailsPaint.setColor(upColor);
        } else if (preClose > kChartEntity.getClose()) {
            mDetailsPaint.setColor(downColor);
        } else {
            mDetailsPaint.setColor(natureColor);
        }
        canvas.drawText(String.format(Locale.CHINA, "%s%.2f", "收盘:", kChartEntity.getClose()), leftOffset, baseline(line), mDetailsPaint);
    }

    /**
     * 绘制当日成交量
     * 始终使用白色绘制
     */
    private void drawVolume(Canvas canvas, int line) {
        mDetailsPaint.setColor(natureColor);
        // "#.##" drops trailing zeros and keeps at most two decimals: 1234.5 prints as 1234.5 and
        // 100 as 100.
        DecimalFormat df = new DecimalFormat("#.##");
        canvas.drawText("成交量:" + df.format(kChartEntity.getVolume()), leftOffset, baseline(line), mDetailsPaint);
    }

    /**
     * 绘制当日涨跌幅
     * 如果涨跌幅大于0，使用红色绘制
     * 如果涨跌幅等于0，使用白色绘制
     * 如果涨跌幅小于0，使用绿色绘制
     */
    private void drawPriceRate(Canvas canvas, int line, float priceRate) {
        if (priceRate > 0) {
            mDetailsPaint.setColor(upColor);
        } else if (priceRate < 0) {
            mDetailsPaint.setColor(downColor);
        } else {
            mDetailsPaint.setColor(natureColor);
        }
        // The rate is scaled to percent and %% prints a literal percent sign, so 0.05 draws as
        // 5.00%.
        canvas.drawText(String.format(Locale.CHINA, "%s%.2f%%", "涨跌幅:", priceRate * 100), leftOffset, baseline(line), mDetailsPaint);
    }

    /**
     * 绘制当日最低价
     */
    private void drawLow(Canvas canvas, int line) {
        // Coloured against preClose by the same rule as open and close.
        if (preClose < kChartEntity.getLow()) {
            mDetailsPaint.setColor(upColor);
        } else if (preClose > kChartEntity.getLow()) {
            mDetailsPaint.setColor(downColor);
        } else {
            mDetailsPaint.setColor(natureColor);
        }
        canvas.drawText(String.format(Locale.CHINA, "%s%.2f", "最低:", kChartEntity.getLow()), leftOffset, baseline(line), mDetailsPaint);
    }

    /**
     * 绘制当日最高价
     */
    private void drawHigh(Canvas canvas, int line) {
        // Coloured against preClose by the same rule as open and close.
        if (preClose < kChartEntity.getHigh()) {
            mDetailsPaint.setColor(upColor);
        } else if (preClose > kChartEntity.getHigh()) {
            mDetailsPaint.setColor(downColor);
        } else {
            mDetailsPaint.setColor(natureColor);
        }
        canvas.drawText(String.format(Locale.CHINA, "%s%.2f", "最高:", kChartEntity.getHigh()), leftOffset, baseline(line), mDetailsPaint);
    }

    /**
     * 绘制当日时间
     * 始终使用白色绘制
     */
    private void drawDate(Canvas canvas, int line) {
        mDetailsPaint.setColor(natureColor);
        canvas.drawText("日期: " + kChartEntity.getDate(), leftOffset, baseline(line), mDetailsPaint);
    }

    /**
     * 添加K线对象
     */
    public void setData(KChartEntity kChartEntity, KChartEntity yestKChartEntity) {
        // A null bar draws nothing; a null preceding bar makes candlestick mode use preSellClose.
        this.kChartEntity = kChartEntity;
        this.yestKChartEntity = yestKChartEntity;
        invalidate();
    }

    /**
     * Row line's baseline: lineSpace + line * row height, moved down by the font top.
     */
    private float baseline(int line) {
        // top is negative, so subtracting it moves the text below the row's upper edge. With top
        // -12 and a row height of 17, row 2 has its baseline at 10 + 34 + 12 = 56.
        return lineSpace + getStringHeight() * line - mDetailsPaint.getFontMetrics().top;
    }

    /**
     * 获取文字的高度(整数)
     */
    private int getStringHeight() {
        Paint.FontMetrics fr = mDetailsPaint.getFontMetrics();
        // Row height is the font's top-to-descent span rounded up, plus 2 px between rows.
        return (int) Math.ceil(fr.descent - fr.top) + 2;
    }

    /**
     * 获取文本中的字符串宽度
     */
    private int getStringWidth() {
        // Measures a full yyyy-MM-dd HH:mm:ss sample after the "日期: " label and adds 5 px of
        // slack, so the box is wide enough for a date of that length.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 30);
        String string = "日期: " + sdf.format(calendar.getTime());
        return (int) mDetailsPaint.measureText(string) + 5;
    }

    /**
     * 昨日收盘价
     */
    public void setPreSellClose(boolean isMinute, float preSellClose) {
        // Only the field for the chosen mode changes; the other keeps its old value. Nothing is
        // invalidated here, so the value shows on the next redraw, such as the one setData
        // requests.
        this.isMinute = isMinute;
        if (isMinute) {
            yestClose = preSellClose;
        } else {
            this.preSellClose = preSellClose;
        }
    }
}
