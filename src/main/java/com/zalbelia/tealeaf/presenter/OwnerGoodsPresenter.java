/*
 * Loads the current user's own goods list and lets the user add a goods item to their collection,
 * reporting each outcome to the list view that BasePresenter holds as t. Both requests read the
 * user id from DaoHelper when they run and hand their subscription to addSubscription. Results and
 * failures go straight to the view, with no null check on t.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.base.BasePresenter;
import com.zalbelia.tealeaf.contract.TeaListContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.EnshrineRequest;
import com.zalbelia.tealeaf.network.response.EnshrineResponse;
import com.zalbelia.tealeaf.network.response.MallListResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import java.util.HashMap;

import rx.Subscription;
import rx.functions.Action1;

public class OwnerGoodsPresenter extends BasePresenter<TeaListContract.IOwnerGoodsView> implements TeaListContract.ITeaListPresenter {


    public OwnerGoodsPresenter(TeaListContract.IOwnerGoodsView iListView) {
        super(iListView);
    }

    @Override
    public Subscription getMallList(String type, int page, int rows) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", DaoHelper.getInstance().getUserId());
        map.put("page", page);
        map.put("rows", rows);
        // marketYear and goodsIdSet are always sent as empty strings, so this request never
        // narrows the list by year or by a set of goods ids.
        map.put("marketYear", "");
        map.put("goodsIdSet", "");
        Subscription subscription = HttpUtils.getInstance()
                .getOwnerGoodsList(map)
                .subscribe(new Action1<MallListResponse>() {
                    @Override
                    public void call(MallListResponse mallListResponse) {
                        t.updateListView(mallListResponse);
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        t.loadFail(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        t.loadFail(ex.getDisplayMessage());
                    }
                });
        addSubscription(subscription);
        // The same subscription is also returned, so the caller can cancel this page load itself,
        // for example before requesting another page.
        return subscription;
    }


    @Override
    public void collect(final String expand1, final int position) {
        // The request carries only the user id and the goods id passed in as expand1.
        EnshrineRequest req = new EnshrineRequest();
        req.setUserId(DaoHelper.getInstance().getUserId());
        req.setGoodsId(expand1);
        Subscription subscription = HttpUtils.getInstance()
                .collect(req)
                .subscribe(new Action1<EnshrineResponse>() {
                    @Override
                    public void call(EnshrineResponse enshrineResponse) {
                        // The server's EnshrineResponse is passed through unchanged, and the view
                        // decides what to update.
                        t.collectSuccess(enshrineResponse);
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        t.collectFail(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        t.collectFail(ex.getDisplayMessage());
                    }
                });
        addSubscription(subscription);
    }
}
