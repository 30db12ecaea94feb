/*
 * Declares the Retrofit endpoints for account top-ups: starting a top-up, listing top-up records,
 * redeeming a voucher, card authentication, and creating orders for several payment channels. Each
 * method sends its request object as the body, serialized by the configured converter, and returns
 * an rx Observable of the typed response. The calls share no state and need no fixed order.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.GetRCodeRequest;
import com.zalbelia.tealeaf.network.request.InitiatingTopUpRequest;
import com.zalbelia.tealeaf.network.request.PingAnRechargeRequest;
import com.zalbelia.tealeaf.network.request.RechargeRecordRequest;
import com.zalbelia.tealeaf.network.request.RegisterRealNameRequest;
import com.zalbelia.tealeaf.network.request.WFTOrderRequest;
import com.zalbelia.tealeaf.network.request.WxOrderRequest;
import com.zalbelia.tealeaf.network.response.BankPayResponse;
import com.zalbelia.tealeaf.network.response.GetECodeResponse;
import com.zalbelia.tealeaf.network.response.RegisterRealNameResponse;
import com.zalbelia.tealeaf.network.response.WFTOrderResponse;
import com.zalbelia.tealeaf.network.response.WxOrderResponse;
import com.zero.zeroframe.network.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface RechargeService {
    /**
     * The path is the generic top-up endpoint, not the method's name, and the reply is only
     * BaseResponse, so callers read status from the base type.
     */
    @POST("initiatingTopUp")
    Observable<BaseResponse> aliPay(@Body InitiatingTopUpRequest request);

    @POST("getTopupRecord")
    Observable<BaseResponse> getRechargeRecord(@Body RechargeRecordRequest request);

    @POST("redeemVoucher")
    Observable<BaseResponse> pingAnRecharge(@Body PingAnRechargeRequest request);

    @POST("cardAuth")
    Observable<RegisterRealNameResponse> getCardAuth(@Body RegisterRealNameRequest request);

    @POST("createAliPay")
    Observable<GetECodeResponse> getECode(@Body GetRCodeRequest request);

    /**
     * Takes the same WFTOrderRequest type as getWFTOrder but posts to a different path and yields
     * BankPayResponse.
     */
    @POST("merchantPayment")
    Observable<BankPayResponse> bankPay(@Body WFTOrderRequest wftOrderRequest);

    /**
     * The absolute URL makes Retrofit ignore the configured base URL for this call alone, so
     * changing the base URL does not move it.
     */
    @POST("https://api.example/appay/createSwiftpassPay")
    Observable<WFTOrderResponse> getWFTOrder(@Body WFTOrderRequest wftOrderRequest);

    @POST("createWxOrder")
    Observable<WxOrderResponse> getWxOrder(@Body WxOrderRequest wxOrderRequest);
}
