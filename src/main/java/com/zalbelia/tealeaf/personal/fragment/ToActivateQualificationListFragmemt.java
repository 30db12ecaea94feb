/*
 * Shows a paged list of subscription qualification records fetched with status "00", in a vertical
 * list with dividers and an invite prompt when the list is empty. It overrides
 * BaseRecyclerFragment hooks for the layout, the list setup, the adapter and the paged request.
 * initRecyclerView configures mRvBase, installs the empty view and starts the first load through
 * onRefresh. Each getList call sends userId, page, rows and status to HttpUtils.getNonactivated,
 * then hands the result to updateData with the server total, or calls refreshComplete on failure.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.GetSubscribeDetailListRespose;
import com.zalbelia.tealeaf.personal.activity.InviteFriendsActivity;
import com.zalbelia.tealeaf.personal.adapter.ToActiveQualificationListAdapter;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.utils.IntentUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action1;

/**
 * 待激活资格列表Fragment
 */
public class ToActivateQualificationListFragmemt
        extends BaseRecyclerFragment<GetSubscribeDetailListRespose.Ninactivate, ToActiveQualificationListAdapter> {


    /**
     * Android re-creates fragments through a public no-argument constructor, so this must stay
     * even though it is empty.
     */
    public ToActivateQualificationListFragmemt() {

    }

    /**
     * Sets no argument bundle, so every instance starts out the same.
     */
    public static ToActivateQualificationListFragmemt newInstance() {
        ToActivateQualificationListFragmemt fragment = new ToActivateQualificationListFragmemt();
        return fragment;
    }

    /**
     * 1.在setBaseContentView()中添加布局文件
     */
    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_use_qualification;
    }

    /**
     * 2.在initRecyclerView()中初始化根布局中的recyclerView
     */
    @Override
    protected void initRecyclerView() {
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));

        // The empty view is registered before onRefresh starts the first request, so it is in
        // place when the first response arrives.
        initEmptyView();
        onRefresh();
    }

    private void initEmptyView() {
        // Inflated against the RecyclerView's parent with attachToRoot false, so the parent's
        // layout parameters apply while attaching is left to setEmptyView.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_purchase_null_data, (ViewGroup) mRvBase.getParent(), false);
        TextView tvLook = (TextView) emptyView.findViewById(R.id.tv_look);
        tvLook.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the invite screen, passing the pair "tag_invite" and "to_purchase_invite"
                // along.
                IntentUtils.toActivity(getActivity(), InviteFriendsActivity.class, "tag_invite", "to_purchase_invite");
            }
        });
        setEmptyView(emptyView);
    }

    /**
     * 3.在initAdapter()方法中设置mAdapter
     */
    @Override
    protected ToActiveQualificationListAdapter initAdapter() {
        // The adapter starts with an empty list, which the responses of getList fill.
        return new ToActiveQualificationListAdapter(new ArrayList<GetSubscribeDetailListRespose.Ninactivate>());
    }

    /**
     * 4.在getList()方法中进行网络相关代码
     */
    @Override
    protected void getList(int page, int rows) {
        // userId is read from DaoHelper on every call, so each page request uses the user stored
        // at that moment.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", DaoHelper.getInstance().getUserId());
        map.put("page", page);
        map.put("rows", rows);
        // This "status" value is the only request difference from UseQualificationListFragmemt,
        // which sends "01" with the same keys.
        map.put("status", "00");

        HttpUtils
                .getInstance()
                .getNonactivated(map)
                .subscribe(new Action1<GetSubscribeDetailListRespose>() {
                    @Override
                    public void call(GetSubscribeDetailListRespose purchaseQualificationListResponse) {

                        // The server total is passed along with the page data.
                        updateData(purchaseQualificationListResponse.getData(), purchaseQualificationListResponse.getTotal());
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        // Both failure paths only end the refresh, and nothing is passed to
                        // updateData.
                        refreshComplete();
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        refreshComplete();
                    }
                });
    }
}
