/*
 * Posts a trade-password check to the correctTradePassword endpoint, serialising the request
 * object as the body and returning only the framework's base response.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.CheckTradePwdRequest;
import com.zero.zeroframe.network.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface CheckTradePwdService {
    @POST("correctTradePassword")
    Observable<BaseResponse> checkTradePwd(@Body CheckTradePwdRequest request);
}
