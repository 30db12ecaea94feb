/*
 * Reads winner records through a query-map GET, and refreshes one user's account with a second GET
 * whose id goes into the path.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.response.DrawRecordResponse;
import com.zalbelia.tealeaf.network.response.PersonMoneyRefreshResponse;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface DrawRecordService {
    @GET("findWinners")
    Observable<DrawRecordResponse> getRecord(@QueryMap HashMap<String, Object> request);

    /**
     * The braces are replaced with the URL-encoded userId argument, and a null id makes Retrofit
     * throw before any request.
     */
    @GET("refresh/{userId}")
    Observable<PersonMoneyRefreshResponse> getPersonInfo(@Path("userId") String userId);


}
