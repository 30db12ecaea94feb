/*
 * Moves the account to a new phone number: the user gets a verification code for the new number,
 * types the trade password twice and submits. Tapping the code button opens a picture-code dialog,
 * and a correct picture code leads to getMessageVerifyKey and then getCodeInfo, which stores the
 * returned code info on btnNewcaptcha. The voice link takes the same key request through
 * getMessageVoiceKey and getCodeVoiceInfo. Submitting reads the message ID from that stored code
 * info, so a code must be obtained first. On success checkMobile opens the account screen and
 * records the new number on the cached user.
 */
package com.zalbelia.tealeaf.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.ChangeMobileRequest;
import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zalbelia.tealeaf.network.response.GetMessageVerifyKeyGResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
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

/**
 * Implements View.OnClickListener so the generated binder can send all four bound clicks to one
 * onClick method.
 */
public class ChangePhoneNextChangeActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    @Bind(R.id.title)
    TextView mTxtitle;
    @Bind(R.id.newNumber)
    EditText newNumber;
    @Bind(R.id.btn_newcaptcha)
    GetCodeButton btnNewcaptcha;
    @Bind(R.id.changecall)
    LinearLayout changecall;
    @Bind(R.id.lichangecall)
    LinearLayout lichangecall;
    @Bind(R.id.change_new_password)
    EditText EditChangeNewPassword;
    @Bind(R.id.newcaptcha)
    EditText newcaptcha;
    @Bind(R.id.edpass)
    DeleteEditText edpass;
    @Bind(R.id.showVoice)
    TextView showVoice;
    String title;
    /**
     * Built once in initView and reused. Its dismiss listener resets the picture, so each opening
     * shows a fresh one.
     */
    CodeDialog codeDialog;
    /**
     * Shared by the help-center call dialog and the voice-code notice. Whichever was created last
     * is the one that listener and the notice's own button act on.
     */
    HelpCenterDialog dialog;
    /**
     * Server key from the latest getMessageVerifyKey or getMessageVoiceKey reply, mixed into the
     * code request key.
     */
    private String pwdKey;

    @Override
    protected void initView() {
        title = getResources().getString(R.string.phone_num);
        mTxtitle.setText(title);
        DaoHelper.getInstance().getUser().getMobile();
        Utils.setBrText(showVoice, showVoice.getText().toString());

        btnNewcaptcha.setClickable(true);
        EditChangeNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        Intent intent = getIntent();
        if (intent != null) {
            // A number passed in under the extra "moblie" prefills the new-number field. A missing
            // intent or extra leaves the field as the layout set it.
            String moblie = intent.getStringExtra("moblie");
            if (moblie != null) {
                newNumber.setText(moblie);
            }
        }
        // The dialog must exist before its dismiss listener is attached below, so initCodeDialog
        // has to run first.
        initCodeDialog();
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
            public void onClick(View v) {
                codeDialog.dismiss();
                // Compares the typed picture code with the value from getCodeUtil, ignoring case,
                // so "aB3" matches "ab3". The dialog is dismissed first in either case.
                if (codeDialog.getCodeStr().equalsIgnoreCase(codeDialog.getCodeUtil())) {
                    getMessageVerifyKey();
                } else {
                    showSnackBar(btnNewcaptcha, "图形验证码错误");
                    // finishTime is called only while the button is not clickable, which is the
                    // state onClick treats as a running countdown.
                    if (!btnNewcaptcha.isClickable()) {
                        btnNewcaptcha.finishTime();
                    }
                }
            }
        }, getResources().getString(R.string.phone_num), CodeDialog.Style.TWO_BUTTON);
    }

    public void getMessageVerifyKey() {
        // Fetches a fresh key on every request, then asks for the code for the trimmed new number.
        // Both kinds of failure show the server message and reset the button the same way.
        HttpUtils.getInstance().getMessageVerifyKey().subscribe(baseResponse -> {

            pwdKey = baseResponse.getData();
            getCodeInfo(newNumber.getText().toString().trim(), pwdKey);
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

    @Override
    protected void initToolBar() {
        ToolbarUtils.setTwoToolBar(mActivity, "换绑手机", mToolBar);
    }


    @Override
    protected int setBaseContentView() {
        return R.layout.activity_change_phone_change;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.showVoice,R.id.btn_updatephone, R.id.lichangecall, R.id.btn_newcaptcha})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.showVoice:
                // An empty trimmed number stops the voice request. Otherwise the request goes
                // ahead only while the button is clickable. During the countdown the button's own
                // text supplies the seconds shown in the message.
                if (!newNumber.getText().toString().trim().equals("")) {
                    if (btnNewcaptcha.isClickable()) {
                        getMessageVoiceKey();
                    } else {
                        showSnackBar(btnNewcaptcha, "请您在" + btnNewcaptcha.getText().toString().trim() + "秒后获取验证码");
                    }
                } else showSnackBar(newNumber, getResources().getString(R.string.input_phone));


                break;
            case R.id.btn_updatephone:
                // Both password fields must match before the code is checked. The message ID
                // exists only after getCodeInfo or getCodeVoiceInfo has stored code info on the
                // button.
                if (EditChangeNewPassword.getText().toString().equals(edpass.getText().toString().trim())) {
                    if (null != btnNewcaptcha.getCodeInfo() && null != btnNewcaptcha.getCodeInfo().getMessageId())
                        checkMobile(btnNewcaptcha.getCodeInfo().getMessageId(), newcaptcha.getText().toString().trim());
                    else
                        showSnackBar(btnNewcaptcha, getResources().getString(R.string.input_request_code));

                } else {
                    showSnackBar(btnNewcaptcha, "交易密码和再次输入交易密码不一致");
                }
                break;
            case R.id.lichangecall:
                // A new dialog replaces the field on each tap, so listener always cancels the
                // latest one.
                dialog = new HelpCenterDialog(this, listener, getResources().getString(R.string.phone_num), HelpCenterDialog.Style.TWO_BUTTON);
                dialog.show();
                break;
            case R.id.btn_newcaptcha:
                // This case only checks the number format. The picture-code dialog is opened by
                // the GetCodeButton listener set in initListener.
                if (!Utils.checkMobile(newNumber.getText().toString().trim())) {
                    showSnackBar(newNumber, getResources().getString(R.string.put_into_phone));
                }
                break;

        }
    }

    public void getMessageVoiceKey() {
        HttpUtils.getInstance().getMessageVerifyKey().subscribe(baseResponse -> {

            pwdKey = baseResponse.getData();
            getCodeVoiceInfo(newNumber.getText().toString().trim(), pwdKey);
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {

            }

            @Override
            protected void onResultError(ApiException ex) {

            }
        });

    }


    /**
     * Handles the help-center dialog buttons: cancel closes the dialog held in the field, and call
     * passes the phone_num string to IntentUtils.toCallActivity.
     */
    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.tv_cancel:
                    dialog.cancel();
                    break;
                case R.id.tv_call:
                    // 呼叫
                    IntentUtils.toCallActivity(mActivity, getResources().getString(R.string.phone_num));
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void initListener() {
        super.initListener();
        // validate returns true unconditionally. onClick shows the picture-code dialog, whose
        // confirm button starts the key and code requests.
        btnNewcaptcha.setOnClickListener(new GetCodeButton.onClickListener() {
            @Override
            public void onClick() {
                codeDialog.show();
            }

            @Override
            public boolean validate() {
                return true;
            }
        });
    }

    public void checkMobile(String messageId, String verificationCode) {

        // The request combines the cached user's ID, the new number, the message ID from the code
        // request and the typed code.
        ChangeMobileRequest req = new ChangeMobileRequest();
        req.setUserNo(DaoHelper.getInstance().getUser().getUserId());
        req.setMobile(newNumber.getText().toString().trim());
        // The password is hashed with the number mixed in. For number N and password P the value
        // sent is MD5(N + MD5(N + P)), so the same password yields different values for different
        // numbers.
        req.setTradPwd(MD5Utils.getMD5String(newNumber.getText().toString().trim() + MD5Utils.getMD5String(newNumber.getText().toString().trim() + EditChangeNewPassword.getText().toString().trim())));
        req.setMessageId(messageId);
        req.setVerificationCode(verificationCode);

        HttpUtils.getInstance().checkMobile(req).subscribe(
                new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {

                        showSnackBar(btnNewcaptcha, "手机换绑成功！");

                        // CLEAR_TOP with NEW_TASK brings the account screen forward and removes
                        // screens above it if it is already in the task. The extras pass the new
                        // number and the name of the sending screen.
                        Intent intent = new Intent();
                        intent.setClass(ChangePhoneNextChangeActivity.this, UserAccountActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("moblie", newNumber.getText().toString().trim());
                        intent.putExtra("from", "ChangePhoneNextChangeActivity");
                        startActivity(intent);
                        finish();
                        // The cached user's mobile changes only in the success callback, so a
                        // failed request keeps the old number.
                        DaoHelper.getInstance().getUser().setMobile(newNumber.getText().toString().trim());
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

    public void getCodeVoiceInfo(String phone, String pwdKey) {
        // The request key is MD5(K + MD5(K + phone)) for server key K. It therefore changes with
        // every fetched key and is tied to the number.
        String main = pwdKey + MD5Utils.getMD5String(pwdKey + phone);
        String key = MD5Utils.getMD5String(main);
        HttpUtils.getInstance().getCodeInfoVoice(phone, key).subscribe(new Action1<GetCodeResponse>() {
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
                // Storing the code info is what later lets btn_updatephone find a message ID. The
                // button is then made clickable and its countdown is started.
                btnNewcaptcha.setCodeInfo(codeInfo, Constants.GET_VERIFY_PHONE);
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
        // Same key derivation as getCodeVoiceInfo, used for the non-voice code request.
        String main = pwdKey + MD5Utils.getMD5String(pwdKey + phone);
        String key = MD5Utils.getMD5String(main);
        HttpUtils.getInstance().getCodeInfo(phone, key).subscribe(new Action1<GetCodeResponse>() {
            @Override
            public void call(GetCodeResponse getCodeResponse) {

                GetCodeResponse.GetCodeInfo codeInfo = getCodeResponse.getData();
                // Unlike the voice path, this success branch stores the code info without calling
                // startTime or setClickable.
                btnNewcaptcha.setCodeInfo(codeInfo, Constants.GET_VERIFY_PHONE);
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


}
