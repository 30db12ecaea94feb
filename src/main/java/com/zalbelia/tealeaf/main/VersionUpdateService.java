/*
 * Bound service that requests update info for "android" through HttpUtils and passes the result to
 * the one registered CheckVersionCallBack. The binder hands out this service instance, the helper
 * sets the callback, then it calls doCheckUpdateTask. A successful response with an empty list
 * reaches no callback, so the caller hears nothing in that case.
 */
package com.zalbelia.tealeaf.main;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.UpdateResponse;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.utils.ValidateUtils;

import java.util.List;

import rx.functions.Action1;

/**
 * @description:更新服务
 * 1.检查最新版本
 */
public class VersionUpdateService extends Service {

    /**
     * getService returns the outer service itself, so callers invoke its methods directly; this
     * works only within the same process.
     */
    private LocalBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public VersionUpdateService getService() {
            return VersionUpdateService.this;
        }
    }

    /**
     * Only one callback is held; setting a new one replaces it, and null silences all reports.
     */
    private CheckVersionCallBack checkVersionCallBack;

    public void setCheckVersionCallBack(CheckVersionCallBack checkVersionCallBack) {
        this.checkVersionCallBack = checkVersionCallBack;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void doCheckUpdateTask() {
        // Each call starts a new request; the callback used is whichever is set when the response
        // arrives, not when the call was made.
        HttpUtils.getInstance().update("android")
                .subscribe(new Action1<UpdateResponse>() {
                    @Override
                    public void call(UpdateResponse updateResponse) {
                        List<String> data = updateResponse.getData();
                        // An empty list calls neither onSuccess nor onError.
                        if (!ValidateUtils.isEmptyList(data)) {
                            if (checkVersionCallBack != null) {
                                checkVersionCallBack.onSuccess(data);
                            }
                        }
                    }
                }, new AbsErrorAction() {
                    // Exceptions and result errors are both reported to the helper via onError.
                    @Override
                    protected void onException(ApiException ex) {
                        if (checkVersionCallBack != null) {
                            checkVersionCallBack.onError();
                        }
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        //请求出错
                        if (checkVersionCallBack != null) {
                            checkVersionCallBack.onError();
                        }
                    }
                });
    }

    /**
     * onSuccess receives only a non-empty data list; onError covers both failure kinds.
     */
    public interface CheckVersionCallBack {
        void onSuccess(List<String> data);

        void onError();
    }
}
