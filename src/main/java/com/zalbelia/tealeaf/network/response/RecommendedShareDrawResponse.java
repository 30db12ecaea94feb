/*
 * Holds a list of Recommend entries, each pairing an account with a creation date string. The
 * entries are not Comparable, so any ordering needs a Comparator.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.util.List;

public class RecommendedShareDrawResponse extends BaseResponse {

    private List<Recommend> data;

    public List<Recommend> getData() {
        return data;
    }

    public static class Recommend {
        private String account;
        private String createDate;

        public String getAccount() {
            return account;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
