/*
 * Returns a list of product title entries through getData(), each giving an id, a number, a name,
 * a floated value and an opening price, all as strings.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.util.List;

public class FindAllTitleResponse extends BaseResponse {

    private List<BuySellTitleInfo> data;

    public List<BuySellTitleInfo> getData() {
        return data;
    }

    public static class BuySellTitleInfo {
        private String productId;
        private String productNo;
        private String productName;
        /**
         * floated and openPrice are strings like every other field here, so callers must parse
         * them before comparing or doing arithmetic.
         */
        private String floated;
        private String openPrice;

        public String getProductId() {
            return productId;
        }

        public String getProductNo() {
            return productNo;
        }

        public String getProductName() {
            return productName;
        }

        public String getFloated() {
            return floated;
        }

        public String getOpenPrice() {
            return openPrice;
        }
    }
}
