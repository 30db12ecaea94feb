/*
 * Carries a list of trade records, each with a serial number, an item code, a name, a buy type and
 * its description, a number, a unit, four money figures and a creation date. Unlike most responses
 * here, the money figures are doubles. The records order by createDate through the shared
 * StringUtils helper.
 */
package com.zalbelia.tealeaf.network.response;

import com.zalbelia.tealeaf.utils.StringUtils;
import com.zero.zeroframe.network.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class MakeABargainResponse extends BaseResponse {

    private List<MakeABargainInfo> data;

    public List<MakeABargainInfo> getData() {
        return data;
    }

    public static class MakeABargainInfo implements Serializable, Comparable<MakeABargainInfo> {
        private String serialNo;
        private String itemCode;
        private String name;
        private String buyType;
        private String buyTypeDepict;
        private String number;
        private String unit;
        /**
         * buyPrice, costPrice, amount and factorage are doubles, so they read 0.0 when absent and
         * carry binary rounding. For example, 0.1 + 0.2 gives 0.30000000000000004, so round sums
         * before showing them.
         */
        private double buyPrice;
        private double costPrice;
        private double amount;
        private double factorage;
        private String createDate;

        public String getSerialNo() {
            return serialNo;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getName() {
            return name;
        }

        public String getBuyType() {
            return buyType;
        }

        public String getBuyTypeDepict() {
            return buyTypeDepict;
        }

        public String getNumber() {
            return number;
        }

        public String getUnit() {
            return unit;
        }

        public double getBuyPrice() {
            return buyPrice;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public double getAmount() {
            return amount;
        }

        public double getFactorage() {
            return factorage;
        }

        public String getCreateDate() {
            return createDate;
        }

        /**
         * 按创建时间倒序，新的在前；没有时间的排在最后
         */
        @Override
        public int compareTo(MakeABargainInfo another) {
            // Uses the same comparison as the other dated records in this package. This record's
            // createDate goes first and the other's second, and StringUtils.compareNewestFirst
            // decides the sign, so Collections.sort on getData() follows that helper.
            return StringUtils.compareNewestFirst(createDate, another.createDate);
        }
    }
}
