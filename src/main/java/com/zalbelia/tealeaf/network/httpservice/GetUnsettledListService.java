/*
 * Lists today's and historical pending entrusted transactions through two query-map GETs that
 * share one response type. It cancels an entrustment by sending a PATCH with a request body.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.AnnulEntrustRequest;
import com.zalbelia.tealeaf.network.response.UnsettledResponse;
import com.zero.zeroframe.network.BaseResponse;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface GetUnsettledListService {
    @GET("getTodayAgencyTransaction")
    Observable<UnsettledResponse> getUnsettledList(@QueryMap HashMap<String, Object> request);

    /**
     * Only the path differs from the call above, and both replies parse into the unsettled
     * response.
     */
    @GET("getHistoryAgencyTransaction")
    Observable<UnsettledResponse> getHistoryUnsettledList(@QueryMap HashMap<String, Object> request);

    // 撤销委托
    @PATCH("annulEntrust")
    Observable<BaseResponse> revoke(@Body AnnulEntrustRequest request);
}
