/*
 * Holds one page of mall items as a BaseResponse, exposing the item list and the page's total
 * count with fallbacks when the page is missing. Each MallInfo item is serializable and
 * comparable, ordering items by product number in descending order.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class MallListResponse extends BaseResponse {

    private PageInfo<MallInfo> data;

    @Override
    public int getTotal() {
        return data != null ? data.getTotal() : super.getTotal();
    }

    public List<MallInfo> getData() {
        // Returns an empty immutable list when the page or its list is null, so callers need no
        // null checks but must not add to the result.
        return data != null ? (data.getList() == null ? Collections.<MallInfo>emptyList() : data.getList()) : Collections.<MallInfo>emptyList();
    }

    public static class MallInfo implements Serializable, Comparable<MallInfo> {
        /**
         * Fixed serial version, so serialized MallInfo objects stay readable as long as their
         * fields remain compatible.
         */
        private static final long serialVersionUID = 5708206939141712332L;
        private String skuId;
        private String introduce;
        private String goodsId;
        private String itemCode;
        private String cover;
        private String name;
        private double currentPrice;
        private long showVoorraad;
        private long salesVolume;
        private boolean enshrine;
        private String unit;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getProductNo() {
            return itemCode;
        }

        public void setProductNo(String productNo) {
            this.itemCode = productNo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProductIntroduce() {
            return introduce;
        }

        public void setProductIntroduce(String productIntroduce) {
            this.introduce = productIntroduce;
        }

        /**
         * Item-level count read from showVoorraad; it is separate from the response's getTotal,
         * which reports the page total.
         */
        public long getTotal() {
            return showVoorraad;
        }

        public void setTotal(long total) {
            this.showVoorraad = total;
        }

        public long getSoldNumber() {
            return salesVolume;
        }

        public void setSoldNumber(long soldNumber) {
            this.salesVolume = soldNumber;
        }

        /**
         * Returns the currentPrice field under the getInitialPrice name; setInitialPrice writes
         * that same field.
         */
        public double getInitialPrice() {
            return currentPrice;
        }

        public void setInitialPrice(double initialPrice) {
            this.currentPrice = initialPrice;
        }

        public boolean isEnshrine() {
            return enshrine;
        }

        public void setEnshrine(boolean enshrine) {
            this.enshrine = enshrine;
        }

        @Override
        public int compareTo(MallInfo another) {
            // Compares the other item's product number with this one's, reversing natural string
            // order: with codes "A" and "B", "B" sorts first. A null item code throws
            // NullPointerException.
            return another.getProductNo().compareTo(this.getProductNo());
        }
    }
}
