package com.zalbelia.tealeaf.view;

/**
 * Wheel scrolling listener interface.
 * <p>The onScrollingStarted method is called when the wheel
 * scrolling started.<br/>The onScrollingFinished method is
 * called when the wheel scrolling is ended.
 */
public interface OnWheelScrollListener {

	/**
	 * Callback method to be invoked when scrolling started.
	 * @param wheel the wheel view whose state has changed
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * Callback method to be invoked when scrolling ended.
	 * @param wheel the wheel view whose state has changed
	 */
	void onScrollingFinished(WheelView wheel);

}
