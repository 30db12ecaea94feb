/*
 * Carries one product detail record made of identifiers, descriptive text, a set of price figures,
 * trading statistics, quantity figures and an enshrine flag. Almost every value is a string, so
 * callers parse numbers themselves. Only goodsId and skuId have setters, so callers can fill in
 * those two ids on an instance after it arrives.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.io.Serializable;

public class GetProductDetailResponse extends BaseResponse {

    private GetProductDetailInfo data;

    public GetProductDetailInfo getData() {
        return data;
    }

    /**
     * Serializable, so an instance can pass whole through Java serialization. Every field is a
     * String or a boolean, both serializable, and adding a field of a non-serializable type would
     * make serialization fail.
     */
    public static class GetProductDetailInfo implements Serializable {
        private String id;
        private String goodsId;
        private String skuId;
        private String productNo;
        private String productName;
        private String productIntroduce;
        private String cover;
        private String unit;
        /**
         * The price fields from here to lowPrice are strings. Comparing them as text puts "9.5"
         * after "10.0", so parse them to numbers before comparing them or doing arithmetic.
         */
        private String constantPrice;
        private String colsingPrice;
        private String openingPrice;
        private String highPrice;
        private String lowPrice;
        private String floated;
        private String volume;
        private String turnover;
        private String turnoverRate;
        private String volumeRatio;
        private String total;
        private String showVoorraad;
        private String goodsCirculate;
        private String amount;
        private String usable;
        private String frozen;
        private String position;
        /**
         * A primitive boolean reads false when never assigned, so it has no separate state for a
         * missing value.
         */
        private boolean enshrine;

        public String getId() {
            return id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        /**
         * goodsId and skuId are the only fields that can change after the object exists; every
         * other field is read-only through this class.
         */
        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getProductNo() {
            return productNo;
        }

        public String getProductName() {
            return productName;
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

        public String getConstantPrice() {
            return constantPrice;
        }

        public String getColsingPrice() {
            return colsingPrice;
        }

        public String getOpeningPrice() {
            return openingPrice;
        }

        public String getHighPrice() {
            return highPrice;
        }

        public String getLowPrice() {
            return lowPrice;
        }

        public String getFloated() {
            return floated;
        }

        public String getVolume() {
            return volume;
        }

        public String getTurnover() {
            return turnover;
        }

        public String getTurnoverRate() {
            return turnoverRate;
        }

        public String getVolumeRatio() {
            return volumeRatio;
        }

        public String getTotal() {
            return total;
        }

        public String getShowVoorraad() {
            return showVoorraad;
        }

        public String getGoodsCirculate() {
            return goodsCirculate;
        }

        public String getAmount() {
            return amount;
        }

        public String getUsable() {
            return usable;
        }

        public String getFrozen() {
            return frozen;
        }

        public String getPosition() {
            return position;
        }

        public boolean isEnshrine() {
            return enshrine;
        }
    }
}
