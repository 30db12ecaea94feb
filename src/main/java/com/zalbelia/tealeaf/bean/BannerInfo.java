/*
 * Plain holder for one banner: a picture, a skip value and a URL, all stored as given. toString
 * lists the three fields for logging.
 */
package com.zalbelia.tealeaf.bean;

public class BannerInfo {

    private String bannerPicture;
    private String skip;
    private String bannerUrl;

    public String getBannerPicture() {
        return bannerPicture;
    }

    public void setBannerPicture(String bannerPicture) {
        this.bannerPicture = bannerPicture;
    }

    public String getSkip() {
        return skip;
    }

    public void setSkip(String skip) {
        this.skip = skip;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    @Override
    public String toString() {
        return "BannerInfo [bannerPicture=" + bannerPicture + ", skip=" + skip + ", bannerUrl=" + bannerUrl + "]";
    }

}
