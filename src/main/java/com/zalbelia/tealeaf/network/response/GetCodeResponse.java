/*
 * Carries a code request result whose nested GetCodeInfo holds message and verification
 * identifiers. Unlike most responses in this package it also has setters, so callers can build or
 * change an instance in code as well as read one.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

public class GetCodeResponse extends BaseResponse {

    private GetCodeInfo data;

    public GetCodeInfo getData() {
        return data;
    }

    /**
     * Replaces the nested object outright, and passing null makes getData() return null
     * afterwards.
     */
    public void setData(GetCodeInfo data) {
        this.data = data;
    }

    public static class GetCodeInfo {
        private String messageId;
        private String verificationCode;
        private String isSend;
        /**
         * msgCode and messageCode are separate fields with separate accessors, so setting one
         * leaves the other unchanged.
         */
        private String msgCode;
        private String messageCode;

        public String getMessageId() {
            return messageId;
        }

        public String getVerificationCode() {
            return verificationCode;
        }

        public void setIsSend(String isSend) {
            this.isSend = isSend;
        }

        public String getMsgCode() {
            return msgCode;
        }

        public void setMsgCode(String msgCode) {
            this.msgCode = msgCode;
        }

        public String getMessageCode() {
            return messageCode;
        }

        public void setMessageCode(String messageCode) {
            this.messageCode = messageCode;
        }
    }
}
