/*
 * Wraps a list of OffLineMessageInfo items declared in the app package; the class adds nothing
 * except the getter.
 */
package com.zalbelia.tealeaf.network.response;

import com.zalbelia.tealeaf.OffLineMessageInfo;
import com.zero.zeroframe.network.BaseResponse;

import java.util.List;

public class GetOffLineMessageResponse extends BaseResponse {

    private List<OffLineMessageInfo> data;

    public List<OffLineMessageInfo> getData() {
        return data;
    }
}
