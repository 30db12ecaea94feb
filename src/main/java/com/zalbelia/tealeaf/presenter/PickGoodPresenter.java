/*
 * Loads one page of trade listings for the current user and hands it to the view, with a progress
 * indicator around the request. The view comes in through the constructor. getMallList shows
 * progress, and then one of the success or error callbacks passes on the result or a display
 * message and dismisses progress.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.contract.PickGoodContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.TradeResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import rx.functions.Action1;

public class PickGoodPresenter implements PickGoodContract.IPickGoodPresenter {
    PickGoodContract.IPickGoodView iPickGoodView;

    public PickGoodPresenter(PickGoodContract.IPickGoodView iPickGoodView) {
        this.iPickGoodView = iPickGoodView;
    }

    @Override
    public void getMallList(int page,int rows) {
        iPickGoodView.showProgress();

        // The user id is read from DaoHelper when the call is made, not when the presenter is
        // built.
        HttpUtils.getInstance().getMarketList(DaoHelper.getInstance().getUserId(),page,rows).subscribe(new Action1<TradeResponse>() {
            @Override
            public void call(TradeResponse marketMainResponse) {
                iPickGoodView.updateListView(marketMainResponse);
                iPickGoodView.dismissProgress();
            }
        }, new AbsErrorAction(){
            @Override
            protected void onException(ApiException e) {
                // Both error kinds send the same display message, so the view handles them alike.
                iPickGoodView.loadFail(e.getDisplayMessage());
                iPickGoodView.dismissProgress();
            }

            @Override
            protected void onResultError(ApiException e) {
                iPickGoodView.loadFail(e.getDisplayMessage());
                iPickGoodView.dismissProgress();
            }
        });


    }

}
