/*
 * Checks whether a mobile number exists by placing it, URL-encoded, in the path of a GET that
 * returns the base response.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zero.zeroframe.network.BaseResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface IsRegisterService {
    @GET("isMobileExist/{mobile}")
    Observable<BaseResponse> isRegister(@Path("mobile") String mobile);
}
