/*
 * Retrieves past consignment records with a POST rather than a GET, so the filter fields travel in
 * the serialised request body instead of the query string.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.HistoryConsignmentRequest;
import com.zalbelia.tealeaf.network.response.HistoryConsignmentResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface GetHistoryConsignmentService {
    @POST("historyConsignment")
    Observable<HistoryConsignmentResponse> getHistoryConsignmentList(@Body HistoryConsignmentRequest request);
}
