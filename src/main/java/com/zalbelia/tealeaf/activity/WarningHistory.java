/*
 * Shows the alert history as a list. initView styles the base class's mXListView and gives it a
 * WarningAdapter filled by getDate. getDate returns six bare Object entries, so the rows carry no
 * data of their own.
 */
package com.zalbelia.tealeaf.activity;

import android.os.Bundle;
import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.WarningAdapter;
import com.zalbelia.tealeaf.base.BaseXListTextActivity;
import com.zalbelia.tealeaf.utils.BitmapTool;

import java.util.ArrayList;
import java.util.List;

public class WarningHistory extends BaseXListTextActivity {

    private WarningAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.history_warning);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText("历史预警");
        setRightGone();
        mXListView.setHeaderDividersEnabled(true);
        mXListView.setDivider(getResources().getDrawable(R.drawable.line_divider));
        // 10 dp is converted to pixels with BitmapTool.dp2px, so the gap between rows scales with
        // screen density.
        mXListView.setDividerHeight(BitmapTool.dp2px(mActivity, 10.0F));
        // The adapter is built once here with the fixed six-entry list and attached through
        // setAdapter.
        mAdapter = new WarningAdapter(mContext, getDate());

        setAdapter(mAdapter);
    }

    private List<Object> getDate() {
        List<Object> list = new ArrayList<>();
        list.add(new Object());
        list.add(new Object());
        list.add(new Object());
        list.add(new Object());
        list.add(new Object());
        list.add(new Object());
        return list;
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void instaniteAdapter() {

    }

    @Override
    public void getList() {

    }
}
