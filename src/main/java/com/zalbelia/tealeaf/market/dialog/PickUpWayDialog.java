/*
 * A dialog that asks the user to choose a delivery method: pick-up or mail. Every constructor
 * stores the context and the listener and, when opened from a BaseActivity, hides that activity's
 * floating window. onCreate inflates dialog_pick_up_good and wires three rows: cancel only
 * dismisses, while the pick and send rows dismiss and then pass the self-pickup or mail label to
 * the listener.
 */
package com.zalbelia.tealeaf.market.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;

public class PickUpWayDialog extends AlertDialog {

    View view;
    public View getView() {
        return view;
    }
    /**
     * The view is only kept in the field for getView; it is not passed on to AlertDialog.
     */
    @Override
    public void setView(View view) {
        this.view = view;
    }

    Context context;
    LayoutInflater inflater;
    public PickUpWayDialog(Context context, OnGetListener onGetListener) {
        super(context);
        this.context = context;
        mOnGetListener = onGetListener;
        // Only BaseActivity contexts expose hideFloatWindow, so any other context skips this step.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideFloatWindow();
        }
    }

    public PickUpWayDialog(Context context,int themeResId, OnGetListener onGetListener) {
        super(context, themeResId);
        this.context = context;
        mOnGetListener = onGetListener;
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideFloatWindow();
        }
    }

    protected PickUpWayDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, OnGetListener onGetListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        mOnGetListener = onGetListener;
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideFloatWindow();
        }
    }

    LinearLayout cancel;
    LinearLayout mLiPick;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pick_up_good);
        cancel = (LinearLayout) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        LinearLayout pick = (LinearLayout) findViewById(R.id.li_pick);
        LinearLayout send = (LinearLayout) findViewById(R.id.li_send);
        pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback, and the listener receives this
                // label string as its only data.
                dismiss();
                mOnGetListener.onGetData("自提");
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mOnGetListener.onGetData("邮寄");
            }
        });
    }

    /**
     * Must be non-null: the pick and send clicks call it without a check.
     */
    OnGetListener mOnGetListener;
    public interface OnGetListener{
        void onGetData(String data);
    }
}
