/*
 * Carries a list of TradeInfo rows in a BaseResponse, each row pairing string identifiers and
 * names with price figures as double and count figures as long. Both classes only hold values:
 * nothing here assigns a field, and only getters are declared.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.util.List;

public class TradeResponse extends BaseResponse {

    /**
     * Stays null when nothing sets it, so a caller must tell a null list from an empty one before
     * iterating.
     */
    private List<TradeInfo> data;

    public List<TradeInfo> getData() {
        return data;
    }

    /**
     * A field absent from the filled data keeps the Java default: null for the four strings, 0.0
     * for the six doubles and 0 for the six longs. A 0 therefore cannot be told apart from a
     * missing value.
     */
    public static class TradeInfo {
        private String goodsId;
        private String skuId;
        private String productNo;
        private String productName;
        private double newPrice;
        private double highest;
        private double lowest;
        private double harden;
        private double down;
        private double turnover;
        private long total;
        private long freeze;
        private long volumeBusiness;
        private long quantity;
        private long productTotal;
        private long circulate;

        public String getGoodsId() {
            return goodsId;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getProductNo() {
            return productNo;
        }

        public String getProductName() {
            return productName;
        }

        public double getNewPrice() {
            return newPrice;
        }

        public double getHighest() {
            return highest;
        }

        public double getLowest() {
            return lowest;
        }

        public double getHarden() {
            return harden;
        }

        public double getDown() {
            return down;
        }

        public double getTurnover() {
            return turnover;
        }

        public long getTotal() {
            return total;
        }

        public long getFreeze() {
            return freeze;
        }

        public long getVolumeBusiness() {
            return volumeBusiness;
        }

        public long getQuantity() {
            return quantity;
        }

        public long getProductTotal() {
            return productTotal;
        }

        public long getCirculate() {
            return circulate;
        }
    }
}
