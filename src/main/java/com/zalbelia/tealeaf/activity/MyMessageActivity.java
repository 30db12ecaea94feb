/*
 * Shows the user's messages by merging ones stored locally by UserInfoManager with offline
 * messages fetched from the server. Newly fetched messages are saved back through UserInfoManager
 * before they are shown. Pull-to-refresh is turned off, and both initView and onLoad go through
 * the base class's onRefresh. getList always ends with updateView(messages), whether or not the
 * server returns data.
 */
package com.zalbelia.tealeaf.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.MymessageAdapter;
import com.zalbelia.tealeaf.base.BaseXListTextActivity;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.GetOffLineMessageRequest;
import com.zalbelia.tealeaf.network.response.GetOffLineMessageResponse;
import com.zalbelia.tealeaf.utils.BitmapTool;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends BaseXListTextActivity<GetOffLineMessageResponse.OffLineMessageInfo> {

    /**
     * Gathers the stored and fetched messages. It is created once in initView and never cleared
     * here, so every getList call adds to what is already in it.
     */
    private List<GetOffLineMessageResponse.OffLineMessageInfo> messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymessage);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText("我的消息");
        setRightGone();

        mXListView.setHeaderDividersEnabled(true);
        mXListView.setDivider(getResources().getDrawable(R.drawable.line_divider));
        mXListView.setDividerHeight(BitmapTool.dp2px(mActivity, 10.0F));
        mXListView.setPullRefreshEnable(false);
        mXListView.judgeIfDisplayFooterView(1, 1);
        messages = new ArrayList<>();
        onRefresh();
    }


    @Override
    public void onLoad() {
        onRefresh();
    }

    @Override
    public void instaniteAdapter() {
        mAdapter = new MymessageAdapter(mContext, mList);
    }

    @Override
    public void getList() {
        // Stored messages are added before the request goes out, so they are listed ahead of any
        // newly fetched ones.
        if (UserInfoManager.getMessageInfo(mContext) != null) {
            messages.addAll(UserInfoManager.getMessageInfo(mContext));
        }
        GetOffLineMessageRequest req = new GetOffLineMessageRequest();
        req.setUserNo(UserInfoManager.getUserId());
        HttpManager.getInstance().getMessages("http://203.0.113.10:8080/tea_interface/app/getOffLineMessage", req, mActivity, new HttpManager
                .OnGetDataListener() {
            @Override
            public void onGetData(String result) {
                GetOffLineMessageResponse res = new Gson().fromJson(result, GetOffLineMessageResponse.class);
                // The fetched batch is handed to UserInfoManager for storage before it is appended
                // to the list on screen.
                UserInfoManager.saveMessageInfo(mContext, res.getData());
                messages.addAll(res.getData());
                updateView(messages);
            }
        }, new HttpManager.OnNoDataListener() {
            @Override
            public void onNoData() {
                // With no new messages from the server, the list shows only the stored ones
                // gathered above.
                updateView(messages);

            }
        });


    }
}
