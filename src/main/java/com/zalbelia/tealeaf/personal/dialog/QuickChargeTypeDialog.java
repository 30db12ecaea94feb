/*
 * A dialog that loads dialog_quick_charge_type and reports which of two rows the user picked, as a
 * fixed string sent through the OnGetListener given to the constructor. Each constructor stores
 * the context and listener and hides the host's float window when the context is a BaseActivity.
 * In onCreate, cancel only dismisses. The pick row reports "储蓄卡" and the send row reports "信用卡",
 * each after dismissing.
 */
package com.zalbelia.tealeaf.personal.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;

public class QuickChargeTypeDialog extends AlertDialog {

    Context context;
    View view;
    LayoutInflater inflater;
    LinearLayout mLiPick;
    LinearLayout cancel;
    OnGetListener mOnGetListener;

    public View getView() {
        return view;
    }

    /**
     * super is not called, so the view is only stored for getView and AlertDialog never receives
     * it. The shown content comes from setContentView in onCreate.
     */
    @Override
    public void setView(View view) {
        this.view = view;
    }



    public QuickChargeTypeDialog(Context context,  OnGetListener onGetListener) {
        super(context);
        this.context = context;
        mOnGetListener = onGetListener;
        // The float window is hidden when the dialog is constructed, not when it is shown.
        if (this.context instanceof BaseActivity){
            ((BaseActivity)context).hideFloatWindow();
        }
    }


    public QuickChargeTypeDialog(Context context, int themeResId,  OnGetListener onGetListener) {
        super(context, themeResId);
        this.context = context;
        mOnGetListener = onGetListener;
        if (this.context instanceof BaseActivity){
            ((BaseActivity)context).hideFloatWindow();
        }
    }

    protected QuickChargeTypeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener,  OnGetListener onGetListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        mOnGetListener = onGetListener;
        if (this.context instanceof BaseActivity){
            ((BaseActivity)context).hideFloatWindow();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_quick_charge_type);
        cancel = (LinearLayout) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Both rows must exist as LinearLayouts in dialog_quick_charge_type. The listener receives
        // no other data, so the string is the only way it can tell which row was tapped.
        LinearLayout pick = (LinearLayout) findViewById(R.id.li_pick);
        LinearLayout send = (LinearLayout) findViewById(R.id.li_send);
        pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback. The listener is called without a null check.
                dismiss();
                mOnGetListener.onGetData("储蓄卡");
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mOnGetListener.onGetData("信用卡");
            }
        });
    }


    /**
     * 自定义监听事件
     */
    public interface OnGetListener {
        /**
         * 传递data到其他Activity或Fragment的方法
         */
        void onGetData(String data);
    }
}
