/*
 * Holds the settings for one swipe menu button; each setter stores its value without checks, and
 * nothing here draws or sizes anything.
 */
package com.zalbelia.tealeaf.view.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单项: 背景、宽高(px)、文字及其大小(sp)和颜色。
 */
public class SwipeMenuItem {
    private Drawable background;
    private int width;
    private int height;
    private String title;
    private int titleSize;
    private int titleColor;

    /**
     * The context is not kept; an item carries only the values set on it.
     */
    public SwipeMenuItem(Context context) {
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
