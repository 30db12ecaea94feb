/*
 * Holds the banner list, where each BannerInfo gives a picture, a target url and a skip value, all
 * strings with getters only. getData may return null when no list was filled in.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.util.List;

public class BannerResponse extends BaseResponse {

    private List<BannerInfo> data;

    public List<BannerInfo> getData() {
        return data;
    }

    public static class BannerInfo {
        private String bannerPicture;
        private String bannerUrl;
        private String skip;

        public String getBannerPicture() {
            return bannerPicture;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getSkip() {
            return skip;
        }
    }
}
