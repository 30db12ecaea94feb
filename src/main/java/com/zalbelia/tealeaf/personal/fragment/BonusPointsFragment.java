/*
 * Shows a vertical list with dividers whose only row, when tapped, opens TeaLotteryActivity.
 * Loading goes through getList, which hands updateData one plain Object with a total of 1, so the
 * base class gets a single row whatever page is asked for.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.personal.activity.TeaLotteryActivity;
import com.zalbelia.tealeaf.personal.adapter.BonusPointsAdapter;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class BonusPointsFragment extends BaseRecyclerFragment<Object, BonusPointsAdapter> {


    public static BonusPointsFragment newInstance() {
        BonusPointsFragment bFragment = new BonusPointsFragment();
        return bFragment;
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.layout_refresh_load_recycler;
    }

    @Override
    protected void initRecyclerView() {
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));

        // Every position opens the same screen; neither the clicked position nor the row data is
        // read.
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IntentUtils.toActivity(getActivity(), TeaLotteryActivity.class);
            }
        });

        // The first load starts only after the layout manager, divider and click listener are in
        // place.
        onRefresh();
    }

    @Override
    protected BonusPointsAdapter initAdapter() {
        return new BonusPointsAdapter(new ArrayList<Object>());
    }

    @Override
    protected void getList(int page, int rows) {
        List<Object> data = new ArrayList<>();
        data.add(new Object());
        // The total of 1 matches the single item in the list.
        updateData(data, 1);
    }
}
