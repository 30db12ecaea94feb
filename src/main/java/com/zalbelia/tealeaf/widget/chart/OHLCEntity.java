/*
 * Holds one candlestick's open, high, low, close and volume with its time string, and orders
 * entries by that time. compareTo parses both times with the pattern "yyyy-MM-dd HH:mm" on every
 * call and compares their epoch milliseconds.
 */
package com.zalbelia.tealeaf.widget.chart;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 蜡烛图（开高低收）数据
 *
 */
public class OHLCEntity implements Comparable<OHLCEntity> {

    private double open, highest, lowest, close, volume;
    private String ctime;

    public OHLCEntity() {
    }

    public OHLCEntity(final double open, final double high, final double low, final double close, final String date, final double volume) {
        this.open = open;
        this.highest = high;
        this.lowest = low;
        this.close = close;
        this.ctime = date;
        this.volume = volume;
    }

    public double getOpen() {
        return this.open;
    }

    public void setOpen(final double open) {
        this.open = open;
    }

    public double getHigh() {
        return this.highest;
    }

    public void setHigh(final double high) {
        this.highest = high;
    }

    public double getLow() {
        return this.lowest;
    }

    public void setLow(final double low) {
        this.lowest = low;
    }

    public double getClose() {
        return this.close;
    }

    public void setClose(final double close) {
        this.close = close;
    }

    public String getDate() {
        // A missing time is reported as "0", which does not match the sort pattern.
        return this.ctime == null ? "0" : this.ctime;
    }

    public void setDate(final String date) {
        this.ctime = date;
    }

    public double getVolume() {
        return this.volume;
    }

    public void setVolume(final double volume) {
        this.volume = volume;
    }

    @Override
    public int compareTo(final OHLCEntity another) {
        SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long date1 = 0;
        long date2 = 0;
        // On a parse failure the remaining values stay 0. If this entry's time fails, neither is
        // parsed and the result is 0; if only the other's fails, it counts as the epoch.
        try {
            date1 = sFormat.parse(this.getDate()).getTime();
            date2 = sFormat.parse(another.getDate()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns -1, 0 or 1, so sorting puts earlier times first.
        if (date1 > date2) {
            return 1;
        } else if (date1 == date2) {
            return 0;
        } else {
            return -1;
        }
    }

}
