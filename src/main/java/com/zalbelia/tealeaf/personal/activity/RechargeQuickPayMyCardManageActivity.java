/*
 * Shows one bank card passed in through the intent and lets the user delete it through a dialog
 * attached to the toolbar. The name, masked number and limits come from the card first. The limits
 * are then replaced by values fetched for the card's bank. The dialog calls back into onGetData,
 * and only the delete choice sends an unbind request. On success, the screen closes.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.BankCardUnbindRequest;
import com.zalbelia.tealeaf.network.response.AddBankCardListResponse;
import com.zalbelia.tealeaf.network.response.BankCardQuotaResponse;
import com.zalbelia.tealeaf.personal.QuickPayUtils;
import com.zalbelia.tealeaf.personal.dialog.QuickChargeDeleteDialog;
import com.zalbelia.tealeaf.utils.GlideUtils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;

import rx.functions.Action1;

/**
 * 我的银行卡管理页面
 */
public class RechargeQuickPayMyCardManageActivity extends BaseActivity implements QuickChargeDeleteDialog.OnGetListener {

    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    @Bind(R.id.bank_img)
    ImageView mBankImg;
    @Bind(R.id.bank_name)
    TextView mBankName;
    @Bind(R.id.bank_number)
    TextView mBankNumber;
    @Bind(R.id.li_change_bankcard)
    LinearLayout mLiChangeBankcard;
    @Bind(R.id.single_pay_limitation)
    TextView mSinglePayLimitation;
    @Bind(R.id.daily_pay_limitation)
    TextView mDailyPayLimitation;
    /**
     * Set only from the "bank_info" extra. The quota request and the unbind request both read it.
     */
    AddBankCardListResponse.BankCardInfo cardInfo;

    @Override
    protected void initToolBar() {
        QuickChargeDeleteDialog deleteDialog = new QuickChargeDeleteDialog(mContext, this);
        Window window = deleteDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // Setting y to the full screen height pushes the dialog to the bottom edge. The toolbar
        // helper receives the positioned dialog.
        lp.y = getWindowManager().getDefaultDisplay().getHeight();
        deleteDialog.onWindowAttributesChanged(lp);
        ToolbarUtils.setQuickToolBar(mActivity, "我的银行卡", mToolBar, deleteDialog);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_recharge_quick_pay_my_card_manage;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            cardInfo = (AddBankCardListResponse.BankCardInfo) intent.getSerializableExtra("bank_info");
            // The card extra must be present and its account must have at least four characters
            // for the tail to be cut.
            String bankNumber = cardInfo.getAccount();
            // For example, account "6222000011112222" becomes "尾号为2222储蓄卡".
            bankNumber = "尾号为" + bankNumber.substring(bankNumber.length() - 4, bankNumber.length()) + "储蓄卡";
            mBankName.setText(cardInfo.getBankName());
            mBankNumber.setText(bankNumber);
            // These limits are shown straight away and are replaced once bankCardQuota answers.
            mSinglePayLimitation.setText(cardInfo.getSingleQuota());
            mDailyPayLimitation.setText(cardInfo.getDayQuota());
            GlideUtils.loadKchartImg(Glide.with(this), cardInfo.getBankLogo()).into(mBankImg);
        }
        bankCardQuota();
    }

    /**
     * 获取银行卡定额
     */
    private void bankCardQuota() {
        // The limits are requested by bank name. A response without data blanks both limits. Both
        // error callbacks are empty, so the limits already taken from the card stay on screen.
        HttpUtils.getInstance()
                .bankCardQuota(cardInfo.getBankName())
                .subscribe(new Action1<BankCardQuotaResponse>() {
                    @Override
                    public void call(BankCardQuotaResponse bankCardQuotaResponse) {
                        BankCardQuotaResponse.DataBean dataBean = bankCardQuotaResponse.getData();
                        mSinglePayLimitation.setText(dataBean == null ? "" : dataBean.getSingleQuota());
                        mDailyPayLimitation.setText(dataBean == null ? "" : dataBean.getDay_quota());
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                    }
                });
    }

    @Override
    public void onGetData(String commentContent) {
        // Only the "删除" choice from the dialog sends a request. Any other text does nothing.
        if (commentContent.equals("删除")) {
            BankCardUnbindRequest request = new BankCardUnbindRequest();
            // A missing card sends empty strings for the id and the signing number.
            request.setId(cardInfo == null ? "" : cardInfo.getAccountId());
            request.setSign_sn(cardInfo == null ? "" : cardInfo.getSignSn());
            request.setSp_userid(QuickPayUtils.getVCode());
            request.setSign_status(cardInfo.getSignStatus());
            HttpUtils.getInstance()
                    .binkCardUnbind(request)
                    .subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse baseResponse) {
                            // The message is shown and then the screen finishes, which returns to
                            // the previous screen.
                            showSnackBar(mToolBar, "删除成功");
                            finish();
                        }
                    }, new AbsErrorAction() {
                        @Override
                        protected void onException(ApiException ex) {
                        }

                        @Override
                        protected void onResultError(ApiException ex) {
                            showSnackBar(mToolBar, ex.getDisplayMessage());
                        }
                    });
        }
    }
}
