/*
 * Uploads a crash report by posting the request object to the exception endpoint, and only the
 * generic base response comes back.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.CrashRequest;
import com.zero.zeroframe.network.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface CrashService {
    @POST("exception")
    Observable<BaseResponse> uploadCrash(@Body CrashRequest request);
}
