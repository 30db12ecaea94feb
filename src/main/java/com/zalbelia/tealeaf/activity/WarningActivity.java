/*
 * Alert settings screen that binds the switch rows and, when a box is checked, previews either a
 * vibration or the default notification sound. It also opens a dialog for choosing the alert way
 * and links to the alert history screen. Nothing here stores the checkbox states, since onClick
 * only reacts to each tap.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.dialog.IncomingWayDialog;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.manager.UserInfoManager;

public class WarningActivity extends BaseTextActivity implements View.OnClickListener {

    private CheckBox mCbWarning, mCbShake, mCbDiabolo, mCbEmail;
    private Vibrator mVibrator = null;
    private RelativeLayout llHistory, mRaWay;

    TextView showid;

    private TextView txtway;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.warningsetting);
    }
    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText("预警设定");
        setRightGone();
        // The vibrator service is fetched through the application context and kept for the preview
        // in onClick.
        mVibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);

        mRaWay = (RelativeLayout) view.findViewById(R.id.raway);
        llHistory = (RelativeLayout) view.findViewById(R.id.rlHistorywarning);
        mCbWarning = (CheckBox) view.findViewById(R.id.moneywarning);
        mCbShake = (CheckBox) view.findViewById(R.id.shake);
        mCbDiabolo = (CheckBox) view.findViewById(R.id.diabolo);
        mCbEmail = (CheckBox) view.findViewById(R.id.email);
        txtway = (TextView) view.findViewById(R.id.txtway);
        showid = (TextView) view.findViewById(R.id.showid);
        // Shows the cached email followed by a fixed suffix.
        showid.setText(UserInfoManager.getUserInfo(mContext).getEmail()+"(注册邮箱)");
        llHistory.setOnClickListener(this);
        mCbShake.setOnClickListener(this);
        mCbWarning.setOnClickListener(this);
        mCbDiabolo.setOnClickListener(this);
        mRaWay.setOnClickListener(this);
    }

    @Override
    public void onLoad() {

    }

    // 获取系统默认铃声的Uri
    private Uri getSystemDefultRingtoneUri() {
        return RingtoneManager.getActualDefaultRingtoneUri(this,
                RingtoneManager.TYPE_RINGTONE);
    }

    /**
     * Replaces the way label's text, which is the same text onClick hands to IncomingWayDialog.
     */
    public void setway(String name)
    {
        txtway.setText(name);
    }



    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.shake:

                // isChecked already holds the new state when the click listener runs, so the
                // preview plays only when the box is turned on.
                if (mCbShake.isChecked()) {
                    // Android reads the array as alternating wait and vibrate times in
                    // milliseconds, starting with a wait, and -1 plays the pattern once with no
                    // repeat.
                    mVibrator.vibrate(new long[] { 100, 10, 100, 1000 }, -1); // 第一个｛｝里面是节奏数组，
                }

                break;
            case R.id.diabolo:

                if (mCbDiabolo.isChecked()) {
                    // Uses the default notification sound, not the ringtone URI from
                    // getSystemDefultRingtoneUri.
                    Uri notification = RingtoneManager
                            .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    Ringtone r = RingtoneManager.getRingtone(
                            getApplicationContext(), notification);
                    r.play();
                }

                break;
            case R.id.raway:
                // The dialog receives this activity and the current way text.
                IncomingWayDialog dia = new IncomingWayDialog(this, txtway.getText().toString());
                dia.show();
                break;
            case R.id.rlHistorywarning:
                intent.setClass(WarningActivity.this, WarningHistory.class);
                startActivity(intent);
                break;
        }
    }

}
