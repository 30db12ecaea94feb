/*
 * Handles a login-password change: a verification code is requested by text or by voice for a
 * phone number, then a new password is submitted with that code. Both code requests derive the
 * same request key from dataKey and the phone number with MD5Utils. The update hashes the password
 * before it goes into the request. Outcomes go to the view passed to the constructor. The voice
 * and update paths show and dismiss progress, while the text-code path does neither. No
 * Subscription is stored, so nothing here cancels a request.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.contract.UpdatePasswordContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.UpdatePasswordRequest;
import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.MD5Utils;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;

import rx.functions.Action1;

public class UpdatePasswordPresenter implements UpdatePasswordContract.IUpdatePasswordPresenter {
    /**
     * The constructor does not null-check this field. Only the voice and update callbacks guard it
     * before use.
     */
    UpdatePasswordContract.IUpdatePasswordView iUpdatePasswordView;

    public UpdatePasswordPresenter(UpdatePasswordContract.IUpdatePasswordView iUpdatePasswordView) {
        this.iUpdatePasswordView = iUpdatePasswordView;
    }

    @Override
    public void getCodeInfo(String phoneNumber, String dataKey) {
        // dataKey is concatenated with the MD5 of dataKey followed by the phone number, and that
        // whole string is hashed again. For dataKey "K" and phone "P" the result is MD5("K" +
        // MD5("KP")).
        String timeStamp = dataKey + MD5Utils.getMD5String(dataKey + phoneNumber);
        String codeKey = MD5Utils.getMD5String(timeStamp);
        HttpUtils.getInstance().getCodeInfo(phoneNumber, codeKey).subscribe(new Action1<GetCodeResponse>() {
            @Override
            public void call(GetCodeResponse getCodeResponse) {
                // The response data is handed to the view unchanged, without inspection.
                GetCodeResponse.GetCodeInfo codeInfo =getCodeResponse.getData();
                iUpdatePasswordView.onGetCodeSuccess(codeInfo);
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                iUpdatePasswordView.onGetCodeError(ex.getDisplayMessage());
            }

            @Override
            protected void onResultError(ApiException ex) {
                iUpdatePasswordView.onGetCodeError(ex.getDisplayMessage());
            }
        });
    }

    @Override
    public void getCodeVoiceInfo(String phoneNumber, String dataKey) {
        iUpdatePasswordView.showProgress();
        // Uses the same derivation as getCodeInfo, so both channels build an identical codeKey
        // from the same dataKey and phone number.
        String timeStamp = dataKey + MD5Utils.getMD5String(dataKey + phoneNumber);
        String codeKey = MD5Utils.getMD5String(timeStamp);
        HttpUtils.getInstance().getCodeInfoVoice(phoneNumber, codeKey).subscribe(new Action1<GetCodeResponse>() {
            @Override
            public void call(GetCodeResponse getCodeResponse) {
                GetCodeResponse.GetCodeInfo codeInfo =getCodeResponse.getData();
                if (iUpdatePasswordView!=null){
                    iUpdatePasswordView.onGetCodeVoiceSuccess(codeInfo);
                    // Here the view callback runs before progress is dismissed, which is the
                    // reverse of the order in updatePwd.
                    iUpdatePasswordView.dismissProgress();
                }
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                if (iUpdatePasswordView!=null){
                    iUpdatePasswordView.onGetCodeVoiceError(ex.getDisplayMessage());
                    iUpdatePasswordView.dismissProgress();
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                if (iUpdatePasswordView!=null){
                    iUpdatePasswordView.onGetCodeVoiceError(ex.getDisplayMessage());
                    iUpdatePasswordView.dismissProgress();
                }
            }
        });
    }

    @Override
    public void updatePwd(String password, String messageId, String codeNumber) {
        iUpdatePasswordView.showProgress();
        UpdatePasswordRequest req = new UpdatePasswordRequest();
        // The password is hashed twice with MD5, as MD5(MD5(password)), and only that digest is
        // set on the request.
        req.setPwd(MD5Utils.getMD5String(MD5Utils.getMD5String(password)));
        req.setMessageId(messageId);
        req.setVerificationCode(codeNumber);
        // The user number comes from the user id stored in DaoHelper, not from a parameter.
        req.setUserNo(DaoHelper.getInstance().getUserId());
        HttpUtils.getInstance().updatePwd(req).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                if (iUpdatePasswordView!=null){
                    iUpdatePasswordView.dismissProgress();
                    iUpdatePasswordView.onUpdatePwdSuccess();
                }
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                if (iUpdatePasswordView!=null){
                    iUpdatePasswordView.dismissProgress();
                    // Error code 402 is replaced by a fixed verification-code message, and any
                    // other code shows the exception's display message.
                    if (ex.getCode() == 402) {
                        iUpdatePasswordView.onUpdatePwdError("请输入正确的验证码");
                    } else {
                        iUpdatePasswordView.onUpdatePwdError(ex.getDisplayMessage());
                    }
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                // Repeats the same 402 mapping as onException, so the view gets identical text
                // whichever failure path fires.
                if (iUpdatePasswordView!=null){
                    iUpdatePasswordView.dismissProgress();
                    if (ex.getCode() == 402) {
                        iUpdatePasswordView.onUpdatePwdError("请输入正确的验证码");
                    } else {
                        iUpdatePasswordView.onUpdatePwdError(ex.getDisplayMessage());
                    }
                }
            }
        });
    }
}
