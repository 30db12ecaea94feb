package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class RevokeRequest extends BaseRequest {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
