/*
 * Carries a list of sale records with three kinds of values. Identifiers, text, status and the
 * start and end times are strings, the expired flag is a boolean, the prices are doubles, and
 * counts such as total, soldNumber and salesVolume are longs. Each getter returns its field
 * untouched.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class SaleResponse extends BaseResponse {

    private List<SaleList> data;

    public List<SaleList> getData() {
        return data;
    }

    /**
     * Serializable, and its fields are only strings and primitives, so serialization needs nothing
     * further.
     */
    public static class SaleList implements Serializable {
        private String id;
        private String goodsId;
        private String skuId;
        private String productNo;
        private String name;
        private String productIntroduce;
        private String cover;
        private String unit;
        private String status;
        /**
         * startTime and endTime are strings kept apart from the expired boolean. Nothing in this
         * class derives expired from these times, so callers get each value exactly as received.
         */
        private String startTime;
        private String endTime;
        private boolean expired;
        /**
         * The prices are doubles and read 0.0 when absent. They also carry binary rounding, so 0.1
         * * 3 gives 0.30000000000000004; round before display.
         */
        private double initialPrice;
        private double skuPrice;
        /**
         * The counts are longs that default to 0 when absent, so a zero total can't be told apart
         * from a missing one.
         */
        private long total;
        private long showVoorraad;
        private long goodsCirculate;
        private long soldNumber;
        private long salesVolume;

        public String getId() {
            return id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getProductNo() {
            return productNo;
        }

        public String getName() {
            return name;
        }

        public String getProductIntroduce() {
            return productIntroduce;
        }

        public String getCover() {
            return cover;
        }

        public String getUnit() {
            return unit;
        }

        public String getStatus() {
            return status;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public boolean isExpired() {
            return expired;
        }

        public double getInitialPrice() {
            return initialPrice;
        }

        public double getSkuPrice() {
            return skuPrice;
        }

        public long getTotal() {
            return total;
        }

        public long getShowVoorraad() {
            return showVoorraad;
        }

        public long getGoodsCirculate() {
            return goodsCirculate;
        }

        public long getSoldNumber() {
            return soldNumber;
        }

        public long getSalesVolume() {
            return salesVolume;
        }
    }
}
