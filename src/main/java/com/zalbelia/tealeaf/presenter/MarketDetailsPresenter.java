/*
 * Loads the header content for a market detail screen. It maps the screen the user came from to a
 * category code and fetches the matching titles. It can also fetch a single product's detail.
 * Results go to the view from the subscription callbacks, while the error callbacks take no
 * action.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.contract.MarketDetailsContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.FindAllTitleRequest;
import com.zalbelia.tealeaf.network.request.GetProductDetailRequest;
import com.zalbelia.tealeaf.network.response.FindAllTitleResponse;
import com.zalbelia.tealeaf.network.response.GetProductDetailResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.utils.ValidateUtils;

import rx.functions.Action1;

public class MarketDetailsPresenter implements MarketDetailsContract.IMarketDetailsPresenter {
    private MarketDetailsContract.IMarketDetailsView iMarketDetailsView;

    public MarketDetailsPresenter(MarketDetailsContract.IMarketDetailsView iMarketDetailsView) {
        this.iMarketDetailsView = ValidateUtils.checkNotNull(iMarketDetailsView);
    }

    @Override
    public void getHeaderInfo(String flag) {
        // A null or unrecognised flag sends no request, so the view's header is never set. For
        // example, "from_owner_goods_activity" leads to getAllTitles("002").
        if (flag != null) {
            if (flag.equals("from_tea_list_fragment")) {
                getAllTitles("001");
            } else if (flag.equals("from_owner_goods_activity")) {
                getAllTitles("002");
            } else if (flag.equals("from_tea_market_fragment")) {
                getAllTitles("003");
            }
        }
    }

    /**
     * Builds the same request as the trading screen's detail lookup, but sends the data part of
     * the response to setHeaderValue.
     */
    public void getProductDetail(String productId) {
        GetProductDetailRequest req = new GetProductDetailRequest();
        req.setProductId(productId);
        req.setUserNo(DaoHelper.getInstance().getUserId());
        HttpUtils.getInstance().getProductDetail(req).subscribe(new Action1<GetProductDetailResponse>() {
            @Override
            public void call(GetProductDetailResponse getProductDetailResponse) {
                iMarketDetailsView.setHeaderValue(getProductDetailResponse.getData());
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

    /**
     * The code chosen in getHeaderInfo goes into expand1, while expand carries the current user
     * id.
     */
    private void getAllTitles(String expand1) {
        FindAllTitleRequest req = new FindAllTitleRequest();
        req.setExpand(DaoHelper.getInstance().getUserId());
        req.setExpand1(expand1);
        HttpUtils.getInstance().getAllTitles(req).subscribe(new Action1<FindAllTitleResponse>() {
            @Override
            public void call(FindAllTitleResponse findAllTitleResponse) {
                // The whole response is passed on, unlike the detail lookup, which unwraps
                // getData().
                iMarketDetailsView.setHeader(findAllTitleResponse);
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
}
