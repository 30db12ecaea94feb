/*
 * Logs in by posting the login request as a body. It separately checks a user's info by user
 * number through a GET with the number in the path, and the two calls do not depend on each other.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.LoginRequest;
import com.zalbelia.tealeaf.network.response.LoginResponse;
import com.zero.zeroframe.network.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface LoginService {
    @POST("login")
    Observable<LoginResponse> login(@Body LoginRequest request);

    @GET("inspectUserInfo/{userNo}")
    Observable<BaseResponse> isCom(@Path("userNo") String userNo);
}
