/*
 * Base for text screens that show a sorted, paged list in an XSwipeMenuListView. initView
 * registers this activity for refresh callbacks, creates mList, and attaches a no-data view to the
 * list's parent. A refresh clears the list and restarts at page 0, a load-more advances the page,
 * and both call getList. The subclass then passes the results to updateView, which ends the
 * spinners, updates the footer, merges, sorts and refreshes the adapter.
 */
package com.zalbelia.tealeaf.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.CommonAdapter;
import com.zalbelia.tealeaf.view.xlistview.XListView;
import com.zalbelia.tealeaf.view.xswipemenulistview.XSwipeMenuListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * T must be Comparable so that updateView can sort mList by its natural order, for example
 * SaleShowList by remaining time.
 */
public abstract class BaseXSListTextActivity<T extends Comparable<? super T>> extends BaseTextActivity implements XListView.IXListViewListener{

    protected XSwipeMenuListView mXSListView;
    protected int start;//刷新起始位置
    protected int refreshCnt = 10;//刷新条数
    protected List<T> mList;
    protected CommonAdapter<T> mAdapter;
    
    @Override
    protected void initView(View view) {
        super.initView(view);
    	mXSListView = (XSwipeMenuListView) view.findViewById(R.id.xSwipeMenuListView);
        mXSListView.setXListViewListener(this);
        mList = new ArrayList<>();
        //无数据UI
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_list_nodata, null);
        ((ViewGroup) mXSListView.getParent()).addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The empty view is added to the parent first because the list only toggles its
        // visibility; this needs the list to already sit inside a ViewGroup.
        mXSListView.setEmptyView(emptyView);
    }

    /**
     * @Title: stopLoadRefresh
     * @Description:刷新后恢复
     * @return void
     */
    public void stopLoadRefresh() {
    	mXSListView.stopRefresh();
    	mXSListView.stopLoadMore();
    	mXSListView.setRefreshTime(String.format("%tc", new Date()));
    }
    
    public void setAdapter(CommonAdapter<T> adapter) {
        mAdapter = adapter;
        mXSListView.setAdapter(adapter);
        mXSListView.setPullLoadEnable(true);
    }
    
    protected void updateView(List<T> list,int pages){
        stopLoadRefresh();
        if(start==0){
            //第一次刷新
        	mXSListView.judgeFirstIfDisplayFooterView(start+1, pages);
        }else{
            //加载更多
        	mXSListView.judgeIfDisplayFooterView(start+1, pages);
        }
        mList.addAll(list);
        // The whole list is re-sorted after each append, so rows from different pages end up
        // interleaved by sort order rather than by arrival.
        Collections.sort(mList);
        if(mAdapter==null){
            instaniteAdapter();
            setAdapter(mAdapter);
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
}
