package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class HistoryConsignmentResponse extends BaseResponse {

    private List<HistoryConsignmentInfo> data;

    public List<HistoryConsignmentInfo> getData() {
        return data;
    }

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
            if (createDate == null) {
                return another.createDate == null ? 0 : 1;
            }
            return another.createDate == null ? -1 : another.createDate.compareTo(createDate);
        }
    }
}
