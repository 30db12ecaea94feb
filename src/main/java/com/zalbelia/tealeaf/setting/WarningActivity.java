/*
 * Warning settings screen: it inflates activity_warning_setting, shows the signed-in user's email,
 * opens the warning history and lets the user pick an arrival way through a dialog. Views come
 * from the ButterKnife binder, and the base class drives initToolBar, initView and
 * setBaseContentView.
 */
package com.zalbelia.tealeaf.setting;

import android.content.Intent;
import android.os.Vibrator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.UserInfo;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.IncomingWayDialog;

/**
 * 预警设定
 */
public class WarningActivity extends BaseActivity {
    @Bind(R.id.rlHistorywarning)
    RelativeLayout llHistory;
    @Bind(R.id.moneywarning)
    CheckBox mCbWarning;
    @Bind(R.id.shake)
    CheckBox mCbShake;
    @Bind(R.id.diabolo)
    CheckBox mCbDiabolo;
    @Bind(R.id.email)
    CheckBox mCbEmail;
    @Bind(R.id.raway)
    RelativeLayout mRaWay;
    @Bind(R.id.txtway)
    TextView txtway;
    @Bind(R.id.showid)
    TextView showid;
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;

    Vibrator mVibrator = null;

    @Override
    protected void initListener() {
        super.initListener();

    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "预警设定", mToolbar);

    }

    @Override
    protected void initView() {
        mVibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);

        UserInfo userInfo = DaoHelper.getInstance().getUser();
        String email = userInfo == null ? "" : userInfo.getEmail() + "(注册邮箱)";
        showid.setText(email);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_warning_setting;
    }

    /**
     * Replaces the text of the arrival-way label, which is the text IncomingWayDialog receives
     * when it is opened.
     */
    public void setway(String s) {
        txtway.setText(s);
    }

    /**
     * Shake and diabolo are routed here too, but they fall to the default branch, so this method
     * does nothing further for them.
     */
    @OnClick({R.id.raway, R.id.rlHistorywarning, R.id.shake, R.id.diabolo})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rlHistorywarning://历史预警
                intent.setClass(this, WarningHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.raway://到达方式

                // The dialog is constructed with the label's current text.
                IncomingWayDialog dia = new IncomingWayDialog(this, txtway.getText().toString());
                dia.show();
                break;
            default:
                break;
        }

    }

}
