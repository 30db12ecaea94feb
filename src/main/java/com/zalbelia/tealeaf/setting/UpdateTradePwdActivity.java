/*
 * Screen for setting a trade password. It shows the stored user's mobile number and gets a
 * verification code either by SMS, after a picture-code dialog, or by voice call. It then checks
 * the two password entries and submits them through the presenter. Each code request first fetches
 * a message key from HttpUtils, then passes the number and key to the presenter, whose callbacks
 * store the code info in GetCodeButton, and updateTradePwd later reads the messageId from that
 * button. While the screen is started, a broadcast receiver takes a code from incoming message
 * bodies and hands it to a Handler that fills the captcha field and submits.
 */
package com.zalbelia.tealeaf.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.UserInfo;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.contract.UpdateTradePasswordContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zalbelia.tealeaf.network.response.GetMessageVerifyKeyGResponse;
import com.zalbelia.tealeaf.presenter.UpdateTradePasswordPresenter;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.utils.Utils;
import com.zalbelia.tealeaf.widget.CodeDialog;
import com.zalbelia.tealeaf.widget.GetCodeButton;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zalbelia.tealeaf.widget.ToastDialog;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.utils.IntentUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.functions.Action1;

public class UpdateTradePwdActivity extends BaseActivity implements
        UpdateTradePasswordContract.IUpdateTradePasswordView {

    /**
     * Used both for the IntentFilter and for the action check in onReceive, so only broadcasts
     * with this exact action are processed.
     */
    private static final String ACTION = "android.provider.Telephony.UpdateTradePwdActivity";

    @Bind(R.id.tradenewPassword)//密码
            EditText tradenewPassword;

    @Bind(R.id.tradephonenumber)//手机号码
            TextView tradephonenumber;

    @Bind(R.id.tradepwdSave) //保存
            Button tradepwdSave;

    @Bind(R.id.tradeetCaptcha)//验证码
            EditText tradeEtCaptcha;

    @Bind(R.id.tradebtnLoginpwd)//获取验证码
    GetCodeButton btnTradePwd;

    @Bind(R.id.et_again_pwd)//再次输入
    EditText etAgainPwd;



    @Bind(R.id.tradeupdatecall)//拨打客服
    LinearLayout updatecall;

    @Bind(R.id.title)
    TextView mTxtitle;

    @Bind(R.id.tool_bar)//toolbar
    Toolbar mToolbar;

    @Bind(R.id.showVoice)
    TextView showVoice;

    private String title;

    /**
     * Picture-code dialog shown before an SMS code is requested; it is built in initCodeDialog, so
     * it is null until initView has run.
     */
    CodeDialog codeDialog;

    /**
     * Kept in a field so the button listener of the voice-notice dialog can dismiss that same
     * instance.
     */
    HelpCenterDialog dialog;
    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "设置交易密码", mToolbar);
    }

    public void initCodeDialog() {
        // On confirm the dialog closes and the typed text is compared case-insensitively to the
        // code the dialog generated; only a match goes on to request a message key, and a mismatch
        // just closes it.
        codeDialog = new CodeDialog(UpdateTradePwdActivity.this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                codeDialog.dismiss();
                if (codeDialog.getCodeStr().equalsIgnoreCase(codeDialog.getCodeUtil())) {
                    getMessageVerifyKey();
                }
            }
        }, getResources().getString(R.string.phone_num), CodeDialog.Style.TWO_BUTTON);

    }

    public void getMessageVerifyKey() {
        // Two-step request: the key returned by the server is stored in pwdKey and sent with the
        // trimmed phone number to the presenter, whose result arrives in onGetCodeSuccess or
        // onGetCodeFail; the error overrides here add no handling.
        HttpUtils.getInstance().getMessageVerifyKey().subscribe(new Action1<GetMessageVerifyKeyGResponse>() {
            @Override
            public void call(GetMessageVerifyKeyGResponse getMessageVerifyKeyGResponse) {
                pwdKey = getMessageVerifyKeyGResponse.getData();
                presenter.getCodeInfo(tradephonenumber.getText().toString().trim(), pwdKey);
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException baseResponse) {
            }

            @Override
            protected void onResultError(ApiException baseResponse) {
            }
        });
    }

    UpdateTradePasswordPresenter presenter;

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_updatetradpwd;
    }



    @Override
    protected void initView() {
        title = getResources().getString(R.string.phone_num);
        mTxtitle.setText(title);
        //赋值手机号
        UserInfo userInfo = DaoHelper.getInstance().getUser();
        // With no stored user the number is empty, and the code button's validate then stops with
        // the not_null message.
        tradephonenumber.setText(userInfo == null ? "" : userInfo.getMobile());
        //获取按钮可点击
        btnTradePwd.setClickable(true);
        //密文显示
        tradenewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etAgainPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // The presenter is created here, so any path that calls it depends on initView having run
        // first.
        presenter = new UpdateTradePasswordPresenter(this);
        btnTradePwd.setOnClickListener(new GetCodeButton.onClickListener() {
            @Override
            public void onClick() {
                // The dialog opens only while the button is clickable; onGetCodeFail and onClick
                // treat a non-clickable button as a running countdown.
                if (btnTradePwd.isClickable()) {
                    codeDialog.show();
                }
            }

            @Override
            public boolean validate() {
                // The empty check comes before the format check so an empty field gets its own
                // message.
                if (tradephonenumber.getText().toString().trim().equals("")) {
                    showSnackBar(tradephonenumber, getResources().getString(R.string.not_null));
                    return false;
                } else if (!Utils.checkMobile(tradephonenumber.getText().toString().trim())) {
                    showSnackBar(tradephonenumber, getResources().getString(R.string.put_into_phone));
                    return false;
                }

                return true;
            }
        });
        Utils.setBrText(showVoice, showVoice.getText().toString());
        initCodeDialog();
        // Resetting on every dismiss means the next show presents a fresh picture, whether the
        // user confirmed or cancelled.
        codeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                codeDialog.resetPicture();
            }
        });
    }



    @Override
    protected void initListener() {
        super.initListener();
    }

    //注册广播
    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground, so the previous receiver is
        // dropped first and only one stays registered.
        if (mSMSBroadcastReceiver != null) {
            unregisterReceiver(mSMSBroadcastReceiver);
        }
        //注册短信广播接收器
        mSMSBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("android.provider.Telephony.UpdateTradePwdActivity")) {
                    Bundle bundle = intent.getExtras();
                    // The pdus extra holds the raw message parts; each one is decoded with
                    // createFromPdu before its body is read.
                    Object messages[] = (Object[]) bundle.get("pdus");
                    SmsMessage smsMessage[] = new SmsMessage[messages.length];
                    for (int n = 0; n < messages.length; n++) {
                        smsMessage[n] = SmsMessage.createFromPdu((byte[]) messages[n]);
                    }
                    // Each part overwrites content and posts message 1; since the handler runs
                    // after onReceive returns on the same thread, with several parts it reads the
                    // last stored body.
                    for (SmsMessage message : smsMessage) {
                        //短信发送号码
                        String originatingAddress = message.getDisplayOriginatingAddress();
                        //内容
                        content = message.getDisplayMessageBody();
                        //格式化时间
                        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        long time = message.getTimestampMillis();
                        Date date = new Date(time);
                        String format = sf.format(date);
                        //通知handler更新UI
                        handler.sendEmptyMessage(1);
                    }
                }

            }
        };

        //注册短息广播接收器
        IntentFilter filter = new IntentFilter(ACTION);
        // 设置特别高的优先级
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(mSMSBroadcastReceiver, filter);

        //短息广播接收器发送给短信接收器信息的时候到handler进行数据的处理
        handler = new Handler() {
            //处理短信接收器发送过来的短信验证码
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // Takes the four characters at indexes 12 to 15 of the body as the code, so a
                    // body whose thirteenth to sixteenth characters are 4821 fills in 4821. It
                    // then submits at once, and updateTradePwd still runs every field check.
                    tradeEtCaptcha.setText(content.substring(12, 16));
                    updateTradePwd();
                }
            }
        };
    }

    /**
     * The tradebtnLoginpwd id reaches the default branch here and does nothing; requests from that
     * button go through the GetCodeButton listener set in initView.
     */
    @OnClick({R.id.showVoice,R.id.tradepwdSave, R.id.tradeupdatecall,R.id.tradebtnLoginpwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.showVoice:
                if (!Utils.checkMobile(tradephonenumber.getText().toString().trim())) {
                    showSnackBar(tradephonenumber, getResources().getString(R.string.put_into_phone));
                } else if (tradephonenumber.getText().toString().trim().equals("")) {
                    showSnackBar(tradephonenumber, "请输入手机号码");
                }
                else if (!btnTradePwd.isClickable()) {
                    // While the countdown runs, the button text is shown as the remaining seconds.
                    showSnackBar(btnTradePwd, "请在" + btnTradePwd.getText().toString().trim() + "秒后获取验证码");
                } else {
                    getMessageVoiceKey();
                }
                break;
            case R.id.tradepwdSave:
                updateTradePwd();
                break;
            case R.id.tradeupdatecall:
                // The help dialog's confirm button starts a call to the phone_num resource number.
                new HelpCenterDialog(UpdateTradePwdActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.toCallActivity(mActivity, getResources().getString(R.string.phone_num));
                    }
                }, title, HelpCenterDialog.Style.TWO_BUTTON).show();
                break;
            default:
                break;
        }
    }

    public void getMessageVoiceKey() {
        // Same key-then-presenter sequence as getMessageVerifyKey, but it asks for a voice code,
        // and results arrive in onGetCodeVoiceSuccess or onGetCodeVoiceFail. No picture-code check
        // comes first.
        HttpUtils.getInstance().getMessageVerifyKey().subscribe(new Action1<GetMessageVerifyKeyGResponse>() {
            @Override
            public void call(GetMessageVerifyKeyGResponse getMessageVerifyKeyGResponse) {
                pwdKey = getMessageVerifyKeyGResponse.getData();
                presenter.getCodeVoiceInfo(tradephonenumber.getText().toString().trim(), pwdKey);
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException baseResponse) {
            }

            @Override
            protected void onResultError(ApiException baseResponse) {
            }
        });
    }

    //修改交易密码
    private void updateTradePwd() {
        //安全验证 非空验证
        if (TextUtils.isEmpty(tradeEtCaptcha.getText().toString())) {
            showSnackBar(tradeEtCaptcha, getResources().getString(R.string.code_please));
        } else {
            // Checks stop at the first failure in this order: captcha text, code info held by the
            // button (set only by a successful code request), both passwords non-empty, trimmed
            // match, then trimmed length of at least 6. For example, 12345 typed twice passes the
            // match but fails the length check.
            GetCodeResponse.GetCodeInfo codeInfo = btnTradePwd.getCodeInfo();
            if (codeInfo == null) {
                showSnackBar(btnTradePwd, "请获取验证码");
            } else if (TextUtils.isEmpty(tradenewPassword.getText().toString())) {
                showSnackBar(tradenewPassword, getResources().getString(R.string.login_password));
            } else if (TextUtils.isEmpty(etAgainPwd.getText().toString())) {
                showSnackBar(etAgainPwd, getResources().getString(R.string.login_password));
            } else if (!tradenewPassword.getText().toString().trim().equals(etAgainPwd.getText().toString().trim())) {
                showSnackBar(tradenewPassword, getResources().getString(R.string.please_default));
            } else if (tradenewPassword.getText().toString().trim().length() < 6) {
                showSnackBar(tradenewPassword, "请输入六位交易密码");
            } else if (etAgainPwd.getText().toString().trim().length() < 6) {
                showSnackBar(etAgainPwd, "请输入六位交易密码");
            } else {
                // Sending the messageId from the earlier request ties the submission to that code;
                // the outcome comes back in onUpdateTradePwdSuccess or onUpdatePwdError.
                presenter.updateTradePwd(tradenewPassword
                        .getText().toString().trim(), tradeEtCaptcha.getText().toString(), codeInfo.getMessageId().toString());
            }
        }
    }

    /**
     * Key from the latest message-key request; each SMS or voice request overwrites it.
     */
    private String pwdKey;

    @Override
    public void showProgress() {
        showProgress("请稍等....");
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    @Override
    public void onGetCodeSuccess(GetCodeResponse.GetCodeInfo data) {
        // Storing the code info here is what lets updateTradePwd get past its get-code check.
        btnTradePwd.setCodeInfo(data, Constants.GET_VERIFY_PHONE);

    }

    @Override
    public void onGetCodeVoiceSuccess(GetCodeResponse.GetCodeInfo data) {
        // The button is made clickable before startTime is called, and it then keeps the voice
        // code info for updateTradePwd.
        btnTradePwd.setClickable(true);
        btnTradePwd.startTime();
        btnTradePwd.setCodeInfo(data, Constants.GET_VERIFY_PHONE);
        dialog = new HelpCenterDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, "验证码将通过021电话通知到您，请注意接听", HelpCenterDialog.Style.ONE_BUTTON, "知道了");
        dialog.show();
    }

    @Override
    public void onGetCodeFail(String failMsg) {
        showSnackBar(mToolbar, failMsg);
        // The countdown is stopped only when the button is not clickable, which is the state these
        // callbacks use for a running countdown.
        if (!btnTradePwd.isClickable()) {
            btnTradePwd.finishTime();
        }
    }

    @Override
    public void onGetCodeVoiceFail(String failMsg) {
        // Unlike onGetCodeFail, this leaves the button and its countdown unchanged.
        showSnackBar(mToolbar, failMsg);

    }

    @Override
    public void onUpdateTradePwdSuccess() {
        // The local trade flag is updated and the screen closed only once the toast dialog is
        // dismissed.
        new ToastDialog(mActivity, "已保存", new ToastDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                DaoHelper.getInstance().updateIsTrade();
                finish();
            }
        }).show();

    }

    @Override
    public void onUpdatePwdError(String msg) {
        showSnackBar(etAgainPwd, msg);

    }


    /**
     * Last message body stored by the receiver and read by the handler.
     */
    private String content;
    BroadcastReceiver mSMSBroadcastReceiver;
    Handler handler;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver registered in onStart is released here, and stays registered across onStop.
        if (mSMSBroadcastReceiver != null) {
            unregisterReceiver(mSMSBroadcastReceiver);
        }
    }
}
