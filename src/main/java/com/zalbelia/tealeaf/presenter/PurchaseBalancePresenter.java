/*
 * Settles a purchase by sending the given id together with the current user id, then reports
 * success, or a display message, to the view. balance shows progress before the request. Every
 * outcome callback first checks that the view field is not null, dismisses progress and then
 * notifies the view. So the view's success or failure handler runs after the indicator is already
 * gone.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.contract.PurchaseLuckyContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.PurchaseSettleRequest;
import com.zalbelia.tealeaf.network.response.PurchaseSettleResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import rx.functions.Action1;

public class PurchaseBalancePresenter implements PurchaseLuckyContract.IPurchaseBalancePresenter {
    PurchaseLuckyContract.IPurchaseBalanceView iPurchaseBalanceView;

    public PurchaseBalancePresenter(PurchaseLuckyContract.IPurchaseBalanceView iPurchaseBalanceView) {
        this.iPurchaseBalanceView = iPurchaseBalanceView;
    }


    @Override
    public void balance(String subscriptionId) {
        iPurchaseBalanceView.showProgress();
        // The single subscriptionId is passed to setOrderIds unchanged. Its content is whatever
        // the caller supplies.
        PurchaseSettleRequest req = new PurchaseSettleRequest();
        req.setOrderIds(subscriptionId);
        req.setUserId(DaoHelper.getInstance().getUserId());
        HttpUtils.getInstance().purchaseSettle(req).subscribe(new Action1<PurchaseSettleResponse>() {
            @Override
            public void call(PurchaseSettleResponse purchaseSettleResponse) {
                if (iPurchaseBalanceView != null) {
                    // The order here is dismiss, then notify. That is the reverse of
                    // PickGoodPresenter, where the view is updated before progress is dismissed.
                    iPurchaseBalanceView.dismissProgress();
                    iPurchaseBalanceView.onBalanceSuccess();
                }
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException e) {
                if (iPurchaseBalanceView != null) {
                    iPurchaseBalanceView.dismissProgress();
                    // Both error kinds reach onBalanceFail with the exception's display message,
                    // so the view has one failure path.
                    iPurchaseBalanceView.onBalanceFail(e.getDisplayMessage());
                }
            }

            @Override
            protected void onResultError(ApiException e) {
                if (iPurchaseBalanceView != null) {
                    iPurchaseBalanceView.dismissProgress();
                    iPurchaseBalanceView.onBalanceFail(e.getDisplayMessage());
                }
            }
        });
    }
}
