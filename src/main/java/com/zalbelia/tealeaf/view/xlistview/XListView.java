/*
 * Adds a pull-to-refresh header and a load-more footer to a ListView, both built in code. While
 * the list is at its top, touch handling grows the header. On release it either starts a refresh
 * through IXListViewListener.onRefresh or collapses the header. The footer calls onLoadMore when
 * it is tapped or when a scroll comes to rest with the last row showing. mRefreshing and mLoading
 * block repeat requests, so the host must call stopRefresh and stopLoadMore when its work ends. It
 * must also call judgeFirstIfDisplayFooterView or judgeIfDisplayFooterView to say whether more
 * pages remain.
 */
package com.zalbelia.tealeaf.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.tealeaf.utils.BitmapTool;

/**
 * 下拉刷新的 ListView: 顶部下拉超过 60dp 松开即刷新; 底部"查看更多"点击或滑到底部时加载下一页。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    private IXListViewListener mListener;
    private LinearLayout mHeader;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    private TextView mFooter;
    private int mRefreshHeight;
    /**
     * -1 means no gesture is in progress; any event other than down or move resets it.
     */
    private float mLastY = -1;
    private boolean mRefreshing;
    private boolean mLoading;
    /**
     * Whether the footer may start a load; the footer can be visible while this is false, when it
     * shows the last-page text.
     */
    private boolean mPullLoadEnable;

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Pull distance needed to trigger a refresh: 60dp converted to pixels.
        mRefreshHeight = BitmapTool.dp2px(context, 60);
        mHeader = new LinearLayout(context);
        mHeader.setOrientation(LinearLayout.VERTICAL);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mHeaderHint = new TextView(context);
        mHeaderHint.setText("下拉刷新");
        mHeaderTime = new TextView(context);
        mHeaderTime.setTextSize(12);
        mHeader.addView(mHeaderHint);
        mHeader.addView(mHeaderTime);
        // The header row is not selectable and starts at height 0, which hides its hint and time
        // text.
        addHeaderView(mHeader, null, false);
        setHeaderHeight(0);

        // 外层随 mFooter 隐藏而收起
        LinearLayout footerLayout = new LinearLayout(context);
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        int padding = BitmapTool.dp2px(context, 12);
        mFooter.setPadding(padding, padding, padding, padding);
        mFooter.setVisibility(View.GONE);
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footerLayout.addView(mFooter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addFooterView(footerLayout, null, false);
        // The list listens to its own scrolls; a later setOnScrollListener call would replace this
        // and stop loading when a scroll ends.
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        mFooter.setText("查看更多");
        mFooter.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * 第一页加载后: 还有后面的页(page < pages)才显示"查看更多"。
     */
    public void judgeFirstIfDisplayFooterView(int page, int pages) {
        setPullLoadEnable(page < pages);
    }

    /**
     * 加载更多后: 已是最后一页时底部显示"没有更多了", 不再加载。
     */
    public void judgeIfDisplayFooterView(int page, int pages) {
        if (page < pages) {
            setPullLoadEnable(true);
        } else {
            // On the last page the footer stays visible with its end text, but loading is off, so
            // taps and scroll ends do nothing. stopLoadMore also leaves this text in place.
            mPullLoadEnable = false;
            mFooter.setText("没有更多了");
            mFooter.setVisibility(View.VISIBLE);
        }
    }

    public void stopRefresh() {
        // Acts only once a refresh has started; it collapses the header and allows pulls and loads
        // again.
        if (mRefreshing) {
            mRefreshing = false;
            mHeaderHint.setText("下拉刷新");
            setHeaderHeight(0);
        }
    }

    public void stopLoadMore() {
        if (mLoading) {
            mLoading = false;
            if (mPullLoadEnable) {
                mFooter.setText("查看更多");
            }
        }
    }

    public void setRefreshTime(String time) {
        mHeaderTime.setText("上次更新：" + time);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeader.getLayoutParams();
        // Negative heights clamp to 0, and the header's texts are hidden whenever it is closed.
        lp.height = Math.max(0, height);
        int visibility = lp.height > 0 ? View.VISIBLE : View.GONE;
        mHeaderHint.setVisibility(visibility);
        mHeaderTime.setVisibility(visibility);
        mHeader.setLayoutParams(lp);
    }

    private void startLoadMore() {
        // If any of these conditions fails the call does nothing, so a tap and a scroll end
        // arriving together start only one load.
        if (mPullLoadEnable && !mLoading && !mRefreshing && mListener != null) {
            mLoading = true;
            mFooter.setText("正在加载...");
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move without a preceding down starts measuring from this point.
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                int height = mHeader.getLayoutParams().height;
                // The pull takes over the touch only at the top of the list, and only while the
                // header is open or the finger moves down. Pushing up shrinks an open header
                // before the list scrolls.
                if (!mRefreshing && getFirstVisiblePosition() == 0 && (height > 0 || dy > 0)) {
                    // 拉动距离减半, 手感更"重"
                    setHeaderHeight(height + (int) (dy / 2));
                    // A 240px drag from closed adds 120px. The hint compares the height from
                    // before this move with mRefreshHeight.
                    mHeaderHint.setText(height > mRefreshHeight ? "松开刷新数据" : "下拉刷新");
                    // Keeps the header row pinned at the top while it grows.
                    setSelection(0);
                    // Returning true stops ListView from scrolling the rows on this move.
                    return true;
                }
                break;
            default:
                // Up, cancel and every other action end the gesture.
                mLastY = -1;
                if (!mRefreshing && mHeader.getLayoutParams().height > 0) {
                    // Released past 60dp with a listener set, the header stays at 60dp showing the
                    // busy text until stopRefresh is called; otherwise it snaps shut.
                    if (mHeader.getLayoutParams().height > mRefreshHeight && mListener != null) {
                        mRefreshing = true;
                        setHeaderHeight(mRefreshHeight);
                        mHeaderHint.setText("正在刷新...");
                        mListener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer rows, so this holds once the scroll is at rest
        // with the footer row on screen.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
