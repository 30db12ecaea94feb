/*
 * Fetches a user's sub-account by putting the user number into the GET path, and the reply parses
 * as the person money response.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.response.PersonMoneyResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface PersonMoneyService {
    @GET("getSubAccount/{userNo}")
    Observable<PersonMoneyResponse> getSubAccount(@Path("userNo") String userNo);
}
