/*
 * A minimal code-request contract: the presenter takes only a phone number, and the view declares
 * a success callback but no failure callback.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;

public class CommonContract {

    public interface IGetCodeInfoView extends IBaseView {
        void onGetCodeSuccess(GetCodeResponse.GetCodeInfo result);
    }

    public interface IGetCodeInfoPresenter extends IBasePresenter {
        void getCodeInfo(String phone);
    }
}
