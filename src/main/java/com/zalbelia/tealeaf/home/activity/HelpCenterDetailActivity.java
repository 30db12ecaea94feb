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
     * Each answer step of the question sent by HelpCenterAdapter becomes one numbered row.
     */
    private List<HelpCenterInfo> getdata() {
        List<HelpCenterInfo> list = new ArrayList<HelpCenterInfo>();
        HelpCenterInfo question = (HelpCenterInfo) getIntent().getSerializableExtra("helpCenterInfo");
        if (question == null || question.getAnswers() == null) {
            return list;
        }
        for (int i = 0; i < question.getAnswers().length; i++) {
            HelpCenterInfo info = new HelpCenterInfo();
            info.setAskpro(question.getAnswers()[i]);
            info.setNum(i);
            list.add(info);

        }
        return list;

    }
}
