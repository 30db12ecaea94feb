/*
 * Wraps a single UserInfo object, declared in the app package, as its payload.
 */
package com.zalbelia.tealeaf.network.response;

import com.zalbelia.tealeaf.UserInfo;
import com.zero.zeroframe.network.BaseResponse;

public class LoginResponse extends BaseResponse {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
