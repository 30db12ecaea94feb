/*
 * Declares one Retrofit GET to checkVersion, whose query parameters come from the caller's map.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.response.UpdateResponse;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface UpdateService {
    @GET("checkVersion")
    Observable<UpdateResponse> update(@QueryMap HashMap<String, Object> map);
}
