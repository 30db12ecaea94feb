/*
 * Pairs a presenter that loads header data for a product id with a view that receives the header
 * titles and then the product's detail values.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.FindAllTitleResponse;
import com.zalbelia.tealeaf.network.response.GetProductDetailResponse;
import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;

public class MarketDetailsContract {
    public interface IMarketDetailsPresenter extends IBasePresenter {
        void getHeaderInfo(String id);
    }

    public interface IMarketDetailsView extends IBaseView {
        void setHeader(FindAllTitleResponse res);
        void setHeaderValue(GetProductDetailResponse.GetProductDetailInfo res);
    }
}
