/*
 * Holds a list of bonus point detail records returned by getData(), each carrying a creation date,
 * a type description and an integral value, all as strings.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.util.List;

public class BonusPointDetailResponse extends BaseResponse {

    /**
     * Nothing in this class assigns the list, so it stays null unless it is filled from outside.
     */
    private List<BonusPointDetail> data;

    public List<BonusPointDetail> getData() {
        return data;
    }

    public static class BonusPointDetail {
        private String createDate;
        private String typeDepict;
        private String integral;

        public String getCreateDate() {
            return createDate;
        }

        public String getTypeDepict() {
            return typeDepict;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
