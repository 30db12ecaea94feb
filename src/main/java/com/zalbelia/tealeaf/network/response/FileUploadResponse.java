/*
 * Keeps four flat string fields instead of a nested data object, so callers read the upload result
 * straight off the response through its getters.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

/**
 * 文件上传结果：error 为 "0" 表示成功，url 为文件地址，infoId 为文件记录的 id，message 为失败说明
 */
public class FileUploadResponse extends BaseResponse {

    private String error;
    private String message;
    private String url;
    private String infoId;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public String getInfoId() {
        return infoId;
    }
}
