/*
 * Declares the buy/sell screen's presenter calls and view callbacks: loading product detail,
 * refreshing money, and placing an entrust order with price, count and password. Money refresh and
 * entrust each report success and failure separately.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.GetProductDetailResponse;
import com.zalbelia.tealeaf.network.response.PersonMoneyResponse;
import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;
import com.zero.zeroframe.network.BaseResponse;

public class BuyInOutContract {

    public interface IBuyInOutView extends IBaseView {
        /**
         * Receives the nested info object rather than the whole response, unlike the money
         * callback.
         */
        void updateProductDetail(GetProductDetailResponse.GetProductDetailInfo response);

        void refreshMoney(PersonMoneyResponse response);

        void refreshMoneyFail(String msg);

        void onEntrustFail(String msg);

        void onEntrustSuccess(BaseResponse response);
    }

    public interface IBuyInOutPresenter extends IBasePresenter {
        void getProductDetail(String productId);

        void getRefresh();

        void entrust(String productId, String price, String count, String password);
    }
}
