/*
 * Adds a fragment to a container view in one fragment transaction.
 */
package com.zero.zeroframe.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class ActivityUtils {

    /**
     * 把 fragment 添加到 frameId 指定的容器中
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        // commit only schedules the transaction, so the fragment is not yet attached when this
        // returns.
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }
}
