/*
 * Fetches one page of sale items for a generic list view. getSaleList requests page and rows
 * through HttpUtils and forwards the whole SaleResponse on success. On either kind of failure it
 * forwards the display message. Each callback checks the inherited view t for null, and the
 * subscription is registered with BasePresenter.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.base.BasePresenter;
import com.zalbelia.tealeaf.contract.IListBaseView;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.SaleResponse;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import rx.Subscription;
import rx.functions.Action1;

public class SalePresenter extends BasePresenter<IListBaseView<SaleResponse>> {

    public SalePresenter(IListBaseView<SaleResponse> t) {
        super(t);
    }

    public void getSaleList(int page, int rows) {

        Subscription subscription = HttpUtils.getInstance().getSaleList(page, rows).subscribe(new Action1<SaleResponse>() {
            @Override
            public void call(SaleResponse saleResponse) {
                if (t != null) {
                    t.updateListView(saleResponse);
                }
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                if (t != null) {
                    t.loadFail(ex.getDisplayMessage());
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                if (t != null) {
                    t.loadFail(ex.getDisplayMessage());
                }
            }
        });
        // Each call adds a new subscription here, so repeated page loads each register their own.
        addSubscription(subscription);
    }
}
