/*
 * Reads goods trading details from one GET endpoint in two reply shapes, and also offers a
 * POST-based detail call. The two getProductDetail overloads are told apart by argument type.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.GetProductDetailRequest;
import com.zalbelia.tealeaf.network.response.GetProductDetailPickResponse;
import com.zalbelia.tealeaf.network.response.GetProductDetailResponse;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface GetProductDetailService {
    @GET("getGoodsTradingDetails")
     Observable<GetProductDetailResponse> getProductDetail(@QueryMap HashMap<String, Object> request);

    /**
     * Uses the same endpoint and query map as the call above, but parses the reply into the pick
     * response type instead.
     */
    @GET("getGoodsTradingDetails")
     Observable<GetProductDetailPickResponse> getProductDetailPick(@QueryMap HashMap<String, Object> request);

    @POST("getProductDetail")
     Observable<GetProductDetailResponse> getProductDetail(@Body GetProductDetailRequest request);
}
