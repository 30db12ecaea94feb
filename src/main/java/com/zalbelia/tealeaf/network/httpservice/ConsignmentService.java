/*
 * Submits a consignment as a POST body and reports the outcome through the framework's generic
 * base response, with no typed payload.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.ConsignmentRequest;
import com.zero.zeroframe.network.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ConsignmentService {
    @POST("consignment")
    Observable<BaseResponse> consignment(@Body ConsignmentRequest request);
}
