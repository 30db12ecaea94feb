/*
 * Carries account money figures as decimal strings and derives rounded views of them.
 * getTotalBalance and getTotalTranOutAmount round down to two places, getTotalFreezeAmount rounds
 * up, and getTotalAssets adds the rounded balance and frozen amount. Accessors named Total* read
 * and write the balance, tranOutAmount and freezeAmount fields.
 */
package com.zalbelia.tealeaf.network.response;

import com.zalbelia.tealeaf.utils.StringUtils;
import com.zero.zeroframe.network.BaseResponse;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class PersonMoneyResponse extends BaseResponse {

    private PersonMoney data;

    public PersonMoney getData() {
        return data;
    }

    public void setData(PersonMoney data) {
        this.data = data;
    }

    public static class PersonMoney implements Serializable {

        private String custAcctId;
        private String custType;
        private String userId;
        private String custName;
        private String balance;
        private String tranOutAmount;
        private String freezeAmount;
        private String giverBalance;
        private String tranDatetime;
        private String totalAssets;

        public String getTotalAssets() {
            // Recomputed on each call from balance and freezeAmount rather than read from a stored
            // value. Example: balance "10.129" floors to 10.12, freeze "1.001" rounds up to 1.01,
            // and the sum is 11.13.
            BigDecimal bigDecimal = StringUtils.toBigDecimal(getTotalBalance()).add(StringUtils.toBigDecimal(getTotalFreezeAmount()));
            // Both parts already have scale 2, so this FLOOR leaves the sum unchanged and only
            // fixes the scale for printing.
            BigDecimal round = bigDecimal.setScale(2, RoundingMode.FLOOR);
            return round.toString();
        }

        public void setTotalAssets(String totalAssets) {
            this.totalAssets = totalAssets;
        }

        public String getCustAcctId() {
            return custAcctId;
        }

        public void setCustAcctId(String custAcctId) {
            this.custAcctId = custAcctId;
        }

        public String getCustType() {
            return custType;
        }

        public void setCustType(String custType) {
            this.custType = custType;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCustName() {
            return custName;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public String getTotalBalance() {
            // DECIMAL64 limits the parse to 16 significant digits, rounding half-even, before the
            // two-place floor; a null or non-numeric balance throws.
            BigDecimal balanceDecimal = new BigDecimal(balance, MathContext.DECIMAL64);
            // FLOOR rounds toward negative infinity: "3.999" gives "3.99" and "-1.001" gives
            // "-1.01".
            BigDecimal round = balanceDecimal.setScale(2, RoundingMode.FLOOR);
            return round.toString();
        }

        public void setTotalBalance(String totalBalance) {
            this.balance = totalBalance;
        }

        public String getTotalTranOutAmount() {
            BigDecimal tranOutAmountDecimal = new BigDecimal(tranOutAmount, MathContext.DECIMAL64);
            BigDecimal round = tranOutAmountDecimal.setScale(2, RoundingMode.FLOOR);
            return round.toString();
        }

        public void setTotalTranOutAmount(String totalTranOutAmount) {
            this.tranOutAmount = totalTranOutAmount;
        }

        public String getTotalFreezeAmount() {
            BigDecimal freezeAmountDecimal = new BigDecimal(freezeAmount, MathContext.DECIMAL64);
            // UP rounds away from zero, unlike the other two getters: "2.001" gives "2.01" and
            // "-2.001" gives "-2.01".
            BigDecimal round = freezeAmountDecimal.setScale(2, RoundingMode.UP);
            return round.toString();
        }

        public void setTotalFreezeAmount(String totalFreezeAmount) {
            this.freezeAmount = totalFreezeAmount;
        }

        public String getGiverBalance() {
            return giverBalance;
        }

        public void setGiverBalance(String giverBalance) {
            this.giverBalance = giverBalance;
        }
    }
}
