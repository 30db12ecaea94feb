/*
 * Lets the user change the login password after verifying their phone with a code sent by text or
 * by voice call. The phone number is checked, a picture code is confirmed in CodeDialog, then a
 * key is fetched from HttpUtils and passed with the number to UpdatePasswordPresenter, which
 * reports back through the onGet callbacks. The returned code info is kept on btnLoginpwd, and
 * saving reads it back from there. An SMS receiver registered in onStart can fill in the code
 * field and submit through the main-thread handler.
 */
package com.zalbelia.tealeaf.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsMessage;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.contract.UpdatePasswordContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zalbelia.tealeaf.network.response.GetMessageVerifyKeyGResponse;
import com.zalbelia.tealeaf.presenter.UpdatePasswordPresenter;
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

public class UpdatePasswordActivity extends BaseActivity implements UpdatePasswordContract.IUpdatePasswordView {
    @Bind(R.id.btnLoginpwd)
    GetCodeButton btnLoginpwd;
    @Bind(R.id.newPassword)
    EditText newPassword;
    @Bind(R.id.againpass)
    EditText againpass;
    @Bind(R.id.etCaptcha)
    EditText etCaptcha;
    @Bind(R.id.phonenumber)
    EditText phonenumber;
    @Bind(R.id.passwordSave)
    Button passwordSave;
    @Bind(R.id.title)
    TextView mTxtitle;
    @Bind(R.id.updatecall)
    LinearLayout updatecall;
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.showVoice)
    TextView showVoice;
    /**
     * Key returned by the key request, overwritten by each text or voice request before it is sent
     * with the phone number.
     */
    private String pwdKey;
    Handler handler;
    private static final String ACTION = "android.provider.Telephony.UpdatePasswordActivity";
    /**
     * Body of the last message read by the receiver; the receiver writes it and the handler reads
     * it when message 1 arrives.
     */
    String content;
    BroadcastReceiver mSMSBroadcastReceiver;
    UpdatePasswordPresenter presenter;
    GetCodeResponse.GetCodeInfo getCodeInfo;
    CodeDialog codeDialog;
    HelpCenterDialog dialog;
    String title;

    protected
    @Override
    void initListener() {
        super.initListener();
    }

    protected
    @Override
    void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "修改登录密码", mToolbar);
    }

    protected
    @Override
    void initView() {

        // The same phone_num string is both the screen title and the number dialed from the
        // updatecall dialog, so changing that one resource changes both.
        title = getResources().getString(R.string.phone_num);
        mTxtitle.setText(title);
        // The stored user is looked up twice, and the number is prefilled only when both the user
        // and its mobile are present; otherwise the field keeps its layout value.
        if (DaoHelper.getInstance().getUser() != null && DaoHelper.getInstance().getUser().getMobile() != null) {
            phonenumber.setText(DaoHelper.getInstance().getUser().getMobile());
        }
        btnLoginpwd.setClickable(true);
        newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        againpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The presenter and codeDialog are both created in this method, and the button listener
        // below uses both; the listener only runs on a later click.
        presenter = new UpdatePasswordPresenter(this);
        btnLoginpwd.setOnClickListener(new GetCodeButton.onClickListener() {
            @Override
            public void onClick() {
                codeDialog.show();
            }

            @Override
            public boolean validate() {
                // Empty input is checked before format, so a blank field gets the not_null message
                // rather than the format message; either failure returns false.
                boolean validate = true;
                if (phonenumber.getText().toString().trim().equals("")) {
                    Toast.makeText(UpdatePasswordActivity.this, getResources().getString(R.string.not_null), Toast.LENGTH_SHORT).show();
                    validate = false;
                }else if (!Utils.checkMobile(phonenumber.getText().toString().trim())) {
                    Toast.makeText(UpdatePasswordActivity.this, getResources().getString(R.string.put_into_phone), Toast.LENGTH_SHORT).show();
                    validate = false;
                }
                return validate;
            }
        });
        Utils.setBrText(showVoice, showVoice.getText().toString());
        initCodeDialog();
    }

    public void initCodeDialog() {
        // The confirm action closes the dialog first, then compares the typed picture code with
        // the expected one ignoring case, so "aB3d" matches "AB3D"; only a match starts the
        // text-code request.
        codeDialog = new CodeDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeDialog.dismiss();
                if (codeDialog.getCodeStr().equalsIgnoreCase(codeDialog.getCodeUtil())) {
                    getMessageVerifyKey();
                } else {
                    showSnackBar(v, "请输入正确的图形验证码");
                }
            }
        }, getResources().getString(R.string.phone_num), CodeDialog.Style.TWO_BUTTON);
    }

    public void getMessageVerifyKey() {
        // Two-step request: the key is fetched first, and only its success callback asks the
        // presenter for a text code with the trimmed number.
        HttpUtils.getInstance().getMessageVerifyKey().subscribe(new Action1<GetMessageVerifyKeyGResponse>() {
            @Override
            public void call(GetMessageVerifyKeyGResponse baseResponse) {
                pwdKey = baseResponse.getData();
                presenter.getCodeInfo(phonenumber.getText().toString().trim(), pwdKey);
            }
        }, new AbsErrorAction() {
            @Override
            protected void onResultError(ApiException ex) {
            }

            @Override
            protected void onException(ApiException ex) {
            }
        });
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart can run several times in one activity's life; unregistering the previous
        // receiver before creating a new one keeps at most one registered.
        if (mSMSBroadcastReceiver != null) {
            unregisterReceiver(mSMSBroadcastReceiver);
        }
        mSMSBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only intents whose action equals ACTION are handled; each PDU in the pdus extra
                // is parsed, its body is stored in content, and one handler message is posted per
                // PDU.
                if (intent.getAction().equals(ACTION)) {
                    SmsMessage mSms;
                    Bundle bundle = intent.getExtras();
                    Object[] object = (Object[]) bundle.get("pdus");
                    for (Object obj : object) {
                        mSms = SmsMessage.createFromPdu((byte[]) obj);
                        mSms.getDisplayOriginatingAddress();
                        content = mSms.getDisplayMessageBody();
                        long time = mSms.getTimestampMillis();
                        Date date = new Date(time);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        format.format(date);
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        };
        // The filter matches the same ACTION the receiver checks; the receiver reads the handler
        // field only when a broadcast arrives, so it uses whichever handler onStart assigned last.
        IntentFilter filter = new IntentFilter(ACTION);
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(mSMSBroadcastReceiver, filter);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message 1 copies the four characters at indices 12 to 15 of the last body into
                // the code field, then runs the same save path as the save button, including all
                // its checks.
                if (msg.what == 1) {
                    etCaptcha.setText(content.substring(12,16));
                    updatePwd();
                }
            }
        };

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onStart, so the receiver does not outlive the activity.
        if (mSMSBroadcastReceiver != null) {
            this.unregisterReceiver(mSMSBroadcastReceiver);
        }
    }

    @OnClick({R.id.showVoice, R.id.updatecall, R.id.passwordSave})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.showVoice:
                if (phonenumber.getText().toString().trim().equals("")) {
                    showSnackBar(etCaptcha, "请输入手机号码");
                } else if (!Utils.checkMobile(phonenumber.getText().toString().trim())) {
                    Toast.makeText(UpdatePasswordActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else if (!btnLoginpwd.isClickable()) {
                    showSnackBar(btnLoginpwd, "请在" + btnLoginpwd.getText().toString().trim() + "秒后获取验证码");
                } else {
                    getMessageVoiceKey();
                }
                break;
            case R.id.updatecall:
                // This local dialog shadows the dialog field used by onGetCodeVoiceSuccess; its
                // confirm action opens the call screen for the phone_num number.
                HelpCenterDialog dialog = new HelpCenterDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.toCallActivity(mActivity, getResources().getString(R.string.phone_num));
                    }
                }, title, HelpCenterDialog.Style.TWO_BUTTON);
                dialog.show();
                break;
            case R.id.passwordSave:
                updatePwd();
                break;
        }
    }

    /**
     * Same two-step request as getMessageVerifyKey, but the presenter is asked for a voice code.
     */
    public void getMessageVoiceKey() {
        HttpUtils.getInstance().getMessageVerifyKey().subscribe(new Action1<GetMessageVerifyKeyGResponse>() {
            @Override
            public void call(GetMessageVerifyKeyGResponse baseResponse) {
                pwdKey = baseResponse.getData();
                presenter.getCodeVoiceInfo(phonenumber.getText().toString().trim(), pwdKey);
            }
        }, new AbsErrorAction() {
            @Override
            protected void onResultError(ApiException ex) {
            }

            @Override
            protected void onException(ApiException ex) {
            }
        });
    }

    private void updatePwd() {
        // The mismatch check runs first and trims only newPassword, so two empty fields pass it
        // and reach the empty checks, while "abc " typed in both fields fails it because "abc " is
        // compared with "abc".
        if (!againpass.getText().toString().equals(newPassword.getText().toString().trim())) {
            Toast.makeText(this, getResources().getString(R.string.pass_notnull), Toast.LENGTH_SHORT).show();
        } else if (etCaptcha.getText().toString().trim().equals("")) {
            showSnackBar(etCaptcha, "请输入验证码");
        } else if (newPassword.getText().toString().trim().equals("")) {
            showSnackBar(etCaptcha, "请输入新密码");
        } else if (againpass.getText().toString().trim().equals("")) {
            showSnackBar(againpass, "请再次输入新密码");
        } else {
            // The code info is read from btnLoginpwd, where the code callbacks store it; when the
            // button holds none, the user is asked to get a code first.
            getCodeInfo = btnLoginpwd.getCodeInfo();
            if (getCodeInfo == null) {
                showSnackBar(mToolbar, "请获取验证码");
            } else {
                // The password and code are sent untrimmed, unlike the values checked above.
                presenter.updatePwd(newPassword.getText().toString(),getCodeInfo.getMessageId().toString(),etCaptcha.getText().toString());
            }
        }
    }

    @Override
    public void onGetCodeSuccess(GetCodeResponse.GetCodeInfo codeInfo) {
        // Storing the info on the button is what later lets updatePwd submit.
        btnLoginpwd.setCodeInfo(codeInfo, Constants.GET_VERIFY_PHONE);
        showSnackBar(mToolbar, "发送成功");
    }

    @Override
    public void onGetCodeVoiceSuccess(GetCodeResponse.GetCodeInfo codeInfo) {
        // The button is made clickable, its timer is started and the code info is stored, then a
        // one-button dialog says the code will come by phone call; the dialog field lets the
        // dialog's own listener dismiss it.
        btnLoginpwd.setClickable(true);
        btnLoginpwd.startTime();
        btnLoginpwd.setCodeInfo(codeInfo, Constants.GET_VERIFY_PHONE);
        dialog = new HelpCenterDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, "验证码将通过021电话通知到您，请注意接听", HelpCenterDialog.Style.ONE_BUTTON, "知道了");
        dialog.show();
    }

    @Override
    public void onUpdatePwdSuccess() {
        // The activity closes only after the confirmation dialog is dismissed.
        new ToastDialog(mActivity, "已保存", new ToastDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        }).show();
    }

    @Override
    public void onGetCodeError(String error) {
        showSnackBar(etCaptcha, error);
        // The timer is ended and the activity's getCodeInfo field cleared only when the button is
        // not clickable.
        if (!btnLoginpwd.isClickable()) {
            btnLoginpwd.finishTime();
            getCodeInfo = null;
        }
    }

    @Override
    public void onUpdatePwdError(String error) {
        showSnackBar(etCaptcha, error);
    }

    @Override
    public void onGetCodeVoiceError(String error) {
        showSnackBar(etCaptcha, error);
        getCodeInfo = null;
    }

    @Override
    public void showProgress() {
        // Fixed waiting text passed to the base class's progress display.
        showProgress("请稍等....");
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }
}
