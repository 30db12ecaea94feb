/*
 * Carries a list of consignment history records, each with ids, a product number and name, an
 * amount, a warehouse, a creation date and a state, all as strings. The records are Comparable on
 * createDate, so Collections.sort(getData()) orders a whole list once it arrives.
 */
package com.zalbelia.tealeaf.network.response;

import com.zalbelia.tealeaf.utils.StringUtils;
import com.zero.zeroframe.network.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class HistoryConsignmentResponse extends BaseResponse {

    private List<HistoryConsignmentInfo> data;

    public List<HistoryConsignmentInfo> getData() {
        return data;
    }

    /**
     * Serializable, and every field is a string, so a record passes whole through Java
     * serialization.
     */
    public static class HistoryConsignmentInfo implements Serializable, Comparable<HistoryConsignmentInfo> {
        private String id;
        private String consignmentNo;
        private String productNo;
        private String productName;
        private String amount;
        private String warehouse;
        private String createDate;
        private String state;

        public String getId() {
            return id;
        }

        public String getConsignmentNo() {
            return consignmentNo;
        }

        public String getProductNo() {
            return productNo;
        }

        public String getProductName() {
            return productName;
        }

        public String getAmount() {
            return amount;
        }

        public String getWarehouse() {
            return warehouse;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getState() {
            return state;
        }

        /**
         * 按创建时间倒序，新的在前；没有时间的排在最后
         */
        @Override
        public int compareTo(HistoryConsignmentInfo another) {
            // Passes this record's date first and the other record's date second, so
            // StringUtils.compareNewestFirst alone decides the order; swapping the arguments would
            // reverse the sort. For dates A then B, where B is later, sorting puts B ahead of A.
            return StringUtils.compareNewestFirst(createDate, another.createDate);
        }
    }
}
