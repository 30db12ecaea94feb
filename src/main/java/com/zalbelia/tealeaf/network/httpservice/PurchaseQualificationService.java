/*
 * Lists goods open for purchase application, loads one qualified product, pays for the draw with a
 * POST body, and reads unused and used subscribe tickets. Every GET here takes a HashMap whose
 * entries become query parameters.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.PurchaseSettleRequest;
import com.zalbelia.tealeaf.network.response.GetQualificationProductByIdResponse;
import com.zalbelia.tealeaf.network.response.GetSubscribeTicketNoUseResponse;
import com.zalbelia.tealeaf.network.response.GetSubscribeTicketUseResponse;
import com.zalbelia.tealeaf.network.response.PurchaseQualificationListResponse;
import com.zalbelia.tealeaf.network.response.PurchaseSettleResponse;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface PurchaseQualificationService {
    @GET("getGoodsApplyPurchase")
    Observable<PurchaseQualificationListResponse> getPurchaseQualificationList(@QueryMap HashMap<String, Object> request);

    @GET("getQualificationProductById")
    Observable<GetQualificationProductByIdResponse> getQualificationProductById(@QueryMap HashMap<String, Object> request);

    /**
     * This is the only call here with a body. The settle request is serialised by the configured
     * converter, and the reply is parsed as the settle response.
     */
    @POST("applyPurchasePrizeDrawPay")
    Observable<PurchaseSettleResponse> purchaseSettle(@Body PurchaseSettleRequest request);

    @GET("getUnusedSubscribeTicket")
    Observable<GetSubscribeTicketNoUseResponse> getSubscribe(@QueryMap HashMap<String, Object> request);

    /**
     * Mirrors the unused-ticket call above, but hits the used endpoint and parses a different
     * response type.
     */
    @GET("getUsedSubscribeTicket")
    Observable<GetSubscribeTicketUseResponse> getSubscribeUse(@QueryMap HashMap<String, Object> request);
}
