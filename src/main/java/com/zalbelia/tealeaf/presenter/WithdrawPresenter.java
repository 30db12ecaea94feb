/*
 * Sends withdrawal, bank-card-list and default-bank-card requests through HttpUtils and reports
 * each outcome to the IWithdrawView given to the constructor. Each method subscribes to the
 * returned observable with an Action1 for success and an AbsErrorAction that splits failures into
 * onException and onResultError. The user id comes from DaoHelper on every call, so no login state
 * is kept here. Only withdraw checks the view for null, and only its failures reach the view; the
 * two bank-card lookups drop errors silently.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.UserInfo;
import com.zalbelia.tealeaf.contract.IEditView;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.WithdrawRequest;
import com.zalbelia.tealeaf.network.response.AddBankCardListResponse;
import com.zalbelia.tealeaf.network.response.GetDefaultBankAccountResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Action1;

public class WithdrawPresenter {

    /**
     * Callbacks the presenter drives; completeInfo is the withdraw path's signal that the user
     * must finish their profile rather than a plain failure.
     */
    public interface IWithdrawView extends IEditView {
        void onWithdrawSuccess();

        void onWithdrawFail(String message);

        void getBankCardListSuccess(List<AddBankCardListResponse.BankCardInfo> data);

        void getBankCardDefault(GetDefaultBankAccountResponse.BankCard data);

        void completeInfo();
    }

    IWithdrawView iWithdrawView;

    public WithdrawPresenter(IWithdrawView iWithdrawView) {
        this.iWithdrawView = iWithdrawView;
    }

    /**
     * Copies the four arguments into a WithdrawRequest unchanged; when DaoHelper has no stored
     * user the user id is sent as an empty string instead of failing here.
     */
    public void withdraw(String amount, String account, String bankName, String accountName) {
        WithdrawRequest req = new WithdrawRequest();
        UserInfo userInfo = DaoHelper.getInstance().getUser();
        req.setUserId(userInfo == null ? "" : userInfo.getUserId());
        req.setAmount(amount);
        req.setAccount(account);
        req.setBank(bankName);
        req.setAccountName(accountName);
        HttpUtils.getInstance().withdraw(req).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                if (iWithdrawView != null) {
                    // Progress is dismissed before the success callback so the view can navigate
                    // or show a result without a spinner on top.
                    iWithdrawView.dismissProgress();
                    iWithdrawView.onWithdrawSuccess();
                }
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                if (iWithdrawView != null) {
                    // Only an HTTP-layer failure whose code is 203 goes to completeInfo; any other
                    // exception, including a 203 without an HttpException cause, reports its
                    // message through onWithdrawFail.
                    if (ex.getCause() instanceof HttpException && ex.getCode() == 203) {
                        iWithdrawView.completeInfo();
                    } else {
                        iWithdrawView.onWithdrawFail(ex.getMessage());
                    }
                }
            }
            @Override
            protected void onResultError(ApiException ex) {
                if (iWithdrawView != null) {
                    iWithdrawView.onWithdrawFail(ex.getMessage());
                }
            }
        });
    }

    /**
     * Posts a map holding only userId and hands the response's data list to the view; a null
     * response gives no callback, and both error handlers are empty.
     */
    public void getBankCardList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", DaoHelper.getInstance().getUserId());
        HttpUtils.getInstance().getBankCardList(map).subscribe(new Action1<AddBankCardListResponse>() {
            @Override
            public void call(AddBankCardListResponse addBankCardListResponse) {
                if (addBankCardListResponse != null) {
                    iWithdrawView.getBankCardListSuccess(addBankCardListResponse.getData());
                }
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

    public void getDefaultBankCard() {
        // Same pattern as getBankCardList but passes the user id directly; the response's single
        // card, which may be whatever getData returns, goes straight to getBankCardDefault.
        HttpUtils.getInstance().getDefaultBankAccount(DaoHelper.getInstance().getUserId()).subscribe(new Action1<GetDefaultBankAccountResponse>() {
            @Override
            public void call(GetDefaultBankAccountResponse addBankCardListResponse) {
                if (addBankCardListResponse != null) {
                    iWithdrawView.getBankCardDefault(addBankCardListResponse.getData());
                }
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
}
