/*
 * Lets the user enter the six-digit SMS code for a quick-pay charge and then confirms the payment
 * with the server. initView reads the signing number, bill number and list id from the launching
 * intent. It also reads the amount and card details from preferences, and the same values are
 * reused by each request. As soon as six digits are entered, either the bind-and-pay request or
 * the plain pay request is sent, depending on the is_bind extra. The server's answer decides
 * whether the result screen opens or an error is shown. The resend button asks for a new SMS and
 * starts its countdown.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.BindQuickPayEnsureRequest;
import com.zalbelia.tealeaf.network.request.QuickPayEnsureRequest;
import com.zalbelia.tealeaf.network.request.QuickSendSmsRequest;
import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zalbelia.tealeaf.network.response.QuickPayEnsureResponse;
import com.zalbelia.tealeaf.personal.QuickPayUtils;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.GetCodeButton;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zalbelia.tealeaf.widget.InputViewLinearLayout;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;
import com.zero.zeroframe.utils.IntentUtils;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.util.Locale;

import rx.functions.Action1;

public class RechargeQuickPayEnterCodeActivity extends BaseActivity {

    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    @Bind(R.id.success)
    CheckBox mSuccess;
    @Bind(R.id.momey)
    TextView mMomey;
    @Bind(R.id.card)
    TextView mCard;
    @Bind(R.id.pass)
    InputViewLinearLayout pass;
    @Bind(R.id.tv_resend)
    GetCodeButton tv_resend;
    /**
     * Chooses between bindQuickPay and quickPay when a full code has been entered.
     */
    boolean isBind;
    String signSn;
    String spbillNo;
    private String listId;
    HelpCenterDialog dialog;

    @Override
    protected void initToolBar() {
        ToolbarUtils.setQuickPayToolBar(mActivity, "快捷支付", mToolBar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_recharge_quick_pay_enter_code;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to true, so the bind flow is the default. If there is no
            // intent at all, none of these fields is set: isBind stays false and the three strings
            // stay null.
            isBind = intent.getBooleanExtra("is_bind", true);
            signSn = intent.getStringExtra("sign_sn");
            spbillNo = intent.getStringExtra("spbill_no");
            listId = intent.getStringExtra("listid");
        }
        // Six matches the length checked in afterTextChanged, which triggers submission.
        pass.setPasswordLength(6);
        pass.setBorderRadius(0);
        pass.setFocusable(true);
        pass.setFocusableInTouchMode(true);
        // Focus is requested so the code can be typed as soon as the screen opens.
        pass.requestFocus();
        mSuccess.setText("支付验证码已经发送至该卡开户手机号，请注意查收");
        // The amount comes from the "money" preference. For example, "100.00" is shown as "¥
        // 100.00".
        mMomey.setText(String.format(Locale.CHINA, "¥ %s", PreferencesUtils.getString("money")));
        // The card is shown as bank name, the tail digits in parentheses, then the card kind. For
        // example, "1234" with card_type "1" shows "(1234)储蓄卡". Any other card_type value gets
        // "信用卡".
        mCard.setText(String.format(Locale.CHINA, "%s(%s)%s", PreferencesUtils.getString("bank_name"), PreferencesUtils.getString("card_tail"),
                PreferencesUtils.getString("card_type").equals("1") ? "储蓄卡" : "信用卡"));
        pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, and a request goes out only when the trimmed text is
                // exactly six characters long. Deleting a digit and typing it again reaches six a
                // second time, which sends another request.
                if (pass.getText().toString().trim().length() == 6) {
                    // The keyboard is hidden before the request starts, so it does not cover the
                    // progress indicator or the next screen.
                    StringUtils.hideKeyboard(mContext, pass);
                    if (isBind) {
                        bindQuickPay();
                    } else {
                        quickPay();
                    }
                }
            }
        });
        tv_resend.setClickable(true);
        tv_resend.setOnClickListener(new GetCodeButton.onClickListener() {
            @Override
            public boolean validate() {
                return true;
            }

            @Override
            public void onClick() {
                quickSendSms();
            }
        });
        tv_resend.setOnGetDataListener(new GetCodeButton.OnGetDataListener() {
            @Override
            public void onGetData(GetCodeResponse.GetCodeInfo getCodeInfo) {
                // Adding "" turns the verification code into a string before it is saved. The
                // message id is saved next to it.
                PreferencesUtils.putString("VerificationCode", getCodeInfo.getVerificationCode() + "");
                PreferencesUtils.putString("MessageId", getCodeInfo.getMessageId());
            }
        });
    }

    /**
     * Clearing the input first means the code already typed cannot be submitted alongside the new
     * one. The empty text is shorter than six, so the watcher does not fire a request.
     */
    @OnClick(R.id.tv_resend)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_resend:
                pass.setText("");
                quickSendSms();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // After this screen closes, the recharge screen is opened with is_success set to true.
        super.onBackPressed();
        IntentUtils.toActivity(mActivity, RechargeActivity.class, "is_success", true);
    }

    //发送验证码接口
    private void quickSendSms() {
        // The SMS is requested for the same signing number and bill number used by the confirm
        // calls. On success, the button is given a new, empty GetCodeInfo with the recharge code
        // type, and its countdown starts. Both kinds of error hide the progress indicator and show
        // the server's message.
        showProgress("");
        QuickSendSmsRequest quickSendSmsRequest = new QuickSendSmsRequest();
        quickSendSmsRequest.setSign_sn(signSn);
        quickSendSmsRequest.setSpbillno(spbillNo);
        quickSendSmsRequest.setSp_userid(QuickPayUtils.getVCode());
        HttpUtils.getInstance()
                .quickSendSms(quickSendSmsRequest)
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        hideProgress();
                        GetCodeResponse.GetCodeInfo getCodeInfo = new GetCodeResponse.GetCodeInfo();
                        tv_resend.setCodeInfo(getCodeInfo, Constants.GET_RECHANRGE_CODE);
                        tv_resend.startTime();
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        hideProgress();
                        showSnackBar(mToolBar, ex.getDisplayMessage());
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        hideProgress();
                        showSnackBar(mToolBar, ex.getDisplayMessage());
                    }
                });
    }

    private void bindQuickPay() {
        // The bind confirmation sends the entered code, the intent values, the user id, and the
        // amount, bank name, card type and card id from preferences. The five possible outcomes
        // are as follows. If there is no data, the success screen opens. If the retcode is
        // "success" in any letter case, the success screen opens. Any other retcode shows a
        // wrong-code message and stays on this screen. A network exception shows the message. A
        // result error opens the result screen with is_success false.
        showProgress("");
        BindQuickPayEnsureRequest bindQuickPayEnsureRequest = new BindQuickPayEnsureRequest();
        bindQuickPayEnsureRequest.setSms_code(pass.getPassText());
        bindQuickPayEnsureRequest.setSign_sn(signSn);
        bindQuickPayEnsureRequest.setSpbillno(spbillNo);
        bindQuickPayEnsureRequest.setMoney(PreferencesUtils.getString("money"));
        bindQuickPayEnsureRequest.setUser_no(DaoHelper.getInstance().getUserId());
        bindQuickPayEnsureRequest.setBankName(PreferencesUtils.getString("bank_name"));
        bindQuickPayEnsureRequest.setSp_userid(QuickPayUtils.getVCode());
        bindQuickPayEnsureRequest.setCard_type(PreferencesUtils.getString("card_type"));
        bindQuickPayEnsureRequest.setListid(listId);
        bindQuickPayEnsureRequest.setCardid(PreferencesUtils.getString("cardid"));
        // The bill number is saved before the request is sent, so it is stored whatever the
        // outcome.
        PreferencesUtils.putString("spbill_no", spbillNo);
        HttpUtils.getInstance()
                .bindQuickPayEnsure(bindQuickPayEnsureRequest)
                .subscribe(new Action1<QuickPayEnsureResponse>() {
                    @Override
                    public void call(QuickPayEnsureResponse response) {
                        hideProgress();
                        QuickPayEnsureResponse.ResultInfo resultInfo = response.getData();
                        if (resultInfo != null) {
                            // The match ignores case, so "SUCCESS" and "Success" both count as
                            // success.
                            if (resultInfo.getRetcode().equalsIgnoreCase("success")) {
                                IntentUtils.toActivity(mActivity, RechargePaySuccessActivity.class, "is_success", true);
                            } else {
                                showSnackBar(mToolBar, "验证码错误");
                            }
                        } else {
                            // A response that carries no data is treated as a successful payment.
                            IntentUtils.toActivity(mActivity, RechargePaySuccessActivity.class, "is_success", true);
                        }
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        hideProgress();
                        showSnackBar(mToolBar, ex.getDisplayMessage());

                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        hideProgress();
                        // The server's message is saved under show_bug before the result screen
                        // opens with is_success false.
                        PreferencesUtils.putString("show_bug", ex.getDisplayMessage());
                        IntentUtils.toActivity(mActivity, RechargePaySuccessActivity.class, "is_success", false);
                    }
                });
    }

    //快捷支付
    private void quickPay() {
        // Works like bindQuickPay, but the request has no bank name or card type, and the user id
        // goes through setUserNo. The responses are handled the same way.
        showProgress("");
        QuickPayEnsureRequest quickPayEnsureRequest = new QuickPayEnsureRequest();
        quickPayEnsureRequest.setSms_code(pass.getPassText());
        quickPayEnsureRequest.setSign_sn(signSn);
        quickPayEnsureRequest.setSpbillno(spbillNo);
        quickPayEnsureRequest.setMoney(PreferencesUtils.getString("money"));
        quickPayEnsureRequest.setSp_userid(QuickPayUtils.getVCode());
        quickPayEnsureRequest.setUserNo(DaoHelper.getInstance().getUserId());
        quickPayEnsureRequest.setCardid(PreferencesUtils.getString("cardid"));
        quickPayEnsureRequest.setListid(listId);
        PreferencesUtils.putString("spbill_no", spbillNo);
        HttpUtils.getInstance()
                .quickPayEnsure(quickPayEnsureRequest)
                .subscribe(new Action1<QuickPayEnsureResponse>() {
                    @Override
                    public void call(QuickPayEnsureResponse response) {
                        hideProgress();
                        QuickPayEnsureResponse.ResultInfo resultInfo = response.getData();
                        if (resultInfo != null) {
                            if (resultInfo.getRetcode().equalsIgnoreCase("success")) {
                                IntentUtils.toActivity(mActivity, RechargePaySuccessActivity.class, "is_success", true);
                            } else {
                                showSnackBar(mToolBar, "验证码错误");
                            }
                        } else {
                            IntentUtils.toActivity(mActivity, RechargePaySuccessActivity.class, "is_success", true);
                        }
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        hideProgress();
                        showSnackBar(mToolBar, ex.getDisplayMessage());
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        hideProgress();
                        PreferencesUtils.putString("show_bug", ex.getDisplayMessage());
                        IntentUtils.toActivity(mActivity, RechargePaySuccessActivity.class, "is_success", false);
                    }
                });
    }
}
