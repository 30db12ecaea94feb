/*
 * Start screen with a white status bar that lets AppStartPresenter choose the next screen through
 * the goMain and goGuide view callbacks. Both callbacks finish this activity, and the back key is
 * ignored while it is shown.
 */
package com.zalbelia.tealeaf.main.activity;

import android.content.Intent;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.contract.AppStartContract;
import com.zalbelia.tealeaf.presenter.AppStartPresenter;
import com.zero.zeroframe.utils.IntentUtils;
import com.zero.zeroframe.utils.ValidateUtils;

/**
 * @description:启动页
 */
public class AppStartActivity extends BaseActivity implements AppStartContract.IAppStartView {

    private AppStartPresenter presenter;

    @Override
    protected void initView() {
        // The presenter gets this activity as its view before goActivity runs.
        presenter = ValidateUtils.checkNotNull(new AppStartPresenter(this));
        presenter.goActivity();
    }

    @Override
    protected void initToolBar() {
    }

    @Override
    protected void setStatusBarBackgroundColor(String colorPref) {
        // The given colour preference is ignored; the white resource colour is passed on as its
        // integer value in text form.
        super.setStatusBarBackgroundColor(String.valueOf(getResources().getColor(R.color.white)));
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_app_start;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void goMain() {
        IntentUtils.toActivity(mActivity, MainActivity.class);
        // Finishing keeps the start screen out of the back stack.
        finish();
    }

    @Override
    public void goGuide() {
        Intent it = new Intent(mContext, GuideActivity.class);
        // NO_HISTORY keeps the guide out of the back stack once the user leaves it.
        it.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(it);
        finish();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }
}
