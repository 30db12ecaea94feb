/*
 * Callback contract for dragging a RecyclerView item, with calls for the start, the movement and
 * the end of a drag. Moving calls carry both the dragged holder and the holder it is over, each
 * with its adapter index.
 */
package com.zero.zeroframe.recyclerview.listener;

import android.support.v7.widget.RecyclerView;

public interface OnItemDragListener {
    /**
     * 拖拽
     *
     * @param sourceViewHolder
     * @param sourceIndex
     * @param targetViewHolder
     * @param targetViewIndex
     */
    void onItemDragMoving(RecyclerView.ViewHolder sourceViewHolder, int sourceIndex, RecyclerView.ViewHolder targetViewHolder, int targetViewIndex);

    /**
     * 拖拽开始监听
     */
    void onItemDragStart(RecyclerView.ViewHolder sourceViewHolder, int sourceIndex);

    /**
     * 拖拽结束监听
     */
    void onItemDragEnd(RecyclerView.ViewHolder sourceViewHolder, int sourceIndex);
}
