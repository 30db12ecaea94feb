/*
 * Fetches one page of market trade entries for the current user and passes the TradeResponse to a
 * list view, or the error's display message to loadFail. It holds the view directly instead of
 * extending BasePresenter and keeps no subscription.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.contract.IListBaseView;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.TradeResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import rx.functions.Action1;

public class MarketPresenter {

    IMarketView iMarketView;

    public MarketPresenter(IMarketView iMarketView) {
        this.iMarketView = iMarketView;
    }

    public void getMarketList(int page, int rows) {
        // page and rows are forwarded as given, together with the user id read from DaoHelper when
        // the call is made; no bounds are checked here.
        HttpUtils.getInstance()
                .getMarketList(DaoHelper.getInstance().getUserId(), page, rows)

                .subscribe(new Action1<TradeResponse>() {
                    @Override
                    public void call(TradeResponse tradeResponse) {
                        // With a null view the response is dropped, and the same check guards both
                        // error paths.
                        if (iMarketView != null) {
                            iMarketView.updateListView(tradeResponse);
                        }
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        if (iMarketView != null)
                            iMarketView.loadFail(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        if (iMarketView != null)
                            iMarketView.loadFail(ex.getDisplayMessage());
                    }
                });
    }

    /**
     * Adds a navigation hook that takes a list position to the list-view contract whose
     * updateListView and loadFail the callbacks above use.
     */
    public interface IMarketView extends IListBaseView<TradeResponse> {
        void toMarketDetailActivity(int position);
    }
}
