/*
 * Turns horizontal swipes on a LinearLayout into previous and next callbacks while leaving
 * vertical scrolling to the parent. DOWN stores the raw start point. MOVE stops the parent from
 * intercepting once the sideways travel exceeds the vertical travel. UP releases that request and
 * calls the OnLoadListener if the sideways travel is more than 70 px.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 可以左右滑的linearlayout，可以实现viewpager左右切换允许上下滑动
 */
public class ScrollLinearLayout extends LinearLayout {

    /**
     * Raw pixels; travel must exceed this, so exactly 70 does nothing.
     */
    private static final int MAX_HORIZONTAL_SCROLL_DISTANCE = 70;
    private int rawX = 0;
    private int rawY = 0;
    private OnLoadListener l;

    public ScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                rawX = (int) event.getRawX();
                rawY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                // Down at x 300 and up at x 200 gives -100, past the threshold and leftward, so
                // onNextLoad runs.
                if (Math.abs(event.getRawX() - rawX) > MAX_HORIZONTAL_SCROLL_DISTANCE) {
                    if (l == null)
                        break;
                    if (event.getRawX() - rawX > 0) {
                        l.onPreviousLoad();
                    } else {
                        l.onNextLoad();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getRawX() - rawX) > Math.abs(event.getRawY() - rawY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        super.onTouchEvent(event);
        // Returning true keeps MOVE and UP arriving after DOWN.
        return true;
    }

    public void setOnLoadListener(OnLoadListener l) {
        this.l = l;
    }
}
