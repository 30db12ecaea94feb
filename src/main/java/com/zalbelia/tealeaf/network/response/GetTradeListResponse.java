/*
 * Wraps trade list data as a BaseResponse: a current price string plus a list of entrust entries,
 * each with an age type, a count, an fwtjg value and a buy flag. Values are kept as stored, with
 * no parsing or defaults.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.util.List;

public class GetTradeListResponse extends BaseResponse {

    private TradeList data;

    public TradeList getData() {
        return data;
    }

    public void setData(TradeList data) {
        this.data = data;
    }

    public static class TradeList {
        private String currentPrice;
        private List<EntrustBean> saleOfFiveList;

        /**
         * Reads the currentPrice field under the getConstantPrice name; the price stays a string,
         * so callers do any numeric parsing.
         */
        public String getConstantPrice() {
            return currentPrice;
        }

        public void setConstantPrice(String currentPrice) {
            this.currentPrice = currentPrice;
        }

        /**
         * Returns the saleOfFiveList list itself, which is null when never set.
         */
        public List<EntrustBean> getEntrust() {
            return saleOfFiveList;
        }

        public void setEntrust(List<EntrustBean> privateList) {
            this.saleOfFiveList = privateList;
        }

        public static class EntrustBean {
            private String ageType;
            private String count;
            private String fwtjg;
            private boolean isBuy;

            /**
             * isBuy has no setter, so it keeps its default false unless the field is assigned
             * directly.
             */
            public boolean isIsBuy() {
                return isBuy;
            }

            public String getFwtjg() {
                return fwtjg;
            }

            public void setFwtjg(String fwtjg) {
                this.fwtjg = fwtjg;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getAgeType() {
                return ageType;
            }

            public void setAgeType(String ageType) {
                this.ageType = ageType;
            }
        }
    }
}
