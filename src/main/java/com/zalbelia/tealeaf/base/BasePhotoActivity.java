/*
 * Activity base for picking one photo and uploading it. checkPermission makes sure read-storage
 * access is granted, asking for it if needed, and then lets the subclass open its picker through
 * startPhotoActivity; the picker is started with previewPhoto so its result arrives under
 * REQUEST_CODE. The first selected path is compressed when possible and sent as a multipart
 * upload, and the outcome reaches the subclass through photoSelectSuccess: the server URL and info
 * id on success, or two empty strings on any error.
 */
package com.zalbelia.tealeaf.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.FileUploadResponse;
import com.zalbelia.tealeaf.utils.PictureUtil;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.utils.ListUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Action1;

public abstract class BasePhotoActivity extends BaseActivity {
    protected abstract void startPhotoActivity();
    protected abstract void photoSelectSuccess(String url,String avatarId);

    /**
     * Paths from the last picker result; they are kept when a later result carries no intent.
     */
    List<String> photos;
    public static final int PERMISSION_REQUEST_CODE = 188;
    public static final int REQUEST_CODE = 0x01;

    protected void checkPermission() {
        int permissionState = ContextCompat.checkSelfPermission(this,android.Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permissionState != PackageManager.PERMISSION_GRANTED){
            // The rationale override below answers false for read storage, so on API 23 and up,
            // where ActivityCompat asks the activity, the permission is requested every time it is
            // missing.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.READ_EXTERNAL_STORAGE))
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},PERMISSION_REQUEST_CODE);
        }else {
            startPhotoActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked and the request code is not compared, which fits
        // the single permission asked for in checkPermission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startPhotoActivity();
        } else {
            Toast.makeText(this, "No read storage permission! Cannot perform the action.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String permission) {
        // Returns false only for READ_EXTERNAL_STORAGE and true for any other permission.
        boolean result = false;
        switch (permission) {
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                break;
            default:
                result = true;
                break;
        }
        return result;
    }
    public void previewPhoto(Intent intent) {
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    //图片选择
                    if (data != null) {
                        //获取选择器返回的数据
                        photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    }
                    // Only the first selected path is used; with none, the file is built from an
                    // empty path.
                    File imgFile = new File(ListUtils.isEmpty(photos)?"":photos.get(0));
                    //图片压缩，失败时上传原图
                    try {
                        // The compressed copy is named after the original plus a .jpg suffix; if
                        // compression throws FileNotFoundException, imgFile stays the original and
                        // that file is uploaded.
                        String newPath = PictureUtil.compressImage(mContext,imgFile.getPath(),imgFile.getName()+".jpg",60);
                        imgFile = new File(newPath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imgFile);
                    // The server receives the image under the form field portrait, with the file's
                    // own name.
                    MultipartBody.Part body = MultipartBody.Part.createFormData("portrait", imgFile.getName(), requestFile);

                    //图片上传
                    HttpUtils.getInstance().uploadFile(body).subscribe(
                            new Action1<FileUploadResponse>() {
                                @Override
                                public void call(FileUploadResponse response) {
                                    // A null response calls neither the success nor the failure
                                    // path, so the subclass hears nothing.
                                    if (response != null){
                                        photoSelectSuccess(response.getUrl(),response.getInfoId());
                                    }
                                }
                            }, new AbsErrorAction() {
                                @Override
                                protected void onException(ApiException ex) {
                                    // Both error paths report empty strings, which subclasses must
                                    // read as a failed upload.
                                    photoSelectSuccess("","");
                                }

                                @Override
                                protected void onResultError(ApiException ex) {
                                    photoSelectSuccess("","");
                                }
                            });
                    break;
                default:
                    break;
            }
        }
    }
}
