/*
 * Holds the list of a user's bank cards, each as a BankCardInfo read through getters. Neither
 * class declares setters or constructors, so only code that writes the fields directly, such as
 * reflection, can fill them. getData returns the stored list itself, which is null if nothing was
 * filled in.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class AddBankCardListResponse extends BaseResponse {

    private List<BankCardInfo> data;

    public List<BankCardInfo> getData() {
        return data;
    }

    /**
     * BankCardInfo is Serializable, so one card can be passed whole through Java serialization.
     */
    public static class BankCardInfo implements Serializable {
        private String accountId;
        private String account;
        private String accountName;
        private String bankName;
        private String bankLogo;
        private String bankColor;
        private String cardType;
        private String type;
        /**
         * bankDefault is a primitive boolean, so a card that has no value for it reads as not
         * default.
         */
        private boolean bankDefault;
        private String signSn;
        private String signStatus;
        /**
         * The quotas are strings, so callers must parse them before comparing amounts.
         */
        private String singleQuota;
        private String dayQuota;

        public String getAccountId() {
            return accountId;
        }

        public String getAccount() {
            return account;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankLogo() {
            return bankLogo;
        }

        public String getBankColor() {
            return bankColor;
        }

        public String getCardType() {
            return cardType;
        }

        public String getType() {
            return type;
        }

        public boolean isBankDefault() {
            return bankDefault;
        }

        public String getSignSn() {
            return signSn;
        }

        public String getSignStatus() {
            return signStatus;
        }

        public String getSingleQuota() {
            return singleQuota;
        }

        public String getDayQuota() {
            return dayQuota;
        }
    }
}
