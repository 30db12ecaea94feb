/*
 * Sends a password reset. resetPass first shows progress. It then builds a ResetRequest from the
 * current user id from DaoHelper, the phone, the verification code with its message id, and a
 * doubly MD5-hashed new password, and posts it through HttpUtils. The view always gets a dismiss,
 * followed by either success or a failure message.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.contract.ResetPassContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.ResetRequest;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.MD5Utils;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;

import rx.functions.Action1;

public class ResetPasswotdPresenter implements ResetPassContract.IResetPassPresenter {
    ResetPassContract.IResetPassView iResetPassView;

    public ResetPasswotdPresenter(ResetPassContract.IResetPassView iResetPassView) {

        this.iResetPassView = iResetPassView;
    }

    @Override
    public void resetPass(String phone, String verificationCode,String messageId,String pwd) {
        iResetPassView.showProgress();

        ResetRequest req = new ResetRequest();
        req.setUserNo(DaoHelper.getInstance().getUserId());
        req.setMobile(phone);
        req.setVerificationCode(verificationCode);
        req.setMessageId(messageId);
        //新密码做两次MD5加密
        String md5Pwd = MD5Utils.getMD5String(MD5Utils.getMD5String(pwd));
        req.setPwd(md5Pwd);
        HttpUtils.getInstance().reSetPassWord(req).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                if (iResetPassView != null) {
                    iResetPassView.dismissProgress();
                    iResetPassView.resetPassSuccess();
                }

            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                if (iResetPassView != null) {
                    iResetPassView.dismissProgress();
                    iResetPassView.resetPassFail(ex.getDisplayMessage());
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                if (iResetPassView != null) {
                    iResetPassView.dismissProgress();
                    // Error code 201 gets a fixed message in place of the server's display
                    // message. Every other result error, and every exception, passes the display
                    // message through.
                    if (ex.getCode()==201) {
                        iResetPassView.resetPassFail("该号码没有注册");
                    }else {
                        iResetPassView.resetPassFail(ex.getDisplayMessage());
                    }
                }
            }
        });

    }
}
