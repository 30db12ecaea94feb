package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

public class GetCodeResponse extends BaseResponse {

    private GetCodeInfo data;

    public GetCodeInfo getData() {
        return data;
    }

    public static class GetCodeInfo {
        private String messageId;
        private String verificationCode;

        public String getMessageId() {
            return messageId;
        }

        public String getVerificationCode() {
            return verificationCode;
        }
    }
}
