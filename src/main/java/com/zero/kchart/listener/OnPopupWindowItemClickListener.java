/*
 * Callback that receives the index of the clicked popup item.
 */
package com.zero.kchart.listener;

/**
 * 弹出框条目点击的监听
 */
public interface OnPopupWindowItemClickListener {
    public void click(int position);
}
