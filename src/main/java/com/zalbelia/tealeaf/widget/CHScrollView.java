/*
 * Every touch event, not only the first, marks this view as the source before normal dispatch. So
 * whichever row the finger is on drives the others. Outside MainActivity none of this applies and
 * the view acts as a plain HorizontalScrollView.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.zalbelia.tealeaf.main.activity.MainActivity;

/**
 * Horizontal scroll view of the market list. The one the user touches becomes MainActivity's
 * mTouchView, and its scrolling is passed to MainActivity.onScrollChanged so the other rows follow.
 */
public class CHScrollView extends HorizontalScrollView {

    public CHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check needs the view's context to be MainActivity itself; a wrapped context fails it
        // and turns syncing off.
        if (getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).mTouchView = this;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Only the touched view reports, so the views scrolled in step don't echo it back.
        if (getContext() instanceof MainActivity && ((MainActivity) getContext()).mTouchView == this) {
            ((MainActivity) getContext()).onScrollChanged(l, t, oldl, oldt);
        } else {
            // Rows moved to follow the touched one take the normal HorizontalScrollView path.
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
