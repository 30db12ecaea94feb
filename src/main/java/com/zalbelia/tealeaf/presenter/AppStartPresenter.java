/*
 * Runs the splash-screen delay and then picks the next screen. After delayTime seconds it asks the
 * view to open the guide on a first launch, or the main screen otherwise. The first-launch flag is
 * a stored boolean under hasBooted, read when the timer fires.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.contract.AppStartContract;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.utils.PreferencesUtils;
import com.zero.zeroframe.utils.ValidateUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AppStartPresenter implements AppStartContract.IAppStartPresenter {

    private AppStartContract.IAppStartView iAppStartView;

    /**
     * Delay in seconds before goActivity navigates. It is static, so every instance shares it.
     */
    private static int delayTime = 3;//启动页默认延迟时间

    public AppStartPresenter(AppStartContract.IAppStartView iAppStartView) {
        this.iAppStartView = ValidateUtils.checkNotNull(iAppStartView);
    }

    /**
     * Returns true when nothing is stored under hasBooted, so a fresh install counts as a first
     * launch. It stays true until false is stored under that key.
     */
    public boolean isFirstInApp() {
        return PreferencesUtils.getBoolean("hasBooted",true);
    }

    @Deprecated
    public void setFirstInApp(boolean isFirst) {
        PreferencesUtils.putBoolean("hasBooted",isFirst);
    }

    @Override
    public void goActivity() {

        // The timer emits a single value after the delay. Observing on the main thread lets the
        // view switch screens from the callback.
        Observable.timer(delayTime, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (isFirstInApp()){
                            iAppStartView.goGuide();
                        }else {
                            iAppStartView.goMain();
                        }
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
