/*
 * Drives a trade-password change screen: it asks the server for a verification code by text or by
 * voice, then submits the new password together with that code. Each method derives a key or
 * builds a request, subscribes to an HttpUtils observable and reports the outcome to the view
 * given to the constructor, the only state the presenter keeps. The voice-code and update calls
 * show progress first and dismiss it in each of their callbacks. A successful update also writes
 * the hashed password to the shared Constants field.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.contract.UpdateTradePasswordContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.UpdateTradePwdRequest;
import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.MD5Utils;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;

import rx.functions.Action1;

public class UpdateTradePasswordPresenter implements UpdateTradePasswordContract.IUpdateTradePasswordPresenter {
    /**
     * Receives every result; the voice-code and update callbacks check it for null before use, the
     * text-code callbacks call it directly.
     */
    UpdateTradePasswordContract.IUpdateTradePasswordView iUpdateTradePasswordView;

    public UpdateTradePasswordPresenter(UpdateTradePasswordContract.IUpdateTradePasswordView iUpdateTradePasswordView) {
        this.iUpdateTradePasswordView = iUpdateTradePasswordView;
    }

    @Override
    public void getCodeInfo(String phoneNumber, String codeNumber) {
        // The key is MD5 of codeNumber followed by MD5(codeNumber + phoneNumber); for codeNumber
        // "c" and phone "p" it is MD5("c" + MD5("cp")). getCodeVoiceInfo repeats this derivation,
        // so both must change together.
        String timeStamp = codeNumber + MD5Utils.getMD5String(codeNumber + phoneNumber);
        String codeKey = MD5Utils.getMD5String(timeStamp);
        HttpUtils.getInstance().getCodeInfo(phoneNumber, codeKey).subscribe(new Action1<GetCodeResponse>() {
            @Override
            public void call(GetCodeResponse getCodeResponse) {
                // Only the data payload reaches the view; both error paths pass the exception's
                // display message instead.
                GetCodeResponse.GetCodeInfo codeInfo = getCodeResponse.getData();
                iUpdateTradePasswordView.onGetCodeSuccess(codeInfo);
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                iUpdateTradePasswordView.onGetCodeFail(ex.getDisplayMessage());
            }

            @Override
            protected void onResultError(ApiException ex) {
                iUpdateTradePasswordView.onGetCodeFail(ex.getDisplayMessage());
            }
        });
    }

    @Override
    public void getCodeVoiceInfo(String phoneNumber, String codeNumber) {

        // Unlike getCodeInfo, this path shows progress, and each callback below dismisses it after
        // notifying the view.
        iUpdateTradePasswordView.showProgress();
        String timeStamp = codeNumber + MD5Utils.getMD5String(codeNumber + phoneNumber);
        String codeKey = MD5Utils.getMD5String(timeStamp);
        HttpUtils.getInstance().getCodeInfoVoice(phoneNumber, codeKey).subscribe(new Action1<GetCodeResponse>() {
            @Override
            public void call(GetCodeResponse getCodeResponse) {
                GetCodeResponse.GetCodeInfo codeInfo = getCodeResponse.getData();
                if (iUpdateTradePasswordView != null) {
                    iUpdateTradePasswordView.onGetCodeVoiceSuccess(codeInfo);
                    iUpdateTradePasswordView.dismissProgress();
                }
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                if (iUpdateTradePasswordView != null) {
                    iUpdateTradePasswordView.onGetCodeVoiceFail(ex.getDisplayMessage());
                    iUpdateTradePasswordView.dismissProgress();
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                if (iUpdateTradePasswordView != null) {
                    iUpdateTradePasswordView.onGetCodeVoiceFail(ex.getDisplayMessage());
                    iUpdateTradePasswordView.dismissProgress();
                }
            }
        });
    }

    @Override
    public void updateTradePwd(String tradePwd, String verificationCode, String messageId) {
        iUpdateTradePasswordView.showProgress();
        UpdateTradePwdRequest req = new UpdateTradePwdRequest();
        String mobile = DaoHelper.getInstance().getUser().getMobile();
        // The password is hashed twice with the mobile as prefix, MD5(mobile + MD5(mobile +
        // tradePwd)); for mobile "m" and password "123456" that is MD5("m" + MD5("m123456")). It
        // is final so the success callback can store it, and it needs a stored user in DaoHelper
        // to read the mobile from.
        final String encryptPwd = MD5Utils.getMD5String(mobile + MD5Utils.getMD5String(mobile + tradePwd));
        req.setTradPwd(encryptPwd);
        req.setMessageId(messageId);
        req.setVerificationCode(verificationCode);
        req.setUserNo(DaoHelper.getInstance().getUserId());
        HttpUtils.getInstance().updateTradePwd(req).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                // the new password, encrypted, for the input dialog's five-minute reuse
                Constants.encryptPwd = encryptPwd;
                // Progress is dismissed before the success callback here, the reverse of the order
                // in the voice-code path.
                if (iUpdateTradePasswordView != null) {
                    iUpdateTradePasswordView.dismissProgress();
                    iUpdateTradePasswordView.onUpdateTradePwdSuccess();
                }
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                if (iUpdateTradePasswordView != null) {
                    iUpdateTradePasswordView.dismissProgress();
                    // Code 402 swaps the server's text for a fixed prompt to enter the correct
                    // verification code; any other code shows the display message.
                    if (ex.getCode() == 402) {
                        iUpdateTradePasswordView.onUpdatePwdError("请输入正确的验证码");
                    } else {
                        iUpdateTradePasswordView.onUpdatePwdError(ex.getDisplayMessage());
                    }
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                // Same mapping as onException, so the 402 case must be kept identical in both
                // handlers.
                if (iUpdateTradePasswordView != null) {
                    iUpdateTradePasswordView.dismissProgress();
                    if (ex.getCode() == 402) {
                        iUpdateTradePasswordView.onUpdatePwdError("请输入正确的验证码");
                    } else {
                        iUpdateTradePasswordView.onUpdatePwdError(ex.getDisplayMessage());
                    }
                }
            }
        });
    }
}
