package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseTextActivity;

public class HistoryRecordActivity extends BaseTextActivity implements View.OnClickListener{
    private RelativeLayout rlwtls,rlcjls,rlthls,rljsls;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historyrecord);

    }
    @Override
    protected void initView(View view) {
        super.initView(view);
        setRightGone();
        setMiddleText("历史记录");
        rlwtls = (RelativeLayout)view.findViewById(R.id.rlwtls);
        rlcjls = (RelativeLayout)view.findViewById(R.id.rlcjls);
        rlthls = (RelativeLayout)view.findViewById(R.id.rlthls);
        rljsls= (RelativeLayout)view.findViewById(R.id.rljsls);
        rlwtls.setOnClickListener(this);
        rlcjls.setOnClickListener(this);
        rlthls.setOnClickListener(this);
        rljsls.setOnClickListener(this);
    }
    @Override
    public void onLoad() {

    }
    @Override
    public void onClick(View view) {
        Intent intent =new Intent();

        switch (view.getId()){
            case R.id.rlwtls:
                intent.setClass(this,MandateHistory.class);
                startActivity(intent);
                break;
            case R.id.rlcjls:
                intent.setClass(this,TradingrecordHistory.class);
                startActivity(intent);
                break;
            case R.id.rlthls:
                intent.setClass(this,DeliveryrecordHistory.class);
                startActivity(intent);
                break;
            case R.id.rljsls:
                intent.setClass(this,ConsignmentHistory.class);
                startActivity(intent);
                break;

        }

    }
}
