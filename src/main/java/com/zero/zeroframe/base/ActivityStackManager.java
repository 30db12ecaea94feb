/*
 * Keeps a process-wide list of open activities. addActivity ignores duplicates, and removeActivity
 * or finishActivity drop an entry. appExit finishes every tracked activity and empties the list.
 * The single instance is created lazily under the class lock, and Stack methods are themselves
 * synchronized.
 */
package com.zero.zeroframe.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理：记录打开的界面，退出应用时全部关闭
 */
public class ActivityStackManager {
    private static ActivityStackManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityStackManager() {
    }

    public static synchronized ActivityStackManager getAppManager() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // The contains check keeps each activity listed once even if it is added again.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭一个界面
     */
    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        // An activity already finishing is only removed from the list, not finished again.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 关闭所有界面
     */
    public void appExit() {
        // Loops over a copy so removals, such as FrameActivity.onDestroy calling removeActivity,
        // cannot disturb the iteration.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
