/*
 * Declares the startup presenter's single routing call and the two destinations, main or guide,
 * that a view must offer.
 */
package com.zalbelia.tealeaf.contract;

import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;

public class AppStartContract {
    public interface IAppStartPresenter extends IBasePresenter{
        void goActivity();
    }

    public interface IAppStartView extends IBaseView{
        void goMain();
        void goGuide();
    }
}
