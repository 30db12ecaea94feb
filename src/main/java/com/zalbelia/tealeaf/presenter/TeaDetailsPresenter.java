/*
 * Backs the tea product detail screen with four independent requests: add a product to the user's
 * collection, load the product detail, place an entrust order, and refresh the account funds. Each
 * reads the current user id from DaoHelper and calls HttpUtils. Each routes the outcome to
 * matching success and fail methods on the view t inherited from BasePresenter, then registers its
 * subscription through addSubscription. The detail request is also kept in getProductSubscription,
 * so unSubscribe can cancel that one alone.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.base.BasePresenter;
import com.zalbelia.tealeaf.contract.TeaDetailsContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.EnshrineRequest;
import com.zalbelia.tealeaf.network.request.EntrustRequest;
import com.zalbelia.tealeaf.network.response.EnshrineResponse;
import com.zalbelia.tealeaf.network.response.GetProductDetailResponse;
import com.zalbelia.tealeaf.network.response.PersonMoneyResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;
import com.zero.zeroframe.utils.PreferencesUtils;

import rx.Subscription;
import rx.functions.Action1;

public class TeaDetailsPresenter extends BasePresenter<TeaDetailsContract.ITeaDetailsView> implements TeaDetailsContract.ITeaDetailsPresenter {
    /**
     * Holds only the latest detail request, since every getProductDetail call overwrites it.
     * Earlier detail requests are still handed to addSubscription.
     */
    Subscription getProductSubscription;

    public TeaDetailsPresenter(TeaDetailsContract.ITeaDetailsView t) {
        super(t);
    }

    @Override
    public void collect(String goodsId) {
        EnshrineRequest req = new EnshrineRequest();
        req.setUserId(DaoHelper.getInstance().getUserId());
        req.setGoodsId(goodsId);
        // Collecting needs only the user id and goods id. On success the whole EnshrineResponse
        // goes to the view; on a result error, the display message goes to the view.
        Subscription subscription = HttpUtils.getInstance().collect(req).subscribe(new Action1<EnshrineResponse>() {
            @Override
            public void call(EnshrineResponse enshrineResponse) {
                if (t != null) {
                    t.onCollectSuccess(enshrineResponse);
                }
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {

            }

            @Override
            protected void onResultError(ApiException ex) {
                t.onCollectFail(ex.getDisplayMessage());
            }
        });
        addSubscription(subscription);
    }

    @Override
    public void getProductDetail(String type, String marketYear, int index) {
        // Progress is shown here and dismissed in every callback before success or failure is
        // reported.
        t.showProgress();
        // The user id is read now, when the request is built, and passed along with type, market
        // year and index.
        getProductSubscription = HttpUtils.getInstance().getProductDetail(DaoHelper.getInstance().getUserId(), type, marketYear, index).subscribe(new Action1<GetProductDetailResponse>() {
            @Override
            public void call(GetProductDetailResponse getProductDetailResponse) {
                if (t != null) {
                    t.dismissProgress();

                    t.onGetDetailSuccess(getProductDetailResponse);
                }
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                if (t != null) {
                    t.dismissProgress();

                    t.onGetDetailFail(ex.getDisplayMessage());
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                if (t != null) {
                    t.dismissProgress();

                    t.onGetDetailFail(ex.getDisplayMessage());
                }
            }
        });
        addSubscription(getProductSubscription);
    }

    @Override
    public void entrust(String buyType, String number, String price, String tradersPWD) {
        t.showProgress();
        EntrustRequest req = new EntrustRequest();
        req.setUserId(DaoHelper.getInstance().getUserId());
        req.setType(buyType);
        req.setQuantity(number);
        req.setPrices(price);
        // The sku id is not an argument; it is whatever value was last stored under "product_id".
        // That value must be set before entrust runs.
        req.setSkuId(PreferencesUtils.getString("product_id"));
        // Quantity and price are sent as the view's strings, with no parsing or checks here.
        req.setTradersPWD(tradersPWD);
        Subscription subscription = HttpUtils.getInstance().entrust(req).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                if (t != null) {
                    t.dismissProgress();
                    t.onEntrustSuccess(baseResponse);
                }
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                if (t != null) {
                    t.dismissProgress();
                    t.onEntrustFail(ex.getDisplayMessage());
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                if (t != null) {
                    t.dismissProgress();
                    t.onEntrustFail(ex.getDisplayMessage());
                }
            }
        });
        addSubscription(subscription);
    }

    @Override
    public void getRefresh() {
        // Fetches the user's sub-account funds without showing progress, so it does not touch the
        // indicator used by the detail and entrust requests.
        Subscription subscription = HttpUtils.getInstance().getSubAccount(DaoHelper.getInstance().getUserId()).subscribe(new Action1<PersonMoneyResponse>() {
            @Override
            public void call(PersonMoneyResponse personMoneyResponse) {
                if (t != null) {
                    t.refreshMoney(personMoneyResponse);
                }
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                if (t != null) {
                    t.refreshMoneyFail(ex.getDisplayMessage());
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                if (t != null) {
                    t.refreshMoneyFail(ex.getDisplayMessage());
                }
            }
        });
        addSubscription(subscription);
    }

    @Override
    public void unSubscribe() {
        // Cancels only the latest detail request, and only while it is still active. The collect,
        // entrust and refresh subscriptions are left running.
        if (getProductSubscription != null && !getProductSubscription.isUnsubscribed()) {
            getProductSubscription.unsubscribe();
        }
    }
}
