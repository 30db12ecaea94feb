/*
 * Holds one candlestick bar: open, high, low and close prices, a date string, volume, turnover,
 * the previous close, and the volumePer and turnoverPer pair that getPer divides. compareTo parses
 * the date strings as yyyy-MM-dd HH:mm, so sorting a list of bars puts them in time order. The
 * class implements Serializable, and copy overwrites an existing instance with another bar's
 * values.
 */
package com.zero.kchart.bean;

import com.zero.zeroframe.utils.MathUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * k线结构实体类
 */

public class KChartEntity implements Comparable<KChartEntity>, Serializable {
    private float open; //开
    private float high; //高
    private float low; //低
    private float close; //收
    private String recordDate; //时间
    private float volume; //成交量

    /**
     * Reference price for a bar with no trades, and the value getPer returns when volumePer is
     * zero.
     */
    private float yesterdayClose; //昨日收盘价

    private float turnover; //成交额

    /**
     * Divisor of getPer; zero switches getPer to the previous close.
     */
    private float volumePer;
    private float turnoverPer;

    public KChartEntity() {
    }

    /**
     * @param recordDate        记录时间
     * @param volume            成交量
     * @param yesterdayClose    昨日收盘价
     */
    public KChartEntity(String recordDate, float volume, float yesterdayClose) {
        this.recordDate = recordDate;
        this.volume = volume;
        this.yesterdayClose = yesterdayClose;

        // With no trade data yet, all four prices start flat at the previous close, so the bar
        // shows no change from it.
        this.high = this.low = this.open = this.close = yesterdayClose;
    }

    /**
     * @param open          开盘价
     * @param high          最高
     * @param low           最低
     * @param close         收盘
     * @param recordDate    记录时间
     * @param volume        成交量
     */
    public KChartEntity(float open, float high, float low, float close, String recordDate, float volume) {
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.recordDate = recordDate;
        this.volume = volume;
    }

    /**
     * Overwrites this bar with data's values field by field, so a bar already held elsewhere can
     * be updated in place.
     */
    public void copy(KChartEntity data) {
        open = data.open;
        high = data.high;
        low = data.low;
        close = data.close;
        recordDate = data.recordDate;
        volume = data.volume;
        turnover = data.turnover;
        volumePer = data.volumePer;
        turnoverPer = data.turnoverPer;
    }

    public float getTurnoverPer() {
        return turnoverPer;
    }

    public void setTurnoverPer(float turnoverPer) {
        this.turnoverPer = turnoverPer;
    }

    public float getTurnover() {
        return turnover;
    }

    public void setTurnover(float turnover) {
        this.turnover = turnover;
    }

    public float getVolumePer() {
        return volumePer;
    }

    public void setVolumePer(float volumePer) {
        this.volumePer = volumePer;
    }

    public float getYesterdayClose() {
        return yesterdayClose;
    }

    public void setYesterdayClose(float yesterdayClose) {
        this.yesterdayClose = yesterdayClose;
    }

    /**
     * Average price as turnoverPer divided by volumePer through MathUtils.bigDivide; for example
     * 2050 and 200 give 10.25. Zero volumePer returns the previous close instead of dividing by
     * zero.
     */
    public float getPer() {
        return volumePer == 0 ? yesterdayClose : MathUtils.bigDivide(turnoverPer, volumePer);
    }

    public float getOpen() {
        return open;
    }

    public void setOpen(float open) {
        this.open = open;
    }

    public float getHigh() {
        return high;
    }

    public void setHigh(float high) {
        this.high = high;
    }

    public float getLow() {
        return low;
    }

    public void setLow(float low) {
        this.low = low;
    }

    public float getClose() {
        return close;
    }

    public void setClose(float close) {
        this.close = close;
    }

    /**
     * Never returns null, so callers can concatenate or parse the result.
     */
    public String getDate() {
        return null == recordDate ? "0" : recordDate;
    }

    public void setDate(String updateTime) {
        this.recordDate = updateTime;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public int compareTo(KChartEntity entity) {
        // SimpleDateFormat is not thread-safe, so a new instance per comparison keeps concurrent
        // sorts apart.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // A parse failure is only printed. An unparsable date sorts before every parsable one and
        // equal to other unparsable ones.
        long time1 = parseTime(sdf, this.getDate());
        long time2 = parseTime(sdf, entity.getDate());
        int result = 0;
        // Compares with branches rather than subtracting, because time1 - time2 would overflow
        // when one side is Long.MIN_VALUE.
        if (time1 > time2) {
            result = 1;
        } else if (time1 == time2) {
            result = 0;
        } else {
            //time1 < time2
            result = -1;
        }
        return result;
    }

    /**
     * Returns epoch milliseconds, or Long.MIN_VALUE when parsing fails, so failed dates sort
     * lowest.
     */
    private static long parseTime(SimpleDateFormat sdf, String date) {
        try {
            return sdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return Long.MIN_VALUE;
        }
    }
}
