package com.zero.zeroframe.pop.base;

import android.view.View;

/**
 * 类描述：窗口基本信息：
 */
public interface BasePopup {
    /**
     * 返回可以用于动画的view
     *
     * @return 布局View
     */
    View getAnimView();

    /**
     * 返回PopupView，实现IPopup类才需要实现
     *
     * @return Window Popup布局View
     */
    View getPopupView();
}
