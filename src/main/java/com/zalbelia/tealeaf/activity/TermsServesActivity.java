/*
 * Shows the terms-of-service screen with a phone number from the phone_num string resource.
 * Tapping the call row opens a two-button HelpCenterDialog, and its confirm button starts a CALL
 * intent for that number.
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

public class TermsServesActivity extends BaseTextActivity implements View.OnClickListener {

    private LinearLayout termscall;
    /**
     * Holds the number shown on screen and also used to build the tel: URI, so both always match.
     */
    String title;
    private TextView mTxtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.termsserves);

    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText("服务条款");
        termscall = (LinearLayout) view.findViewById(R.id.termscall);
        mTxtitle = (TextView) view.findViewById(R.id.title);
        title = getResources().getString(R.string.phone_num);
        mTxtitle.setText(title);

        termscall.setOnClickListener(this);

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.termscall:
                HelpCenterDialog dialog = new HelpCenterDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_CALL places the call at once instead of opening the dialer, and
                        // Android requires the CALL_PHONE permission for it.
                        Intent call = new Intent("android.intent.action.CALL", Uri.parse("tel:" + title));
                        startActivity(call);
                    }
                }, title, HelpCenterDialog.Style.TWO_BUTTON);
                dialog.show();
                break;
        }

    }
}
