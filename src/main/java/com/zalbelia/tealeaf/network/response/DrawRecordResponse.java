/*
 * Holds one page of draw records as a BaseResponse and flattens it for callers: getData yields the
 * record list and getTotal the page's total count, each falling back when the page is absent.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.util.Collections;
import java.util.List;

public class DrawRecordResponse extends BaseResponse {
    private PageInfo<DrawRecord> data;

    /**
     * Returns an empty list when either the page or its list is null, so callers can iterate
     * without null checks; that empty list is immutable, so adding to it throws.
     */
    public List<DrawRecord> getData() {
        return data != null ? (data.getList() == null ? Collections.emptyList() : data.getList()) : Collections.emptyList();
    }

    @Override
    public int getTotal() {
        // Falls back to the base class total only when no page arrived.
        return data != null ? data.getTotal() : super.getTotal();
    }

    public static class DrawRecord {
        private String introduce;
        private String trophyName;
        private String type;
        private String drawDate;
        private String account;

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getTrophyName() {
            return trophyName;
        }

        public void setTrophyName(String trophyName) {
            this.trophyName = trophyName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDrawDate() {
            return drawDate;
        }

        public void setDrawDate(String drawDate) {
            this.drawDate = drawDate;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
