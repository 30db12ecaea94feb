/*
 * Help center screen. A RecyclerView lists fixed placeholder questions, and a phone row opens a
 * two-button HelpCenterDialog whose call button starts the dialer with the help line number.
 * initView reads the number from the phone_num string resource into title. The dialog gets both
 * that text and the listener field, and the listener reads title again when pressed.
 */
package com.zalbelia.tealeaf.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.home.adapter.HelpCenterAdapter;
import com.zalbelia.tealeaf.home.bean.HelpCenterInfo;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout mLitotellphone;
    HelpCenterAdapter adapter;
    HelpCenterDialog dialog;
    /**
     * Holds the phone number text from R.string.phone_num, not a screen title. The same text is
     * shown in the dialog and dialled.
     */
    String title;

    @Override
    protected int setBaseContentView() {
        return R.layout.help_info;
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setTwoToolBar(mActivity, getResources().getString(R.string.help_center), (Toolbar) findViewById(R.id.tool_bar));
    }

    @Override
    protected void initView() {
        mLitotellphone = (LinearLayout) findViewById(R.id.totellphone);
        RecyclerView rvHelp = (RecyclerView) findViewById(R.id.rv_base);
        rvHelp.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new HelpCenterAdapter(this, getdata());
        rvHelp.setAdapter(adapter);
        mLitotellphone.setOnClickListener(this);
        title = getResources().getString(R.string.phone_num);
    }


    /**
     * Builds 15 entries numbered 0 to 14, all with the same question text; nothing here loads real
     * content.
     */
    private List<HelpCenterInfo> getdata() {
        List<HelpCenterInfo> list = new ArrayList<HelpCenterInfo>();
        for (int i = 0; i < 15; i++) {
            HelpCenterInfo info = new HelpCenterInfo();
            info.setAskpro("你的问题是？？？");
            info.setNum(i);
            list.add(info);

        }
        return list;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each tap creates a new dialog and stores it in the field, replacing the previous
            // reference.
            case R.id.totellphone:
                dialog = new HelpCenterDialog(this, listener, title, HelpCenterDialog.Style.TWO_BUTTON);
                dialog.show();
                break;
        }
    }

   public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog closes itself; only its call button reaches here.
            Uri telUri = Uri.parse("tel:" + title);
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // press call. The URI is "tel:" followed by the resource text exactly as stored.
            Intent intent = new Intent(Intent.ACTION_DIAL, telUri);
           HelpCenterActivity.this.startActivity(intent);
        }
    };
}
