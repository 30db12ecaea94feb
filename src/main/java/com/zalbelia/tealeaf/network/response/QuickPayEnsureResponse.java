/*
 * Wraps a ResultInfo whose one string field, retcode, is read through getData().getRetcode(). That
 * chain throws NullPointerException if data is null.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

public class QuickPayEnsureResponse extends BaseResponse {

    private ResultInfo data;

    public ResultInfo getData() {
        return data;
    }

    public static class ResultInfo {
        private String retcode;

        public String getRetcode() {
            return retcode;
        }
    }
}
