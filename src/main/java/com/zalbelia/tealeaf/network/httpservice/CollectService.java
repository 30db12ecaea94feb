/*
 * Sends one POST that serialises the enshrine request as the body and emits the parsed enshrine
 * reply through an Observable.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.EnshrineRequest;
import com.zalbelia.tealeaf.network.response.EnshrineResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface CollectService {
    @POST("enshrine")
    Observable<EnshrineResponse> collect(@Body EnshrineRequest request);
}
