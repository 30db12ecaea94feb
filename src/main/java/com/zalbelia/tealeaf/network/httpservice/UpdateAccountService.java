/*
 * Declares one Retrofit PATCH that sends a UserAccountRequest body to editorUserDetails and emits
 * a UserAccountResponse.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.UserAccountRequest;
import com.zalbelia.tealeaf.network.response.UserAccountResponse;

import retrofit2.http.Body;
import retrofit2.http.PATCH;

import rx.Observable;

public interface UpdateAccountService {
    /**
     * 更新用户信息
     * @param userAccountRequest
     */
    @PATCH("editorUserDetails")
    Observable<UserAccountResponse> updateAccount(@Body UserAccountRequest userAccountRequest);
}
