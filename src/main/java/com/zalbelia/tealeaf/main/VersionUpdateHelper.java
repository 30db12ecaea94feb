/*
 * Binds to VersionUpdateService, has it check the latest version, and turns the returned version
 * number and forced flag into one of the three CheckCallBack calls. startUpdateVersion binds only
 * when no service is held. The binding runs onServiceConnected, which installs the result callback
 * and starts the check. A static cancel flag is shared by every helper: once an optional-update or
 * no-update result sets it, later starts do nothing until resetCancelFlag is called. Errors only
 * unbind, so a later start checks again.
 */
package com.zalbelia.tealeaf.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zalbelia.tealeaf.utils.StringUtils;
import com.zero.kchart.utils.ToastUtil;
import com.zero.zeroframe.utils.DeviceInfoUtils;

import java.util.List;

public class VersionUpdateHelper implements ServiceConnection {

    private Context context;
    private VersionUpdateService service;
    private CheckCallBack checkCallBack;
    /**
     * Static, so a cancel in one helper blocks startUpdateVersion on every instance until
     * resetCancelFlag runs.
     */
    private static boolean isCanceled;
    /**
     * When true, the no-update and error outcomes also show a toast.
     */
    private boolean toastInfo = false;

    public VersionUpdateHelper(Context context) {
        this.context = context;
    }

    public void setCheckCallBack(CheckCallBack checkCallBack) {
        this.checkCallBack = checkCallBack;
    }

    public static void resetCancelFlag() {
        isCanceled = false;
    }

    public void setToastInfo(boolean toastInfo) {
        this.toastInfo = toastInfo;
    }

    public void startUpdateVersion() {
        if (isCanceled) {
            return;
        }

        // Skips binding while a service is held, and also after onServiceDisconnected has cleared
        // the context.
        if (service == null && context != null) {
            context.bindService(new Intent(context, VersionUpdateService.class), this, Context.BIND_AUTO_CREATE);
        }
    }

    public void stopUpdateVersion() {
        unBindService();
    }

    private void cancel() {
        isCanceled = true;
        unBindService();
    }

    private void unBindService() {
        // Guarded because unbinding a connection that is not bound throws; clearing service lets
        // startUpdateVersion bind again.
        if (service != null) {
            context.unbindService(VersionUpdateHelper.this);
            service = null;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast holds only for the in-process LocalBinder that VersionUpdateService.onBind
        // returns.
        service = ((VersionUpdateService.LocalBinder) binder).getService();
        service.setCheckVersionCallBack(new VersionUpdateService.CheckVersionCallBack() {

            @Override
            public void onSuccess(List<String> data) {
                // Index 0 holds the latest version code and index 1 the forced flag, both parsed
                // with StringUtils.toInt.
                String version = data.get(0);
                String isForcedUpdate = data.get(1);

                // Example: installed code 5 with server "6" and flag "1" gives forcedUpdate; flag
                // "0" gives needUpdate and a cancel; server "5" gives doesNotUpdate and a cancel.
                if (DeviceInfoUtils.getVersionCode() < StringUtils.toInt(version)) {
                    //版本需要更新
                    //1为强制更新, 否则为可选更新
                    if (StringUtils.toInt(isForcedUpdate) == 1) {
                        // This branch neither cancels nor unbinds, so the service stays bound and
                        // later starts are not blocked.
                        if (checkCallBack != null) {
                            checkCallBack.forcedUpdate("http://app.qq.com/#id=detail&appid=APP_ID");
                        }
                    } else {
                        if (checkCallBack != null) {
                            checkCallBack.needUpdate("http://app.qq.com/#id=detail&appid=APP_ID");
                        }
                        cancel();
                    }
                } else {
                    //暂无新版本
                    if (toastInfo) {
                        ToastUtil.show(context, "暂无新版本");
                    }
                    if (checkCallBack != null) {
                        checkCallBack.doesNotUpdate();
                    }
                    cancel();
                }
            }

            @Override
            public void onError() {
                //请求出错
                if (toastInfo) {
                    ToastUtil.show(context, "检查失败,请检查网络设置");
                }
                // Unbinds without setting the cancel flag, so the next startUpdateVersion checks
                // again.
                unBindService();
                if (checkCallBack != null) {
                    checkCallBack.doesNotUpdate();
                }
            }
        });
        service.doCheckUpdateTask();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Detaches the callback so a late response from the service reaches no helper.
        if (service != null) {
            service.setCheckVersionCallBack(null);
        }

        service = null;
        // With context cleared, this helper can never bind again, because context is only set in
        // the constructor.
        context = null;
    }

    public interface CheckCallBack {
        /**
         * 强制升级 ,把跳转地址传回去
         * @param url 包含APP的信息，用于跳转商店更新
         */
        void forcedUpdate(String url);

        /**
         * 可选升级,如显示一个提示对话框
         */
        void needUpdate(String url);

        void doesNotUpdate();
    }
}
