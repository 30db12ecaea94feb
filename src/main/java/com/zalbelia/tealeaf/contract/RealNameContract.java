/*
 * Declares real-name verification from a name and an ID card number. On success the view receives
 * the registration response; on error it receives a message.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.RegisterRealNameResponse;
import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;

public class RealNameContract {

    public interface IRealNameView extends IBaseView {
        void onRealNameSuccess(RegisterRealNameResponse response);

        void onRealNameError(String msg);
    }

    public interface IRealNamePresenter extends IBasePresenter {
        void getCardAuth(String name, String idCard);
    }
}
