/*
 * Verifies a phone number by SMS or voice code before a password reset. A text-code request first
 * passes a captcha dialog, then fetches a key from HttpUtils and asks the presenter for a code
 * with phone and key. A voice request skips the captcha but needs the countdown on the code button
 * to be idle. The presenter reports back through the contract callbacks. After a successful check,
 * the code and message id go to preferences and the phone goes in the intent for
 * ResetPassWordActivity.
 */
package com.zalbelia.tealeaf.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.contract.ForgotLoginPasswordContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zalbelia.tealeaf.network.response.GetMessageVerifyKeyGResponse;
import com.zalbelia.tealeaf.presenter.ForgotLoginPasswordPresenter;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.utils.Utils;
import com.zalbelia.tealeaf.widget.CodeDialog;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zalbelia.tealeaf.widget.GetCodeButton;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.utils.PreferencesUtils;

import rx.functions.Action1;

/**
 *   忘记密码界面
 */

public class ForgotPasswordActivity extends BaseActivity implements ForgotLoginPasswordContract.IForgotLoginPasswordView {

    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.btnpass)
    Button mBtnpass;
    @Bind(R.id.txtcode)
    GetCodeButton mTxtcode;
    @Bind(R.id.editphone)
    EditText mEditphone;
    @Bind(R.id.editcode)
    DeleteEditText mEditcode;
    @Bind(R.id.showVoice)
    TextView showVoice;

    /**
     * Created in initView before any click can reach it; used by both key callbacks and by the
     * code check.
     */
    private ForgotLoginPasswordPresenter presenter;
    /**
     * Overwritten by every key fetch, then sent with the phone in the presenter request that
     * follows it.
     */
    private String pwdKey;



    /**
     * initCodeDialog must run before the dismiss listener is attached, since codeDialog stays null
     * until it does.
     */
    @Override
    protected void initView() {
        mTxtcode.setOnGetDataListener(new GetCodeButton.OnGetDataListener() {
            @Override
            public void onGetData(GetCodeResponse.GetCodeInfo codeInfo) {
                // These preference keys are the ones onCheckCodeSuccess overwrites and
                // ResetPassWordActivity reads.
                PreferencesUtils.putString("VerificationCode", codeInfo.getVerificationCode()+"");
                PreferencesUtils.putString("MessageId", codeInfo.getMessageId());
            }
        });

        presenter = new ForgotLoginPasswordPresenter(this);


        mTxtcode.setOnClickListener(new GetCodeButton.onClickListener() {
            @Override
            public void onClick() {
               // No text code is requested here; that waits until the captcha entered in this
               // dialog matches.
               codeDialog.show();
            }

            @Override
            public boolean validate() {
                // Rejects any phone that fails Utils.checkMobile, with a toast.
                if (!Utils.checkMobile(mEditphone.getText().toString().trim())){
                    Toast.makeText(ForgotPasswordActivity.this,"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
                    return false;
                }
                return true;
            }
        });

        Utils.setBrText(showVoice,showVoice.getText().toString());
        initCodeDialog();
        // Every dismissal calls resetPicture, including the one at the start of the confirm
        // handler.
        codeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                codeDialog.resetPicture();
            }
        });

    }

    /**
     * Null until initCodeDialog runs.
     */
    CodeDialog codeDialog;

    public void initCodeDialog(){
        codeDialog = new CodeDialog(ForgotPasswordActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comparison ignores case, so "aB3d" typed against "AB3D" passes and starts
                // the key fetch.
                codeDialog.dismiss();
                //判断输入的验证码是否正确
                if (codeDialog.getCodeStr().equalsIgnoreCase(codeDialog.getCodeUtil())){
                    getMessageVerifyKey();
                }else {
                    showSnackBar(view,"请输入正确的图形验证码");
                }
            }
        }, getResources().getString(R.string.phone_num), CodeDialog.Style.TWO_BUTTON);
    }


    /**
     * Fetches a key, then asks for a text code. If the key request fails, both error callbacks do
     * nothing, so no code is requested and nothing is shown.
     */
    public void getMessageVerifyKey() {
        HttpUtils.getInstance().getMessageVerifyKey().subscribe(new Action1<GetMessageVerifyKeyGResponse>() {
            @Override
            public void call(GetMessageVerifyKeyGResponse baseResponse) {
                pwdKey = baseResponse.getData();
                //请求获取验证码接口
                presenter.getCodeInfo(mEditphone.getText().toString().trim(), pwdKey);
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
        ToolbarUtils.setThreeMessageToolBar(mActivity, "忘记密码", mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_forget_password;
    }


    /**
     * Reached from both binder listeners; the case is chosen by view id.
     */
    @OnClick({R.id.showVoice,R.id.btnpass})

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.showVoice://获取语音验证码
                // An empty phone gets its own message before the format check runs.
                if (mEditphone.getText().toString().trim().equals("")){
                    Toast.makeText(this, "请输入电话号码", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!Utils.checkMobile(mEditphone.getText().toString().trim())) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A non-clickable code button is read as a running countdown, and its text is
                // shown as the remaining seconds. Text "45" gives "请在45秒后获取验证码".
                if (!mTxtcode.isClickable()){
                    showSnackBar(mTxtcode,"请在"+mTxtcode.getText().toString().trim()+"秒后获取验证码");
                    return;
                }

                getMessageVoiceKey();
                break;
            case R.id.btnpass:
                if (mEditcode.getText().toString().equals("")) {
                    Toast.makeText(this, getResources().getString(R.string.input_request_code), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Needs a message id from an earlier successful code request. Null info, a null id
                // or an empty id all stop here.
                if (mTxtcode.getCodeInfo() == null|| mTxtcode.getCodeInfo().getMessageId()==null||mTxtcode.getCodeInfo().getMessageId().equals("")){
                    Toast.makeText(this, "请获取验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                presenter.checkCode(mTxtcode.getCodeInfo().getMessageId(), mEditcode.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * Same key step as getMessageVerifyKey, but it ends in a voice-code request; failures are
     * ignored in the same way.
     */
    public void getMessageVoiceKey() {
        HttpUtils.getInstance().getMessageVerifyKey().subscribe(new Action1<GetMessageVerifyKeyGResponse>() {
            @Override
            public void call(GetMessageVerifyKeyGResponse baseResponse) {
                pwdKey = baseResponse.getData();
                //请求获取语音验证码接口
                presenter.getCodeInfoVoice(mEditphone.getText().toString().trim(), pwdKey);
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
     * Both progress hooks are empty, so presenter calls show no progress on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    //电话验证码回调
    @Override
    public void onGetCodeSuccess(GetCodeResponse.GetCodeInfo getCodeInfo) {
        // Text and voice success both store the code info under the same constant.
        mTxtcode.setCodeInfo(getCodeInfo, Constants.GET_VERIFY_PHONE);
    }//语音验证码回调
    HelpCenterDialog dialog;

    @Override
    public void onGetCodeVoiceSuccess(GetCodeResponse.GetCodeInfo getCodeInfo) {
        // The field is replaced on each voice success; its button closes whichever dialog the
        // field holds at that moment.
        dialog = new HelpCenterDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }, "验证码将通过021电话通知到您，请注意接听", HelpCenterDialog.Style.ONE_BUTTON, "知道了");
        dialog.show();
        mTxtcode.setCodeInfo(getCodeInfo, Constants.GET_VERIFY_PHONE);
        // The button is made clickable before startTime begins the countdown the voice check
        // relies on.
        mTxtcode.setClickable(true);
        mTxtcode.startTime();
    }

    @Override
    public void onGetCodeFail(String failMsg) {
        showSnackBar(mTxtcode, failMsg);
        // Ends a running countdown so the user can ask again at once.
        if (!mTxtcode.isClickable()){
            mTxtcode.finishTime();
        }
    }

    @Override
    public void onGetCodeVoiceFail(String failMsg) {
        // Unlike onGetCodeFail, this leaves the countdown alone.
        showSnackBar(mTxtcode, failMsg);
    }

    //验证码校验成功
    @Override
    public void onCheckCodeSuccess() {
        // Stores the typed code untrimmed, although the check sent the trimmed value. Only the
        // phone goes through the intent; the next screen reads code and id from preferences.
        PreferencesUtils.putString("VerificationCode", mEditcode.getText().toString());
        PreferencesUtils.putString("MessageId", mTxtcode.getCodeInfo().getMessageId());
        Intent i = new Intent();
        i.putExtra("phone", mEditphone.getText().toString().trim());
        i.setClass(this, ResetPassWordActivity.class);
        startActivity(i);
    }

    @Override
    public void onCheckCodeFail(String failMsg) {
        showSnackBar(mTxtcode, failMsg);
    }


}
