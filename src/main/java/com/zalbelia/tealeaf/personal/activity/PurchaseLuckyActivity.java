/*
 * Shows lucky orders in three tabs (all, awaiting payment, paid), with a bottom bar that holds a
 * select-all checkbox, running totals and a settle button. The activity registers on RxBus in
 * onCreate and unregisters in onDestroy. While registered, a refresh event redraws the bottom bar
 * from the shared PurchaseConfig, which the fragments reach through getPurchaseConfig. Settling
 * reads the selected ids from that config, asks for a password in InputMethodDialog, and then
 * calls the presenter. The presenter reports back through onBalanceSuccess, onBalanceFail and the
 * progress callbacks implemented here.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.contract.PurchaseLuckyContract;
import com.zalbelia.tealeaf.personal.PurchaseConfig;
import com.zalbelia.tealeaf.personal.fragment.PurchaseLuckyFragment;
import com.zalbelia.tealeaf.presenter.PurchaseBalancePresenter;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.zalbelia.tealeaf.widget.InputMethodDialog;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zero.zeroframe.tabpager.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 申购幸运单
 */
public class PurchaseLuckyActivity extends BaseActivity implements PurchaseLuckyContract.IPurchaseBalanceView {

    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.tab_head_base)
    TabLayout mTabInformation;
    @Bind(R.id.vp_base)
    ViewPager mVpInformation;
    @Bind(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @Bind(R.id.tv_total_amount)
    TextView mTvTotalAmount;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.cb_check_all)
    CheckBox mCbCheckAll;

    /**
     * Each index matches a ViewPager position (0 to 2), so pages.get(getCurrentItem()) always
     * returns the fragment on screen.
     */
    List<PurchaseLuckyFragment> pages;

    /**
     * Created in initView with this activity as its view, so settle results come back to the
     * callbacks below.
     */
    PurchaseBalancePresenter presenter;
    /**
     * Created at the end of initView and shared by all three fragments through getPurchaseConfig.
     * Selected ids and totals are read from it.
     */
    PurchaseConfig purchaseConfig;

    @Override
    protected void initView() {
        String title_all = "全部";
        String title_wait_pay = "待付款";
        String title_payed = "已支付";
        String[] titles = {title_all, title_wait_pay, title_payed};
        pages = new ArrayList<>();
        // Each fragment gets its own code, in the same order as titles, so tab i shows
        // pages.get(i).
        pages.add(PurchaseLuckyFragment.newInstance("01"));
        pages.add(PurchaseLuckyFragment.newInstance("02"));
        pages.add(PurchaseLuckyFragment.newInstance("03"));
        mTabInformation.setSelectedTabIndicatorColor(getResources().getColor(R.color.app_base_red));
        mTabInformation.setTabTextColors(getResources().getColorStateList(R.color.selector_indicator_textcolor));
        mVpInformation.setAdapter(new TabFragmentPagerAdapter<>(getSupportFragmentManager(), titles, pages));
        mTabInformation.setupWithViewPager(mVpInformation);

        presenter = new PurchaseBalancePresenter(this);
        // Resets the bar to zero totals. This is safe before purchaseConfig is created, because
        // setBottomMoney only writes text views.
        clearBottomMoney();
        purchaseConfig = new PurchaseConfig();
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setTwoToolBar(mActivity, "申购幸运单", mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_purchase_lucky;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. Without it the bus would keep delivering
        // refresh events to a destroyed activity.
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @OnClick({R.id.ll_cb_wrap, R.id.tv_total_amount})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cb_wrap:
                // The checkbox is toggled first and its new state is read back. Only the visible
                // page's fragment gets checkAll, so other tabs keep their selections.
                mCbCheckAll.setChecked(!mCbCheckAll.isChecked());
                if (mCbCheckAll.isChecked()) {
                    pages.get(mVpInformation.getCurrentItem()).checkAll(true);
                } else {
                    pages.get(mVpInformation.getCurrentItem()).checkAll(false);
                }
                break;
            case R.id.tv_total_amount:
                // A null or empty id string means nothing is selected. The user gets a snack bar
                // message and no password dialog opens.
                final String subscriptionId = purchaseConfig.getAllIds();
                if (StringUtils.isEmpty(subscriptionId)) {
                    onBalanceFail("请选择结算商品");
                    return;
                }
                InputMethodDialog dialogHelper = new InputMethodDialog(mActivity);
                dialogHelper.setOnPwdCorrectListener(new InputMethodDialog.OnPwdCorrectListener() {
                    @Override
                    public void onPwdCorrect(String encryptPwd) {
                        // The balance call runs only after the dialog reports a correct password,
                        // using the ids captured at click time.
                        presenter.balance(subscriptionId);
                    }
                });
                dialogHelper.show();
                break;
            default:
                break;
        }
    }

    @Subscribe(
            tags = {
                    @Tag("tag_refresh_purchase_total_money")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void refreshPurchaseTotalMoney(final RxBusEvent.RefreshPurchaseTotalMoney refreshPurchaseTotalMoney) {
        // The totals come from purchaseConfig, not from the event object. The event only signals
        // that a fragment changed the selection.
        setBottomMoney(purchaseConfig.getTotalMoney(), purchaseConfig.getAmount());
    }

    public void setBottomMoney(double totalMoney, long amount) {
        // Example: totalMoney 12.5 becomes "12.5" through String.valueOf before formatting with
        // the ¥ sign, and amount 3 gives "去结算(3)" on the settle button.
        mTvTotalMoney.setText(String.format("合计：%s", StringUtils.formatMoney(String.valueOf(totalMoney), "¥")));
        mTvTotalAmount.setText(String.format(Locale.CHINA, "去结算(%d)", amount));
        mTvTotalPrice.setText(StringUtils.formatMoneyComma(String.valueOf(totalMoney), "¥"));
    }

    public void clearBottomMoney() {
        setBottomMoney(0, 0);
    }

    @Override
    public void onBalanceSuccess() {
        showSnackBar(mVpInformation, "结算成功");
        // After a successful settlement, the visible page's selection and the select-all box are
        // cleared before that page reloads.
        pages.get(mVpInformation.getCurrentItem()).checkAll(false);
        mCbCheckAll.setChecked(false);
        refreshFragmentList();
    }

    @Override
    public void onBalanceFail(String displayMessage) {
        showSnackBar(mVpInformation, displayMessage);
    }

    @Override
    public void showProgress() {
        showProgress("结算中");
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    public void refreshFragmentList() {
        // The null checks guard calls made after the views are unbound. Index 2 (paid) is never
        // refreshed. For example, on tab 1 this calls pages.get(1).onRefresh().
        if (mVpInformation != null && pages != null && mVpInformation.getCurrentItem() != 2) {
            pages.get(mVpInformation.getCurrentItem()).onRefresh();
        }
    }

    /**
     * Lets fragments sync the select-all box. It does nothing once the views are unbound.
     */
    public void changeAllCheckStatus(boolean isChecked) {
        if (mCbCheckAll != null) {
            mCbCheckAll.setChecked(isChecked);
        }
    }

    public PurchaseConfig getPurchaseConfig() {
        return purchaseConfig;
    }
}
