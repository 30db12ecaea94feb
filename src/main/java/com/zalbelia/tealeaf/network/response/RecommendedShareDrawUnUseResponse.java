/*
 * Holds a list of Gift entries, each with a trophyName, a gfName and a createDate, all as strings.
 * getData() returns the list exactly as stored, null included.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.util.List;

public class RecommendedShareDrawUnUseResponse extends BaseResponse {

    private List<Gift> data;

    public List<Gift> getData() {
        return data;
    }

    public static class Gift {
        private String trophyName;
        private String gfName;
        private String createDate;

        public String getTrophyName() {
            return trophyName;
        }

        public String getGfName() {
            return gfName;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
