/*
 * Lists goods currently on trade through one GET whose HashMap entries become query parameters,
 * parsed into the mall list response.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.response.MallListResponse;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface GetMallListService {
    @GET("getOnTradeGoods")
    Observable<MallListResponse> getMallList(@QueryMap HashMap<String, Object> request);
}
