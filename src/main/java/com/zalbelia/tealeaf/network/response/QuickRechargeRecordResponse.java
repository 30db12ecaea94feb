/*
 * Carries a list of recharge records, each with an order id, an amount, an object name, a bank
 * name, a bank card, a card type, a status and a creation date. All are strings, and getData()
 * returns them as stored.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class QuickRechargeRecordResponse extends BaseResponse {

    private List<QuickRechargeRecord> data;

    public List<QuickRechargeRecord> getData() {
        return data;
    }

    /**
     * Serializable with only string fields, so a record passes whole through Java serialization.
     * Unlike the dated records nearby it is not Comparable, so sorting it needs a separate
     * Comparator.
     */
    public static class QuickRechargeRecord implements Serializable {
        private String orderId;
        private String amount;
        private String objectName;
        private String bankName;
        private String bankCard;
        private String cardType;
        private String status;
        private String createDate;

        public String getOrderId() {
            return orderId;
        }

        public String getAmount() {
            return amount;
        }

        public String getObjectName() {
            return objectName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getCardType() {
            return cardType;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
