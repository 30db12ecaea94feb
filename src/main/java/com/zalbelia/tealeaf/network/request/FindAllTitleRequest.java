/*
 * Sends two optional strings, expand and expand1, both null until their setters run.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class FindAllTitleRequest extends BaseRequest {

    private String expand;
    private String expand1;

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public void setExpand1(String expand1) {
        this.expand1 = expand1;
    }
}
