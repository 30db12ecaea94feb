/*
 * Wraps a BaseResponse whose data is a plain list of strings, null when unset.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.util.List;

public class UpdateResponse extends BaseResponse {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
