// Stand-in for ShareSDK (not rebuilt): no sharing or sign-in service is available in this build.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    /** There is no service to start; sharing reports itself unavailable (see OnekeyShare). */
    public static void initSDK(Context context) {
    }

    /**
     * The app key is ignored here.
     */
    public static void initSDK(Context context, String appKey) {
    }
}
