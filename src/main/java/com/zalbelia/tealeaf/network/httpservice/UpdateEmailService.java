/*
 * Declares the Retrofit endpoints for changing the account email. One GET fetches a mail code,
 * with its query parameters taken from a map. One PATCH submits an UpdateEmailRequest that carries
 * the old and new addresses with their codes.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.request.UpdateEmailRequest;
import com.zalbelia.tealeaf.network.response.EmailResponse;
import com.zero.zeroframe.network.BaseResponse;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface UpdateEmailService {
    @GET("getMailCerificationCode")
    Observable<EmailResponse> getEmailCode(@QueryMap HashMap<String, Object> map);

    /**
     * 更换邮箱
     *
     * @param userAccountRequest
     */
    @PATCH("updateMail")
    Observable<BaseResponse> updateEmail(@Body UpdateEmailRequest userAccountRequest);

}
