/*
 * Lists subscription qualification records fetched with status "01", and opens the pre-sell screen
 * when any row is tapped. It overrides BaseRecyclerFragment hooks for the layout, list setup,
 * adapter and paged request. initRecyclerView sets up mRvBase, installs an empty view whose link
 * opens the invite screen, starts loading with onRefresh and then registers the row click. getList
 * sends userId, page, rows and status to HttpUtils.getNonactivated and passes the data and total
 * to updateData, or calls refreshComplete on failure. Layout, empty view and request match
 * ToActivateQualificationListFragmemt, except for status and the row click.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.home.activity.PreSellActivity;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.GetSubscribeDetailListRespose;
import com.zalbelia.tealeaf.personal.activity.InviteFriendsActivity;
import com.zalbelia.tealeaf.personal.adapter.UseQualificationListAdapter;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.utils.IntentUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action1;

/**
 * 可用资格列表Fragment
 */
public class UseQualificationListFragmemt
        extends BaseRecyclerFragment<GetSubscribeDetailListRespose.Ninactivate, UseQualificationListAdapter> {


    /**
     * Android re-creates fragments through a public no-argument constructor, so this must stay.
     */
    public UseQualificationListFragmemt() {

    }

    /**
     * Sets no argument bundle, so every instance starts out the same.
     */
    public static UseQualificationListFragmemt newInstance() {
        UseQualificationListFragmemt fragmemt = new UseQualificationListFragmemt();
        return fragmemt;
    }

    /**
     * 布局文件
     */
    @Override
    protected int setBaseContentView() {
        // The same layout as ToActivateQualificationListFragmemt.
        return R.layout.fragment_use_qualification;
    }

    /**
     * 初始化 RecyclerView
     */
    @Override
    protected void initRecyclerView() {
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));

        // The empty view is registered before onRefresh starts the first request.
        initEmptyView();
        onRefresh();
        // Registered after onRefresh in this same call.
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position is not read, so every row opens PreSellActivity with no
                // extras.
                Intent i = new Intent(mContext, PreSellActivity.class);
                mContext.startActivity(i);
            }
        });
    }

    private void initEmptyView() {
        // attachToRoot is false, so the parent's layout parameters apply while setEmptyView
        // handles attaching.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_purchase_null_data, (ViewGroup) mRvBase.getParent(), false);
        TextView tvLook = (TextView) emptyView.findViewById(R.id.tv_look);
        tvLook.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the invite screen with the pair "tag_invite" and "to_purchase_invite", as
                // the other qualification list does.
                IntentUtils.toActivity(getActivity(), InviteFriendsActivity.class, "tag_invite", "to_purchase_invite");
            }
        });
        setEmptyView(emptyView);
    }

    @Override
    protected UseQualificationListAdapter initAdapter() {
        return new UseQualificationListAdapter(new ArrayList<GetSubscribeDetailListRespose.Ninactivate>());
    }

    /**
     * 异步数据
     *
     * @param page     当前页数
     * @param pageSize 每页显示多少数据
     */
    @Override
    protected void getList(int page, int pageSize) {
        // A new map is built for each page, so no parameters carry over between requests. pageSize
        // is sent under the key "rows".
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", DaoHelper.getInstance().getUserId());
        map.put("page", page);
        map.put("rows", pageSize);
        // "01" is the only request difference from ToActivateQualificationListFragmemt, which
        // sends "00".
        map.put("status", "01");

        HttpUtils
                .getInstance()
                .getNonactivated(map)
                .subscribe(new Action1<GetSubscribeDetailListRespose>() {
                    @Override
                    public void call(GetSubscribeDetailListRespose purchaseQualificationListResponse) {
                        // Page records and server total go to updateData together.
                        updateData(purchaseQualificationListResponse.getData(), purchaseQualificationListResponse.getTotal());
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        // Both failure paths only end the refresh, and nothing reaches updateData.
                        refreshComplete();
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        refreshComplete();
                    }
                });
    }
}
