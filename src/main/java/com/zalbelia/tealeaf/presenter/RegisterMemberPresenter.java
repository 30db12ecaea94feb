/*
 * Drives a member-registration screen: it checks whether a typed phone number is already
 * registered, requests a verification code (plain or by voice), verifies a code, and submits the
 * registration. Every network call comes from the HttpUtils singleton as an Rx observable. Success
 * goes to an Action1, and failure goes to an AbsErrorAction that splits into onException and
 * onResultError. All results flow back to the one view stored at construction, and
 * showProgress/dismissProgress bracket the calls that show a spinner.
 */
package com.zalbelia.tealeaf.presenter;

import android.os.Build;

import com.zalbelia.tealeaf.contract.RegisterMemberContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.RegisterCodeRequest;
import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zalbelia.tealeaf.network.response.RegisterCodeResponse;
import com.zalbelia.tealeaf.utils.MD5Utils;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;
import com.zero.zeroframe.utils.PreferencesUtils;

import rx.functions.Action1;

public class RegisterMemberPresenter implements RegisterMemberContract.IRegisterMemberPresenter {
    /**
     * The view that every callback reports to. Only the voice-code and registration callbacks
     * check it for null before use.
     */
    RegisterMemberContract.IRegisterMemberView iRegisterMemberView;

    public RegisterMemberPresenter(RegisterMemberContract.IRegisterMemberView iRegisterMemberView) {
        this.iRegisterMemberView = iRegisterMemberView;
    }

    @Override
    public void isRegisterWatcher(String phoneStr) {
        // A request is sent only once at least 11 characters are typed, and then again on every
        // later call. For example, "1380013800" (10 chars) sends nothing.
        if (phoneStr.length() >= 11) {
            HttpUtils.getInstance().isRegister(phoneStr).subscribe(new Action1<BaseResponse>() {
                @Override
                public void call(BaseResponse mobileCodeResponse) {

                    // Success passes the response's declare value to isRegister. A result error
                    // instead reports the server's display message through isNotRegister.
                    iRegisterMemberView.isRegister(mobileCodeResponse.getDeclare());
                }
            }, new AbsErrorAction() {
                @Override
                protected void onException(ApiException ex) {

                }

                @Override
                protected void onResultError(ApiException ex) {
                    iRegisterMemberView.isNotRegister(ex.getDisplayMessage());
                }
            });


        }
    }

    @Override
    public String limitCharacterWatcher(String character) {
        //验证邀请码大小写
        if (character.equals("v") || character.equals("p") || character.equals("c")) {
            return character.toUpperCase();
        }
        return null;

    }

    @Override
    public char[] limitReferrerEdit() {
        // The 12 characters accepted in the referrer field: 'V', the ten digits, and lowercase
        // 'v'.
        return new char[]{'V', '1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 'v'};
    }

    @Override
    public void limitEmailEdit() {

    }

    @Override
    public void checkCode(String messageId, String verificationCode) {

        // The spinner is shown before the request, and each of the three callbacks dismisses it.
        // Both failure kinds produce the same onCheckCodeError with no message.
        iRegisterMemberView.showProgress();
        HttpUtils.getInstance().checkCode(messageId, verificationCode).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                iRegisterMemberView.dismissProgress();
                iRegisterMemberView.onCheckCodeSuccess();
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                iRegisterMemberView.dismissProgress();
                iRegisterMemberView.onCheckCodeError();
            }

            @Override
            protected void onResultError(ApiException ex) {
                iRegisterMemberView.dismissProgress();
                iRegisterMemberView.onCheckCodeError();
            }
        });
    }

    /**
     * 获取验证码语音调用
     *
     * @param phone  电话号码
     * @param pwdKey 密码key
     */
    @Override
    public void getCodeVoiceInfo(String phone, String pwdKey) {

        iRegisterMemberView.showProgress();
        // The signature nests the key twice: MD5(pwdKey + MD5(pwdKey + phone)). The phone is
        // joined after the key in the inner hash, so swapping the order changes the value the
        // server receives.
        String md5String = MD5Utils.getMD5String(pwdKey + MD5Utils.getMD5String(pwdKey + phone));
        HttpUtils.getInstance().getCodeInfoVoice(phone, md5String).subscribe(new Action1<GetCodeResponse>() {
            @Override
            public void call(GetCodeResponse getCodeResponse) {
                GetCodeResponse.GetCodeInfo codeInfo = getCodeResponse.getData();
                if (iRegisterMemberView != null) {
                    // Here the view gets the code data before the spinner is dismissed. The
                    // registration callbacks below dismiss it first.
                    iRegisterMemberView.onGetCodeVoiceSuccess(codeInfo);
                    iRegisterMemberView.dismissProgress();
                }
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                if (iRegisterMemberView != null) {
                    iRegisterMemberView.onGetCodeVoiceFail(ex.getDisplayMessage());
                    iRegisterMemberView.dismissProgress();
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                if (iRegisterMemberView != null) {
                    iRegisterMemberView.onGetCodeVoiceFail(ex.getDisplayMessage());
                    iRegisterMemberView.dismissProgress();
                }

            }
        });
    }

    /**
     * @param pwd 密码
     */
    @Override
    public void registerThird(String pwd) {

        iRegisterMemberView.showProgress();
        RegisterCodeRequest req = new RegisterCodeRequest();
        // The mobile, email, invite and name are not parameters. They are read from
        // PreferencesUtils under these exact keys, which must hold the user's input before this
        // call.
        req.setMobile(PreferencesUtils.getString("registerMonilePhone"));
        req.setEmail(PreferencesUtils.getString("input_email"));
        req.setInvite(PreferencesUtils.getString("imput_person"));
        req.setName(PreferencesUtils.getString("input_name"));
        // Joins model, SDK level and release with commas. For example, a device "Pixel 5" on SDK
        // 30 and release "11" gives "Pixel 5,30,11".
        req.setUserAgent(Build.MODEL + "," + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE);
        // The password is hashed twice with no key, as MD5(MD5(pwd)), unlike the code-request
        // signatures, which mix in pwdKey.
        String md5 = MD5Utils.getMD5String(MD5Utils.getMD5String(pwd));
        req.setPassword(md5);
        HttpUtils.getInstance().registerThird(req).subscribe(new Action1<RegisterCodeResponse>() {
            @Override
            public void call(RegisterCodeResponse registerCodeResponse) {
                if (iRegisterMemberView != null) {
                    iRegisterMemberView.dismissProgress();
                    iRegisterMemberView.onRegisterThirdSuccess(registerCodeResponse);
                }
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                if (iRegisterMemberView != null) {
                    iRegisterMemberView.dismissProgress();
                    iRegisterMemberView.onRegisterThirdFail(ex.getDisplayMessage());
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                if (iRegisterMemberView != null) {
                    iRegisterMemberView.dismissProgress();
                    iRegisterMemberView.onRegisterThirdFail(ex.getDisplayMessage());
                }
            }
        });

    }

    /**
     * 获取验证码
     *
     * @param phone  电话号码
     * @param pwdKey 密码key
     */
    @Override
    public void getCodeInfo(String phone, String pwdKey) {
        // Uses the same two-level signature as the voice request. This path shows no spinner and
        // uses the view without a null check.
        String md5String = MD5Utils.getMD5String(pwdKey + MD5Utils.getMD5String(pwdKey + phone));
        HttpUtils.getInstance().getCodeInfo(phone, md5String).subscribe(new Action1<GetCodeResponse>() {
            @Override
            public void call(GetCodeResponse getCodeResponse) {
                GetCodeResponse.GetCodeInfo codeInfo = getCodeResponse.getData();
                iRegisterMemberView.onGetCodeSuccess(codeInfo);
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                iRegisterMemberView.onGetCodeFail(ex.getDisplayMessage());

            }

            @Override
            protected void onResultError(ApiException ex) {
                iRegisterMemberView.onGetCodeFail(ex.getDisplayMessage());

            }
        });
    }

}
