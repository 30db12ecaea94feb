/*
 * Static helpers that build an explicit Intent to a given Activity class and attach zero or more
 * extras. Each one starts the target from the caller and passes 0,0 to overridePendingTransition
 * to drop the transition animation. One helper opens the phone dialer instead.
 */
package com.zero.zeroframe.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.Serializable;

public class IntentUtils {

    /**
     * Only this overload, and the no-extra one that delegates to it, add NEW_TASK and CLEAR_TOP.
     * With CLEAR_TOP, if the target is already running in the task, the activities above it are
     * finished.
     */
    public static void toActivity(Activity activity, Class<?> cls, String name, String value) {
        Intent intent = new Intent(activity, cls);
        // A null name skips the extra, which lets the no-extra overload pass two nulls.
        if (name != null) {
            intent.putExtra(name, value);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.overridePendingTransition(0,0);
    }

    /**
     * The Serializable, int and boolean overloads return the Intent after startActivity has
     * already been called with it.
     */
    public static Intent toActivity(Activity activity, Class<?> cls, String name, Serializable value) {
        Intent intent = new Intent(activity, cls);
        if (name != null) {
            intent.putExtra(name, value);

        }
        activity.startActivity(intent);
        activity.overridePendingTransition(0,0);
        return intent;
    }
    public static Intent toActivity(Activity activity, Class<?> cls, String name, int value) {
        Intent intent = new Intent(activity, cls);
        if (name != null) {
            intent.putExtra(name, value);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(0,0);
        return intent;
    }

    public static Intent toActivity(Activity activity, Class<?> cls, String name, boolean value) {
        Intent intent = new Intent(activity, cls);
        if (name != null) {
            intent.putExtra(name, value);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(0,0);
        return intent;
    }

    public static void toActivity(Activity activity, Class<?> cls, String[] name, String[] value) {
        Intent intent = new Intent(activity, cls);
        // Pairs names and values by index. If value is shorter than name, this throws
        // ArrayIndexOutOfBoundsException, and a null name array throws NullPointerException.
        for (int x = 0; x < name.length; x++) {
            intent.putExtra(name[x], value[x]);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(0,0);
    }

    public static void toActivity(Activity activity, Class<?> cls) {
        // The casts select the String overload, which already calls overridePendingTransition, so
        // the next line repeats it.
        toActivity(activity, cls, (String) null, (String) null);
        activity.overridePendingTransition(0,0);
    }


    public static void toCallActivity(Activity context,String phoneNumber){
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        Uri uri= Uri.parse("tel:"+phoneNumber);
        Intent intent=new Intent(Intent.ACTION_DIAL,uri);
        context.startActivity(intent);
    }


    /**
     * Pairs names and values the same way as the array overload. The boolean extra is put last, so
     * it replaces any array entry with the same name.
     */
    public static void toPayEnsureActivity(Activity activity, Class<?> cls, String[] name, String[] value, String name2, boolean value2) {
        Intent intent = new Intent(activity, cls);
        for (int x = 0; x < name.length; x++) {
            intent.putExtra(name[x], value[x]);
        }
        intent.putExtra(name2, value2);
        activity.startActivity(intent);
        activity.overridePendingTransition(0,0);
    }
}
