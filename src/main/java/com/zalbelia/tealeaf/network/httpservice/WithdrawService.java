/*
 * Declares the Retrofit endpoints for withdrawals: posting a WithdrawRequest to thirdOutAmount and
 * reading a user's default bank account.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.WithdrawRequest;
import com.zalbelia.tealeaf.network.response.GetDefaultBankAccountResponse;
import com.zero.zeroframe.network.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * getDefaultBankAccount puts the userNo string in the URL path, URL-encoded, rather than in a
 * query parameter.
 */
public interface WithdrawService {

    /**
     * 提现
     *
     * @param bankCodeRequest
     */
    @POST("thirdOutAmount")
    Observable<BaseResponse> withdraw(@Body WithdrawRequest bankCodeRequest);

    /**
     * 获取用户的默认银行卡
     */
    @GET("getDefaultBankAccount/{userNo}")
    Observable<GetDefaultBankAccountResponse> getDefaultBankAccount(@Path("userNo") String userNo);

}
