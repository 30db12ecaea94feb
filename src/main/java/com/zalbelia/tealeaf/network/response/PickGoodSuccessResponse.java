/*
 * Models the reply after goods are picked: a BaseResponse whose PickGood data holds integer
 * amounts and prices plus string ids. Both classes offer a static objectFromData that parses a
 * JSON string with Gson straight into the type.
 */
package com.zalbelia.tealeaf.network.response;

import com.google.gson.Gson;
import com.zero.zeroframe.network.BaseResponse;

public class PickGoodSuccessResponse extends BaseResponse {

    private PickGood data;

    public static PickGoodSuccessResponse objectFromData(String str) {

        // Builds a new Gson with default settings on each call, so JSON keys must match field
        // names such as data; malformed JSON makes Gson throw JsonSyntaxException.
        return new Gson().fromJson(str, PickGoodSuccessResponse.class);
    }

    public PickGood getData() {
        return data;
    }

    public void setData(PickGood data) {
        this.data = data;
    }

    public static class PickGood {
        /**
         * Numeric fields are ints, so JSON numbers with fractions or beyond int range fail to
         * parse, and missing ones read 0.
         */
        private int amount;
        private String goodsId;
        private int avgPrice;
        private int freeze;
        private String userId;
        private String ugId;
        private String skuId;
        private int commission;

        public static PickGood objectFromData(String str) {

            // Parses a bare PickGood object, not a wrapped response; use the outer objectFromData
            // when the JSON has a data field.
            return new Gson().fromJson(str, PickGood.class);
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public int getAvgPrice() {
            return avgPrice;
        }

        public void setAvgPrice(int avgPrice) {
            this.avgPrice = avgPrice;
        }

        public int getFreeze() {
            return freeze;
        }

        public void setFreeze(int freeze) {
            this.freeze = freeze;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUgId() {
            return ugId;
        }

        public void setUgId(String ugId) {
            this.ugId = ugId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public int getCommission() {
            return commission;
        }

        public void setCommission(int commission) {
            this.commission = commission;
        }
    }
}
