/*
 * Wraps one WxOrder in a BaseResponse: seven string fields with getters, all kept as text
 * (timeStamp included) and null when unset.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

public class WxOrderResponse extends BaseResponse {

    private WxOrder data;

    public WxOrder getData() {
        return data;
    }

    /**
     * Each getter returns its field unchanged, so a caller that needs timeStamp as a number must
     * parse it. StringUtils.toLong, for example, yields 0 for text it can't parse.
     */
    public static class WxOrder {
        private String appId;
        private String partnerid;
        private String prepayid;
        private String nonceStr;
        private String timeStamp;
        private String packageStr;
        private String paySign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPackageStr() {
            return packageStr;
        }

        public String getPaySign() {
            return paySign;
        }
    }
}
