/*
 * Sends recharge requests for the current user and refreshes that user's balance, passing results
 * on to the view. recharge and refreshMoney are independent. Each builds its own request and
 * reports through its own pair of success and failure callbacks on the view. Neither method shows
 * or dismisses progress.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.contract.RechargeContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.PingAnRechargeRequest;
import com.zalbelia.tealeaf.network.response.PersonMoneyResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;

import rx.functions.Action1;

public class RechargePresenter implements RechargeContract.IRechargePresenter{
    RechargeContract.IRechargeView iRechargeView;

    public RechargePresenter(RechargeContract.IRechargeView iRechargeView) {
        this.iRechargeView = iRechargeView;
    }

    @Override
    public void recharge(String price) {
        PingAnRechargeRequest req=new PingAnRechargeRequest();
        req.setUserId(DaoHelper.getInstance().getUserId());
        // The amount is passed on as the caller's string, with no parsing or checking here.
        req.setTranAmount(price);
        HttpUtils.getInstance().pingAnRecharge(req).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                // On success the view gets only the response's declare text, not the whole
                // response.
                iRechargeView.onRechargeSuccess(baseResponse.getDeclare());
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException e) {
                iRechargeView.onRechargeFail(e.getDisplayMessage());
            }

            @Override
            protected void onResultError(ApiException e) {
                iRechargeView.onRechargeFail(e.getDisplayMessage());
            }
        });
    }

    @Override
    public void refreshMoney() {
        // The balance comes from the same getSubAccount call that RefreshPresenter uses, but here
        // only the response's data part reaches the view.
        HttpUtils.getInstance().getSubAccount(DaoHelper.getInstance().getUserId()).subscribe(new Action1<PersonMoneyResponse>() {
            @Override
            public void call(PersonMoneyResponse personMoneyResponse) {
                iRechargeView.onRefreshSuccess(personMoneyResponse.getData());
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException e) {
                // Both error kinds give the view the same display message through onRefreshFail.
                iRechargeView.onRefreshFail(e.getDisplayMessage());
            }

            @Override
            protected void onResultError(ApiException e) {
                iRechargeView.onRefreshFail(e.getDisplayMessage());

            }
        });
    }
}
