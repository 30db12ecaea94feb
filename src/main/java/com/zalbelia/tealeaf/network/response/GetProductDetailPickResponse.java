/*
 * Carries one product record with identifiers, a name and a unit as strings, plus two quantities,
 * amount and freeze, as ints.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

public class GetProductDetailPickResponse extends BaseResponse {

    private Product data;

    public Product getData() {
        return data;
    }

    public static class Product {
        private String goodsId;
        private String skuId;
        private String itemCode;
        private String name;
        private String unit;
        /**
         * Unlike the string fields, amount and freeze are ints. They read 0 rather than null when
         * never assigned, and they can't hold values beyond the int range.
         */
        private int amount;
        private int freeze;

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

        public String getUnit() {
            return unit;
        }

        public int getAmount() {
            return amount;
        }

        public int getFreeze() {
            return freeze;
        }
    }
}
