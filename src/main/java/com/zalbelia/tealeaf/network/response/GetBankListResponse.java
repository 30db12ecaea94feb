/*
 * Carries a list of bank entries, each with an id, a name, a logo, a description and two quota
 * strings. Every getter returns its field unchanged.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.util.List;

public class GetBankListResponse extends BaseResponse {

    private List<BankCard> data;

    public List<BankCard> getData() {
        return data;
    }

    public static class BankCard {
        /**
         * This field is named in snake_case, unlike its neighbours, and its getter getBank_id
         * keeps that same spelling.
         */
        private String bank_id;
        private String bankName;
        private String bankLogo;
        private String bankDescribe;
        /**
         * Both quota values are strings, so any limit check must parse them to numbers first.
         */
        private String dayQuotaX;
        private String monthQuotaX;

        public String getBank_id() {
            return bank_id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankLogo() {
            return bankLogo;
        }

        public String getBankDescribe() {
            return bankDescribe;
        }

        public String getDayQuotaX() {
            return dayQuotaX;
        }

        public String getMonthQuotaX() {
            return monthQuotaX;
        }
    }
}
