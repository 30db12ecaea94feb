/*
 * Wraps a single WFTOrderInfo in a BaseResponse. The info holds two strings, codeImgUrl and
 * token_id, read through getters and null when unset.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

public class WFTOrderResponse extends BaseResponse {

    private WFTOrderInfo data;

    public WFTOrderInfo getData() {
        return data;
    }

    public static class WFTOrderInfo {
        private String codeImgUrl;
        private String token_id;

        public String getCodeImgUrl() {
            return codeImgUrl;
        }

        public String getToken_id() {
            return token_id;
        }
    }
}
