/*
 * Fetches the current user's sub-account balance and passes the response, or a display message, to
 * the view that BasePresenter holds as t. Unlike the other presenters, it keeps the Rx
 * Subscription returned by subscribe and hands it to addSubscription in BasePresenter.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.base.BasePresenter;
import com.zalbelia.tealeaf.contract.RefreshContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.PersonMoneyResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import rx.Subscription;
import rx.functions.Action1;

public class RefreshPresenter extends BasePresenter<RefreshContract.IRefreshView> implements RefreshContract.IRefreshPresenter {

    public RefreshPresenter(RefreshContract.IRefreshView t) {
        super(t);
    }


    @Override
    public void getSubAccount() {
        Subscription subscription = HttpUtils.getInstance().getSubAccount(DaoHelper.getInstance().getUserId()).subscribe(new Action1<PersonMoneyResponse>() {
            @Override
            public void call(PersonMoneyResponse personMoneyResponse) {
                // The whole response goes to refreshMoney; failures of either kind go to
                // refreshMoneyFail.
                t.refreshMoney(personMoneyResponse);
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException e) {
                t.refreshMoneyFail(e.getDisplayMessage());
            }

            @Override
            protected void onResultError(ApiException e) {
                t.refreshMoneyFail(e.getDisplayMessage());
            }
        });
        addSubscription(subscription);
    }
}
