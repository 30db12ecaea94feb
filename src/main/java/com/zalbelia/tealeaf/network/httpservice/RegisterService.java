/*
 * Declares the Retrofit endpoints for sign-up and account checks: fetching SMS or voice codes,
 * checking a code, quick registration, filling in profile details and changing the mobile number.
 * The GET calls take a HashMap whose entries become query parameters. The POST and PATCH calls
 * send a request object as the body.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.ChangeMobileRequest;
import com.zalbelia.tealeaf.network.request.ModifiedDataRequest;
import com.zalbelia.tealeaf.network.request.RegisterCodeRequest;
import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zalbelia.tealeaf.network.response.GetMessageVerifyKeyGResponse;
import com.zalbelia.tealeaf.network.response.RegisterCodeResponse;
import com.zero.zeroframe.network.BaseResponse;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 注册的服务
 */

public interface RegisterService {

    /**
     * Each map entry is sent as a query parameter named by its key. getVoiceVerify below takes the
     * same map shape and returns the same response type.
     */
    @GET("getNote")
    Observable<GetCodeResponse> getCodeInfo(@QueryMap HashMap< String , Object > map);

    @GET("smsVerify")
    Observable<BaseResponse> checkCode(@QueryMap HashMap< String , Object > map);

    @POST("quickRegister")
    Observable<RegisterCodeResponse> registerThird(@Body RegisterCodeRequest registerCodeRequest);

    @PATCH("userDetailsImprovement")
    Observable<BaseResponse> saveRegisterInfo(@Body ModifiedDataRequest modifiedDataRequest);

    @GET("getVoiceVerify")
    Observable<GetCodeResponse> getCodeVoiceInfo(@QueryMap HashMap< String , Object > map);

    /**
     * 获取验证码的key值
     */
    @GET("getMessageVerifyKey")
    Observable<GetMessageVerifyKeyGResponse> getMessageVerifyKey();

    /**
     * The method name says checkMobile while the path is changeMobile.
     */
    @PATCH("changeMobile")
    Observable<BaseResponse> checkMobile(@Body ChangeMobileRequest changeMobileRequest);
}
