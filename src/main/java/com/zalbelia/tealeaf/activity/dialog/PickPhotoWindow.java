/*
 * Dialog with three buttons. After closing itself, it starts the camera with request code 1 or the
 * gallery picker with request code 2 on the activity given by setActivityContext; cancel only
 * closes it.
 */
package com.zalbelia.tealeaf.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.zalbelia.tealeaf.R;

/**
 * 选择照片来源: 拍照(请求码 1)或从相册选择(请求码 2), 结果回到 setActivityContext 给的界面的
 * onActivityResult, 由 TakePhotoUtils.dealResult 处理。
 */
public class PickPhotoWindow extends Dialog implements View.OnClickListener {
    private Activity mActivity;

    public PickPhotoWindow(Context context) {
        super(context);
    }

    /**
     * Must be called before a photo button is tapped, since onClick starts activities through this
     * field.
     */
    public void setActivityContext(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pick_photo);
        findViewById(R.id.tv_take_photo).setOnClickListener(this);
        findViewById(R.id.tv_pick_photo).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed first so the dialog closes whichever button was tapped, including cancel,
        // which falls to the default branch.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_take_photo:
                mActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
                break;
            case R.id.tv_pick_photo:
                mActivity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                break;
            default:
                break;
        }
    }
}
