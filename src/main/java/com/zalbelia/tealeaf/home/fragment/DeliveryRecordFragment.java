/*
 * Lists the current user's pick-up records as a divided vertical list, with a toolbar action that
 * opens the history screen. getList goes through getPickUpList, which asks HttpUtils for that page
 * with a false flag and an empty search string. Results go to updateData and failures to
 * refreshComplete. The class also overrides sort to put the items into their natural order.
 */
package com.zalbelia.tealeaf.home.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.home.activity.DeliveryRecordHistoryActivity;
import com.zalbelia.tealeaf.home.adapter.DeliveredAdapter;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.PickUpResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.utils.IntentUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class DeliveryRecordFragment extends BaseRecyclerFragment<PickUpResponse.PickGood, DeliveredAdapter>{
    /**
     * Bound by DeliveryRecordFragment$$ViewBinder from R.id.tool_bar and nulled on unbind.
     */
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    public static DeliveryRecordFragment newInstance(){
        DeliveryRecordFragment fragment = new DeliveryRecordFragment();
        return fragment;
    }

    @Override
    protected void initToolbar() {
        // A tap on the toolbar menu item opens DeliveryRecordHistoryActivity. Returning false
        // reports the click as not consumed.
        ToolbarUtils.setThreeHistoryToolBar(getActivity(),"提货记录", mToolbar, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                IntentUtils.toActivity(getActivity(), DeliveryRecordHistoryActivity.class);
                return false;
            }
        });

    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_delivery_record;
    }

    @Override
    protected void initRecyclerView() {
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(new ColorDrawable(getResources().getColor(R.color.gray)), LinearDividerItemDecoration.VERTICAL));
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        // The first load runs only after the divider and layout manager are set.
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
        getPickUpList(page, rows);
    }

    @Override
    protected void sort(List<PickUpResponse.PickGood> data) {
        // Collections.sort relies on PickGood's own compareTo, so PickGood must be Comparable. The
        // list is sorted in place.
        Collections.sort(data);
    }

    public void getPickUpList(int page, int rows){
        // The false flag and the empty string set this request apart from the one in
        // DeliveryRecordHistoryFragment, which passes true and the search text.
        HttpUtils.getInstance().getPickUpList(DaoHelper.getInstance().getUserId(), page, rows, false, "").subscribe(new Action1<PickUpResponse>() {
            @Override
            public void call(PickUpResponse pickUpResponse) {
                // The page and the server's total are passed to updateData together.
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
