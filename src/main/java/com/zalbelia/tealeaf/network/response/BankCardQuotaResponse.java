/*
 * Wraps a single DataBean that holds the per-transaction and per-day card quotas as strings.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

public class BankCardQuotaResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String singleQuota;
        /**
         * day_quota keeps its underscore, and so its getter is getDay_quota.
         */
        private String day_quota;

        public String getSingleQuota() {
            return singleQuota;
        }

        public String getDay_quota() {
            return day_quota;
        }
    }
}
