/*
 * Shows the products bought by the current user as a paged vertical list with dividers, and opens
 * a product's detail screen when a row is tapped. The base recycler fragment drives setup and
 * paging. This class supplies the layout, toolbar, adapter and a getList that sends DaoHelper's
 * user id with the page and rows through HttpUtils. Each response goes to updateData together with
 * the server's total, and either failure path only calls refreshComplete.
 */
package com.zalbelia.tealeaf.home.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.home.adapter.AlreadyBuyAdapter;
import com.zalbelia.tealeaf.mall.TeaDetailsActivity;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.OwnProductResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action1;

public class AlreadyBuyFragment extends BaseRecyclerFragment<OwnProductResponse.OwnProductInfo, AlreadyBuyAdapter>{
    /**
     * Set by AlreadyBuyFragment$$ViewBinder from R.id.tool_bar and set back to null on unbind.
     */
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;

    public static AlreadyBuyFragment newInstance(){
        AlreadyBuyFragment fragment = new AlreadyBuyFragment();
        return fragment;
    }

    @Override
    protected void initToolbar() {
        ToolbarUtils.setThreeMessageToolBar(getActivity(), "已购商品",mToolbar);

    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_alreadbuy;
    }

    @Override
    protected void initRecyclerView() {
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));
        // The row is looked up in the adapter's current data, so the position must index that same
        // list.
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                OwnProductResponse.OwnProductInfo item = mAdapter.getData().get(position);
                Intent it = new Intent(mContext, TeaDetailsActivity.class);
                it.putExtra("flag_to_buy_sell_activity", "from_tea_market_fragment");
                it.putExtra("type", "03");
                // index is sent one-based, so tapping position 0 sends 1. total comes from the
                // base class's getTotal.
                it.putExtra("index", position + 1);
                it.putExtra("goods_id", item.getGoodsId());
                it.putExtra("total", getTotal());
                // The SKU id is also stored in preferences under product_id before the detail
                // screen starts.
                PreferencesUtils.putString("product_id", item == null ? "" : item.getSkuId());
                startActivity(it);
            }
        });
        // The first load is requested only after the layout manager, divider and click listener
        // are in place.
        onRefresh();
    }

    @Override
    protected void addHeaderView() {

    }
    @Override
    protected AlreadyBuyAdapter initAdapter() {
        return new AlreadyBuyAdapter(new ArrayList<OwnProductResponse.OwnProductInfo>());
    }

    @Override
    protected void getList(int page, int rows) {
        getOwnProductList(page, rows);
    }

    /**
     * Builds the request map from the user id and the page and rows passed down by getList, then
     * subscribes with one success action and one error action.
     */
    private void getOwnProductList(int page, int rows){
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", DaoHelper.getInstance().getUserId());
        map.put("page", page);
        map.put("rows", rows);
        HttpUtils.getInstance().getOwnProductList(map).subscribe(new Action1<OwnProductResponse>() {
            @Override
            public void call(OwnProductResponse ownProductResponse) {
                // The page of items and the server's total are handed to the base class together.
                updateData(ownProductResponse.getData(), ownProductResponse.getTotal());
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
