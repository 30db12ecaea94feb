/*
 * Binds a debit card for quick-pay recharge when only a phone number is needed. initView shows the
 * card number and logo from the intent, the bank name and the stored user's trimmed ID number. The
 * button checks that a phone was entered, then calls the two-argument QuickPayUtils.bindQuickPay.
 * On success it saves the card id under "cardid" and passes the response data to
 * QuickPayUtils.toRechargeEnter; on failure it hides the progress indicator.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.network.response.BindQuickPayApplyResponse;
import com.zalbelia.tealeaf.personal.QuickPayUtils;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.GlideUtils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.utils.PreferencesUtils;

import rx.functions.Action1;

public class RechargeQuickPayAddDepositCardActivity extends BaseActivity {

  @Bind(R.id.tool_bar) Toolbar mToolBar;
  @Bind(R.id.bank_img) ImageView mBankImg;
  @Bind(R.id.bank_name) TextView mBankName;
  @Bind(R.id.bank_number) TextView mBankNumber;
  @Bind(R.id.li_change_bankcard) LinearLayout mLiChangeBankcard;
  @Bind(R.id.bank_identity_card) TextView mBankIdentityCard;
  @Bind(R.id.phone) DeleteEditText mPhone;
  @Bind(R.id.btn) Button mBtn;

  /**
   * Taken from the "to_bankcard" extra, used for the request, and saved once binding succeeds. It
   * stays null when the activity has no intent.
   */
  String cardId;

  @Override protected void initView() {
    Intent intent = getIntent();
    if (intent != null) {
      cardId = intent.getStringExtra("to_bankcard");
      mBankNumber.setText(QuickPayUtils.getCardNumber(cardId));
      GlideUtils.loadKchartImg(Glide.with(this), intent.getStringExtra("bank_logo")).into(mBankImg);
    }

    mBankName.setText(QuickPayUtils.getBankName());
    // Unlike the credit-card screen, the ID number is trimmed before it is shown.
    mBankIdentityCard.setText(DaoHelper.getInstance().getUser().getIdNumber().trim());
  }

  @Override protected void initToolBar() {
    ToolbarUtils.setThreeMessageToolBar(mActivity, "添加银行卡", mToolBar);
  }

  @Override protected int setBaseContentView() {
    return R.layout.activity_recharge_quick_pay_add_deposit_card;
  }

  /**
   * Only the button is wired here, so the switch has a single case.
   */
  @OnClick(R.id.btn) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn:
        // The only required field is the phone number; an empty or blank entry shows a snackbar
        // and sends nothing.
        if (mPhone.getText().toString().trim().equals("")) {
          showSnackBar(mPhone, "请输入手机号码");
        } else {
          showProgress("");
          // Unlike the credit-card request, no expiry or security code is sent, only the card id
          // and the trimmed phone.
          QuickPayUtils.bindQuickPay(cardId, mPhone.getText().toString().trim())
              .subscribe(new Action1<BindQuickPayApplyResponse>() {
                @Override public void call(BindQuickPayApplyResponse bindQuickPayApplyResponse) {
                  hideProgress();
                  // The card id is stored before moving on to the recharge screen.
                  PreferencesUtils.putString("cardid", cardId);
                  QuickPayUtils.toRechargeEnter(mActivity, bindQuickPayApplyResponse.getData());
                }
              }, new AbsErrorAction() {
                @Override protected void onResultError(ApiException ex) {
                  hideProgress();
                  showSnackBar(mToolBar, ex.getDisplayMessage());
                }

                // Exceptions only end the progress indicator. Result errors above also show the
                // server's display message on the toolbar.
                @Override protected void onException(ApiException ex) {
                  hideProgress();
                }
              });
        }
        break;
    }
  }
}
