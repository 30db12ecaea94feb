/*
 * Holds candlestick chart data for a response: a KChartBean with turnover, volume, an initial
 * price, yesterday's close and the entity list, plus a lastKDate string. The outer getters guard
 * against a missing bean by returning zero or an empty list, and setKChartList either builds the
 * bean or only swaps its list.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.kchart.bean.KChartEntity;
import com.zero.zeroframe.network.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KChartResponse extends BaseResponse implements Serializable{

    private KChartBean data;
    private String lastKDate;

    public String getLastKDate() {
        return lastKDate;
    }

    public void setLastKDate(String lastKDate) {
        this.lastKDate = lastKDate;
    }

    public float getVol() {
        // Average price per unit of volume; returns 0 when there is no bean or volume is zero,
        // instead of a float Infinity or NaN. Example: turnover 1500 and volume 300 give 5.
        return data == null || data.getVolume() == 0 ? 0 : data.getTurnover() / data.getVolume();
    }

    public float getYesterdayClose() {
        return data == null ? 0 : data.getYesterdayClose();
    }

    public float getInitialPrice() {
        return data == null ? 0 : data.getInitialPrice();
    }

    public KChartBean getData() {
        return data;
    }

    public void setData(KChartBean data) {
        this.data = data;
    }

    public List<KChartEntity> getKChartList() {
        // A fresh mutable list is returned only when no bean exists; an existing bean that has no
        // list returns null.
        return data == null ? new ArrayList<KChartEntity>() : data.getList();
    }

    /**
     * With no bean yet, creates it from all five arguments; once a bean exists only the list is
     * replaced, and turnover, volume, yesterdayClose and intialPrice are ignored.
     */
    public void setKChartList(List<KChartEntity> kChartList, float turnover, float volume, float yesterdayClose, float intialPrice) {
        if (data == null) {
            data = new KChartBean();
            data.setList(kChartList);
            data.setTurnover(turnover);
            data.setYesterdayClose(yesterdayClose);
            data.setInitialPrice(intialPrice);
            data.setVolume(volume);
        } else {
            data.setList(kChartList);
        }
    }

    public static class KChartBean implements Serializable{

        private float turnover;
        private float volume;
        private float initialPrice;
        private float yesterdayClose;
        private List<KChartEntity> list;

        public float getYesterdayClose() {
            return yesterdayClose;
        }

        public void setYesterdayClose(float yesterdayClose) {
            this.yesterdayClose = yesterdayClose;
        }

        public float getTurnover() {
            return turnover;
        }

        public void setTurnover(float turnover) {
            this.turnover = turnover;
        }

        public float getVolume() {
            return volume;
        }

        public void setVolume(float volume) {
            this.volume = volume;
        }

        public float getInitialPrice() {
            return initialPrice;
        }

        public void setInitialPrice(float initialPrice) {
            this.initialPrice = initialPrice;
        }

        public List<KChartEntity> getList() {
            return list;
        }

        public void setList(List<KChartEntity> list) {
            this.list = list;
        }
    }
}
