/*
 * Takes all pull-to-refresh and load-more behaviour from XListView unchanged; only the constructor
 * used for layout inflation is declared.
 */
package com.zalbelia.tealeaf.view.xswipemenulistview;

import android.content.Context;
import android.util.AttributeSet;

import com.zalbelia.tealeaf.view.xlistview.XListView;

/**
 * 侧滑菜单列表的下拉刷新列表部分(BaseXSListTextActivity 只用到这些)。
 */
public class XSwipeMenuListView extends XListView {

    public XSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
