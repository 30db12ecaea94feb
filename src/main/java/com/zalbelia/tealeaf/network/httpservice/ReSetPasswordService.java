/*
 * Resets a password by sending the reset request as a PATCH body, and the result is the
 * framework's generic base response.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.ResetRequest;
import com.zero.zeroframe.network.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.PATCH;

import rx.Observable;

public interface ReSetPasswordService {
    @PATCH("resetPassword")
    Observable<BaseResponse> getResetpass(@Body ResetRequest request);
}
