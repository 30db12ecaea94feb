/*
 * Wraps a single GetCodeInfoEmail object whose only content is a verifyId string, read through
 * getData() and then getVerifyId().
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

public class EmailResponse extends BaseResponse {

    private GetCodeInfoEmail data;

    public GetCodeInfoEmail getData() {
        return data;
    }

    public static class GetCodeInfoEmail {
        private String verifyId;

        public String getVerifyId() {
            return verifyId;
        }
    }
}
