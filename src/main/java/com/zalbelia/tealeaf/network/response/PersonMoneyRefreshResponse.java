/*
 * Carries refreshed account figures for a person in a BaseResponse: balances and profit as
 * strings, counts as longs. Only getBalance transforms its value, truncating it to two decimal
 * places; every other getter returns its field unchanged.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.math.BigDecimal;

public class PersonMoneyRefreshResponse extends BaseResponse {

    private PersonDetail data;

    public PersonDetail getData() {
        return data;
    }

    public void setData(PersonDetail data) {
        this.data = data;
    }

    public static class PersonDetail {
        private String balance;
        private String floatProfitAndLoss;
        private String totalBalance;
        /**
         * The counts are longs and read zero until set, while the string fields stay null.
         */
        private long recommendNumber;
        private long integraNumber;
        private String positionMarketValue;

        public String getPositionMarketValue() {
            return positionMarketValue;
        }

        public void setPositionMarketValue(String positionMarketValue) {
            this.positionMarketValue = positionMarketValue;
        }

        private long subscribeNumber;

        public long getSubscribeNumber() {
            return subscribeNumber;
        }

        public void setSubscribeNumber(long subscribeNumber) {
            this.subscribeNumber = subscribeNumber;
        }

        public String getBalance() {
            // balance must hold a decimal string: null throws NullPointerException and non-numeric
            // text throws NumberFormatException.
            BigDecimal bigDecimal = new BigDecimal(balance);
            // ROUND_DOWN truncates toward zero, so "12.349" becomes "12.34" and "-0.015" becomes
            // "-0.01"; shorter values are padded, so "5" becomes "5.00".
            BigDecimal round = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN);
            return round.toString();
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getFloatProfitAndLoss() {
            return floatProfitAndLoss;
        }

        public void setFloatProfitAndLoss(String floatProfitAndLoss) {
            this.floatProfitAndLoss = floatProfitAndLoss;
        }

        public String getTotalBalance() {
            return totalBalance;
        }

        public void setTotalBalance(String totalBalance) {
            this.totalBalance = totalBalance;
        }

        public long getRecommendNumber() {
            return recommendNumber;
        }

        public void setRecommendNumber(long recommendNumber) {
            this.recommendNumber = recommendNumber;
        }

        public long getIntegraNumber() {
            return integraNumber;
        }

        public void setIntegraNumber(long integraNumber) {
            this.integraNumber = integraNumber;
        }
    }
}
