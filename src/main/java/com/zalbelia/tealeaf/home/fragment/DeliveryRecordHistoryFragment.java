/*
 * Lists the current user's pick-up history with a search bar whose text is sent with each request.
 * Pressing the search button copies the typed text into expand2 and reloads. Every page request
 * then sends the user id, page, rows, a true flag and expand2 through HttpUtils. Responses go to
 * updateData and errors to refreshComplete.
 */
package com.zalbelia.tealeaf.home.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.home.adapter.DeliveredAdapter;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.PickUpResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.CombinedSearchLayout;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import java.util.ArrayList;

import rx.functions.Action1;

public class DeliveryRecordHistoryFragment extends BaseRecyclerFragment<PickUpResponse.PickGood, DeliveredAdapter>{
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    /**
     * The search layout that supplies the popup options and the text read on each search.
     */
    @Bind(R.id.csl)
    CombinedSearchLayout mCsl;

    /**
     * Search text for the request. It stays empty until the first search, so the first load sends
     * an empty string.
     */
    private String expand2 = "";
    public static DeliveryRecordHistoryFragment newInstance(){
        DeliveryRecordHistoryFragment fragment = new DeliveryRecordHistoryFragment();
        return fragment;
    }

    @Override
    protected void initToolbar() {
        ToolbarUtils.setTwoToolBar(getActivity(),"提货历史", mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_history_delivery_record;
    }

    @Override
    protected void initRecyclerView() {
        // The popup offers two options, but only the typed text is read and sent.
        mCsl.setPopItems(new String[]{"产品编号", "提货单号"});
        mCsl.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The text is captured at the moment of the click, so later edits need another
                // click before they take effect.
                expand2 = mCsl.getEditContent();
                onRefresh();
            }
        });
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(new ColorDrawable(getResources().getColor(R.color.gray)), LinearDividerItemDecoration.VERTICAL));
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        // The first load uses the initial empty expand2.
        onRefresh();

    }

    @Override
    protected void addHeaderView() {

    }

    @Override
    protected DeliveredAdapter initAdapter() {
        return new DeliveredAdapter(new ArrayList<PickUpResponse.PickGood>());
    }

    @Override
    protected void getList(int page, int rows) {
        getPickUpListHistory(page, rows);
    }

    public void getPickUpListHistory(int page, int rows){
        // The true flag separates this history request from the one in DeliveryRecordFragment,
        // which passes false.
        HttpUtils.getInstance().getPickUpList(DaoHelper.getInstance().getUserId(), page, rows, true, expand2).subscribe(new Action1<PickUpResponse>() {
            @Override
            public void call(PickUpResponse pickUpResponse) {
                updateData(pickUpResponse.getData(), pickUpResponse.getTotal());
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                refreshComplete();
            }

            @Override
            protected void onResultError(ApiException ex) {
                refreshComplete();
            }
        });
    }


}
