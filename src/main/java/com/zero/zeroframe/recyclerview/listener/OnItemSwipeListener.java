/*
 * Callback contract for swiping a RecyclerView item. The start, clear and removal callbacks take
 * the holder and its position. The moving callback gets the canvas to draw on, the dX and dY
 * offsets, and an active flag.
 */
package com.zero.zeroframe.recyclerview.listener;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

public interface OnItemSwipeListener {
    /**
     * 滑动监听
     *
     * @param viewHolder
     * @param dX
     * @param dY
     * @param isCurrentlyActive
     */
    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);

    /**
     * 滑动开始监听
     */
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * 滑动清除监听
     */
    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * 滑动移除监听
     */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);
}
