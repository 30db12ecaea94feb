/*
 * Reads trading records for today or for history from two endpoints. Both replies are parsed into
 * the same response type, so only the path differs between the calls.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.response.MakeABargainResponse;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface GetMakeABargainService {
    @GET("getTodayTradingRecord")
    Observable<MakeABargainResponse> getMakeABargainList(@QueryMap HashMap<String, Object> request);

    @GET("getHistoryTradingRecord")
    Observable<MakeABargainResponse> getMakeABargainHistroyList(@QueryMap HashMap<String, Object> request);
}
