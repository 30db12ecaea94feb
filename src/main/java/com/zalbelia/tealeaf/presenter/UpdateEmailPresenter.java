/*
 * Drives an email change in two stages: first a verification code is requested for an address,
 * then the old and new addresses are submitted with their codes and message ids. Each method
 * subscribes to an HttpUtils singleton call and reports the outcome to the stored view. The flag
 * given to getEmailCode is handed back unchanged on success, so the view can match the response to
 * its own request. The returned Subscriptions are not stored, so nothing here cancels a request.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.contract.UpdateEmailContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.UpdateEmailRequest;
import com.zalbelia.tealeaf.network.response.EmailResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;
import com.zero.zeroframe.utils.ValidateUtils;

import rx.functions.Action1;

public class UpdateEmailPresenter implements UpdateEmailContract.IUpdateEmailPresenter{
    /**
     * Set once in the constructor, and every callback null-checks it before use.
     */
    UpdateEmailContract.IUpdateEmailView iUpdateEmailView;
    public UpdateEmailPresenter(UpdateEmailContract.IUpdateEmailView t) {
        // The view is passed through ValidateUtils.checkNotNull before it is stored.
        this.iUpdateEmailView = ValidateUtils.checkNotNull(t);
    }

    @Override
    public void getEmailCode(String mail, final int flag) {
        HttpUtils.getInstance().getEmailCode(mail).subscribe(new Action1<EmailResponse>() {
            @Override
            public void call(EmailResponse emailResponse) {
                if (iUpdateEmailView!=null){
                    iUpdateEmailView.onGetEmailCodeSuccess(flag,emailResponse);
                }
            }
        }, new AbsErrorAction() {
            // Both failure kinds report through onGetCodeError with the same display message, so
            // the view receives no hint of which one occurred.
            @Override
            protected void onException(ApiException ex) {
                if (iUpdateEmailView!=null){
                    iUpdateEmailView.onGetCodeError(ex.getDisplayMessage());
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                if (iUpdateEmailView!=null){
                    iUpdateEmailView.onGetCodeError(ex.getDisplayMessage());
                }
            }
        });
    }

    @Override
    public void updateEmail(String oldMail, String newMail, String oldCode, String newCode, String oldMessageId, String newMessageId) {
        iUpdateEmailView.showProgress();
        UpdateEmailRequest req = new UpdateEmailRequest();
        // The user number comes from the user id stored in DaoHelper, not from a parameter.
        req.setUserNo(DaoHelper.getInstance().getUserId());
        req.setOldMail(oldMail);
        req.setNewMail(newMail);
        req.setOldVerifyCode(oldCode);
        req.setNewVerifyCode(newCode);
        req.setOldVerifyId(oldMessageId);
        req.setNewVerifyId(newMessageId);
        HttpUtils.getInstance().updateEmail(req).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                if (iUpdateEmailView!=null){
                    // Progress is dismissed before the success callback, so the view reacts with
                    // the indicator already gone.
                    iUpdateEmailView.dismissProgress();
                    iUpdateEmailView.onUpdateEmailSuccess();
                }
            }
        }, new AbsErrorAction() {
            // Either failure kind dismisses progress and then passes the display message to
            // onUpdateError.
            @Override
            protected void onException(ApiException ex) {
                if (iUpdateEmailView!=null){
                    iUpdateEmailView.dismissProgress();
                    iUpdateEmailView.onUpdateError(ex.getDisplayMessage());
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                if (iUpdateEmailView!=null){
                    iUpdateEmailView.dismissProgress();
                    iUpdateEmailView.onUpdateError(ex.getDisplayMessage());
                }
            }
        });
    }
}
