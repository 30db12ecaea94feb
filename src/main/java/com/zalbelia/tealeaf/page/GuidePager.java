/*
 * ViewPager whose swiping can be switched off. While scrollble is false, onTouchEvent consumes
 * every touch without passing it on, so dragging cannot change the page.
 */
package com.zalbelia.tealeaf.page;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class GuidePager extends ViewPager {
	
	int size;
	
	/**
	 * Defaults to true, so the pager swipes normally until setScrollble(false) is called.
	 */
	private boolean scrollble = true;

	public GuidePager(Context context) {
		super(context);
	}

	public GuidePager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!scrollble) {
			return true;
		}
		return super.onTouchEvent(ev);
	}
	

	public boolean isScrollble() {
		return scrollble;
	}

	public void setScrollble(boolean scrollble) {
		this.scrollble = scrollble;
	}




	public void setSize(int size) {
		this.size = size;
	}

	

}
