/*
 * Drives the add-bank-card screen through three server calls: requesting a verification code by
 * text, requesting it by voice, and submitting a code to bind the card. Each method builds a
 * request from its arguments plus the current user id from DaoHelper, subscribes to the matching
 * HttpUtils observable, and routes the response or the ApiException's display message to the
 * view's success or fail callback. The two code requests use the same GetBankCodeRequest fields.
 * addBankCard then sends the account id together with the message code.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.contract.AddBankCardContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.EditBankCardRequest;
import com.zalbelia.tealeaf.network.request.GetBankCodeRequest;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;

import rx.functions.Action1;

public class AddBankCardPresenter implements AddBankCardContract.IAddBankCardPresenter {

    /**
     * Assigned in the constructor, but public, so other code can replace or clear it. The null
     * checks in the callbacks tolerate a cleared view.
     */
    public AddBankCardContract.IAddBankCardView iAddBankCardView;

    public AddBankCardPresenter(AddBankCardContract.IAddBankCardView iAddBankCardView) {
        this.iAddBankCardView = iAddBankCardView;
    }

    /**
     * Requests a text verification code. No progress indicator is shown, so the view hears back
     * only through onGetCodeSuccess or onGetCodeFail.
     */
    @Override
    public void getCodeInfo(String actionId, String bankName, String mobilePhone, String superBankNo) {

        GetBankCodeRequest request = new GetBankCodeRequest();
        // The actionId argument is sent as the request's account id field.
        request.setAcctId(actionId);
        request.setBankName(bankName);
        request.setMobilePhone(mobilePhone);
        request.setSuperBankNo(superBankNo);
        // The user id is read from DaoHelper when the request is built rather than passed in, so
        // it reflects whoever is signed in at that moment.
        request.setUserId(DaoHelper.getInstance().getUserId());
        HttpUtils.getInstance().getBankCodeInfo(request)
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        if (iAddBankCardView!=null){
                            iAddBankCardView.onGetCodeSuccess(baseResponse);
                        }
                    }
                }, new AbsErrorAction() {
                    // A transport exception and a server result error both report the same display
                    // message to the view.
                    @Override
                    protected void onException(ApiException ex) {
                        if (iAddBankCardView!=null){
                            iAddBankCardView.onGetCodeFail(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        if (iAddBankCardView!=null){
                            iAddBankCardView.onGetCodeFail(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Sends the same request as getCodeInfo to the voice-code endpoint. It shows a progress
     * indicator first, which each outcome dismisses after the view has been told the result.
     */
    @Override
    public void getCodeVoiceInfo(String actionId, String bankName, String mobilePhone, String superBankNo) {
        iAddBankCardView.showProgress();
        GetBankCodeRequest request = new GetBankCodeRequest();
        request.setAcctId(actionId);
        request.setBankName(bankName);
        request.setMobilePhone(mobilePhone);
        request.setSuperBankNo(superBankNo);
        request.setUserId(DaoHelper.getInstance().getUserId());
        HttpUtils.getInstance().getBankCodeVoiceInfo(request)
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        if (iAddBankCardView!=null){
                            iAddBankCardView.onGetCodeVoiceSuccess(baseResponse);
                        }
                        iAddBankCardView.dismissProgress();
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        if (iAddBankCardView!=null){
                            iAddBankCardView.onGetCodeVoiceFail(ex.getDisplayMessage());
                            iAddBankCardView.dismissProgress();
                        }
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        iAddBankCardView.onGetCodeVoiceFail(ex.getDisplayMessage());
                        iAddBankCardView.dismissProgress();
                    }
                });
    }

    /**
     * Binds the card by sending the account id with the entered message code. Progress is shown
     * before the call, and in every path it is dismissed before the result callback runs.
     */
    @Override
    public void addBankCard(String actionID, String messageCode) {
        iAddBankCardView.showProgress();
        EditBankCardRequest request = new EditBankCardRequest();
        request.setAcctId(actionID);
        request.setMessageCode(messageCode);
        request.setUserId(DaoHelper.getInstance().getUserId());
        HttpUtils.getInstance().bindBankCard(request)
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        if (iAddBankCardView!=null){
                            iAddBankCardView.dismissProgress();
                            // On success the view receives only the response's declare text, not
                            // the whole response.
                            iAddBankCardView.onAddBankSuccess(baseResponse.getDeclare());
                        }
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        if (iAddBankCardView!=null){
                            iAddBankCardView.dismissProgress();
                            // Error code 202 is answered with a fixed prompt asking the user to
                            // obtain a verification code instead of the server's message. For
                            // example, code 202 shows that prompt, while code 500 passes
                            // ex.getDisplayMessage() through.
                            if (ex.getCode() == 202){
                                iAddBankCardView.onAddBankFail("请获取验证码");
                            }else {
                                iAddBankCardView.onAddBankFail(ex.getDisplayMessage());
                            }

                        }
                    }

                    // Mirrors onException, so a result error with code 202 gets the same fixed
                    // prompt.
                    @Override
                    protected void onResultError(ApiException ex) {
                        if (iAddBankCardView!=null){
                            iAddBankCardView.dismissProgress();
                            if (ex.getCode() == 202){
                                iAddBankCardView.onAddBankFail("请获取验证码");
                            }else {
                                iAddBankCardView.onAddBankFail(ex.getDisplayMessage());
                            }

                        }
                    }
                });
    }
}
