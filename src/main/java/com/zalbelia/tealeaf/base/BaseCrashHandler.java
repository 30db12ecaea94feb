/*
 * Singleton crash handler that reports crashes to the server. Device info and the crash trace,
 * both from the CrashHandler base, are wrapped in a CrashRequest of type 01 and sent through
 * HttpUtils.
 */
package com.zalbelia.tealeaf.base;

import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.CrashRequest;
import com.zero.zeroframe.crash.CrashHandler;
import com.orhanobut.logger.Logger;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;

import rx.functions.Action1;

public class BaseCrashHandler extends CrashHandler {
    //执行单例模式
    private static BaseCrashHandler sInstance = new BaseCrashHandler();

    private BaseCrashHandler() {
    }

    public static BaseCrashHandler getInstance() {
        return sInstance;
    }

    @Override
    protected void uploadExceptionToServer(Throwable ex) {
        //此处将异常上传到服务器

        CrashRequest req=new CrashRequest();
        req.setType("01");
        req.setHead(getMoblieInfo());
        // Reads the trace from the singleton, which is this same instance because the constructor
        // is private.
        req.setBody(getInstance().getCrashTrace());
        // Success only logs; both error callbacks are empty, so a failed upload produces no
        // further action.
        HttpUtils.getInstance().upLoadCrash(req).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                Logger.e("上传crash成功");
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
