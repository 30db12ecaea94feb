/*
 * Turns horizontal swipes on a RelativeLayout into previous and next calls on an OnLoadListener,
 * keeping vertical drags for the parent. The press stores the raw start point. Moves block parent
 * interception while the sideways travel is larger than the vertical travel. Release clears that
 * block and fires a callback when the sideways travel is over 70 px.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * relativelayout可以左右滑动，用于viewpager内的控件切换
 */

public class ScrollRelativeLayout extends RelativeLayout {

    /**
     * Compared in raw screen pixels, strictly greater than.
     */
    private static final int MAX_HORIZONTAL_SCROLL_DISTANCE = 70;
    private int rawX = 0;
    private int rawY = 0;
    private OnLoadListener l;

    public ScrollRelativeLayout(Context context, AttributeSet attrs) {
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
                if (Math.abs(event.getRawX() - rawX) > MAX_HORIZONTAL_SCROLL_DISTANCE) {
                    if (l == null)
                        break;
                    // Rightward travel, such as 100 to 250 (+150), calls onPreviousLoad; leftward
                    // travel calls onNextLoad.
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
        // Always consuming the event keeps later moves and the release coming here.
        return true;
    }

    public void setOnLoadListener(OnLoadListener l) {
        this.l = l;
    }
}
