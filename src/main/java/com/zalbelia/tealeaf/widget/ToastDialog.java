/*
 * Shows a fixed message in a centered dialog that cannot be cancelled, for two seconds, with the
 * host activity's floating window hidden meanwhile. show() only posts a message. The handler's
 * first case hides the window, shows the dialog and schedules the second case 2000 ms later. That
 * case dismisses the dialog, restores the window and notifies the optional listener. The context
 * must be a BaseActivity, since both cases cast it.
 */
package com.zalbelia.tealeaf.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;

/**
 * 以对话框形式显示两秒的提示，显示期间隐藏悬浮窗
 */

public class ToastDialog {

    private final int HIDE_WINDOW_AND_SHOW_TOAST = 104;
    private final int DELAIED_SHOW_RESHOW_WINDOW = 105;

    private Dialog mDialog;
    private Context mContext;
    private String mMessage;
    private OnDismissListener mOnDismissListener;

    /**
     * This handler is bound to the Looper of the thread that constructs the object, so that thread
     * needs one, normally the main thread. Returning false lets Handler's own handleMessage run
     * afterwards.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_WINDOW_AND_SHOW_TOAST:
                    ((BaseActivity) mContext).hideFloatWindow();
                    if (!mDialog.isShowing()) {
                        // A failure to show is swallowed, and the delayed restore is still
                        // scheduled so the floating window comes back.
                        try {
                            mDialog.show();
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                    // Each show() call queues its own delayed message, so two quick calls run the
                    // restore case and the listener twice.
                    handler.sendEmptyMessageDelayed(DELAIED_SHOW_RESHOW_WINDOW, 2000);
                    break;
                case DELAIED_SHOW_RESHOW_WINDOW:
                    if (mDialog.isShowing()) {
                        try {
                            mDialog.dismiss();
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                    ((BaseActivity) mContext).showFloatWindow();
                    // The listener runs after the floating window is restored; with the
                    // two-argument constructor it is null and skipped.
                    if (mOnDismissListener != null) {
                        mOnDismissListener.onDismiss();
                    }
                    break;
            }
            return false;
        }
    });

    public interface OnDismissListener {
        void onDismiss();
    }

    public ToastDialog(Context context, String message) {
        this.mMessage = message;
        this.mContext = context;
        createDialog(context);
    }

    public ToastDialog(Context context, String message, OnDismissListener listener) {
        this.mMessage = message;
        this.mContext = context;
        this.mOnDismissListener = listener;
        createDialog(context);
    }

    private void createDialog(final Context context) {
        mDialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_toast, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_toast_message);
        tvMessage.setText(mMessage);
        mDialog.setContentView(view);
        // Neither a touch outside nor the back key closes the dialog, so only the delayed message
        // ends it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams windowparams;
        windowparams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Rect displayFrame = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(displayFrame);
        // The dialog is full width and content height, and the transparent background lets the
        // inflated layout draw its own shape.
        windowparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowparams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowparams.windowAnimations = R.style.AnimationDialog;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(windowparams);
    }

    public void show() {
        handler.sendEmptyMessage(HIDE_WINDOW_AND_SHOW_TOAST);
    }
}
