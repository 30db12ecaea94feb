/*
 * Shows the tea mall list, paging server items into a TeaAdapter inside the list that
 * BaseListFragment provides. initListView sets up the search title bar and the row dividers, then
 * calls onRefresh to start the first load. getList sends the page request, parses the reply with
 * Gson, and passes the rows and the page count to updateView. The list refreshes again whenever
 * the fragment is shown after being hidden.
 */
package com.zalbelia.tealeaf.activity.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.TeaAdapter;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.base.BaseListFragment;
import com.zalbelia.tealeaf.interfaces.DefaultOnDeleteImp;
import com.zalbelia.tealeaf.interfaces.DefaultOnSearchImp;
import com.zalbelia.tealeaf.interfaces.DefaultOnTitleRightClickImp;
import com.zalbelia.tealeaf.interfaces.DefaultTextWatchImp;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.MallListRequest;
import com.zalbelia.tealeaf.network.response.MallListResponse;
import com.zalbelia.tealeaf.utils.BitmapTool;
import com.zalbelia.tealeaf.widget.TitleView;

import java.util.ArrayList;

/**
 * 茶叶商城Fragment
 *
 */
public class TeaListFragment extends BaseListFragment<MallListResponse.MallInfo> {
    private TitleView mTitleView;
    /**
     * Stays null until the title bar's first global layout, then keeps the one watcher built
     * there.
     */
    private DefaultTextWatchImp mTextWatchImp;

    @Override
    public int setViewResource() {
        return R.layout.activity_tealist;
    }

    @Override
    public void initListView(View v) {
        super.initListView(v);

        mTitleView = (TitleView) v.findViewById(R.id.base_header);
        mTitleView.setMiddleHint("输入名称或编号");
        mTitleView.setOnSearchClickListener(new DefaultOnSearchImp());
        mTitleView.setOnDeleteClickListener(new DefaultOnDeleteImp());
        mTitleView.setOnTitleClickListener(new DefaultOnTitleRightClickImp(mActivity));

        // The watcher and its popup menu are built on the title bar's first global layout. After
        // that the listener removes itself, and the null check stops a second pass from building
        // another watcher.
        mTitleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mTextWatchImp == null) {
                    mTextWatchImp = new DefaultTextWatchImp(mTitleView);
                    ArrayList<String> lists = new ArrayList<String>();
                    lists.add("红色");
                    lists.add("红色");
                    lists.add("红色");
                    lists.add("红色");
                    mTextWatchImp.setPopMenu(lists);
                    mTitleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });


        mXListView.setHeaderDividersEnabled(true);
        mXListView.setDivider(getResources().getDrawable(R.drawable.line_divider));
        // The gap between rows is 10 dp, converted to pixels for the device's density.
        mXListView.setDividerHeight(BitmapTool.dp2px(mActivity, 10));

        onRefresh();
    }

    @Override
    public void instaniteAdapter() {
        mAdapter = new TeaAdapter(mActivity, mList, "from_tea_list");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Calls onRefresh each time the fragment becomes visible again after being hidden, for
        // example when switching tabs.
        if (!hidden)
            onRefresh();
        super.onHiddenChanged(hidden);
    }

    @Override
    public void getList() {
        // The request carries the user id as its expand field, plus the page index and row count
        // that the base class holds in start and refreshCnt.
        MallListRequest req = new MallListRequest();
        req.setExpand(UserInfoManager.getUserId());
        req.setPage(start);
        req.setRows(refreshCnt);
        HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/mall", req, (BaseActivity) mActivity, new HttpManager.OnGetDataListener() {
            @Override
            public void onGetData(String result) {
                MallListResponse rep = new Gson().fromJson(result, MallListResponse.class);
                updateView(rep.getData(), rep.getPages());
            }
        });
    }
}
