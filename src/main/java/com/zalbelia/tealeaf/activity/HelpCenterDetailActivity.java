package com.zalbelia.tealeaf.activity;

import android.os.Bundle;
import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.HelpCenterDetailAdapter;
import com.zalbelia.tealeaf.base.BaseXListTextActivity;
import com.zalbelia.tealeaf.bean.HelpCenterInfo;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterDetailActivity extends BaseXListTextActivity {
    private HelpCenterDetailAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText("帮助详情");
        adapter = new HelpCenterDetailAdapter(this,getdata(),R.layout.help_center_detail_adapter);
        setAdapter(adapter);


    }

    @Override
    public void instaniteAdapter() {

    }

    @Override
    public void getList() {

    }
    @Override
    public void  onLoad(){

    }
    private List<HelpCenterInfo> getdata() {
        List<HelpCenterInfo> list = new ArrayList<HelpCenterInfo>();
        HelpCenterInfo info = new HelpCenterInfo();
        info.setAskpro("进入本商场官网或下载官网App");
        for (int i = 0; i < 15; i++) {
            info.setNum(i);
            list.add(info);

        }
        return list;

    }
}
