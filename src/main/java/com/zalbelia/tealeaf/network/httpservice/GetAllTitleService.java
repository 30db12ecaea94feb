/*
 * Retrofit endpoint that POSTs a FindAllTitleRequest as the body to the relative path findAllTitle
 * and emits the parsed FindAllTitleResponse through an RxJava Observable.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.FindAllTitleRequest;
import com.zalbelia.tealeaf.network.response.FindAllTitleResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface GetAllTitleService {
    @POST("findAllTitle")
    Observable<FindAllTitleResponse> getAllTitles(@Body FindAllTitleRequest request);
}
