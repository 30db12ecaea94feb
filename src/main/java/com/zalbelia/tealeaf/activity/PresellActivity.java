/*
 * Presale screen whose showphone area opens the phone dialer with the number stored in the
 * phone_num string resource. The number is looked up on every tap.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseTextActivity;

public class PresellActivity extends BaseTextActivity implements View.OnClickListener {
    /**
     * Holds the phone number read on each tap, not a screen title.
     */
    String title;

    LinearLayout showphone;

    /**
     * Empty, because this screen loads nothing.
     */
    @Override
    public void onLoad() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.presell);

    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        showphone = (LinearLayout) view.findViewById(R.id.showphone);
        showphone.setOnClickListener(this);


    }

    @Override
    public void onClick(View arg0) {

        switch (arg0.getId()) {
            case R.id.showphone:
                title = getResources().getString(R.string.phone_num);
                Uri telUri = Uri.parse("tel:" + title);
                // ACTION_DIAL only fills in the number in the dialer, so the user still has to
                // start the call and no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, telUri);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
