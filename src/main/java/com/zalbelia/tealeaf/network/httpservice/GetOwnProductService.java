/*
 * Fetches the goods the user holds through one query-map GET, parsed into the own-product response
 * and delivered as an Observable.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.response.OwnProductResponse;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface GetOwnProductService {
    @GET("getHoldUserGoods")
    Observable<OwnProductResponse> getOwnProductList(@QueryMap HashMap<String, Object> request);
}
