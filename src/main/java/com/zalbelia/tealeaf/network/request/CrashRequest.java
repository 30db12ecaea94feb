/*
 * Bundles a crash report as three strings, a type, a head and a body, each null until set.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class CrashRequest extends BaseRequest {

    private String type;
    private String head;
    private String body;

    public void setType(String type) {
        this.type = type;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
