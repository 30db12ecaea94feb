package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.util.List;

public class WithHistoryInfoResponse extends BaseResponse {

    private List<WithHistoryInfo> data;

    public List<WithHistoryInfo> getData() {
        return data;
    }

    public static class WithHistoryInfo implements Comparable<WithHistoryInfo> {
        private String id;
        private String bank;
        private String account;
        private String amount;
        private String state;
        private String stateDepict;
        private String createDate;

        public String getId() {
            return id;
        }

        public String getBank() {
            return bank;
        }

        public String getAccount() {
            return account;
        }

        public String getAmount() {
            return amount;
        }

        public String getState() {
            return state;
        }

        public String getStateDepict() {
            return stateDepict;
        }

        public String getCreateDate() {
            return createDate;
        }

        /**
         * 按创建时间倒序，新的在前；没有时间的排在最后
         */
        @Override
        public int compareTo(WithHistoryInfo another) {
            if (createDate == null) {
                return another.createDate == null ? 0 : 1;
            }
            return another.createDate == null ? -1 : another.createDate.compareTo(createDate);
        }
    }
}
