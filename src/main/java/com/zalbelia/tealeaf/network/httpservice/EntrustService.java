/*
 * Places an entrusted order by posting the request body to the entrust endpoint and returning the
 * generic base response.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.EntrustRequest;
import com.zero.zeroframe.network.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface EntrustService {
    @POST("entrust")
    Observable<BaseResponse> entrust(@Body EntrustRequest request);
}
