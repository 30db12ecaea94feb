/*
 * Shows one sale item passed in by the launching screen, lets the user pick a purchase quantity,
 * and submits it after a trade-password check. initView reads the item, fills the product views
 * through updateInfo, caps the quantity entry and installs a watcher that keeps the computed total
 * in step with the entry; it then asks the presenter for account funds, which arrive in
 * refreshMoney. Clicks route through onClick, which adjusts the quantity, opens related screens or
 * starts submission. submitPurchase sends the request, and once the success dialog is dismissed
 * getList reloads the sale list to refresh the item shown.
 */
package com.zalbelia.tealeaf.home.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.UserInfo;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.contract.RefreshContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.PurchaseAdvanceRequest;
import com.zalbelia.tealeaf.network.response.PersonMoneyResponse;
import com.zalbelia.tealeaf.network.response.SaleResponse;
import com.zalbelia.tealeaf.personal.activity.FundsManagementActivity;
import com.zalbelia.tealeaf.presenter.RefreshPresenter;
import com.zalbelia.tealeaf.presenter.SalePresenter;
import com.zalbelia.tealeaf.setting.UpdateTradePwdActivity;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.GlideUtils;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.InputMethodDialog;
import com.zalbelia.tealeaf.widget.ToastDialog;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;
import com.zero.zeroframe.utils.IntentUtils;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.util.List;

import rx.functions.Action1;

/**
 * 建议采购提交
 */
public class PurchaseAdvanceApplyActivity extends BaseActivity
        implements View.OnClickListener, RefreshContract.IRefreshView{
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.imageshow)
    ImageView mImageShow;
    @Bind(R.id.tv_productNo)
    TextView mTvProductNo;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_productIntroduce)
    TextView mTvProductIntroduce;
    @Bind(R.id.tv_total)
    TextView mTvTotal;
    @Bind(R.id.tv_initialPrice)
    TextView mTvInitialPrice;
    @Bind(R.id.pb_cost)
    ProgressBar mPbCost;
    @Bind(R.id.tv_soldNumber)
    TextView mTvSoldNumber;
    @Bind(R.id.tv_goodsCirculate)
    TextView mTvGoodsCirculate;
    @Bind(R.id.tv_remainder)
    TextView mTvRemainder;
    @Bind(R.id.txtAccount)
    TextView mTxtAccount;
    @Bind(R.id.txtusemoney)
    TextView mTxtUsemoney;
    @Bind(R.id.frozenBalance)
    TextView mTxtFrozenBalance;//冻结金额
    @Bind(R.id.edmoney)
    EditText mEtMoney;
    @Bind(R.id.tv_total_money)
    TextView mTxtShowAll;
    @Bind(R.id.txtrecharge)
    TextView mTxtrecharge;//充值
    /**
     * Item received from the intent; updateInfo, the quantity controls and submission all read its
     * price, total and ids, so it must be set before those run.
     */
    SaleResponse.SaleList sale;
    /**
     * Upper bound for the typed quantity, fixed once in initView as one percent of the item total,
     * truncated to an int.
     */
    private int maxAmount;

    /**
     * Quantity last parsed by the text watcher, after clamping to maxAmount.
     */
    private int curAmount;

    RefreshPresenter presenter;
    SalePresenter salePresenter;

    @Override
    protected void initView() {
        // Created first because both the funds request at the end of initView and getList go
        // through it.
        presenter = new RefreshPresenter(this);
        Intent i = getIntent();
        if (i != null) {
            // On entry this is the only place the product views are filled; getList later reuses
            // updateInfo with fresh data.
            sale = (SaleResponse.SaleList) i.getSerializableExtra("sale_item");
            updateInfo(sale);
        }

        /**
         * 给充值文字加下划线
         */
        mTxtrecharge.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTxtrecharge.getPaint().setAntiAlias(true);// 抗锯齿

        // Example: a total of 5000 gives 50.0, stored as 50; a total below 100 truncates to 0.
        maxAmount = (int) (sale.getTotal() * 0.01);
        // The length filter allows as many characters as maxAmount has digits, two for 50, so
        // longer input is refused before the watcher sees it; a value like 75 still fits and is
        // clamped by the watcher below.
        mEtMoney.setFilters(new InputFilter[]{new InputFilter.LengthFilter(String.valueOf(maxAmount).length())});


        // The entry starts empty, so the total label is seeded with 0 until the first edit.
        if (mEtMoney.getText().toString().trim().equals("")) {
            mTxtShowAll.setText("0");
            //设置光标到文字末尾
            mEtMoney.setSelection(mEtMoney.getText().length());
        }

        mEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text counts as zero, so clearing the box resets the total instead of
                // parsing an empty string.
                if (s.toString().trim().equals("")) {
                    curAmount = 0;
                } else {
                    curAmount = Integer.valueOf(mEtMoney.getText().toString().trim());
                }

                // Example with maxAmount 50: typing 75 rewrites the text to 50, which fires this
                // watcher again; that nested pass finds 50 not above 50 and leaves the text alone,
                // so the rewrite does not loop.
                if (curAmount > maxAmount) {
                    mEtMoney.setText("" + maxAmount);
                    //设置光标到文字末尾
                    mEtMoney.setSelection(mEtMoney.getText().length());
                    curAmount = maxAmount;
                } else {
                    // Re-reads the box rather than s so the value matches the text actually shown.
                    if (mEtMoney.getText().toString().equals("")) {
                        curAmount = 0;
                    } else {
                        curAmount = Integer.valueOf(mEtMoney.getText().toString());
                    }
                }
                // Total is unit price times quantity as a double, e.g. price 12.5 and quantity 4
                // shows 50.0.
                mTxtShowAll.setText(String.valueOf(Double.valueOf(sale.getSkuPrice()) * curAmount));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Funds are requested only when a stored user exists; the result comes back through
        // refreshMoney or refreshMoneyFail.
        UserInfo userInfo = DaoHelper.getInstance().getUser();
        if (userInfo != null) {
            presenter.getSubAccount();
        }

    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, getResources().getString(R.string.sale_in), mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_purchase_advance_apply;
    }

    /**
     * 提交建议采购申请
     */
    private void submitPurchase(String pwd) {
        showProgress();
        PurchaseAdvanceRequest req = new PurchaseAdvanceRequest();

        UserInfo userInfo = DaoHelper.getInstance().getUser();
        // With no stored user the request carries an empty user id rather than failing locally.
        req.setUserId((userInfo == null) ? "" : userInfo.getUserId());

        // The sku id is copied only when the item and its id are present; otherwise the request
        // leaves it unset.
        if (sale != null && sale.getId() != null)
            req.setSkuId(sale.getSkuId());
        // Reached only after onClick has rejected empty and 0 entries, so the trimmed text is
        // parsed as the quantity.
        req.setQuantity(Integer.valueOf(mEtMoney.getText().toString().trim()));
        req.setTradingPassword(pwd);

        // The first callback runs on success and the AbsErrorAction on failure; both hide the
        // progress shown above.
        HttpUtils.getInstance().submitPurchase(req).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                dismissProgress();
                // The sale list is reloaded only once the user dismisses the success dialog.
                ToastDialog toastDialog = new ToastDialog(mContext, "提交成功", new ToastDialog.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        getList();
                    }
                });
                // Clearing the entry fires the text watcher, which resets the quantity to zero and
                // the total label with it.
                mEtMoney.setText("");
                toastDialog.show();
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                dismissProgress();
                showSnackBar(mEtMoney, ex.getDisplayMessage());
            }

            @Override
            protected void onResultError(ApiException ex) {
                dismissProgress();
                showSnackBar(mEtMoney, ex.getDisplayMessage());
            }
        });
    }

    @OnClick({R.id.li, R.id.tvsubmit, R.id.txtrecharge, R.id.tv_add, R.id.tv_subtract})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.li:
                // Passes the activity name and the item id as the web_type and web_url extras, in
                // that order.
                String[] category = {"PurchaseAdvanceApplyActivity", sale.getId()};
                IntentUtils.toActivity(mActivity, AnnouncementDetailActivity.class, new String[]{"web_type", "web_url"}, category);
                break;
            case R.id.txtrecharge:
                if (((BaseActivity) mActivity).judgeLogin()) {
                    IntentUtils.toActivity(mActivity, FundsManagementActivity.class);
                }
                break;
            case R.id.tv_subtract:
                // Only a value above zero is decremented by one, so 3 becomes 2 and 0 stays 0; a
                // negative value is reset to 0.
                if (StringUtils.toInt(mEtMoney.getText().toString()) > 0) {
                    int moneyShow = Integer.valueOf(mEtMoney.getText().toString()) - 1;
                    mEtMoney.setText(String.valueOf(moneyShow));
                } else if (StringUtils.toInt(mEtMoney.getText().toString()) < 0) {
                    mEtMoney.setText("0");
                }
                // The cursor is moved to the end after each rewrite, then the total is recomputed
                // from the new text.
                mEtMoney.setSelection(mEtMoney.getText().length());
                mTxtShowAll.setText(String.valueOf(Double.valueOf(sale.getSkuPrice()) * StringUtils.toInt(mEtMoney.getText().toString().trim())));

                break;
            case R.id.tv_add:
                int money;
                // An empty box steps to 1; otherwise the step is the current value plus one.
                if (mEtMoney.getText().toString().equals("")) {
                    money = 1;
                } else {
                    money = Integer.valueOf(mEtMoney.getText().toString()) + 1;
                }
                // A step that would reach the item total is undone: with total 10 and text 9,
                // money is 10, so 9 is written back. setText also runs the watcher, which clamps
                // the value to maxAmount.
                if (money >= sale.getTotal()) {
                    mEtMoney.setText(String.valueOf(money - 1));
                } else {
                    mEtMoney.setText(String.valueOf(money));
                }
                mEtMoney.setSelection(mEtMoney.getText().length());
                mTxtShowAll.setText(String.valueOf(Double.valueOf(sale.getSkuPrice()) * StringUtils.toInt(mEtMoney.getText().toString().trim())));

                break;
            case R.id.tvsubmit: // 提交
                if (((BaseActivity) mActivity).judgeLogin()) {
                    // Empty or exactly 0 is refused before any password prompt.
                    if (TextUtils.isEmpty(mEtMoney.getText().toString().trim()) || mEtMoney.getText().toString().trim().equals("0")) {
                        showSnackBar(mEtMoney, "购买数量不能为0");
                    } else {
                        // Example: with a total of 1000 the limit is 100.0, so 150 is refused
                        // while 100 passes.
                        if (sale != null && Integer.valueOf(mEtMoney.getText().toString().trim()) > (sale.getTotal() * 0.1)) {
                            showSnackBar(mEtMoney, "购买数量不能大于购买总量");
                        } else {
                            // Without a trade password set, the user is sent to set one instead of
                            // being prompted.
                            if (DaoHelper.getInstance().getIsTrade()) {
                                // The dialog hands back the password already encrypted, and only
                                // that value is passed on to submitPurchase.
                                InputMethodDialog dialogHelper = new InputMethodDialog(this);
                                dialogHelper.setOnPwdCorrectListener(new InputMethodDialog.OnPwdCorrectListener() {
                                    @Override
                                    public void onPwdCorrect(String encryptPwd) {
                                        submitPurchase(encryptPwd);
                                    }
                                });
                                dialogHelper.show();
                            } else {
                                showSnackBar(mEtMoney, "请设置交易密码！");
                                IntentUtils.toActivity(mActivity, UpdateTradePwdActivity.class);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * 出售列表
     */
    private void getList() {
        // Requests 20 entries starting at index 0 and refreshes the shown item when an entry
        // matches it.
        HttpUtils.getInstance().getSaleList(0, 20).
                subscribe(new Action1<SaleResponse>() {
                    @Override
                    public void call(SaleResponse saleResponse) {
                        List<SaleResponse.SaleList> saleList = saleResponse.getData();
                        if (saleList != null) {
                            if (saleList.size() != 0){
                                for (int i = 0; i < saleList.size(); i++) {
                                    String teaId = saleList.get(i).getProductNo();
                                    // Matching is by product number against the item shown, so the
                                    // entry with the same number replaces the displayed details.
                                    if (teaId.equals(sale.getProductNo())) {
                                        updateInfo(saleList.get(i));
                                    }
                                    presenter.getSubAccount();
                                }
                            }
                        }
                    }
                }, new AbsErrorAction() {
                    // Failures are ignored here, leaving the previous details on screen.
                    @Override
                    protected void onException(ApiException ex) {
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                    }
                });
    }

    private void updateInfo(SaleResponse.SaleList saleList) {
        //预售单价
        mTvInitialPrice.setText(String.format("预售单价:¥%.2f", Double.valueOf(saleList.getSkuPrice())) + "/" + saleList.getUnit());
        mTvTotal.setText(String.format("商品总量:%d", saleList.getTotal()) + saleList.getUnit());
        mTvProductIntroduce.setText(saleList.getProductIntroduce());
        mTvProductIntroduce.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvName.setText(saleList.getName());
        mTvProductNo.setText(saleList.getProductNo());

        // A zero sales volume or total shows -- instead of a 0 with its unit.
        if (saleList.getSalesVolume() == 0) {
            mTvSoldNumber.setText("--");
        } else {
            mTvSoldNumber.setText(saleList.getSalesVolume() + saleList.getUnit());
        }
        if (saleList.getTotal() == 0) {
            mTvGoodsCirculate.setText("--");
        } else {
            mTvGoodsCirculate.setText(saleList.getTotal() + saleList.getUnit());
        }

        // Remainder shows the absolute gap between total and sales volume, e.g. total 500 and
        // volume 120 shows 380 with the unit.
        if (saleList.getSalesVolume() - saleList.getTotal() < 0) {
            mTvRemainder.setText(saleList.getTotal() - saleList.getSalesVolume() + saleList.getUnit());
        } else {
            mTvRemainder.setText(saleList.getSalesVolume() - saleList.getTotal() + saleList.getUnit());
        }

        setProgressBarVisibility(true);
        // 进度条最大值
        mPbCost.setMax((int) saleList.getGoodsCirculate());
        // 当前进度
        mPbCost.setProgress((int) (double) saleList.getSoldNumber());
        GlideUtils.loadKchartImg(Glide.with(this),sale.getCover()).into(mImageShow);
    }

    @Override
    public void refreshMoney(PersonMoneyResponse personMoneyResponse) {
        // The labels change only when StringUtils.isEmpty reports the data as not empty; otherwise
        // the previous values remain.
        PersonMoneyResponse.PersonMoney personMoney = personMoneyResponse.getData();
        if (!StringUtils.isEmpty(personMoney)) {
            mTxtFrozenBalance.setText("冻结资金:¥" + StringUtils.formatMoney(personMoney.getTotalFreezeAmount(), ""));
            mTxtUsemoney.setText("可用资金:¥" + StringUtils.formatMoney(personMoney.getTotalBalance(), ""));
            mTxtAccount.setText("账户资金:¥" + StringUtils.formatMoney(personMoney.getTotalAssets(), ""));
            // Stores available plus frozen funds as the first value, summed as BigDecimal so the
            // decimals stay exact (100.50 and 20 give 120.50), followed by the frozen,
            // transfer-out and available amounts as received.
            DaoHelper.getInstance().updateAllMoney("" + StringUtils.toBigDecimal(personMoney.getTotalBalance()).add(StringUtils.toBigDecimal(personMoney.getTotalFreezeAmount())), personMoney.getTotalFreezeAmount(), personMoney.getTotalTranOutAmount(), personMoney.getTotalBalance());
        }
    }

    @Override
    public void refreshMoneyFail(String displayMessage) {
        // Anchored on the available-funds label because the failure concerns the funds request.
        showSnackBar(mTxtUsemoney, displayMessage);
    }

    @Override
    public void showProgress() {
        // Overrides the base progress hook so every caller, including submitPurchase, shows the
        // submitting message.
        showProgress(getString(R.string.is_submitting));
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

}
