/*
 * Carries a list of held product records, each with ids, an item code, a name, a long amount and
 * five price strings: average, current, new, maximum and minimum.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class OwnProductResponse extends BaseResponse {

    private List<OwnProductInfo> data;

    public List<OwnProductInfo> getData() {
        return data;
    }

    /**
     * Serializable, and its fields are only strings and one long, so the whole record serializes
     * without extra work.
     */
    public static class OwnProductInfo implements Serializable {
        private String id;
        private String goodsId;
        private String skuId;
        private String itemCode;
        private String name;
        /**
         * amount is a long, so it defaults to 0 and is never null. The price fields beside it stay
         * strings and must be parsed before arithmetic.
         */
        private long amount;
        private String avgPrice;
        private String currentPrice;
        private String newPrice;
        private String maxPrice;
        private String minPrice;

        public String getId() {
            return id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getName() {
            return name;
        }

        public long getAmount() {
            return amount;
        }

        public String getAvgPrice() {
            return avgPrice;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public String getNewPrice() {
            return newPrice;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public String getMinPrice() {
            return minPrice;
        }
    }
}
