/*
 * Pulls offline messages with one GET, appending each map entry as a query parameter and parsing
 * the reply into the offline message response.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.response.GetOffLineMessageResponse;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface  GetOffLineMessagesService{
    @GET("getOffLineMessage")
    Observable<GetOffLineMessageResponse> getOffLineMessages(@QueryMap HashMap<String, Object> request);
}
