/*
 * Loads pages of mall goods for a category and marks one good as collected, driving the TeaList
 * view through its progress, result and failure callbacks. Each request reads the current user id
 * from DaoHelper and subscribes to an HttpUtils observable. The resulting Subscription is then
 * registered with addSubscription from BasePresenter. The view t is inherited from BasePresenter.
 * It is dereferenced by showProgress before any check, so it must be non-null when a request
 * starts.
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

import rx.Subscription;
import rx.functions.Action1;

public class TeaListPresenter extends BasePresenter<TeaListContract.ITeaListView> implements TeaListContract.ITeaListPresenter {
    /**
     * Holds only the most recent list request, because each getMallList call overwrites it.
     */
    Subscription subscription;
    public TeaListPresenter(TeaListContract.ITeaListView t) {
        super(t);
    }

    @Override
    public Subscription getMallList(String categoryId, int page, int rows) {
         t.showProgress();
         // page and rows go straight to the request together with the user id and categoryId, and
         // no range check happens here.
         subscription = HttpUtils.getInstance().getMallList(DaoHelper.getInstance().getUserId(), page, rows, categoryId)
                .subscribe(new Action1<MallListResponse>() {
            @Override
            public void call(MallListResponse mallListResponse) {
                if (t!=null){
                    t.dismissProgress();
                    t.updateListView(mallListResponse);
                }
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                // Both failure paths hide the progress indicator first and then pass the display
                // message to loadFail, in the same order as the success path.
                if (t!=null){
                    t.dismissProgress();
                    t.loadFail(ex.getDisplayMessage());
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                if (t!=null){
                    t.dismissProgress();
                    t.loadFail(ex.getDisplayMessage());
                }
            }
        });
        addSubscription(subscription);
        // Returned so the caller can cancel this page load directly, in addition to the
        // registration above.
        return subscription;
    }

    @Override
    public void collect(String expand1,final int position) {
        t.showProgress();
        EnshrineRequest req=new EnshrineRequest();
        req.setUserId(DaoHelper.getInstance().getUserId());
        req.setGoodsId(expand1);
        // Unlike getMallList, these callbacks use t without a null check, and the Subscription is
        // kept only in a local variable before it is registered.
        Subscription collectSubscription = HttpUtils.getInstance().collect(req).subscribe(new Action1<EnshrineResponse>() {
            @Override
            public void call(EnshrineResponse enshrineResponse) {
                t.dismissProgress();
                t.collectSuccess(enshrineResponse,position);
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                t.dismissProgress();
            }

            @Override
            protected void onResultError(ApiException ex) {
                t.dismissProgress();
                t.collectFail(ex.getDisplayMessage());
            }
        });
        addSubscription(collectSubscription);
    }
}
