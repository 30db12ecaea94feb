/*
 * Shows the user's fund summary, loads it through a RefreshPresenter, and writes the returned
 * figures both to the screen and to the local database. initView reads the stored gift balance,
 * builds the presenter and the refresh animation, and starts the first request. The presenter
 * answers through refreshMoney or refreshMoneyFail. A new request is also made when the tv_refresh
 * text is tapped and when an RxBus event tagged TAG_USER_MONEY arrives, which is why the activity
 * registers with RxBus in onCreate and unregisters in onDestroy. The other clickable texts open
 * the recharge screen, the withdraw screen, or the bank-card or profile-completion screen.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.UserInfo;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.contract.RefreshContract;
import com.zalbelia.tealeaf.network.response.PersonMoneyResponse;
import com.zalbelia.tealeaf.presenter.RefreshPresenter;
import com.zalbelia.tealeaf.register.InformationPerfectActivity;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.websocket.RxBusConstants;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zero.zeroframe.utils.IntentUtils;

/**
 * 资金管理界面
 */

public class FundsManagementActivity extends BaseActivity implements RefreshContract.IRefreshView {

    @Bind(R.id.tv_card)
    TextView TvCard;
    @Bind(R.id.tv_pickon)
    TextView TvPickon;
    @Bind(R.id.tv_charge)
    TextView TvCharge;
    @Bind(R.id.tv_git_get)
    TextView mTvGit_get;
    @Bind(R.id.tv_use_amount)
    TextView mTvuse_amount;
    @Bind(R.id.tv_freeze_money)
    TextView mTvFreeze;
    @Bind(R.id.tv_total)
    TextView mTvTotal;
    @Bind(R.id.tv_presented)
    TextView mTvPresented;
    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    @Bind(R.id.tv_refresh)
    TextView mTvRefresh;
    @Bind(R.id.img_refresh)
    ImageView img_refresh;


    RefreshPresenter presenter;


    @Override
    protected void initView() {
        UserInfo userInfo = DaoHelper.getInstance().getUser();
        if (userInfo != null) {
            // Only the gift balance comes from the stored user; when no user is stored, the text
            // keeps whatever the layout defines.
            mTvPresented.setText(StringUtils.formatMoney(userInfo.getGiverBalance(), ""));
        }
        presenter = new RefreshPresenter(this);
        // Loaded once here and reused for every refresh; onClick relies on initView having run
        // first, so that both this animation and presenter are set.
        mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.refresh);
        mAnimation.setInterpolator(new DecelerateInterpolator());
        presenter.getSubAccount();
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setTwoToolBar(mActivity, "资金管理", mToolBar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_funds_management;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        // 界面销毁时取消注册
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * The method is also an RxBus subscriber for the tag tag_funds_to_refresh_bank on the main
     * thread, so a View posted with that tag is handled exactly like a click on that view.
     */
    @Subscribe(
            tags = @Tag("tag_funds_to_refresh_bank"),
            thread = EventThread.MAIN_THREAD
    )
    @OnClick({R.id.tv_refresh, R.id.tv_pickon, R.id.tv_charge, R.id.tv_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh:
                // The spin is stopped in refreshMoney or refreshMoneyFail, whichever one the
                // presenter calls back.
                img_refresh.startAnimation(mAnimation);
                presenter.getSubAccount();
                break;
            case R.id.tv_pickon:
                IntentUtils.toActivity(mActivity, RechargeActivity.class);
                break;
            case R.id.tv_charge:
                IntentUtils.toActivity(mActivity, WithdrawActivity.class);
                break;
            case R.id.tv_card:
                // The bank-card screen opens only when DaoHelper reports the profile as complete;
                // otherwise the user is sent to InformationPerfectActivity first.
                if (DaoHelper.getInstance().getIsCompletion()) {
                    IntentUtils.toActivity(this, BankCarActivity.class);
                } else {
                    IntentUtils.toActivity(this, InformationPerfectActivity.class);
                }
                break;
        }
    }

    @Subscribe(tags = @Tag(RxBusConstants.TAG_USER_MONEY), thread = EventThread.MAIN_THREAD)
    public void refreshUserMoney(RxBusEvent.RefreshUserMoney event) {
        presenter.getSubAccount();
    }

    @Override
    public void refreshMoney(PersonMoneyResponse personMoneyResponse) {
        img_refresh.clearAnimation();
        PersonMoneyResponse.PersonMoney personMoney = personMoneyResponse.getData();
        // StringUtils.isEmpty is applied to the data object, so a missing payload leaves all the
        // texts and the stored amounts unchanged.
        if (!StringUtils.isEmpty(personMoney)) {
            mTvGit_get.setText(personMoney.getTotalTranOutAmount());
            mTvFreeze.setText(personMoney.getTotalFreezeAmount());
            mTvuse_amount.setText(personMoney.getTotalBalance());
            mTvTotal.setText(personMoney.getTotalAssets());
            // The spendable balance is the total balance minus the frozen amount, and it is
            // computed in BigDecimal so no rounding creeps in; for example, amounts that convert
            // to 100.00 and 30.00 give "70.00".
            String balance = StringUtils.toBigDecimal(personMoney.getTotalBalance()).subtract(StringUtils.toBigDecimal(personMoney.getTotalFreezeAmount())) + "";
            //保存到数据库中
            DaoHelper.getInstance().updateAllMoney( balance,personMoney.getTotalFreezeAmount(), personMoney.getTotalTranOutAmount(), personMoney.getTotalBalance());
        }
    }

    @Override
    public void refreshMoneyFail(String displayMessage) {
        // img_refresh is null once the views are unbound, so this check skips stopping the
        // animation in that state.
        if (img_refresh != null)
            img_refresh.clearAnimation();
        showSnackBar(mTvTotal, displayMessage);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    Animation mAnimation;
}
