/*
 * Shows the outcome of a quick bank payment together with a summary of the order. initView picks
 * the success or failure look from the "is_success" extra. It fills the order number, amount and
 * card description from values kept in preferences. The back key is disabled, and the sure button
 * opens the recharge screen.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.utils.IntentUtils;
import com.zero.zeroframe.utils.PreferencesUtils;

/**
 * 快捷支付成功页面
 */

public class RechargePaySuccessActivity extends BaseActivity {

    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    @Bind(R.id.imageView5)
    ImageView mImageView5;
    @Bind(R.id.success_and_fail)
    TextView mSuccessAndFail;
    @Bind(R.id.no)
    TextView mNo;
    @Bind(R.id.rlUserAccount)
    RelativeLayout mRlUserAccount;
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.rlWarning)
    RelativeLayout mRlWarning;

    @Bind(R.id.type)
    TextView mType;
    @Bind(R.id.rlVersion)
    RelativeLayout mRlVersion;
    @Bind(R.id.money)
    TextView mMoney;
    @Bind(R.id.rlLegal)
    RelativeLayout mRlLegal;
    @Bind(R.id.bank_name)
    TextView mBankName;
    @Bind(R.id.rlTermsServes)
    RelativeLayout mRlTermsServes;
    @Bind(R.id.message)
    TextView mMessage;
    @Bind(R.id.tv_pay_status)
    TextView mTvPayStatus;
    @Bind(R.id.rlMessage)
    RelativeLayout mRlMessage;
    @Bind(R.id.view)
    View mView;
    @Bind(R.id.sure)
    Button mSure;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra counts as success, which hides the failure message row.
            boolean isSuccess = intent.getBooleanExtra("is_success", true);
            if (isSuccess) {
                mImageView5.setImageResource(R.drawable.success_pay);
                mTvPayStatus.setText("支付成功");
                mRlMessage.setVisibility(View.GONE);
            } else {
                mImageView5.setImageResource(R.drawable.fail_pay);
                mTvPayStatus.setText("支付失败");
                mRlMessage.setVisibility(View.VISIBLE);
                // On failure the message row is shown, holding the text saved under the "show_bug"
                // preference.
                mMessage.setText(PreferencesUtils.getString("show_bug"));
            }
        }
        mNo.setText(PreferencesUtils.getString("spbill_no"));
        mName.setText("示例商店");
        String type = "账户充值";
        mType.setText(type);
        // A stored money value of "50" is shown as "50元".
        mMoney.setText(String.format("%s元", PreferencesUtils.getString("money")));


        // Only a stored card_type of "1" means a debit card; any other value is labelled as a
        // credit card. With card_type "1" and card_tail "1234", the line reads as the bank name
        // followed by "(储蓄卡）尾号1234".
        String cardType = PreferencesUtils.getString("card_type").equals("1") ? "储蓄卡" : "信用卡";
        String endNumber = PreferencesUtils.getString("card_tail");
        mBankName.setText(PreferencesUtils.getString("bank_name") + "(" + cardType + "）尾号" + endNumber);
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setNotLeftToolBar(mActivity, "快捷支付", mToolBar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_recharge_pay_success;
    }

    /**
     * Left empty so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @OnClick(R.id.sure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure:
                // Opens RechargeActivity again through IntentUtils.
                IntentUtils.toActivity(this, RechargeActivity.class);
                break;
        }
    }
}
