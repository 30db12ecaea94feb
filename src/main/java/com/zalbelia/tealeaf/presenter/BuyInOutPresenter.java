/*
 * Backs a trading screen that asks for product details, places entrust orders and refreshes the
 * account's funds. Each public method fills a request with the current user id from DaoHelper,
 * subscribes to the matching HttpUtils call and hands the outcome to the stored view. Only entrust
 * wraps its call in a progress indicator. Results arrive later in the subscribers, so the view is
 * reached from those callbacks rather than from the calling method.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.contract.BuyInOutContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.EntrustRequest;
import com.zalbelia.tealeaf.network.request.GetProductDetailRequest;
import com.zalbelia.tealeaf.network.request.PersonMoneyRequest;
import com.zalbelia.tealeaf.network.response.GetProductDetailResponse;
import com.zalbelia.tealeaf.network.response.PersonMoneyResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;
import com.zero.zeroframe.utils.PreferencesUtils;

import rx.functions.Action1;

public class BuyInOutPresenter implements BuyInOutContract.IBuyInOutPresenter {
    /**
     * The view that every callback reports to; the callbacks in entrust and getRefresh check it
     * for null before use.
     */
    BuyInOutContract.IBuyInOutView iBuyInOutView;

    public BuyInOutPresenter(BuyInOutContract.IBuyInOutView iBuyInOutView) {
        this.iBuyInOutView = iBuyInOutView;
    }

    @Override
    public void getProductDetail(String productId) {
        GetProductDetailRequest req = new GetProductDetailRequest();
        req.setProductId(productId);
        req.setUserNo(DaoHelper.getInstance().getUserId());
        HttpUtils.getInstance().getProductDetail(req).subscribe(new Action1<GetProductDetailResponse>() {
            @Override
            public void call(GetProductDetailResponse getProductDetailResponse) {
                // Only the data part of the response is handed on; neither error callback below
                // calls the view.
                iBuyInOutView.updateProductDetail(getProductDetailResponse.getData());
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {

            }

            @Override
            protected void onResultError(ApiException ex) {

            }
        });
    }

    @Override
    public void entrust(String buyType, String number, String price,String tradersPWD) {
        // Progress is shown before the request, and the success and both error callbacks all
        // dismiss it before reporting, so the indicator closes whatever the outcome.
        iBuyInOutView.showProgress();
        EntrustRequest req = new EntrustRequest();
        req.setUserId(DaoHelper.getInstance().getUserId());
        req.setType(buyType);
        // Quantity and price are passed through as the caller's strings, with no parsing or range
        // check here.
        req.setQuantity(number);
        req.setPrices(price);
        // The product comes from preferences under "product_id", not from a parameter, so that
        // value must be stored before entrust is called.
        req.setProductId(PreferencesUtils.getString("product_id"));
        req.setTradersPWD(tradersPWD);
        HttpUtils.getInstance().entrust(req).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                if (iBuyInOutView != null) {
                    iBuyInOutView.dismissProgress();
                    iBuyInOutView.onEntrustSuccess(baseResponse);
                }

            }
        }, new AbsErrorAction() {
            // Both error paths dismiss progress and report the same display message, so the view
            // sees one kind of failure.
            @Override
            protected void onException(ApiException ex) {
                if (iBuyInOutView != null) {
                    iBuyInOutView.dismissProgress();
                    iBuyInOutView.onEntrustFail(ex.getDisplayMessage());
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                if (iBuyInOutView != null) {
                    iBuyInOutView.dismissProgress();
                    iBuyInOutView.onEntrustFail(ex.getDisplayMessage());
                }
            }
        });
    }

    @Override
    public void getRefresh() {
        PersonMoneyRequest res = new PersonMoneyRequest();
        res.setCustAcctId(DaoHelper.getInstance().getUser().getAbcAcc());
        res.setUserId(DaoHelper.getInstance().getUserId());
        // The sub-account lookup is sent with the user id alone.
        HttpUtils.getInstance().getSubAccount(DaoHelper.getInstance().getUserId()).subscribe(new Action1<PersonMoneyResponse>() {
            @Override
            public void call(PersonMoneyResponse personMoneyResponse) {
                if(iBuyInOutView != null) {
                    iBuyInOutView.refreshMoney(personMoneyResponse);
                }

            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                // Failures go to refreshMoneyFail with the exception's display message, mirroring
                // the success path's null check.
                if (iBuyInOutView != null) {
                    iBuyInOutView.refreshMoneyFail(ex.getDisplayMessage());
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                if (iBuyInOutView != null) {
                    iBuyInOutView.refreshMoneyFail(ex.getDisplayMessage());
                }
            }
        });
    }
}
