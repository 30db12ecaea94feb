/*
 * Reads the installed version code of this app through the package manager, using the application
 * context stored in FrameApplication.APPLICATION, which must be set before the call.
 */
package com.zero.zeroframe.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.zero.zeroframe.base.FrameApplication;

public class DeviceInfoUtils {

    /**
     * 当前应用的版本号，取不到时为 0
     */
    public static int getVersionCode() {
        Context context = FrameApplication.APPLICATION;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
