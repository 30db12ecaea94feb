/*
 * Wraps a Dialog that hides the host activity's floating window and restores it on dismissal. The
 * window is hidden as soon as the helper is built, not when it is shown, and only for a
 * BaseActivity context. setContentView applies the layout and window settings and should come
 * before show.
 */
package com.zalbelia.tealeaf.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;

public class WhiteCenterDialogHelper {

    private Dialog mDialog;

    public WhiteCenterDialogHelper(Context context) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideFloatWindow();
        }
        createDialog(context);
    }

    private void createDialog(final Context context) {
        mDialog = new Dialog(context);
        // Any dismissal, including the outside touch allowed in setContentView, brings the
        // floating window back.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showFloatWindow();
                }
            }
        });
    }

    public void setContentView(View view) {
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        mDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams windowparams;
        windowparams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Rect displayFrame = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(displayFrame);
        windowparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog wraps its content on both axes and sits centered.
        windowparams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowparams.windowAnimations = R.style.AnimationDialog;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(windowparams);
    }

    public void dismiss() {
        // Both show and dismiss check the current state first, so repeated calls do nothing.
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
