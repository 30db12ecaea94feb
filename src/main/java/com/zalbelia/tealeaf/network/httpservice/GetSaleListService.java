/*
 * Lists current pre-sale goods with one GET whose map entries become query parameters, parsed into
 * the sale response.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.response.SaleResponse;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface GetSaleListService {
    @GET("getPreSaleGoods")
    Observable<SaleResponse> getSaleList(@QueryMap HashMap<String, Object> request);
}
