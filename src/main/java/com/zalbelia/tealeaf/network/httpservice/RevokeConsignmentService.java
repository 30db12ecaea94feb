/*
 * Declares one Retrofit POST that sends a RevokeConsignmentRequest body to revokeConsignment and
 * emits the base response through an rx Observable.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.RevokeConsignmentRequest;
import com.zero.zeroframe.network.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface RevokeConsignmentService {
    @POST("revokeConsignment")
    Observable<BaseResponse> revokeConsignment(@Body RevokeConsignmentRequest revokeConsignmentRequest);
}
