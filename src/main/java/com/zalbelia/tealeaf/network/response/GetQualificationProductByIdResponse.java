/*
 * Carries one product record with its number, name, introduction, cover, unit and several purchase
 * figures. All eleven fields are strings, including the price and the quantity counts, so every
 * numeric use needs parsing first.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

public class GetQualificationProductByIdResponse extends BaseResponse {

    private Product data;

    public Product getData() {
        return data;
    }

    public static class Product {
        private String goodsNo;
        private String goodsName;
        private String introduce;
        private String cover;
        private String unit;
        /**
         * initialPrice and the purchase quantities below it are text. An empty or non-numeric
         * value makes parsers such as Integer.parseInt or Double.parseDouble throw
         * NumberFormatException, so check the value before parsing.
         */
        private String initialPrice;
        private String singlePurchaseQuantity;
        private String purchaseTotal;
        private String remaining;
        private String times;
        /**
         * The lower-case b in totalbalance is matched by getTotalbalance.
         */
        private String totalbalance;

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getCover() {
            return cover;
        }

        public String getUnit() {
            return unit;
        }

        public String getInitialPrice() {
            return initialPrice;
        }

        public String getSinglePurchaseQuantity() {
            return singlePurchaseQuantity;
        }

        public String getPurchaseTotal() {
            return purchaseTotal;
        }

        public String getRemaining() {
            return remaining;
        }

        public String getTimes() {
            return times;
        }

        public String getTotalbalance() {
            return totalbalance;
        }
    }
}
