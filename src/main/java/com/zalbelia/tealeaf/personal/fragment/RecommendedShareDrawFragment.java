/*
 * Lists recommendation share-draw entries, fetched in pages through RecommendedShareDrawPresenter,
 * with this fragment acting as its view. The flag from newInstance is kept in the arguments,
 * restored in onCreate, and handed to the adapter. initRecyclerView sets up dividers, an empty
 * view that links to the invite screen, and the presenter, then starts a refresh. Tapping any row
 * opens the goods lottery screen whatever its position. Each updateData also reports the total as
 * the count for tab 0 of the hosting activity.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.contract.RecommendedShareDrawContract;
import com.zalbelia.tealeaf.network.response.RecommendedShareDrawResponse;
import com.zalbelia.tealeaf.personal.activity.GoodsLotteryActivity;
import com.zalbelia.tealeaf.personal.activity.InviteFriendsActivity;
import com.zalbelia.tealeaf.personal.activity.RecommendedShareDrawActivity;
import com.zalbelia.tealeaf.personal.adapter.RecommendedShareDrawAdapter;
import com.zalbelia.tealeaf.presenter.RecommendedShareDrawPresenter;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendedShareDrawFragment extends BaseRecyclerFragment<RecommendedShareDrawResponse.Recommend, RecommendedShareDrawAdapter>
        implements RecommendedShareDrawContract.IRecommendedShareDrawView{
        /**
         * Created in initRecyclerView before onRefresh, since getList needs it.
         */
        RecommendedShareDrawPresenter presenter;
    /**
     * Set in newInstance and kept in the arguments. initAdapter passes it to the adapter, so it
     * must be set before the adapter is created.
     */
    int flag;

    public static RecommendedShareDrawFragment newInstance(int flag) {
        RecommendedShareDrawFragment fragment = new RecommendedShareDrawFragment();
        // The field is set directly and also saved in the arguments, because Android restores
        // arguments, not fields, when it recreates a fragment.
        fragment.flag = flag;
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the "flag" key is absent, the current field value is kept as the default.
            flag = getArguments().getInt("flag", flag);
        }
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.layout_refresh_load_recycler;
    }

    @Override
    protected void initRecyclerView() {
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources()
                .getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));
        // The empty view is set before the first load, so an empty result can show it.
        initEmptyView();
        presenter = new RecommendedShareDrawPresenter(this);
        onRefresh();
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IntentUtils.toActivity(getActivity(), GoodsLotteryActivity.class);
            }
        });
    }

    /**
     * 设置空界面
     */
    private void initEmptyView() {
        // The RecyclerView's parent supplies layout params, but attachToRoot is false, so the view
        // is not added here and setEmptyView takes it.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_recommended_share_null,
                (ViewGroup) mRvBase.getParent(),
                false);
        TextView tvLook = (TextView) emptyView.findViewById(R.id.tv_look);
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the invite screen with extra "tag_invite" set to "to_share_invite".
                IntentUtils.toActivity(getActivity(), InviteFriendsActivity.class,
                        "tag_invite", "to_share_invite");
            }
        });
        setEmptyView(emptyView);
    }

    @Override
    protected RecommendedShareDrawAdapter initAdapter() {
        return new RecommendedShareDrawAdapter(new ArrayList(), flag);
    }

    @Override
    protected void getList(int page, int rows) {
        // Forwards the page and row count to the presenter.
        presenter.getRecommendedShare(page, rows, false);
    }

    @Override
    public void onGetDetailSuccess(RecommendedShareDrawResponse baseResponse) {
        // Passes the response's entries and total to the overridden updateData below.
        updateData(baseResponse.getData(), baseResponse.getTotal());
    }

    @Override
    public void onGetDetailfail(String message) {
        // A failure only stops the refresh; the message is not shown.
        refreshComplete();
    }

    /**
     * The progress callbacks do nothing, so loading shows no dialog.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }


    @Override
    public void updateData(List<RecommendedShareDrawResponse.Recommend> data, int total) {
        // After the base update, the cast needs a RecommendedShareDrawActivity host, or it throws
        // ClassCastException. The total becomes the count in tab 0's title.
        super.updateData(data, total);
        ((RecommendedShareDrawActivity) getActivity()).setTabTitle(0, total);
    }
}
