/*
 * Wraps a list of WithHistoryInfo records in a BaseResponse; each record holds seven strings,
 * including an amount kept as text and a createDate. The records are Comparable, so
 * Collections.sort on the list uses StringUtils.compareNewestFirst on createDate as their natural
 * order.
 */
package com.zalbelia.tealeaf.network.response;

import com.zalbelia.tealeaf.utils.StringUtils;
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
            // The comparison is on raw strings, so it follows time only while every createDate
            // uses the same fixed-width pattern. A record with a null date sorts after any dated
            // one.
            return StringUtils.compareNewestFirst(createDate, another.createDate);
        }
    }
}
