/*
 * Declares two Retrofit PATCH calls, one for the login password and one for the trading password.
 * Each sends its own request object as the body and returns the base response.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.UpdatePasswordRequest;
import com.zalbelia.tealeaf.network.request.UpdateTradePwdRequest;
import com.zero.zeroframe.network.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.PATCH;

import rx.Observable;

public interface UpdatePwdService {
    /**
     * 更新用户登录密码
     * @param userAccountRequest
     */
    @PATCH("editorUserPwd")
    Observable<BaseResponse> updatePwd(@Body UpdatePasswordRequest userAccountRequest);

    /**
     * 更新用户交易密码
     * @param updateTradePwdRequest
     */
    @PATCH("editorTradingPassword")
    Observable<BaseResponse> updateTradePwd(@Body UpdateTradePwdRequest updateTradePwdRequest);

}
