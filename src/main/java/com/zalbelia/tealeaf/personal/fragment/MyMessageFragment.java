/*
 * Shows the user's offline messages in the base recycler list under a titled toolbar.
 * initRecyclerView sets up dividers and a vertical layout, then starts a refresh. getList ignores
 * paging and always reloads everything through getOffLineMessages. That method first collects the
 * locally stored messages, then requests the current user's messages from the server, stores them,
 * appends them, and passes the combined list to updateData. If the request fails, the refresh
 * indicator is stopped and only the stored messages are shown, with a total of 0.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.zalbelia.tealeaf.OffLineMessageInfo;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.GetOffLineMessageResponse;
import com.zalbelia.tealeaf.personal.adapter.MyMessageAdapter;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 我的-我的消息- 提示信息
 */

public class MyMessageFragment extends BaseRecyclerFragment<OffLineMessageInfo, MyMessageAdapter> {
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;

    /**
     * Made anew by each getOffLineMessages, which fills it with the stored and then the fetched
     * messages.
     */
    private List<OffLineMessageInfo> messages;

    public static MyMessageFragment newInstance() {
        MyMessageFragment fragment = new MyMessageFragment();
        return fragment;
    }

    @Override
    protected void initToolbar() {
        ToolbarUtils.setTwoToolBar(getActivity(), "我的消息", mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_mymessage;
    }

    @Override
    protected void initRecyclerView() {
        // Seeds the list before onRefresh runs, although getOffLineMessages replaces it on every
        // load anyway.
        messages = new ArrayList<>();
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(new ColorDrawable(getResources().getColor(R.color.gray)), LinearDividerItemDecoration.VERTICAL));
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        onRefresh();
    }

    @Override
    protected void addHeaderView() {

    }

    @Override
    protected MyMessageAdapter initAdapter() {
        // The adapter starts empty, and rows arrive later through updateData.
        return new MyMessageAdapter(new ArrayList());
    }

    @Override
    protected void getList(int page, int rows) {
        // page and rows are unused, so every request rebuilds the whole list rather than appending
        // a page.
        getOffLineMessages();
    }

    public void getOffLineMessages() {
        // A fresh list on each call stops a repeated refresh from stacking new results on top of
        // the previous load's list.
        messages = new ArrayList<>();
        // The bulk read of stored messages happens only when the single-item lookup returns
        // something.
        if (DaoHelper.getInstance().getOffLineMessageInfo() != null) {
            messages.addAll(DaoHelper.getInstance().getAllOffLineMessageInfo());
        }
        HttpUtils.getInstance()
                .getOffLineMessages(DaoHelper.getInstance().getUserId())
                .subscribe(new Action1<GetOffLineMessageResponse>() {
                    @Override
                    public void call(GetOffLineMessageResponse getOffLineMessageResponse) {
                        //添加到数据库
                        DaoHelper.getInstance().addOffLineMessageInfo(getOffLineMessageResponse.getData());
                        // Fetched messages go after the stored ones, so stored messages always
                        // come first in the list.
                        messages.addAll(getOffLineMessageResponse.getData());
                        // The total passed is the server's count, not the combined size. For
                        // example, 3 stored plus 2 fetched with a total of 2 gives a 5-item list
                        // and a total of 2.
                        updateData(messages, getOffLineMessageResponse.getTotal());
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        // On failure the stored messages are still shown, with a total of 0
                        // because no server count is known.
                        refreshComplete();
                        updateData(messages, 0);
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        // Same handling as onException: stop the refresh and show only the stored
                        // messages.
                        refreshComplete();
                        updateData(messages, 0);
                    }
                });
    }
}
