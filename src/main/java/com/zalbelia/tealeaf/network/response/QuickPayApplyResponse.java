/*
 * Wraps a quick-pay application reply as a BaseResponse whose data bean holds four string
 * identifiers; here the fields use the same underscore names as their accessors.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

public class QuickPayApplyResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String top_id;
        private String listid;
        private String sign_sn;
        private String spbillno;

        /**
         * Each getter returns its field unchanged, and each string stays null until set.
         */
        public String getTop_id() {
            return top_id;
        }

        public void setTop_id(String top_id) {
            this.top_id = top_id;
        }

        public String getListid() {
            return listid;
        }

        public void setListid(String listid) {
            this.listid = listid;
        }

        public String getSign_sn() {
            return sign_sn;
        }

        public void setSign_sn(String sign_sn) {
            this.sign_sn = sign_sn;
        }

        public String getSpbillno() {
            return spbillno;
        }

        public void setSpbillno(String spbillno) {
            this.spbillno = spbillno;
        }
    }
}
