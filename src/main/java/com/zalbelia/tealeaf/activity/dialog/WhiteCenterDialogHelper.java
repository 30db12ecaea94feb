/*
 * Wraps a plain dialog whose content the caller supplies. setContentView must run before show(),
 * because that is where the centred wrap-content window, the animation and the transparent
 * background are applied. show() and dismiss() check isShowing first, so a repeated call does
 * nothing extra.
 */
package com.zalbelia.tealeaf.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zalbelia.tealeaf.R;

public class WhiteCenterDialogHelper {
    private Dialog mDialog;

    public WhiteCenterDialogHelper(Context context) {
        createDialog(context);
    }

    private void createDialog(Context context) {
        mDialog = new Dialog(context);
    }

    public void setContentView(View view) {
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        // Unlike ToastDialog, this dialog closes on a touch outside it.
        mDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams windowparams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Rect outRect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(outRect);
        windowparams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowparams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowparams.windowAnimations = R.style.AnimationDialog;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(windowparams);
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }
}
