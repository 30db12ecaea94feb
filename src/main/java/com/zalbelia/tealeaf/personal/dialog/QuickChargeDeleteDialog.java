/*
 * A dialog that loads dialog_quick_eelete_type with a cancel row and a send row, and reports a
 * delete choice through the OnGetListener passed to each constructor. Each constructor also stores
 * the context and hides the host's float window when the context is a BaseActivity. Cancel only
 * dismisses. Send dismisses and then passes "删除" to the listener.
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

public class QuickChargeDeleteDialog extends AlertDialog {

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
     * super is not called, so the view goes only into this field for getView and AlertDialog never
     * receives it. The shown content comes from setContentView in onCreate.
     */
    @Override
    public void setView(View view) {
        this.view = view;
    }



    public QuickChargeDeleteDialog(Context context, OnGetListener onGetListener) {
        super(context);
        this.context = context;
        mOnGetListener = onGetListener;
        // The float window is hidden when the dialog is constructed, not when it is shown.
        if (this.context instanceof BaseActivity){
            ((BaseActivity)context).hideFloatWindow();
        }
    }


    public QuickChargeDeleteDialog(Context context, int themeResId , OnGetListener onGetListener) {
        super(context, themeResId);
        this.context = context;
        mOnGetListener = onGetListener;
        if (this.context instanceof BaseActivity){
            ((BaseActivity)context).hideFloatWindow();
        }
    }

    protected QuickChargeDeleteDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, OnGetListener onGetListener) {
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
        // The layout must define cancel and li_send as LinearLayouts, or the casts or the
        // setOnClickListener calls below throw.
        setContentView(R.layout.dialog_quick_eelete_type);
        cancel = (LinearLayout) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout send = (LinearLayout) findViewById(R.id.li_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener reacts. The listener is called without a
                // null check, so a null passed to the constructor throws here.
                dismiss();
                mOnGetListener.onGetData("删除");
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
