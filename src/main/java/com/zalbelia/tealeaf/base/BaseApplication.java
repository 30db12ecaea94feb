/*
 * At process start, initializes the database loader, installs the singleton crash handler with
 * this application, then initializes the shared HttpUtils instance, in that order.
 */
package com.zalbelia.tealeaf.base;

import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.utils.DataBaseLoader;
import com.zero.zeroframe.base.FrameApplication;

public class BaseApplication extends FrameApplication {
    HttpUtils httpUtils;
    @Override
    public void onCreate() {
        super.onCreate();
        DataBaseLoader.init();
        //global crash handler
        BaseCrashHandler crashHandler = BaseCrashHandler.getInstance();
        crashHandler.init(this);
        httpUtils= HttpUtils.getInstance();
        httpUtils.init();
    }

}
