/*
 * Keeps the rows of one swipe menu in the order addMenuItem is called; duplicates and nulls are
 * kept as given.
 */
package com.zalbelia.tealeaf.view.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表一行的侧滑菜单: SwipeMenuCreator 按顺序放入的菜单项。
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> mItems = new ArrayList<SwipeMenuItem>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }
}
