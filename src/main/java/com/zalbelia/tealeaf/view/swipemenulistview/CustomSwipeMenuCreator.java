/*
 * Builds a swipe menu with a single red action titled 撤销 (cancel), 45dp wide with white title
 * text.
 */
package com.zalbelia.tealeaf.view.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.utils.BitmapTool;

public class CustomSwipeMenuCreator implements SwipeMenuCreator {
    private Context mContext;
    public CustomSwipeMenuCreator(Context context) {
        mContext = context;
    }
    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                mContext);
        deleteItem.setBackground(new ColorDrawable(mContext.getResources().getColor(R.color.red)));
        // Width goes through dp2px, while the title size is passed to SwipeMenuItem as a plain 12.
        deleteItem.setWidth(BitmapTool.dp2px(mContext,45));
        deleteItem.setTitle("撤销");
        deleteItem.setTitleSize(12);
        deleteItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(deleteItem);
    }
}
