/*
 * Shows or hides the soft keyboard through the InputMethodManager taken from the application
 * context. The no-view methods toggle the input method, while the view overload asks it to show
 * input for that view.
 */
package com.zero.zeroframe.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyBoardUtils {

    public static void showSoft(Context mContext) {
        InputMethodManager inputManager = (InputMethodManager) mContext.getApplicationContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so if the keyboard is already open this call
        // hides it.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
    public static void showSoft(Context mContext, View view) {
        InputMethodManager inputManager = (InputMethodManager) mContext.getApplicationContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // This is a plain show request for the given view; no toggle is involved.
        inputManager.showSoftInput(view, 0);
    }

    public static void hideSoft(Context mContext) {
        InputMethodManager inputManager = (InputMethodManager) mContext.getApplicationContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // This is the same toggle call as showSoft, so it hides the keyboard only when it is open
        // and otherwise opens it.
        inputManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
    }

}
