/*
 * Carries its payload as one plain string instead of a nested object.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

public class GetMessageVerifyKeyGResponse extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }
}
