/*
 * Runs the second step of changing the bound phone number: the user enters a new number, passes an
 * image captcha, receives an SMS or voice code for that number, and has the code checked before
 * the next screen opens. Once the trimmed text in newNumber reaches 11 characters, each edit
 * triggers a registration check. The send button opens codeDialog, whose confirm fetches a key and
 * then requests the SMS code, while showVoice fetches the same key and requests a voice code. A
 * successful send stores its code info in btnNewcaptcha and the target number in codePhone, and
 * btn_updatephone calls checkCode only while the field still matches codePhone.
 */
package com.zalbelia.tealeaf.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zalbelia.tealeaf.network.response.GetMessageVerifyKeyGResponse;
import com.zalbelia.tealeaf.utils.MD5Utils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.utils.Utils;
import com.zalbelia.tealeaf.widget.CodeDialog;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zalbelia.tealeaf.widget.GetCodeButton;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;
import com.zero.zeroframe.utils.IntentUtils;

import rx.functions.Action1;

public class ChangePhoneNextActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.changecall)
    LinearLayout changecall;
    @Bind(R.id.lichangecall)
    LinearLayout lichangecall;
    @Bind(R.id.btn_newcaptcha)
    GetCodeButton btnNewcaptcha;
    @Bind(R.id.newNumber)
    DeleteEditText newNumber;
    @Bind(R.id.title)
    TextView mTxtitle;
    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    @Bind(R.id.newcaptcha)
    EditText newcaptcha;
    @Bind(R.id.showVoice)
    TextView showVoice;
    @Bind(R.id.btn_updatephone)
    Button btnUpdatephone;

    /**
     * Created once in initView and reused, so every show goes through the same instance and its
     * dismiss listener.
     */
    CodeDialog codeDialog;
    /**
     * Holds whichever HelpCenterDialog was created last, either the help-line dialog or the voice
     * notice, so listener and the notice's button act on the latest one.
     */
    HelpCenterDialog dialog;
    String title;
    /**
     * 获取验证码时使用的key
     */
    private String pwdKey;
    /**
     * 最近一次成功获取验证码的手机号
     */
    private String codePhone;

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_change_phone_next;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void initView() {
        title = getResources().getString(R.string.phone_num);
        mTxtitle.setText(title);
        btnNewcaptcha.setClickable(true);
        Utils.setBrText(showVoice, showVoice.getText().toString());
        // This watcher runs on every edit. Each change that leaves 11 or more trimmed characters
        // therefore sends a new registration request.
        newNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                isRegisterWatcher(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initCodeDialog();
        // Every dismissal, whether after confirm or cancel, calls resetPicture on the dialog.
        codeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                codeDialog.resetPicture();
            }
        });
    }

    public void initCodeDialog() {
        codeDialog = new CodeDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the comparison, so a wrong entry closes it and
                // the user has to tap send again. The match ignores case, so 'aB3' equals 'Ab3'.
                codeDialog.dismiss();
                if (codeDialog.getCodeStr().equalsIgnoreCase(codeDialog.getCodeUtil())) {
                    getMessageVerifyKey();
                } else {
                    showSnackBar(view, "请输入正确的图形验证码");
                }
            }
        }, getResources().getString(R.string.phone_num), CodeDialog.Style.TWO_BUTTON);
    }

    public void getMessageVerifyKey() {
        // The server's key is stored in pwdKey and passed straight to getCodeInfo. The number is
        // read from the field when the response arrives, not when the dialog was confirmed.
        HttpUtils.getInstance().getMessageVerifyKey().subscribe(new Action1<GetMessageVerifyKeyGResponse>() {
            @Override
            public void call(GetMessageVerifyKeyGResponse baseResponse) {
                pwdKey= baseResponse.getData();
                getCodeInfo(newNumber.getText().toString().trim(),pwdKey);
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                showSnackBar(btnNewcaptcha, ex.getDisplayMessage());
                // finishTime is called only when the button is not clickable; otherwise the button
                // is left untouched.
                if (!btnNewcaptcha.isClickable()) {
                    btnNewcaptcha.finishTime();
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                showSnackBar(btnNewcaptcha, ex.getDisplayMessage());
                if (!btnNewcaptcha.isClickable()) {
                    btnNewcaptcha.finishTime();
                }
            }
        });
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setTwoToolBar(mActivity, "换绑手机", mToolBar);

    }

    public void isRegisterWatcher(String phoneStr) {
        // Example: after typing '1380000000' (10 characters) nothing is sent, and the 11th digit
        // sends the number to isRegister.
        if (phoneStr.length() >= 11) {
            HttpUtils.getInstance().isRegister(phoneStr).subscribe(new Action1<BaseResponse>() {
                @Override
                public void call(BaseResponse baseResponse) {
                    // On success the server's declare text is shown and btnUpdatephone becomes
                    // clickable.
                    showSnackBar(newNumber, baseResponse.getDeclare());
                    btnUpdatephone.setClickable(true);
                }
            }, new AbsErrorAction() {
                @Override
                protected void onException(ApiException ex) {
                    btnUpdatephone.setClickable(false);
                    // Clearing the text fires onTextChanged again with an empty string, which is
                    // under 11 characters, so no further request follows.
                    newNumber.setText("");
                    showSnackBar(newNumber, ex.getDisplayMessage());
                }

                @Override
                protected void onResultError(ApiException ex) {
                    btnUpdatephone.setClickable(false);
                    newNumber.setText("");
                    showSnackBar(newNumber, ex.getDisplayMessage());
                }
            });
        }
    }

    @OnClick({R.id.lichangecall, R.id.btn_newcaptcha, R.id.showVoice, R.id.btn_updatephone})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.showVoice:
                // A voice code is requested only while btnNewcaptcha is clickable. Otherwise the
                // hint puts the button's current text in as the number of seconds to wait.
                if (btnNewcaptcha.isClickable()) {
                    getMessageVoiceKey();
                } else {
                    showSnackBar(btnNewcaptcha, "请您在" + btnNewcaptcha.getText().toString().trim() + "秒后获取验证码");
                }
                break;
            case R.id.btn_updatephone:
                if (newcaptcha.getText().toString().trim().equals("")) {
                    showSnackBar(newcaptcha, "请输入验证码");
                } else if (btnNewcaptcha.getCodeInfo() != null && btnNewcaptcha.getCodeInfo().getMessageId() != null
                        && newNumber.getText().toString().trim().equals(codePhone)) {
                    checkCode(btnNewcaptcha.getCodeInfo().getMessageId(), newcaptcha.getText().toString().trim());
                } else {
                    showSnackBar(btnNewcaptcha, getResources().getString(R.string.input_request_code));
                }
                break;
            case R.id.lichangecall:
                // A new help dialog is built on every tap and replaces whatever dialog held; its
                // buttons go to listener.
                dialog = new HelpCenterDialog(this, listener, getResources().getString(R.string.phone_num), HelpCenterDialog.Style.TWO_BUTTON);
                dialog.show();
                break;
            case R.id.btn_newcaptcha:
                // Empty input and a failed checkMobile are rejected before codeDialog opens; the
                // image captcha then decides whether the key and SMS requests run.
                if (newNumber.getText().toString().trim().equals("")) {
                    showSnackBar(btnNewcaptcha, "手机号码不能为空！");
                } else {
                    if (!Utils.checkMobile(newNumber.getText().toString().trim())) {
                        showSnackBar(newNumber, getResources().getString(R.string.put_into_phone));
                    } else {
                        codeDialog.show();
                    }
                }

                break;
        }
    }

    /**
     * 获得语音短信中key
     */
    public void getMessageVoiceKey() {
        // Sends the same key request as getMessageVerifyKey, but the key leads to getCodeVoiceInfo
        // with the current trimmed number.
        HttpUtils.getInstance().getMessageVerifyKey().subscribe(new Action1<GetMessageVerifyKeyGResponse>() {
            @Override
            public void call(GetMessageVerifyKeyGResponse baseResponse) {
                pwdKey = baseResponse.getData();
                getCodeVoiceInfo(newNumber.getText().toString().trim(), pwdKey);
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
    protected void initListener() {
        super.initListener();
        // validate rejects an empty trimmed number and shows input_phone; onClick opens
        // codeDialog.
        btnNewcaptcha.setOnClickListener(new GetCodeButton.onClickListener() {
            @Override
            public void onClick() {
                codeDialog.show();
            }

            @Override
            public boolean validate() {
                boolean isneed = true;
                if (newNumber.getText().toString().trim().equals("")) {
                    isneed = false;
                    showSnackBar(newNumber, getResources().getString(R.string.input_phone));

                }
                return isneed;

            }
        });


    }

    public void checkCode(String messageId, String verificationCode) {
        // codePhone is copied when checkCode is called, so the number passed on is the one the
        // checked code was sent to, even if codePhone changes before the response arrives.
        final String phone = codePhone;
        HttpUtils.getInstance().checkCode(messageId, verificationCode).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                Intent intent = new Intent();
                intent.setClass(ChangePhoneNextActivity.this, ChangePhoneNextChangeActivity.class);
                // The next screen receives the number under the extra key 'moblie'.
                intent.putExtra("moblie", phone);
                startActivity(intent);
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                // Error code 402 gets a fixed wrong-code message; any other code shows the
                // exception's display message.
                if (ex.getCode() == 402) {
                    showSnackBar(btnNewcaptcha, "请输入正确的验证码");
                } else {
                    showSnackBar(btnNewcaptcha, ex.getDisplayMessage());
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                if (ex.getCode() == 402) {
                    showSnackBar(btnNewcaptcha, "请输入正确的验证码");
                } else {
                    showSnackBar(btnNewcaptcha, ex.getDisplayMessage());
                }
            }
        });
    }

    /**
     * 获取语音短信验证码
     */
    public void getCodeVoiceInfo(String phone, String pwdKey) {
        final String sentPhone = phone;
        // token is pwdKey followed by the MD5 of pwdKey+phone, and the request carries the MD5 of
        // that token. With key 'k' and phone '13800000000' it is MD5('k' + MD5('k13800000000')).
        // getCodeInfo builds the same value in a single expression.
        String token = pwdKey + MD5Utils.getMD5String(pwdKey + phone);
        String md5String = MD5Utils.getMD5String(token);
        HttpUtils.getInstance().getCodeInfoVoice(phone, md5String).subscribe(new Action1<GetCodeResponse>() {
            @Override
            public void call(GetCodeResponse getCodeResponse) {
                GetCodeResponse.GetCodeInfo codeInfo = getCodeResponse.getData();
                dialog = new HelpCenterDialog(mContext, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, "验证码将通过021电话通知到您，请注意接听", HelpCenterDialog.Style.ONE_BUTTON, "知道了");
                dialog.show();
                // The returned info goes into btnNewcaptcha, where btn_updatephone later reads its
                // messageId. codePhone records sentPhone, which was captured when the request was
                // made.
                btnNewcaptcha.setCodeInfo(codeInfo, Constants.GET_VERIFY_PHONE);
                codePhone = sentPhone;
                // The button is set clickable first, and then startTime is called on it.
                btnNewcaptcha.setClickable(true);
                btnNewcaptcha.startTime();


            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                showSnackBar(btnNewcaptcha, ex.getDisplayMessage());
            }

            @Override
            protected void onResultError(ApiException ex) {
                showSnackBar(btnNewcaptcha, ex.getDisplayMessage());
            }
        });
    }

    public void getCodeInfo(String phone, String pwdKey) {
        final String sentPhone = phone;
        HttpUtils.getInstance().getCodeInfo(phone, MD5Utils.getMD5String(pwdKey + MD5Utils.getMD5String(pwdKey + phone))).subscribe(new Action1<GetCodeResponse>() {
            @Override
            public void call(GetCodeResponse getCodeResponse) {
                GetCodeResponse.GetCodeInfo codeInfo = getCodeResponse.getData();
                // Unlike the voice path, this SMS path neither calls startTime nor changes the
                // button's clickability.
                btnNewcaptcha.setCodeInfo(codeInfo, Constants.GET_VERIFY_PHONE);
                codePhone = sentPhone;
                showSnackBar(btnNewcaptcha, "发送成功");
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                showSnackBar(btnNewcaptcha, ex.getDisplayMessage());
                if (!btnNewcaptcha.isClickable()) {
                    btnNewcaptcha.finishTime();
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                showSnackBar(btnNewcaptcha, ex.getDisplayMessage());
                if (!btnNewcaptcha.isClickable()) {
                    btnNewcaptcha.finishTime();
                }
            }
        });
    }

    /**
     * Handles the help dialog's two buttons by id: tv_cancel cancels the dialog currently held in
     * dialog, and tv_call passes the phone_num string to IntentUtils.toCallActivity.
     */
    public View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    dialog.cancel();
                    break;
                case R.id.tv_call:
                    IntentUtils.toCallActivity(mActivity, getResources().getString(R.string.phone_num));
                    break;
            }
        }
    };

}
