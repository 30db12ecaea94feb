/*
 * Help detail screen that fills a RecyclerView with 15 fixed entries through a
 * HelpCenterDetailAdapter, which is given help_center_detail_adapter as the row layout.
 * ToolbarUtils sets up the toolbar with the title 帮助详情 (help details).
 */
package com.zalbelia.tealeaf.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.home.adapter.HelpCenterDetailAdapter;
import com.zalbelia.tealeaf.home.bean.HelpCenterInfo;

import com.zalbelia.tealeaf.utils.ToolbarUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterDetailActivity extends BaseActivity {
    private HelpCenterDetailAdapter adapter;

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setTwoToolBar(mActivity, "帮助详情", (Toolbar) findViewById(R.id.tool_bar));
    }

    @Override
    protected void initView() {
        RecyclerView rvDetail = (RecyclerView) findViewById(R.id.rv_base);
        rvDetail.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HelpCenterDetailAdapter(this,getdata(),R.layout.help_center_detail_adapter);
        rvDetail.setAdapter(adapter);


    }

    /**
     * Every entry carries the same text and its own index, 0 through 14, as its number. The list
     * is built anew each time initView runs.
     */
    private List<HelpCenterInfo> getdata() {
        List<HelpCenterInfo> list = new ArrayList<HelpCenterInfo>();
        for (int i = 0; i < 15; i++) {
            HelpCenterInfo info = new HelpCenterInfo();
            info.setAskpro("进入本商场官网或下载官网App");
            info.setNum(i);
            list.add(info);

        }
        return list;

    }
}
