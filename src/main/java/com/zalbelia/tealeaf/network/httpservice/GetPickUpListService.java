/*
 * Reads pick-up records with one GET whose HashMap entries are sent as query parameters, parsed
 * into the pick-up response.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.response.PickUpResponse;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface GetPickUpListService {
    @GET("pickUpGoodsRecord")
    Observable<PickUpResponse> getPickUpList(@QueryMap HashMap<String, Object> request);
}
