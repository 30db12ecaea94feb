/*
 * Calls lottery and invite-rule endpoints on a separate host. Each annotation holds an absolute
 * URL, which Retrofit uses in place of the configured base URL.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zero.zeroframe.network.BaseResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface LotteryService {

    @GET("https://api.example/small/toTurn/{userId}")
    Observable<BaseResponse> toGoodsLottery(@Path("userId") String userId);

    /**
     * This POST and the next carry no body or parameters, so the fixed URL alone selects the rule.
     */
    @POST("https://api.example/small/toRule")
    Observable<BaseResponse> toPurchaseInviteFriends();

    @POST("https://api.example/small/toRuleTurn")
    Observable<BaseResponse> toShareInviteFriends();

    @GET("https://api.example/small/toNine/{userId}")
    Observable<BaseResponse> toTeaLottery(@Path("userId") String userId);
}
