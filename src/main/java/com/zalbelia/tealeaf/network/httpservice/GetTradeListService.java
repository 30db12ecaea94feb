/*
 * Fetches getSaleOfFive data for one SKU id, which Retrofit URL-encodes into the GET path.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.response.GetTradeListResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface GetTradeListService {
    @GET("getSaleOfFive/{skuId}")
    Observable<GetTradeListResponse> getTradeList(@Path("skuId") String skuId);
}
