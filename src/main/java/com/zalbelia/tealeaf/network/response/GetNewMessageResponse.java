/*
 * Holds a list of article entries, each with only an id and a title as strings, and getData()
 * returns the list exactly as stored.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.util.List;

public class GetNewMessageResponse extends BaseResponse {

    private List<NewArticleInfo> data;

    public List<NewArticleInfo> getData() {
        return data;
    }

    public static class NewArticleInfo {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
