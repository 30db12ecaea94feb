/*
 * Stores the application instance in a static field at startup; it stays null until onCreate runs.
 */
package com.zero.zeroframe.base;

import android.app.Application;
import android.content.Context;

/**
 * 应用基类：保存全局的应用Context
 */
public class FrameApplication extends Application {
    public static Context APPLICATION;

    @Override
    public void onCreate() {
        super.onCreate();
        APPLICATION = this;
    }
}
