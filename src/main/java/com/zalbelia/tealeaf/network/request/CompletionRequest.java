/*
 * Holds a user agent string and a user number. Unlike its sibling requests, its toString builds a
 * readable string itself instead of calling toJson.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class CompletionRequest extends BaseRequest {
    private String userAgent;
    private String userNo;

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getUserNo() {
        return userNo;
    }

    @Override
    public String toString() {
        // With userAgent "A" and userNo "7" this yields CompletionRequest{userAgent='A',
        // userNo='7'}. A null field prints as null.
        return "CompletionRequest{" +
                "userAgent='" + userAgent + '\'' +
                ", userNo='" + userNo + '\'' +
                '}';
    }
}
