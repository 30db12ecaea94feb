/*
 * Adds nothing to the timeview wheel; it only passes the XML constructor through, so both class
 * names give the same behaviour.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel named by this package's wheel listeners; it is the date picker's wheel.
 */
public class WheelView extends com.zalbelia.tealeaf.widget.timeview.WheelView {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
