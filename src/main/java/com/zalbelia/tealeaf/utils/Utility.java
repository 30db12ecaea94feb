/*
 * Hands out unique ids for views created in code, using View.generateViewId.
 */
package com.zalbelia.tealeaf.utils;

import android.view.View;

public class Utility {

    /**
     * 代码中创建的控件用的不重复 id。
     */
    public static int generateViewId() {
        return View.generateViewId();
    }
}
