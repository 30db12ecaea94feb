/*
 * Shows an about screen that displays the phone number from the phone_num string resource and lets
 * the user call it by tapping a row. initView stores that number in the title field. onClick later
 * reads the same field, so the number on screen and the number dialled always match. Tapping the
 * row opens a two-button HelpCenterDialog, and its confirm listener starts an ACTION_CALL intent.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.dialog.HelpCenterDialog;
import com.zalbelia.tealeaf.base.BaseTextActivity;

public class AboutUsActivity extends BaseTextActivity implements View.OnClickListener {
    private LinearLayout aboutcall;
    private TextView mTxtitle;
    /**
     * Holds the number shown on screen, which is also the call target. It is null until initView
     * assigns it.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus);

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText("关于我们");
        aboutcall = (LinearLayout) view.findViewById(R.id.aboutcall);
        aboutcall.setOnClickListener(this);
        mTxtitle= (TextView)view.findViewById(R.id.title);
        // The number is read once per initView. Changing the resource changes both the label and
        // the dialled number.
        title=getResources().getString(R.string.phone_num);
        mTxtitle.setText(title);

    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aboutcall:
                HelpCenterDialog dialog = new HelpCenterDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored number is prefixed with the tel: scheme and used unchanged as
                        // the call URI.
                        Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + title));
                        startActivity(call);
                    }
                }, title, HelpCenterDialog.Style.TWO_BUTTON);
                dialog.show();
                break;
        }
    }
}
