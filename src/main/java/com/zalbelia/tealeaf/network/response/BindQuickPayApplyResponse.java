/*
 * Wraps the reply to a quick-pay binding application as a BaseResponse whose data bean holds three
 * string identifiers, read and written through getters and setters.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

public class BindQuickPayApplyResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String signSn;
        private String listId;
        private String spbillno;

        /**
         * Callers see the sign_sn and listid spellings, while the stored fields are signSn and
         * listId, so keep both sides in step when renaming either.
         */
        public String getSign_sn() {
            return signSn;
        }

        public void setSign_sn(String sign_sn) {
            this.signSn = sign_sn;
        }

        public String getListid() {
            return listId;
        }

        public void setListid(String listid) {
            this.listId = listid;
        }

        public String getSpbillno() {
            return spbillno;
        }

        public void setSpbillno(String spbillno) {
            this.spbillno = spbillno;
        }
    }
}
