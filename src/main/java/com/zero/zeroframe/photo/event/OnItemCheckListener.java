/*
 * Callback consulted with a photo's position, intended check state and current selection count.
 */
package com.zero.zeroframe.photo.event;

import com.zero.zeroframe.photo.entity.Photo;

/**
 * 项目选择事件
 * @return true: 能选择，false:不能选择
 */
public interface OnItemCheckListener {

    boolean OnItemCheck(int position, Photo Photo, final boolean isCheck, final int selectedItemCount);

}
