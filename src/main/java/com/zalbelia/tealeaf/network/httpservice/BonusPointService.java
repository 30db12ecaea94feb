/*
 * Declares three GET calls for a user's points, unused gift coupons and suggested users. In each
 * call the HashMap entries become query parameters, and the parsed reply is emitted through an
 * RxJava Observable.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.response.BonusPointDetailResponse;
import com.zalbelia.tealeaf.network.response.RecommendedShareDrawResponse;
import com.zalbelia.tealeaf.network.response.RecommendedShareDrawUnUseResponse;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface BonusPointService {
    @GET("findIntegralByUserNo")
    Observable<BonusPointDetailResponse> getBonusPoint(@QueryMap HashMap<String, Object> request);

    /**
     * The gift-coupon query is parsed into the unused-draw response type, separate from the
     * suggested-users reply below.
     */
    @GET("getRecommendGiftCouponByUserNo")
    Observable<RecommendedShareDrawUnUseResponse> getGif(@QueryMap HashMap<String, Object> request);

    @GET("getSuggestedUsers")
    Observable<RecommendedShareDrawResponse> getRecommend(@QueryMap HashMap<String, Object> request);

}
