/*
 * Lists upcoming pre-sale goods with one query-map GET, and the reply is parsed into the sale show
 * response and emitted as an Observable.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.response.SaleShowResponse;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface GetSaleBoughtListService {
    @GET("getUpcomingPreSaleGoods")
    Observable<SaleShowResponse> getSaleBoughtList(@QueryMap HashMap<String, Object> request);
}
