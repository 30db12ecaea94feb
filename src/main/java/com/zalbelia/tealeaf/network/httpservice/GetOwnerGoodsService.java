/*
 * Fetches collected goods that are on trade. The reply reuses the mall list response type, so it
 * parses the same way as the general mall listing.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.response.MallListResponse;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface GetOwnerGoodsService {
    @GET("getEnshrineOnTradeGoods")
    Observable<MallListResponse> getOwnerGoodsList(@QueryMap HashMap<String, Object> request);
}
