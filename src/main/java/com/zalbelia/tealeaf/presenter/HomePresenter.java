/*
 * Loads the home screen's banner and its first page of new messages, and passes each response
 * unchanged to the view that BasePresenter holds as t. The banner is fetched again on every
 * onResume, while getNewMessage runs only when a caller invokes it. Failures of either request are
 * swallowed, so the view keeps whatever it showed before. Each subscription is handed to
 * addSubscription.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.base.BasePresenter;
import com.zalbelia.tealeaf.contract.HomeContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.BannerResponse;
import com.zalbelia.tealeaf.network.response.GetNewMessageResponse;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import java.util.HashMap;

import rx.Subscription;
import rx.functions.Action1;

public class HomePresenter extends BasePresenter<HomeContract.IHomeView> implements HomeContract.IHomePresenter {

    public HomePresenter(HomeContract.IHomeView iHomeView) {
        super(iHomeView);
    }

    @Override
    public void onResume() {
        // Runs on each resume, so every return to the screen sends a fresh banner request.
        getBanner();
    }

    @Override
    public void getBanner() {
        Subscription subscription = HttpUtils.getInstance()
                .getBanner()
                .subscribe(new Action1<BannerResponse>() {
                    @Override
                    public void call(BannerResponse bannerResponse) {
                        t.initBanner(bannerResponse);
                    }
                }, new AbsErrorAction() {
                    // Both error hooks are empty, so no message or retry reaches the view.
                    @Override
                    protected void onException(ApiException ex) {
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                    }
                });
        addSubscription(subscription);
    }

    @Override
    public void getNewMessage() {
        HashMap<String, Object> map = new HashMap<>();
        // The page is fixed at page 1 with 10 rows, so this method never requests entries beyond
        // the first ten.
        map.put("page",1);
        map.put("rows",10);
        Subscription subscription = HttpUtils.getInstance()
                .getNewMessage(map)
                .subscribe(new Action1<GetNewMessageResponse>() {
                    @Override
                    public void call(GetNewMessageResponse getNewMessageResponse) {
                        t.initNewMessage(getNewMessageResponse);

                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                    }
                });
        addSubscription(subscription);
    }
}
