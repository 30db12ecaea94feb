/*
 * Lets the signed-in user prove they own the current phone number with a verification code before
 * ChangePhoneNextActivity opens. The text-code path starts from a picture-code dialog: a matching
 * entry fetches a key, hashes it with the stored mobile number and requests the code. The voice
 * path fetches a key and requests a call without the dialog. Both paths store the returned code
 * info in btnOldcaptcha, and checkCode later sends its message id with the typed code. The dialog
 * field is shared by the help dialog and the voice notice, so listener acts on whichever was
 * assigned last.
 */
package com.zalbelia.tealeaf.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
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
import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zalbelia.tealeaf.network.response.GetMessageVerifyKeyGResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.MD5Utils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.utils.Utils;
import com.zalbelia.tealeaf.widget.CodeDialog;
import com.zalbelia.tealeaf.widget.GetCodeButton;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;
import com.zero.zeroframe.utils.IntentUtils;

import rx.functions.Action1;

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {
    String title;
    @Bind(R.id.title)
    TextView mTxtitle;
    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    @Bind(R.id.oldnumber)
    EditText oldNumber;
    @Bind(R.id.btn_oldcaptcha)
    GetCodeButton btnOldcaptcha;
    @Bind(R.id.lichangecall)
    LinearLayout lichangecall;
    @Bind(R.id.changecall)
    LinearLayout changecall;
    @Bind(R.id.oldcaptcha)
    EditText EditOldcaptcha;
    @Bind(R.id.showVoice)
    TextView showVoice;
    /**
     * Created by initCodeDialog from initView; the click handlers call show on it and assume it is
     * already set.
     */
    CodeDialog codeDialog;
    /**
     * Holds the last key received, overwritten by each key request, text or voice.
     */
    private String pwdKey;
    /**
     * Reassigned by the help-center click and by a voice-code success, so it refers to the dialog
     * assigned last.
     */
    HelpCenterDialog dialog;

    @Override
    protected void initView() {
        title = getResources().getString(R.string.phone_num);
        mTxtitle.setText(title);
        // An 11-digit "13800001234" shows as "138****1234"; fewer than 7 characters are shown
        // unmasked.
        String num = DaoHelper.getInstance().getUser().getMobile();
        // 隐藏手机号第4到7位
        oldNumber.setText(num.length() < 7 ? num : num.substring(0, 3) + "****" + num.substring(7));
        Utils.setBrText(showVoice, showVoice.getText().toString());
        //使验证码按钮可点击
        btnOldcaptcha.setClickable(true);
        // Must run before the next line, or codeDialog would still be null when the dismiss
        // listener is set.
        initCodeDialog();
        codeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() { //dialog消失时重置图片
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs on every dismissal, including the one the confirm handler triggers itself.
                codeDialog.resetPicture();
            }
        });
    }

    /**
     * 初始化输入验证码dialog
     */
    public void initCodeDialog() {
        codeDialog = new CodeDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the check, so a wrong entry closes it silently. Only a
                // case-insensitive match between getCodeStr and getCodeUtil continues, e.g. "aB3d"
                // against "AB3D".
                codeDialog.dismiss();
                if (codeDialog.getCodeStr().equalsIgnoreCase(codeDialog.getCodeUtil())) {
                    getMessageVerifyKey();
                }
            }
        }, getResources().getString(R.string.phone_num), CodeDialog.Style.TWO_BUTTON);
    }

    /**
     * 获取语音验证码key
     */
    public void getMessageVoiceKey() {
        // On success the key goes to pwdKey and, with the stored mobile number, to
        // getCodeVoiceInfo.
        HttpUtils.getInstance().getMessageVerifyKey().subscribe(new Action1<GetMessageVerifyKeyGResponse>() {
            @Override
            public void call(GetMessageVerifyKeyGResponse baseResponse) {
                pwdKey = baseResponse.getData();
                getCodeVoiceInfo(DaoHelper.getInstance().getUser().getMobile(), pwdKey);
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

    /**
     * 获取验证码key
     */
    public void getMessageVerifyKey() {
        // Reached only from a matching picture-code entry; on success it calls getCodeInfo with
        // the new key and the stored mobile number.
        HttpUtils.getInstance().getMessageVerifyKey().subscribe(new Action1<GetMessageVerifyKeyGResponse>() {
            @Override
            public void call(GetMessageVerifyKeyGResponse baseResponse) {
                pwdKey = baseResponse.getData();
                getCodeInfo(DaoHelper.getInstance().getUser().getMobile(), pwdKey);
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
    protected void initToolBar() {
        ToolbarUtils.setTwoToolBar(mActivity, "换绑手机", mToolBar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.showVoice, R.id.btn_oldcaptcha, R.id.btn_updatephone, R.id.lichangecall})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.showVoice:  //      语音提示
                // The wait message uses the button's current text as the number of seconds left.
                if (!btnOldcaptcha.isClickable()) { //提示时间未完成，不发送请求
                    showSnackBar(btnOldcaptcha, "请您在" + btnOldcaptcha.getText().toString().trim() + "秒后获取验证码");
                } else {
                    getMessageVoiceKey();
                }
                break;
            case R.id.btn_oldcaptcha: //获取验证码
                // A text code is requested only after this picture-code dialog is passed.
                codeDialog.show();
                break;
            case R.id.btn_updatephone:  //完成
                // Checks run in order: an empty input, then whether a code was ever requested (no
                // code info or no message id), and only then the server check.
                if (EditOldcaptcha.getText().toString().trim().equals("")) {
                    showSnackBar(EditOldcaptcha, "请输入验证码");
                } else if (btnOldcaptcha.getCodeInfo() == null || btnOldcaptcha.getCodeInfo().getMessageId() == null) {
                    showSnackBar(btnOldcaptcha, getResources().getString(R.string.input_request_code));
                } else {
                    checkCode(btnOldcaptcha.getCodeInfo().getMessageId(), EditOldcaptcha.getText().toString().trim());
                }

                break;
            case R.id.lichangecall:  //联系客服弹窗
                // Replaces the shared dialog field, so listener's cancel acts on this instance.
                dialog = new HelpCenterDialog(this, listener, getResources().getString(R.string.phone_num), HelpCenterDialog.Style.TWO_BUTTON);
                dialog.show();
                break;
            default:
                break;
        }
    }

    public void getCodeVoiceInfo(String phone, String pwdKey) {
        // With key K and phone P, the value sent is MD5(K + MD5(K + P)); getCodeInfo builds the
        // same value.
        String md5String = MD5Utils.getMD5String(pwdKey + MD5Utils.getMD5String(pwdKey + phone));
        HttpUtils.getInstance().getCodeInfoVoice(phone, md5String).subscribe(new Action1<GetCodeResponse>() {
            @Override
            public void call(GetCodeResponse getCodeResponse) {
                GetCodeResponse.GetCodeInfo codeInfo = getCodeResponse.getData();
                //提示
                dialog = new HelpCenterDialog(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, "验证码将通过021电话通知到您，请注意接听", HelpCenterDialog.Style.ONE_BUTTON, "知道了");
                dialog.show();
                // Storing the code info is what lets btn_updatephone pass its message id to
                // checkCode.
                btnOldcaptcha.setCodeInfo(codeInfo, Constants.GET_VERIFY_PHONE);
                btnOldcaptcha.setClickable(true);
                // Only this voice path calls startTime; getCodeInfo does not, though its error
                // handlers call finishTime.
                btnOldcaptcha.startTime();
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                showSnackBar(btnOldcaptcha, ex.getDisplayMessage());
            }

            @Override
            protected void onResultError(ApiException ex) {
                showSnackBar(btnOldcaptcha, ex.getDisplayMessage());
            }
        });
    }


    @Override
    protected void initListener() {
        super.initListener();
        // validate always returns true, so nothing is checked before onClick opens the
        // picture-code dialog.
        btnOldcaptcha.setOnClickListener(new GetCodeButton.onClickListener() {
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

    /**
     * 校验验证码
     */
    public void checkCode(String messageId, final String verificationCode) {
        // On success it opens ChangePhoneNextActivity with an empty intent and does not finish
        // this screen.
        HttpUtils.getInstance().checkCode(messageId, verificationCode).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                Intent i = new Intent();
                i.setClass(ChangePhoneActivity.this, ChangePhoneNextActivity.class);
                startActivity(i);
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                // Code 402 gets a fixed prompt to enter the correct code; any other code shows the
                // server's display message. onResultError below does the same.
                if (ex.getCode() == 402) {
                    showSnackBar(btnOldcaptcha, "请输入正确的验证码");
                } else {
                    showSnackBar(btnOldcaptcha, ex.getDisplayMessage());
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                if (ex.getCode() == 402) {
                    showSnackBar(btnOldcaptcha, "请输入正确的验证码");
                } else {
                    showSnackBar(btnOldcaptcha, ex.getDisplayMessage());
                }
            }
        });
    }

    public void getCodeInfo(String phone, String pwdKey) {
        String md5String = MD5Utils.getMD5String(pwdKey + MD5Utils.getMD5String(pwdKey + phone));
        HttpUtils.getInstance().getCodeInfo(phone, md5String).subscribe(new Action1<GetCodeResponse>() {
            @Override
            public void call(GetCodeResponse getCodeResponse) {
                GetCodeResponse.GetCodeInfo codeInfo = getCodeResponse.getData();
                // Sets the code info on the button without calling startTime, unlike the voice
                // path.
                btnOldcaptcha.setCodeInfo(codeInfo, Constants.GET_VERIFY_PHONE);
                showSnackBar(btnOldcaptcha, "发送成功");
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                showSnackBar(btnOldcaptcha, ex.getDisplayMessage());
                // finishTime is called only when the button is not clickable.
                if (!btnOldcaptcha.isClickable()) {
                    btnOldcaptcha.finishTime();
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                showSnackBar(btnOldcaptcha, ex.getDisplayMessage());
                if (!btnOldcaptcha.isClickable()) {
                    btnOldcaptcha.finishTime();
                }
            }
        });
    }

    /**
     * Click handler for the help dialog opened from lichangecall: tv_cancel cancels whatever the
     * dialog field holds now, and tv_call starts a call.
     */
    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            switch (arg0.getId()) {
                case R.id.tv_cancel:
                    dialog.cancel();
                    break;
                case R.id.tv_call:
                    // The number dialed comes from the same phone_num string used for the page
                    // title and the dialog text.
                    IntentUtils.toCallActivity(mActivity, getResources().getString(R.string.phone_num));
                    break;
                default:
                    break;
            }
        }
    };
}
