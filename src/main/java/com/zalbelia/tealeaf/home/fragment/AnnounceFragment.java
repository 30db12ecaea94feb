/*
 * Lists the announcements of one type, taken from the fragment arguments, as a divided vertical
 * list whose rows open a detail screen. It acts as the view for AnnouncePresenter. getList asks
 * the presenter for a page, and the presenter reports back through updateListView or loadFail. The
 * type string stored by getInstance is passed to the adapter, to each page request and to the
 * detail intent.
 */
package com.zalbelia.tealeaf.home.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.home.activity.AnnouncementDetailActivity;
import com.zalbelia.tealeaf.home.adapter.AnnouncementAdapter;
import com.zalbelia.tealeaf.network.response.AnnounceResponse;
import com.zalbelia.tealeaf.presenter.AnnouncePresenter;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;

public class AnnounceFragment extends BaseRecyclerFragment<AnnounceResponse.Announcement, AnnouncementAdapter> implements AnnouncePresenter.IAnnounceView {
    /**
     * Created in initRecyclerView. getList dereferences it, so it must exist before any load.
     */
    AnnouncePresenter announcePresenter;
    /**
     * Holds the announce_type argument. It stays null if the fragment has no arguments.
     */
    String type;

    public static AnnounceFragment getInstance(String type){
        AnnounceFragment fragment = new AnnounceFragment();
        Bundle b = new Bundle();
        b.putString("announce_type", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.layout_refresh_load_recycler;
    }

    @Override
    protected void initView() {
        // The type is read before super.initView so that it is already set when the base setup
        // runs.
        if(getArguments() != null){
            type = getArguments().getString("announce_type");
        }
        super.initView();
    }

    @Override
    protected void initRecyclerView() {
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(new ColorDrawable(getResources().getColor(R.color.gray)), LinearDividerItemDecoration.VERTICAL));
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AnnounceResponse.Announcement item = mAdapter.getData().get(position);
                Intent i = new Intent(mContext, AnnouncementDetailActivity.class);
                i.putExtra("web_type", type);
                // The article id travels under the web_url key, along with the same type under
                // web_type.
                i.putExtra("web_url", item == null ? "" : item.getArticleId());
                mContext.startActivity(i);
            }
        });

        // The presenter is created just before onRefresh because getList calls into it.
        announcePresenter = new AnnouncePresenter(this);
        onRefresh();
    }

    @Override
    protected void addHeaderView() {

    }

    @Override
    protected AnnouncementAdapter initAdapter() {
        return new AnnouncementAdapter(new ArrayList<>(), type);
    }

    @Override
    public void updateListView(AnnounceResponse announceResponse) {
        // The items and the server's total go to the base class's updateData.
        updateData(announceResponse.getData(), announceResponse.getTotal());
    }

    @Override
    public void loadFail(String failMsg) {
        refreshComplete();
    }

    /**
     * The presenter's progress callbacks show nothing in this fragment.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    protected void getList(int page, int rows) {
        announcePresenter.getAnnouncement(type, page, rows);
    }

}
