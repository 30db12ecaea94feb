/*
 * Declares the home screen's banner load and latest-deal load, plus an onResume on the presenter
 * for the page lifecycle. The view has only data callbacks, with no failure variants.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.BannerResponse;
import com.zalbelia.tealeaf.network.response.GetNewMessageResponse;
import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;

public class HomeContract {

    public interface IHomeView extends IBaseView {
        void initBanner(BannerResponse response);

        void initNewMessage(GetNewMessageResponse response);
    }

    public interface IHomePresenter extends IBasePresenter {
        /**
         * 获取Banner数据
         */

        void getBanner();

        /**
         * 获取最新成交
         */
        void getNewMessage();

        /**
         * 页面重新执行生命周期
         */
        void onResume();
    }
}
