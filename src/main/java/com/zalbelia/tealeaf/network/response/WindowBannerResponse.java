/*
 * Wraps one WindowBanner in a BaseResponse, exposing a single url string. Both data and url are
 * null when unset.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

public class WindowBannerResponse extends BaseResponse {

    private WindowBanner data;

    public WindowBanner getData() {
        return data;
    }

    public static class WindowBanner {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
