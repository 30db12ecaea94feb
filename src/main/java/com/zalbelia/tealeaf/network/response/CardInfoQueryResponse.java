/*
 * Wraps a card-information reply as a BaseResponse whose data bean holds five strings describing a
 * card and its bank; each value is stored and returned unchanged, with no parsing or defaults.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

public class CardInfoQueryResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every accessor here is named in underscore form, such as getCard_tail, while the field it
     * touches is camelCase, such as cardTail; callers must use the underscore names.
     */
    public static class DataBean {
        private String cardTail;
        private String bankName;
        private String cardType;
        private String bankSegment;
        private String bankLogo;

        public String getCard_tail() {
            return cardTail;
        }

        public void setCard_tail(String card_tail) {
            this.cardTail = card_tail;
        }

        public String getBank_name() {
            return bankName;
        }

        public void setBank_name(String bank_name) {
            this.bankName = bank_name;
        }

        public String getCard_type() {
            return cardType;
        }

        public void setCard_type(String card_type) {
            this.cardType = card_type;
        }

        public String getBank_segment() {
            return bankSegment;
        }

        public void setBank_segment(String bank_segment) {
            this.bankSegment = bank_segment;
        }

        public String getBank_logo() {
            return bankLogo;
        }

        public void setBank_logo(String bank_logo) {
            this.bankLogo = bank_logo;
        }
    }
}
