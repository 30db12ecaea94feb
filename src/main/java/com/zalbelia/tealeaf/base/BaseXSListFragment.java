/*
 * Base fragment for a swipe-menu list with pull refresh and load-more. initView finds the
 * XSwipeMenuListView in the content view, and onRefresh and onLoadMore only adjust the zero-based
 * page index. Subclasses do the fetching and end the spinners through stopLoadRefresh. Unlike the
 * activity bases, it registers no listener and creates neither a list nor an empty view here.
 */
package com.zalbelia.tealeaf.base;

import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.CommonAdapter;
import com.zalbelia.tealeaf.view.xlistview.XListView;
import com.zalbelia.tealeaf.view.xswipemenulistview.XSwipeMenuListView;

import java.util.Date;
import java.util.List;

public abstract class BaseXSListFragment<T> extends BaseFragment implements XListView.IXListViewListener{

	protected XSwipeMenuListView mXSListView;
    protected int start;//刷新起始位置
    protected int refreshCnt;//刷新条数
    protected List<T> mList;
    protected CommonAdapter<T> mAdapter;
    
    @Override
    protected void initView() {
    	initListView(getContentView());
    }
    
    public void initListView(View root){
    	mXSListView = (XSwipeMenuListView) root.findViewById(R.id.xSwipeMenuListView);
    	// Called with the fixed values 1 and 2 before any data has loaded.
    	mXSListView.judgeIfDisplayFooterView(1, 2);
    }
    
    @Override
    public void onRefresh() {
        start = 0;
    }

    @Override
    public void onLoadMore() {
    	start++;
    }
    
    /**
     * @Title: stopLoadRefresh
     * @Description:刷新后恢复
     * @return void
     */
    public void stopLoadRefresh() {
    	mXSListView.stopRefresh();
    	mXSListView.stopLoadMore();
    	// %tc formats the current Date as a full date-time string for the refresh header.
    	mXSListView.setRefreshTime(String.format("%tc", new Date()));
    }
    
    public void setAdapter(CommonAdapter<T> adapter) {
        mAdapter = adapter;
        mXSListView.setAdapter(adapter);
        mXSListView.setPullLoadEnable(true);
    }
}
