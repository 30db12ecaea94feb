/*
 * Declares a multipart Retrofit upload that posts one prepared MultipartBody.Part to uploadfile
 * and emits a FileUploadResponse.
 */
package com.zalbelia.tealeaf.network.httpservice;

import com.zalbelia.tealeaf.network.response.FileUploadResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface UploadFileService {
    @Multipart
    @POST("uploadfile")
    Observable<FileUploadResponse> uploadFile(@Part MultipartBody.Part file);
}
