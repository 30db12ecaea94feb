/*
 * Loads the banner list and a popup tip with GETs that take no parameters, and loads new articles
 * through a query-map GET. Each reply is parsed into its own response type.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.response.BannerResponse;
import com.zalbelia.tealeaf.network.response.GetNewMessageResponse;
import com.zalbelia.tealeaf.network.response.WindowBannerResponse;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface GetBannerService {
    @GET("getBanner")
    Observable<BannerResponse> getBanner();

    /**
     * Takes no arguments, so the request is just the showTip path resolved against the base URL.
     */
    @GET("showTip")
    Observable<WindowBannerResponse> getWindowBanner();

    /**
     * 获取新文章
     */
    @GET("getNewArticle")
    Observable<GetNewMessageResponse> getNewMessage(@QueryMap HashMap<String, Object> request);
}
