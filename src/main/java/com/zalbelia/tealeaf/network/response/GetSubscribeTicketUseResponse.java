/*
 * Carries a list of Qualification records through getData(), each with a product number, a name, a
 * total price, a times count, an amount, a unit, a creation date and a type.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.util.List;

public class GetSubscribeTicketUseResponse extends BaseResponse {

    private List<Qualification> data;

    public List<Qualification> getData() {
        return data;
    }

    public static class Qualification {
        private String productNo;
        private String productName;
        private String totalPrice;
        /**
         * times is an int and amount a long, while totalPrice stays a string. Both numbers default
         * to 0 when absent, so a real 0 and a missing value look the same to callers.
         */
        private int times;
        private long amount;
        private String unit;
        private String createDate;
        private String type;

        public String getProductNo() {
            return productNo;
        }

        public String getProductName() {
            return productName;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public int getTimes() {
            return times;
        }

        public long getAmount() {
            return amount;
        }

        public String getUnit() {
            return unit;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getType() {
            return type;
        }
    }
}
