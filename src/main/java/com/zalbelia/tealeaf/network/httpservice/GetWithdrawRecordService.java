/*
 * Reads cash withdrawal records, current or past, through one query-map GET. It revokes a pending
 * withdrawal by sending a PATCH with the revocation request as the body, and the revocation
 * returns only the generic base response.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.WithdrawRevocationRequest;
import com.zalbelia.tealeaf.network.response.WithHistoryInfoResponse;
import com.zero.zeroframe.network.BaseResponse;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface GetWithdrawRecordService {
    @GET("obtainCashRecordOrHistory")
    Observable<WithHistoryInfoResponse> getWithdrawHistoryList(@QueryMap HashMap<String, Object> request);

    // 撤销提现
    @PATCH("revokedCashRecord")
    Observable<BaseResponse> revoke(@Body WithdrawRevocationRequest request);
}
