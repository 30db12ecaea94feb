/*
 * Shows the settings screen. initView writes the installed version name into two text views, and
 * tapping a row opens its screen through a single onClick that switches on the view id.
 */
package com.zalbelia.tealeaf.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.utils.IntentUtils;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {
    @Bind(R.id.version)
    TextView version;
    @Bind(R.id.newVersion)
    TextView newVersion;
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        getVersion();
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "设置", mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.rlUserAccount, R.id.rlWarning, R.id.rlVersion, R.id.rlLegal, R.id.rlTermsServes, R.id.rlAboutUS})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlUserAccount: //个人账户
                // UserAccountActivity receives an empty 'moblie' extra and a 'from' extra set to
                // SettingActivity, so it can tell where it was opened from.
                Intent accountIntent = new Intent(mActivity, UserAccountActivity.class);
                accountIntent.putExtra("moblie", "");
                accountIntent.putExtra("from", "SettingActivity");
                mActivity.startActivity(accountIntent);
                break;
            case R.id.rlWarning: //警示信息
                IntentUtils.toActivity(mActivity, WarningActivity.class);
                break;
            case R.id.rlVersion: //版本更新
                break;
            case R.id.rlLegal: //用户隐私条款
                IntentUtils.toActivity(mActivity, LegalActivity.class);
                break;
            case R.id.rlTermsServes: //服务条款
                IntentUtils.toActivity(mActivity, TermsServesActivity.class);
                break;
            case R.id.rlAboutUS: //关于我们
                IntentUtils.toActivity(mActivity, AboutUsActivity.class);
                break;

        }
    }

    //获取当前版本号
    private String getVersion() {
        // The string starts empty, so if the package lookup throws NameNotFoundException, the
        // stack trace is printed, both labels keep their layout text and an empty string is
        // returned.
        String versionStr = "";
        try {
            PackageManager packageManager = getPackageManager();
            // Flag 0 requests no extra package details, since only versionName is read. Both
            // labels show it with a 'v ' prefix; for example, versionName 1.2.0 gives 'v 1.2.0'.
            PackageInfo packInfo = packageManager.getPackageInfo(
                    getPackageName(), 0);
            versionStr = packInfo.versionName;
            version.setText("v " + versionStr);
            newVersion.setText("v " + versionStr);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionStr;
    }

}
