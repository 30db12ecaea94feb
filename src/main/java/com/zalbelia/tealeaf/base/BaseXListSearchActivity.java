/*
 * Base for search screens that show an XListView with pull-to-refresh and load-more. initView
 * finds the list and hands it to an XListHelper, which sets the divider. It then registers this
 * activity as the refresh listener and copies the helper's paging defaults, start 0 and refreshCnt
 * 10. onRefresh and onLoadMore only move the page index, and stopLoadRefresh ends the spinners.
 */
package com.zalbelia.tealeaf.base;

import android.view.View;
import android.widget.BaseAdapter;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.view.xlistview.XListView;

/**
* @ClassName: BaseXListSearchActivity
* @Description: 封装ListView
 */
@SuppressWarnings("rawtypes")
public abstract class BaseXListSearchActivity extends BaseSearchActivity implements XListView.IXListViewListener{

    
    protected XListView mXListView;
    protected int start;//刷新起始位置
    protected int refreshCnt;//刷新条数
    private XListHelper helper;
    protected BaseAdapter mAdapter;
    
    @Override
    protected void initView(View view) {
        super.initView(view);
        mXListView = (XListView) findViewById(R.id.xlistview);
        helper = new XListHelper(mContext, mXListView);
        mXListView.setXListViewListener(this);
        start = helper.getStart();
        refreshCnt = helper.getRefreshCnt();
    }
    
    @Override
    public void onRefresh() {
        start = 0;
    }

    @Override
    public void onLoadMore() {
    	// start is a zero-based page index, not an item offset, so each load-more advances it by
    	// exactly one.
    	start++;
    }
    
    /**
     * @Title: stopLoadRefresh
     * @Description:刷新后恢复
     * @return void
     */
    public void stopLoadRefresh() {
        helper.stopLoadRefresh();
    }
    
    public void setAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
        mXListView.setAdapter(adapter);
        mXListView.setPullLoadEnable(true);
    }
}
