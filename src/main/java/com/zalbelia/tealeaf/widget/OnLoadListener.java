/*
 * Receives next and previous requests raised by the swipe layouts.
 */
package com.zalbelia.tealeaf.widget;

public interface OnLoadListener {
    void onNextLoad();

    void onPreviousLoad();
}
