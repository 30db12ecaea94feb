/*
 * Serves the tea detail screen: loading product detail, collecting a product, refreshing the
 * user's money and placing an entrust order with price, count and password. Each of these four has
 * a success and a failure callback on the view.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.EnshrineResponse;
import com.zalbelia.tealeaf.network.response.GetProductDetailResponse;
import com.zalbelia.tealeaf.network.response.PersonMoneyResponse;
import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;
import com.zero.zeroframe.network.BaseResponse;

public class TeaDetailsContract {
    public interface ITeaDetailsView extends IBaseView {
        /**
         * Receives the whole response, while the buy/sell view receives only its nested info.
         */
        void onGetDetailSuccess(GetProductDetailResponse response);

        void onCollectSuccess(EnshrineResponse response);

        void onGetDetailFail(String msg);

        void onCollectFail(String msg);

        void refreshMoney(PersonMoneyResponse response);

        void refreshMoneyFail(String error);

        void onEntrustFail(String msg);

        void onEntrustSuccess(BaseResponse response);
    }

    public interface ITeaDetailsPresenter extends IBasePresenter {
        //获取详情
        void getProductDetail(String productId, String prices, int num);

        //收藏
        void collect(String code);

        /**
         * Takes no arguments; the matching view callbacks are refreshMoney and refreshMoneyFail.
         */
        void getRefresh();

        void entrust(String productId, String price, String count, String password);
    }
}
