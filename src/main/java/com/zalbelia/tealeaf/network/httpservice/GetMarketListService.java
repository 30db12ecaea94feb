/*
 * Fetches the trading-centre user goods with one query-map GET, and the result is parsed into the
 * trade response and emitted through an Observable.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.response.TradeResponse;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface GetMarketListService {
    @GET("getTradingCenterUserGoods")
    Observable<TradeResponse> getMarketList(@QueryMap HashMap<String, Object> request);
}
