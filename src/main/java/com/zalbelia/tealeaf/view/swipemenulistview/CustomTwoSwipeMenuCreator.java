/*
 * Builds a swipe menu of two equal 90dp actions, added in this order: 默认 (default) on the
 * swipe_menu_color background, then 删除 (delete) on app_base_red. Both have size-18 white titles.
 */
package com.zalbelia.tealeaf.view.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.utils.BitmapTool;

public class CustomTwoSwipeMenuCreator implements SwipeMenuCreator {
    private Context mContext;
    public CustomTwoSwipeMenuCreator(Context context) {
        mContext = context;
    }
    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                mContext);
        deleteItem.setBackground(new ColorDrawable(mContext.getResources().getColor(R.color.swipe_menu_color)));
        deleteItem.setWidth(BitmapTool.dp2px(mContext,90));
        // Height is a raw 20 rather than a dp2px value, unlike the width.
        deleteItem.setHeight(20);
        deleteItem.setTitle("默认");
        deleteItem.setTitleSize(18);
        deleteItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(deleteItem);

        SwipeMenuItem modifyItem = new SwipeMenuItem(
                mContext);
        modifyItem.setBackground(new ColorDrawable(mContext.getResources().getColor(R.color.app_base_red)));
        modifyItem.setWidth(BitmapTool.dp2px(mContext,90));
        modifyItem.setTitle("删除");
        modifyItem.setTitleSize(18);
        modifyItem.setTitleColor(Color.WHITE);
        modifyItem.setHeight(20);
        menu.addMenuItem(modifyItem);
    }
}
