/*
 * Holds a list of announcements, each with an articleId, a title and a creatDate string read
 * through getters. Unlike the card and address entries, Announcement is not Serializable.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.util.List;

public class AnnounceResponse extends BaseResponse {

    private List<Announcement> data;

    public List<Announcement> getData() {
        return data;
    }

    public static class Announcement {
        private String articleId;
        private String title;
        private String creatDate;

        public String getArticleId() {
            return articleId;
        }

        public String getTitle() {
            return title;
        }

        public String getCreatDate() {
            return creatDate;
        }
    }
}
