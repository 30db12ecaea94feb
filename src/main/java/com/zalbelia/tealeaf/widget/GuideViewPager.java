/*
 * Behaves as a stock ViewPager; only the constructor used when inflating from XML is declared.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager of the guide screen.
 */
public class GuideViewPager extends ViewPager {

    public GuideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
