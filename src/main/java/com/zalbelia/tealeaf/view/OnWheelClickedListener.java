package com.zalbelia.tealeaf.view;

import com.zalbelia.tealeaf.widget.WheelView;

/**
 * Wheel item click listener interface.
 * <p>The onItemClicked() method is called whenever
 * a wheel item is click (pressed and released
 * without moving).
 */
public interface OnWheelClickedListener {
    
	/**
	 * Wheel item click callback method.
	 * @param wheel the wheel view
	 * @param itemIndex the index of clicked item
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
