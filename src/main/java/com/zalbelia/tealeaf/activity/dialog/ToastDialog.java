/*
 * Shows a message in a centred, full-width dialog for about two seconds, then closes it and tells
 * an optional listener. The constructors store the text and listener and build the dialog at once.
 * show() only posts a message to the handler; the handler displays the dialog and queues a dismiss
 * message 2000 ms later. The dismiss step closes the dialog if it is still showing and always
 * calls the listener, so two show() calls queue two dismissals and two callbacks.
 */
package com.zalbelia.tealeaf.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;

public class ToastDialog {

    /**
     * Message codes read only by this handler, to tell the show step from the timed dismiss step.
     */
    private static final int WHAT_SHOW_TOAST = 0x68;
    private static final int WHAT_DISMISS_TOAST = 0x69;

    private Dialog mDialog;
    private OnDismissListener mOnDismissListener;
    private String mMessage;

    public ToastDialog(Context context, String message) {
        mMessage = message;
        createDialog(context);
    }

    public ToastDialog(Context context, String message, OnDismissListener l) {
        mMessage = message;
        mOnDismissListener = l;
        createDialog(context);
    }

    /**
     * As a field initializer, the handler exists before either constructor body runs. It is bound
     * to the looper of the thread that creates the object, so that thread must have one.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_SHOW_TOAST:
                    if (!mDialog.isShowing()) {
                        mDialog.show();
                    }
                    // The dismissal is queued even when the dialog was already showing, so every
                    // show() gets its own two-second timeout.
                    handler.sendEmptyMessageDelayed(WHAT_DISMISS_TOAST, 2000);
                    break;
                case WHAT_DISMISS_TOAST:
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (mOnDismissListener != null) {
                        mOnDismissListener.onDismiss();
                    }
                    break;
            }
            return false;
        }
    });

    private void createDialog(Context context) {
        mDialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_toast, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_toast_message);
        tvMessage.setText(mMessage);
        mDialog.setContentView(view);
        // Neither a touch outside nor the back key can close this dialog; only the timed dismiss
        // does.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams windowparams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Rect outRect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(outRect);
        windowparams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowparams.windowAnimations = R.style.AnimationDialog;
        // A transparent window background lets the inflated layout's own shape show through.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(windowparams);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public void show() {
        handler.sendEmptyMessage(WHAT_SHOW_TOAST);
    }

}
