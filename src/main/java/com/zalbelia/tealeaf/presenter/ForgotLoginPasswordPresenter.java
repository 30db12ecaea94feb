/*
 * Runs the forgot-password screen's three server calls: requesting a verification code, requesting
 * it by voice, and checking a code the user typed. Each call shows the view's progress indicator
 * first, and every callback dismisses it before reporting a result. Both code requests build a
 * request key from the phone number and pwdKey. On success they save the returned VerificationCode
 * and MessageId to preferences and then hand the data to the view. checkCode takes a messageId,
 * such as the one stored here, together with the code entered.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.contract.ForgotLoginPasswordContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zalbelia.tealeaf.utils.MD5Utils;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;
import com.zero.zeroframe.utils.PreferencesUtils;

import rx.functions.Action1;

public class ForgotLoginPasswordPresenter implements ForgotLoginPasswordContract.IForgotLoginPasswordPresenter {

    /**
     * The view that receives progress and result callbacks; the constructor supplies it and this
     * class never replaces it.
     */
    ForgotLoginPasswordContract.IForgotLoginPasswordView iForgotLoginPasswordView;

    public ForgotLoginPasswordPresenter(ForgotLoginPasswordContract.IForgotLoginPasswordView iForgotLoginPasswordView) {
        this.iForgotLoginPasswordView = iForgotLoginPasswordView;
    }

    @Override
    public void getCodeInfo(String phone, String pwdKey) {
        iForgotLoginPasswordView.showProgress();
        // The key is built in two passes: pwdKey + phone goes through MD5Utils.getMD5String,
        // pwdKey is prefixed to that result, and the combined string goes through getMD5String
        // again; for pwdKey "k" and phone "p" the first input is "kp" and the second is "k"
        // followed by the first result.
        String key = MD5Utils.getMD5String(pwdKey + MD5Utils.getMD5String(pwdKey + phone));
        HttpUtils.getInstance()
                .getCodeInfo(phone, key)
                .subscribe(new Action1<GetCodeResponse>() {
                    @Override
                    public void call(GetCodeResponse getCodeResponse) {
                        iForgotLoginPasswordView.dismissProgress();
                        // Concatenating with "" turns whatever type getVerificationCode returns
                        // into a String, so a number 1234 is stored as "1234" and a null reference
                        // as "null".
                        PreferencesUtils.putString("VerificationCode", "" + getCodeResponse.getData().getVerificationCode());
                        PreferencesUtils.putString("MessageId", getCodeResponse.getData().getMessageId());
                        iForgotLoginPasswordView.onGetCodeSuccess(getCodeResponse.getData());
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        iForgotLoginPasswordView.dismissProgress();
                        // onException and onResultError report the same way here, so the view
                        // receives ex.getDisplayMessage() for both kinds of failure.
                        iForgotLoginPasswordView.onGetCodeFail(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        iForgotLoginPasswordView.dismissProgress();
                        iForgotLoginPasswordView.onGetCodeFail(ex.getDisplayMessage());
                    }
                });
    }

    @Override
    public void checkCode(String messageId, String verificationCode) {
        iForgotLoginPasswordView.showProgress();
        HttpUtils.getInstance()
                .checkCode(messageId, verificationCode)
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        // Every callback of this request and of the voice request checks the view
                        // for null, so with a null view the response is dropped and no progress
                        // call is made.
                        if (iForgotLoginPasswordView != null) {
                            iForgotLoginPasswordView.dismissProgress();
                            iForgotLoginPasswordView.onCheckCodeSuccess();
                        }
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        if (iForgotLoginPasswordView != null) {
                            iForgotLoginPasswordView.dismissProgress();
                            iForgotLoginPasswordView.onCheckCodeFail(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        if (iForgotLoginPasswordView != null) {
                            iForgotLoginPasswordView.dismissProgress();
                            // A result error shows this fixed message instead of
                            // ex.getDisplayMessage(), while onException above still forwards the
                            // exception's own message.
                            iForgotLoginPasswordView.onCheckCodeFail("验证码错误");
                        }
                    }
                });

    }

    @Override
    public void getCodeInfoVoice(String phone, String pwdKey) {
        iForgotLoginPasswordView.showProgress();
        // Uses the same key derivation as getCodeInfo, so both endpoints receive an identical key
        // for the same phone and pwdKey.
        String key = MD5Utils.getMD5String(pwdKey + MD5Utils.getMD5String(pwdKey + phone));
        HttpUtils.getInstance()
                .getCodeInfoVoice(phone, key)
                .subscribe(new Action1<GetCodeResponse>() {
                    @Override
                    public void call(GetCodeResponse getCodeResponse) {
                        if (iForgotLoginPasswordView != null) {
                            iForgotLoginPasswordView.dismissProgress();
                            // Writes the same preference entries as getCodeInfo, so whichever code
                            // request succeeded last decides the stored VerificationCode and
                            // MessageId.
                            PreferencesUtils.putString("VerificationCode", "" + getCodeResponse.getData().getVerificationCode());
                            PreferencesUtils.putString("MessageId", getCodeResponse.getData().getMessageId());
                            iForgotLoginPasswordView.onGetCodeVoiceSuccess(getCodeResponse.getData());
                        }

                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        if (iForgotLoginPasswordView != null) {
                            iForgotLoginPasswordView.dismissProgress();
                            iForgotLoginPasswordView.onGetCodeVoiceFail(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        if (iForgotLoginPasswordView != null) {
                            iForgotLoginPasswordView.dismissProgress();
                            iForgotLoginPasswordView.onGetCodeVoiceFail(ex.getDisplayMessage());
                        }
                    }
                });
    }
}
