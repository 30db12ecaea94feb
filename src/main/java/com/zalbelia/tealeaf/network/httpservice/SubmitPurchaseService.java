/*
 * Declares the Retrofit endpoints for purchase subscriptions: submitting a subscription, listing
 * subscribe details and submitting an advance purchase application.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.PurchaseAdvanceRequest;
import com.zalbelia.tealeaf.network.request.SubmitPurchaseAdvanceRequest;
import com.zalbelia.tealeaf.network.response.GetSubscribeDetailListRespose;
import com.zero.zeroframe.network.BaseResponse;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface SubmitPurchaseService {
    @POST("goodsSubscription")
    Observable<BaseResponse> submitPurchase(@Body PurchaseAdvanceRequest purchaseAdvanceRequest);

    /**
     * The map entries become query parameters of the getSubscribeDetailList call. The response
     * type is spelled GetSubscribeDetailListRespose.
     */
    @GET("getSubscribeDetailList")
    Observable<GetSubscribeDetailListRespose> getNonactivated(@QueryMap HashMap<String, Object> map);

    @POST("goodsApplyPurchase")
    Observable<BaseResponse> submitPurchaseAdvance(@Body SubmitPurchaseAdvanceRequest submitPurchaseRequest);

}
