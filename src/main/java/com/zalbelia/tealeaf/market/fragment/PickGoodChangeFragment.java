/*
 * Lists the user's goods in a paged, refreshable list and lets one be chosen for pick-up.
 * initRecyclerView creates the presenter, styles the list and starts the first refresh. Paging
 * goes through getList to the presenter, whose results come back in updateListView and are passed
 * with the total to updateData. Tapping a row stores that row's displayed name and sku id in
 * preferences, posts a PICK_ID event, and finishes the activity.
 */
package com.zalbelia.tealeaf.market.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.contract.PickGoodContract;
import com.zalbelia.tealeaf.home.adapter.RecyclerItemClickListener;
import com.zalbelia.tealeaf.market.adapter.PickGoodChangeAdapter;
import com.zalbelia.tealeaf.network.response.TradeResponse;
import com.zalbelia.tealeaf.presenter.PickGoodPresenter;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.hwangjr.rxbus.RxBus;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class PickGoodChangeFragment extends BaseRecyclerFragment<TradeResponse.TradeInfo, PickGoodChangeAdapter> implements PickGoodContract.IPickGoodView {
    PickGoodPresenter presenter;
    List li;

    public static PickGoodChangeFragment newInstance() {
        PickGoodChangeFragment fragment = new PickGoodChangeFragment();
        return fragment;
    }

    public void getUnsettledList(int pageIndex, int pageSize) {
        presenter.getMallList(pageIndex, pageSize);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_revoke;
    }


    @Override
    protected void initRecyclerView() {
        // Created before onRefresh below, because loading goes through getList and needs the
        // presenter.
        presenter = new PickGoodPresenter(this);
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(new ColorDrawable(getResources().getColor(R.color.gray)), LinearDividerItemDecoration.VERTICAL));
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        onRefresh();
        mRvBase.addOnItemTouchListener(new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The name is read from the tapped row's own view; if the row has no name view, an
                // empty string is stored instead.
                if (((TextView) view.findViewById(R.id.name)) != null) {
                    PreferencesUtils.putString("pickgood", ((TextView) view.findViewById(R.id.name)).getText().toString().trim());
                } else {
                    PreferencesUtils.putString("pickgood", "");
                }
                // The id preference falls back to an empty string when the adapter holds no data.
                if (mAdapter.getData().size() > 0) {
                    PreferencesUtils.putString("pickgoodId", mAdapter.getData().get(position).getSkuId());
                } else {
                    PreferencesUtils.putString("pickgoodId", "");
                }
                // "PICK_ID" subscribers receive the sku id, the position as a string and the goods
                // id; tapping the third row sends "2".
                RxBus.get().post("PICK_ID", new RxBusEvent.PickData(mAdapter.getData().get(position).getSkuId(), position + "", mAdapter.getData().get(position).getGoodsId()));
                // Closes the hosting activity right after the event is posted.
                getActivity().finish();
            }
        }));
    }

    @Override
    protected void addHeaderView() {
    }

    @Override
    protected PickGoodChangeAdapter initAdapter() {
        // A raw list is kept in li and used as the adapter's backing data.
        li = new ArrayList();
        return new PickGoodChangeAdapter(li);
    }


    @Override
    protected void getList(int pageIndex, int pageSize) {
        getUnsettledList(pageIndex, pageSize);
    }

    @Override
    public void updateListView(TradeResponse tradeResponse) {
        updateData(tradeResponse.getData(), tradeResponse.getTotal());
    }

    /**
     * This view shows no progress indicator; both progress callbacks do nothing.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    /**
     * Only ends the refresh state; no error message is shown.
     */
    @Override
    public void loadFail(String ex) {
        refreshComplete();
    }
}
