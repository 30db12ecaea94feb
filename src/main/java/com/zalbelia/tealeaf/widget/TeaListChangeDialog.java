/*
 * An AlertDialog that shows a three-column grid built by TeaListAdapter from a single-entry list
 * holding the title, together with the type. A tapped item's view is forwarded to the caller's
 * click listener. While the dialog exists, the host BaseActivity's floating window is hidden, and
 * the dismiss listener shows it again.
 */
package com.zalbelia.tealeaf.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.main.adapter.TeaListAdapter;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;

import java.util.Arrays;

/**
 * 茶叶列表切换对话框
 */

public class TeaListChangeDialog extends AlertDialog {

    public String getType() {
        return type;
    }

    /**
     * The adapter receives type in onCreate, so a change made after the dialog has been created
     * does not reach it.
     */
    public void setType(String type) {
        this.type = type;
    }

    TeaListAdapter mTeaAdapter;
    RecyclerView recycler;
    String type;

    private View.OnClickListener listener;
    private String title;
    private String buttonStr;

    public TeaListChangeDialog(Context context, View.OnClickListener listener, String title, String type) {
        this(context, listener, title, null, type);
    }

    /**
     * The floating window is hidden when the dialog is constructed, not when it is shown.
     */
    public TeaListChangeDialog(Context context, View.OnClickListener listener, String title, String buttonStr, String type) {
        super(context);
        if (context instanceof BaseActivity)
            ((BaseActivity) context).hideFloatWindow();
        this.type = type;
        this.listener = listener;
        this.title = title;
        this.buttonStr = buttonStr;
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismiss();
                if (context instanceof BaseActivity)
                    ((BaseActivity) context).showFloatWindow();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_tea_list);
        // Arrays.asList yields a fixed-size list whose only element is the title.
        mTeaAdapter = new TeaListAdapter(Arrays.asList(new String[]{title}), type);
        recycler = (RecyclerView) findViewById(R.id.rv_base);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycler.setAdapter(mTeaAdapter);
        mTeaAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the clicked view is passed on; the position is dropped.
                listener.onClick(view);
            }
        });
    }
}
