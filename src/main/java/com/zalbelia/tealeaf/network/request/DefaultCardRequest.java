/*
 * Names which bank card, by bankId, becomes the default for a user; both ids are plain strings.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class DefaultCardRequest extends BaseRequest {

    private String bankId;
    private String userId;

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
