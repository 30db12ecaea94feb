package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.HelpCenterAdapter;
import com.zalbelia.tealeaf.activity.dialog.HelpCenterDialog;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.bean.HelpCenterInfo;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends BaseTextActivity implements View.OnClickListener {
    LinearLayout mLitotellphone;
    HelpCenterAdapter adapter;
    HelpCenterDialog dialog;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_info);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText(getResources().getString(R.string.help_center));
        mLitotellphone = (LinearLayout) view.findViewById(R.id.totellphone);



        adapter = new HelpCenterAdapter(this, getdata());
        mLitotellphone.setOnClickListener(this);
        title = getResources().getString(R.string.phone_num);
    }


    private List<HelpCenterInfo> getdata() {
        List<HelpCenterInfo> list = new ArrayList<HelpCenterInfo>();
        HelpCenterInfo info = new HelpCenterInfo();
        info.setAskpro("你的问题是？？？");
        for (int i = 0; i < 15; i++) {
            info.setNum(i);
            list.add(info);

        }
        return list;

    }


    @Override
    public void onLoad() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.totellphone:
                dialog = new HelpCenterDialog(this, listener, title, HelpCenterDialog.Style.TWO_BUTTON);
                dialog.show();
                break;
        }
    }

   public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.txtcancel:
                    dialog.cancel();
                    break;
                case R.id.txtcall:
                    Uri telUri = Uri.parse("tel:" + title);
                    Intent intent = new Intent(Intent.ACTION_DIAL, telUri);
                   HelpCenterActivity.this.startActivity(intent);
                    break;
            }
        }
    };
}
