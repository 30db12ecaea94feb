/*
 * Fetches candlestick data for a chart. The HashMap supplies the query parameters, and the
 * Observable emits the parsed chart response.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.response.KChartResponse;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface GetKChartService {
    /**
     * 获取K线图
     */
    @GET("getCandleStick")
    Observable<KChartResponse> getKchartList(@QueryMap HashMap<String, Object> request);
}
