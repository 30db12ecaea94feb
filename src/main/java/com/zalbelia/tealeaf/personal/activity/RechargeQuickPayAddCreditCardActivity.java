/*
 * Lets the user add the details needed to bind a credit card for quick-pay recharge. initView
 * shows the card number and logo passed in the intent, the bank name, and the stored user's ID
 * number. Tapping the date row opens a picker whose confirm handler turns the chosen expiry into a
 * display form and a request form. The submit button checks phone, expiry and security code, then
 * calls QuickPayUtils.bindQuickPay. On success it saves the card id under "cardid" and hands the
 * response data to QuickPayUtils.toRechargeEnter.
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
import com.zalbelia.tealeaf.widget.timeview.DateTimeQuickPayDialog;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.utils.PreferencesUtils;

import rx.functions.Action1;

public class RechargeQuickPayAddCreditCardActivity extends BaseActivity {

  @Bind(R.id.tool_bar) Toolbar mToolBar;
  @Bind(R.id.bank_img) ImageView mBankImg;
  @Bind(R.id.bank_name) TextView mBankName;
  @Bind(R.id.bank_number) TextView mBankNumber;
  @Bind(R.id.li_change_bankcard) LinearLayout mLiChangeBankcard;
  @Bind(R.id.bank_identity_card) TextView mBankIdentityCard;
  @Bind(R.id.date) TextView mDate;
  @Bind(R.id.phone) DeleteEditText mPhone;
  @Bind(R.id.btn) Button mBtn;
  @Bind(R.id.cvv) DeleteEditText cvv;

  /**
   * Read from the "to_bankcard" extra and stays null when there is no intent. It is sent with the
   * bind request and saved after a successful bind.
   */
  String cardId;
  /**
   * Expiry in yyMM form, as sent to the bind request. It is assigned only in the picker's confirm
   * handler.
   */
  String time;
  /**
   * Kept in a field so the confirm handler can read the picked date and close the dialog. A new
   * dialog is built on every tap.
   */
  DateTimeQuickPayDialog mDialog;

  @Override protected void initView() {
    Intent intent = getIntent();
    // Card number and logo come only from the intent. Bank name and ID number below are filled in
    // either way.
    if (intent != null) {
      cardId = intent.getStringExtra("to_bankcard");
      mBankNumber.setText(QuickPayUtils.getCardNumber(cardId));
      GlideUtils.loadKchartImg(Glide.with(this), intent.getStringExtra("bank_logo")).into(mBankImg);
    }

    mBankName.setText(QuickPayUtils.getBankName());
    mBankIdentityCard.setText(DaoHelper.getInstance().getUser().getIdNumber());
  }

  @Override protected void initToolBar() {
    ToolbarUtils.setTwoToolBar(mActivity, "添加银行卡", mToolBar);
  }

  @Override protected int setBaseContentView() {
    return R.layout.activity_recharge_quick_pay_add_credit_card;
  }

  @OnClick({ R.id.ll_time, R.id.btn, R.id.date }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_time:
      case R.id.date:
        // Passes the expiry currently shown in mDate to the dialog when it opens.
        mDialog = new DateTimeQuickPayDialog(mContext, mDate.getText().toString(),
            new View.OnClickListener() {
              @Override public void onClick(View v) {
                try {
                  // Picked date is "month/year"; shown as MM/yy and sent as yyMM
                  String[] date = mDialog.getDate().split("/");
                  String month = date[0];
                  // 0 + month is string concatenation, so a one-digit month gets a leading zero:
                  // "3" becomes "03".
                  if (month.length() == 1) {
                    month = 0 + month;
                  }
                  // Keeps the last two characters of the year. For "3/2027": month "03", year
                  // "27", mDate shows "03/27" and time becomes "2703".
                  String year = date[1].substring(date[1].length() - 2, date[1].length());
                  mDate.setText(month + "/" + year);
                  time = year + month;
                  mDialog.cancel();
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            });
        mDialog.show();
        break;
      case R.id.btn:
        // Fields are checked in this order and only the first empty one gets a snackbar, anchored
        // on that field.
        if (mPhone.getText().toString().trim().equals("")) {
          showSnackBar(mPhone, "请输入手机号码");
        } else if (mDate.getText().toString().trim().equals("")) {
          showSnackBar(mDate, "请选择信用卡有效期");
        } else if (cvv.getText().toString().trim().equals("")) {
          showSnackBar(cvv, "请输入信用卡背面的3位安全码");
        } else {
          showProgress("");
          // The card id, trimmed phone, security code and yyMM expiry go to the bind request. The
          // progress indicator shown just before is hidden on every outcome below.
          QuickPayUtils.bindQuickPay(cardId, mPhone.getText().toString().trim(), cvv.getText().toString(),time)
              .subscribe(new Action1<BindQuickPayApplyResponse>() {
                @Override public void call(BindQuickPayApplyResponse bindQuickPayApplyResponse) {
                  hideProgress();
                  // The card id is saved before leaving for the recharge screen.
                  PreferencesUtils.putString("cardid", cardId);
                  QuickPayUtils.toRechargeEnter(mActivity, bindQuickPayApplyResponse.getData());
                }
              }, new AbsErrorAction() {
                @Override protected void onResultError(ApiException ex) {
                  hideProgress();
                  showSnackBar(mToolBar, ex.getDisplayMessage());
                }

                // For exceptions the progress indicator is hidden without showing any message.
                @Override protected void onException(ApiException ex) {
                  hideProgress();
                }
              });
        }
        break;
    }
  }
}
