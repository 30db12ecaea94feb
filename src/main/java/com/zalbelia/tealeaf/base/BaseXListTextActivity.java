/*
 * Base for text screens that page a typed list into an XListView through a CommonAdapter. A
 * refresh clears mList and restarts at page 0, and a load-more advances the page; both then call
 * the subclass's getList. That result comes back through updateView, which appends, runs the sort
 * hook, and either builds the adapter on the first data or notifies it afterwards.
 */
package com.zalbelia.tealeaf.base;

import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.CommonAdapter;
import com.zalbelia.tealeaf.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public abstract class BaseXListTextActivity <T> extends BaseTextActivity implements XListView.IXListViewListener{

	
    protected XListView mXListView;
    protected int start;//刷新起始位置
    protected int refreshCnt;//刷新条数
    protected List<T> mList;
    protected CommonAdapter<T> mAdapter;
    private XListHelper mHelper;
    
    @Override
    protected void initView(View view) {
        super.initView(view);
        mXListView = (XListView) findViewById(R.id.xlistview);
        mHelper = new XListHelper(mContext,mXListView);
        mXListView.setXListViewListener(this);
        start = mHelper.getStart();
        refreshCnt = mHelper.getRefreshCnt();
        mList = new ArrayList<T>();
    }

    /**
     * @Title: stopLoadRefresh
     * @Description:刷新后恢复
     * @return void
     */
    public void stopLoadRefresh() {
        mHelper.stopLoadRefresh();
    }
    
    public void setAdapter(CommonAdapter<T> adapter) {
        mAdapter = adapter;
        mXListView.setAdapter(adapter);
        mXListView.setPullLoadEnable(true);
    }
    
    protected void updateView(List<T> list,int pages){
        stopLoadRefresh();
        // The footer check gets the one-based page start+1 and the total pages, so start 2 is sent
        // as page 3; page 0 uses the first-load variant.
        if(start==0){
            //第一次刷新
        	mXListView.judgeFirstIfDisplayFooterView(start+1,pages);
        }else{
            //加载更多
        	mXListView.judgeIfDisplayFooterView(start+1,pages);
        }
        mList.addAll(list);
        sort();
        // The adapter is built lazily on the first result, so instaniteAdapter must assign
        // mAdapter before setAdapter reads it; the empty view is also attached only at this point.
        if(mAdapter==null){
            instaniteAdapter();
            setAdapter(mAdapter);
            mHelper.setEmptyView();
        }else{
            mAdapter.notifyDataSetChanged();
        }
    }
    
    /**
     * Same merge as above, but it leaves the spinners and the footer untouched, for callers that
     * do not page.
     */
    protected void updateView(List<T> list){
        mList.addAll(list);
        sort();
        if(mAdapter==null){
            instaniteAdapter();
            setAdapter(mAdapter);
            mHelper.setEmptyView();
        }else{
            mAdapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public void onRefresh() {
        start = 0;
        mList.clear();
        getList();
    }

    @Override
    public void onLoadMore() {
    	start++;
    	getList();
    }
    
    public abstract void getList();
    
    public abstract void instaniteAdapter();
    public void sort(){
    }
    
}
