/*
 * Lists the current user's qualifications fetched through HttpUtils.getNonactivated with status
 * "02", one page per getList call. Before the first load it installs an empty-state view whose
 * tv_look link opens InviteFriendsActivity. Each successful page goes to updateData together with
 * its total.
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
import com.zalbelia.tealeaf.personal.adapter.HasFailureQualificationListAdapter;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.utils.IntentUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action1;

/**
 * 使用的资格列表页面
 */

public class HasFailureQualificationListFragmemt extends BaseRecyclerFragment<GetSubscribeDetailListRespose.Ninactivate, HasFailureQualificationListAdapter> {


    public static HasFailureQualificationListFragmemt newInstance() {
        HasFailureQualificationListFragmemt fragmemt = new HasFailureQualificationListFragmemt();
        return fragmemt;
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_use_qualification;
    }

    @Override
    protected void initRecyclerView() {
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));

        // The empty view is set before onRefresh, so it is registered before the first response
        // arrives, even an empty one.
        initEmptyView();
        onRefresh();
    }

    @Override
    protected HasFailureQualificationListAdapter initAdapter() {
        return new HasFailureQualificationListAdapter(new ArrayList<GetSubscribeDetailListRespose.Ninactivate>());
    }

    @Override
    protected void getList(int page, int rows) {

        // page and rows from the caller go into the map unchanged, next to the user id from
        // DaoHelper.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", DaoHelper.getInstance().getUserId());
        map.put("page", page);
        map.put("rows", rows);
        map.put("status", "02");//已使用没有购买资格的请求
        HttpUtils.getInstance().getNonactivated(map).
                subscribe(new Action1<GetSubscribeDetailListRespose>() {
                              @Override
                              public void call(GetSubscribeDetailListRespose purchaseQualificationListResponse) {
                                  // Data and total go to updateData in one call.
                                  updateData(purchaseQualificationListResponse.getData(), purchaseQualificationListResponse.getTotal());

                              }
                          },

                        new AbsErrorAction() {
                            // Both error handlers only end the refresh; the rows already shown stay.
                            @Override
                            protected void onException(ApiException ex) {
                                refreshComplete();
                            }

                            @Override
                            protected void onResultError(ApiException ex) {
                                refreshComplete();
                            }
                        }

                );
    }

    /**
     * 初始化无数据视图
     */
    private void initEmptyView() {
        // Inflated against the RecyclerView's parent so the layout gets that parent's layout
        // params, with attachToRoot false so it is not added there; setEmptyView then takes the
        // view.
        View root = LayoutInflater.from(mContext).inflate(R.layout.layout_purchase_null_data, (ViewGroup) mRvBase.getParent(), false);

        TextView tvLook = (TextView) root.findViewById(R.id.tv_look);
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two trailing strings go to IntentUtils.toActivity along with the target
                // class.
                IntentUtils.toActivity(getActivity(), InviteFriendsActivity.class, "tag_invite", "to_purchase_invite");
            }
        });
        setEmptyView(root);
    }

}
