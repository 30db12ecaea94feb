/*
 * Fetches the traded volume for one SKU through a GET with the SKU id in the path. An older POST
 * returns real-time records from a request body.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.RealTimeRecordsRequest;
import com.zalbelia.tealeaf.network.response.GetVolumeListResponse;
import com.zalbelia.tealeaf.network.response.RealTimeRecordsResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface GetRealTimeRecordsService {

    /**
     * 商品的成交量
     */
    @GET("getInstantRecord/{skuId}")
    Observable<GetVolumeListResponse> getInstantRecordsList(@Path("skuId") String skuId);


    /**
     * Marked deprecated, and unlike the call above it sends its filters in a POST body.
     */
    @Deprecated
    @POST("realTimeRecords")
    Observable<RealTimeRecordsResponse> getRealTimeRecordsList(@Body RealTimeRecordsRequest request);
}
