/*
 * Shared setup for an XListView. The constructor sets a gray divider, stopLoadRefresh ends both
 * spinners and stamps the refresh time, and setEmptyView attaches a no-data view once. The paging
 * defaults it exposes, start 0 and refreshCnt 10, never change here; the base classes read them
 * once in initView.
 */
package com.zalbelia.tealeaf.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.view.xlistview.XListView;

import java.util.Date;

/**
* @ClassName: XListHelper
* @Description: 封装ListView常用语句
 */
public class XListHelper{

    /**
     * Context
     */
    private Context mContext;
	
    private XListView mXListView;
    private int start=0;//刷新起始位置
    private int refreshCnt=10;//刷新条数
    
    public XListHelper(Context context,XListView listView) {
        mContext = context;
        mXListView = listView;
        init();
    }

    private void init() {
        mXListView.setDivider(new ColorDrawable(mContext.getResources().getColor(
                R.color.line_gray)));
    }

    /**
     * @Title: stopLoadRefresh
     * @Description:刷新后恢复
     * @return void
     */
    public void stopLoadRefresh() {
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        mXListView.setRefreshTime(String.format("%tc", new Date()));
    }
    
    public int getStart(){
        return start;
    }
    
    public int getRefreshCnt(){
        return refreshCnt;
    }

    /**
     * The null check stops repeated calls from adding a second empty view to the parent; the first
     * call needs the list already attached to a ViewGroup.
     */
    public void setEmptyView(){
    	if(mXListView.getEmptyView()==null){
    	    //无数据UI
            View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_list_nodata, null);
            ((ViewGroup) mXListView.getParent()).addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mXListView.setEmptyView(emptyView);
    	}
    }
}
