/*
 * Paged list fragment built on a swipe-refresh layout and a RecyclerView. A pull to refresh asks
 * the subclass's getList for page 1, and the adapter's load-more callback asks for the next page
 * until the number of items shown reaches the server total. The subclass delivers each page
 * through updateData, which uses FLAG to either replace the list or append to it, or calls
 * refreshComplete to end the spinner and loading after a result. PAGES advances only when a
 * load-more page arrives, so after a failed request the next load asks for the same page again.
 */
package com.zalbelia.tealeaf.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.utils.ValidateUtils;

import java.util.Collections;
import java.util.List;

public abstract class BaseRecyclerFragment<T, R extends BaseQuickAdapter<T>> extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private List<T> mData;
    protected R mAdapter;
    private View emptyView;//nodata view
    /**
     * ROWS is static, so every instance shares it; PAGES is kept per instance, so each list
     * tracks its own page.
     */
    protected int PAGES = 1;
    protected static int ROWS = 10;
    /**
     * Server-side item count from the last updateData call; load more stops once the adapter holds
     * this many items.
     */
    private int total = 0;
    protected static final int REFRESH = 0;// mSrlBase refresh
    protected static final int LOAD_MORE = 1;// load more
    /**
     * Set by onRefresh and onLoadMoreRequested; tells updateData and refreshComplete which request
     * the incoming result answers.
     */
    private int FLAG = REFRESH;

    @Bind(com.zalbelia.tealeaf.R.id.srl_base)
    SwipeRefreshLayout mSrlBase;
    @Bind(com.zalbelia.tealeaf.R.id.rv_base)
    protected RecyclerView mRvBase;

    @Override
    protected void initView() {
        initToolbar();
        mAdapter = initAdapter();
        mData = mAdapter.getData();
        // Inflated against the RecyclerView's parent for its layout parameters but not attached;
        // the adapter shows it when a refresh returns no items.
        emptyView = LayoutInflater.from(mContext).inflate(com.zalbelia.tealeaf.R.layout.view_list_nodata, (ViewGroup) mRvBase.getParent(), false);
        mRvBase.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this);
        addHeaderView();
        mSrlBase.setOnRefreshListener(this);
        initRecyclerView();
    }

    protected void initToolbar() {}

    /**
     * 子类必须设置
     */
    protected abstract void initRecyclerView();

    protected abstract R initAdapter();
    protected void addHeaderView() {}
    protected void addFooterView() {}
    /**
     * 获取数据
     */
    protected abstract void getList(int page, int rows);

    /**
     * mSrlBase refresh
     */
    @Override
    public void onRefresh() {
        mSrlBase.setRefreshing(true);
        FLAG = REFRESH;
        PAGES = 1;
        getList(PAGES, ROWS);
    }

    /**
     * load more
     */
    @Override
    public void onLoadMoreRequested() {
        FLAG = LOAD_MORE;
        // PAGES is incremented in updateData()
        mRvBase.post(new Runnable() {
            @Override
            public void run() {
                // total counts items, e.g. with 10 rows and a total of 25, loading stops once 25
                // items are shown.
                if (mAdapter.getData().size() >= total) {
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                    View view = getActivity().getLayoutInflater().inflate(com.zalbelia.tealeaf.R.layout.view_not_loading, (ViewGroup) mRvBase.getParent(), false);
                    mAdapter.addFooterView(view);
                } else {
                    // Asks for one page past PAGES, e.g. page 3 after pages 1 and 2 have arrived.
                    getList((PAGES + 1), ROWS);
                }
            }
        });
    }

    public void updateData(List<T> data, int total) {
        // mData now points to the incoming page only, not to the whole list.
        this.mData = data;
        this.total = total;
        switch (FLAG) {
            case REFRESH:
                if (ValidateUtils.isEmptyList(mData)) {
                    mAdapter.setEmptyView(emptyView);
                    mAdapter.setNewData(Collections.<T>emptyList());//an empty list instead of null
                } else {
                    sort(mData);
                    mAdapter.setNewData(mData);// success of getting data type by mSrlBase refresh
                    mAdapter.openLoadMore(mData.size(), true);// prerequisites set up success load more
                    addFooterView();
                }
                if (mSrlBase != null) {//stop the mSrlBase refresh
                    mSrlBase.setRefreshing(false);
                }
                break;
            case LOAD_MORE:
                // The page counter moves only here, after a load-more page has arrived, e.g. from
                // 2 to 3 when page 3 is appended.
                PAGES += 1;
                mAdapter.notifyDataChangedAfterLoadMore(mData, true);// continue to load more
                // Sorting runs over the adapter's whole list after the new page is appended.
                sort(mAdapter.getData());
                break;
        }
    }

    protected void sort(List<T> data) {}

    public int getPage() {
        return PAGES;
    }

    public int getRows() {
        return ROWS;
    }

    /**
     * Refresh complete,failed or success
     */
    protected void refreshComplete() {
        if (FLAG == REFRESH) {
            if(mSrlBase!=null && mSrlBase.isRefreshing()) {
                mSrlBase.setRefreshing(false);
            }
        } else {
            // In load-more mode the spinner is stopped and the adapter is told the load finished
            // with no new items and false, unlike the true passed by updateData.
            mSrlBase.setRefreshing(false);
            mAdapter.notifyDataChangedAfterLoadMore(Collections.<T>emptyList(), false);
        }
    }

    protected void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void disableLoadMore() {
        mAdapter.openLoadMore(false);
    }

    public int getTotal(){
        return total;
    }
}
