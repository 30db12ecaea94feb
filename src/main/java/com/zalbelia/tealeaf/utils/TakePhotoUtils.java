/*
 * Lets a screen pick or take a photo through PickPhotoWindow, then uploads the image and shows the
 * result in an ImageView. The host Activity forwards its result values to dealResult, which turns
 * the returned Intent into a File and passes it to upPhoto. upPhoto compresses the file and posts
 * it as a multipart body with HttpUtils. On a reply whose error field is "0", it loads the
 * returned URL into mIvPhoto and reports it to the optional OnGetDataListener. A progress dialog
 * and toasts give feedback along the way.
 */
package com.zalbelia.tealeaf.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.dialog.PickPhotoWindow;
import com.zalbelia.tealeaf.manager.ImageLoadManager;
import com.zalbelia.tealeaf.network.response.FileUploadResponse;
import com.zero.zeroframe.network.AbsNetConstants;

import java.io.File;
import java.io.FileNotFoundException;

public class TakePhotoUtils {
    private PickPhotoWindow photoWindow;
    private Context mContext;
    private ImageView mIvPhoto;
    private OnGetDataListener mOnGetDataListener;

    /**
     * Receives the URL of an uploaded photo; it is only called on a successful upload.
     */
    public interface OnGetDataListener {
        public void onGetData(String url);
    }

    /**
     * context must be an Activity, since it is cast here and again in dealResult; any other
     * Context throws ClassCastException.
     */
    public TakePhotoUtils(Context context, ImageView mIvPhoto) {
        mContext = context;
        this.mIvPhoto = mIvPhoto;
        photoWindow = new PickPhotoWindow(context);
        photoWindow.setActivityContext((Activity) context);
    }

    public void show() {
        photoWindow.show();
    }

    /**
     * A null file is ignored. Compression runs first, and if it throws FileNotFoundException the
     * uncompressed file is uploaded instead.
     */
    public void upPhoto(File file) {
        if (file != null) {
            try {
                String path = PictureUtil.compressImage(mContext,
                        file.getPath(), file.getName() + ".jpg", 60);
                file = new File(path);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }

            // The dialog is dismissed at the start of both callbacks, so every finished request
            // clears it.
            ProgressDialogUtil
                    .showProgressDlg(mContext, "上传照片");
            RequestParams params = new RequestParams();
            // The file part is sent under the field name "1".
            params.addBodyParameter("1", file);
            HttpUtils http = new HttpUtils();
            http.send(HttpRequest.HttpMethod.POST,
                    AbsNetConstants.server("http://203.0.113.10:8080/tea_interface/app/uploadfile"),
                    params, new RequestCallBack<String>() {

                        @Override
                        public void onFailure(HttpException e, String msg) {
                            ProgressDialogUtil.dismissProgressDlg();
                            ToastUtils.showShort(mContext, "服务器异常");

                        }

                        @Override
                        public void onSuccess(final ResponseInfo<String> resp) {
                            ProgressDialogUtil.dismissProgressDlg();
                            // A non-200 status or a null body ends here silently, with the dialog
                            // already dismissed.
                            if (resp.statusCode == 200 && resp.result != null) {
                                final FileUploadResponse bean;
                                try {
                                    bean = new Gson()
                                            .fromJson(resp.result,
                                                    FileUploadResponse.class);
                                } catch (JsonParseException e) {
                                    ToastUtils.showShort(mContext, "服务器异常");
                                    return;
                                }
                                // Gson returns null rather than throwing for empty input, hence
                                // this separate check.
                                if (bean == null) {
                                    ToastUtils.showShort(mContext, "服务器异常");
                                    return;
                                }
                                // "0" in the error field marks success; any other value shows the
                                // server's message as the toast.
                                if ("0".equals(bean.getError())) {
                                    ToastUtils.showShort(mContext, "照片上传成功");
                                    ImageLoadManager
                                            .getInstance(mContext, R.drawable.default_img)
                                            .displayImage(bean.getUrl(),
                                                    mIvPhoto);
                                    if (mOnGetDataListener != null) {
                                        mOnGetDataListener.onGetData(bean
                                                .getUrl());
                                    }
                                } else {
                                    ToastUtils.showShort(mContext,
                                            bean.getMessage());
                                }
                            }
                        }
                    });
        }

    }

    /**
     * Request codes 1 and 2 are handled identically; other codes, non-OK results and null data are
     * ignored.
     */
    public void dealResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                case 2: {

                    Uri uri = data.getData();
                    // Resolves the returned Uri to a file path. When that yields null, the image
                    // is taken from a Bitmap in the "data" extra, written to a file, and uploaded.
                    String path = FileUtils.getPath((Activity) mContext, uri);
                    if (path == null) {
                        Bundle b = data.getExtras();
                        if (b != null) {
                            Bitmap bmp = b.getParcelable("data");
                            if (bmp != null) {
                                upPhoto(BitmapTool.Bitmap2File(mContext, bmp));
                            }
                        }
                    } else {
                        upPhoto(new File(path));
                    }
                    break;
                }

            }
        }
    }

    /**
     * The view that successful uploads are displayed in.
     */
    public ImageView getCurrentImageView() {
        return mIvPhoto;
    }

    public OnGetDataListener getOnGetDataListener() {
        return mOnGetDataListener;
    }

    /**
     * May be null, in which case uploads still display the image but report the URL to no one.
     */
    public void setOnGetDataListener(OnGetDataListener mOnGetDataListener) {
        this.mOnGetDataListener = mOnGetDataListener;
    }

}
