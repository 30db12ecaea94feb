/*
 * Handles quick bank-card payment. It covers binding a card and confirming with an SMS code,
 * applying for and confirming a payment, sending a recharge SMS, querying card quotas and details,
 * unbinding a card, and reading recharge history. Every call except the recharge record query
 * carries an absolute URL, which Retrofit uses instead of the base URL. Only that query is
 * resolved against the base URL.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.BankCardUnbindRequest;
import com.zalbelia.tealeaf.network.request.BindQuickPayApplyRequest;
import com.zalbelia.tealeaf.network.request.BindQuickPayEnsureRequest;
import com.zalbelia.tealeaf.network.request.QuickPayApplyRequest;
import com.zalbelia.tealeaf.network.request.QuickPayEnsureRequest;
import com.zalbelia.tealeaf.network.request.QuickSendSmsRequest;
import com.zalbelia.tealeaf.network.response.BankCardQuotaResponse;
import com.zalbelia.tealeaf.network.response.BindQuickPayApplyResponse;
import com.zalbelia.tealeaf.network.response.CardInfoQueryResponse;
import com.zalbelia.tealeaf.network.response.QuickPayEnsureResponse;
import com.zalbelia.tealeaf.network.response.QuickRechargeRecordResponse;
import com.zero.zeroframe.network.BaseResponse;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Both apply calls return the bind apply response type, and both confirm calls return the quick
 * pay ensure response, so the payment flow and the binding flow share parsing.
 */
public interface QuickPayService {
    // 快捷支付确认
    @POST("https://api.example/appay/quick/insertQuickPayVerify")
    Observable<QuickPayEnsureResponse> quickPayEnsure(@Body QuickPayEnsureRequest request);

    // 发送短信验证码
    @POST("https://api.example/appay/quick/quickPay")
    Observable<BindQuickPayApplyResponse> quickPayApply(@Body QuickPayApplyRequest request);

    // 请求银行卡充值记录
    @GET("getRechargeRecord")
    Observable<QuickRechargeRecordResponse> queryRechargeRecord(@QueryMap HashMap<String, Object> request);

    /**
     * Looks up the quota for a card, with the map entries sent as query parameters on the absolute
     * URL.
     */
    @GET("https://api.example/appay/quick/quickPayQuota")
    Observable<BankCardQuotaResponse> bankCardQuota(@QueryMap HashMap<String, Object> request);

    /**
     * Card details come back parsed as the card info response, and a null map or null value makes
     * Retrofit throw before sending.
     */
    @GET("https://api.example/appay/quick/quickPayCard")
    Observable<CardInfoQueryResponse>  queryCardInfo(@QueryMap HashMap<String, Object> request);

    /**
     * Unbinding posts the card request and returns only the generic base response, with no typed
     * payload.
     */
    @POST("https://api.example/appay/quick/deleteQuickPayTerminationBankCard")
    Observable<BaseResponse> binkCardUnbind(@Body BankCardUnbindRequest request);

    // 绑定银行卡, 获取短信
    @POST("https://api.example/appay/quick/quickPayApply")
    Observable<BindQuickPayApplyResponse> bindQuickPayApply(@Body BindQuickPayApplyRequest request);

    // 绑定银行卡 ,确定按钮
    @POST("https://api.example/appay/quick/insertQuickPayApplyVerify")
    Observable<QuickPayEnsureResponse> bindQuickPayEnsure(@Body BindQuickPayEnsureRequest request);

    // 快捷充值短信发送接口
    @POST("https://api.example/appay/quick/quickPaySms")
    Observable<BaseResponse> quickSendSms(@Body QuickSendSmsRequest request);
}
