/*
 * Shows the bar codes for one id in a five-column grid and loads all of them in a single request
 * instead of paging. getInstance stores the id and a boolean in the arguments. getBarCodeList
 * reads them back, builds a GetCommodityCodeRequest and passes the response to updateData, or
 * calls refreshComplete on either error path.
 */
package com.zalbelia.tealeaf.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.home.adapter.DetailsBarCodeAdapter;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.GetCommodityCodeRequest;
import com.zalbelia.tealeaf.network.response.GetCommodityCodeResponse;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import java.util.ArrayList;

import rx.functions.Action1;

public class CommodityCodeFragment extends BaseRecyclerFragment<GetCommodityCodeResponse.BarCode, DetailsBarCodeAdapter> {

    /**
     * The id and flag are kept in the arguments bundle, so they come back when Android recreates
     * the fragment.
     */
    public static CommodityCodeFragment getInstance(String id, boolean type){
        CommodityCodeFragment fragment = new CommodityCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bar_code_id", id);
        bundle.putBoolean("bar_code_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_usabletea;
    }

    @Override
    protected void initRecyclerView() {
        // The grid shows five codes per row, and the divider decoration is added on top of it.
        mRvBase.setLayoutManager(new GridLayoutManager(mContext, 5));
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));
        onRefresh();

    }

    @Override
    protected void addHeaderView() {

    }
    @Override
    protected DetailsBarCodeAdapter initAdapter() {
        return new DetailsBarCodeAdapter(new ArrayList<GetCommodityCodeResponse.BarCode>());
    }

    @Override
    protected void getList(int page, int rows) {
        // The page and rows from the base class are ignored, so every call fetches the whole list
        // again.
        getBarCodeList();
    }

    void getBarCodeList(){
        // Without arguments no request is sent.
        if(getArguments() != null){
            String id = getArguments().getString("bar_code_id");
            boolean type = getArguments().getBoolean("bar_code_type");

            GetCommodityCodeRequest req = new GetCommodityCodeRequest();
            // The id goes into expand and the boolean into expand1.
            req.setExpand(id);
            req.setExpand1(type);
            // Page "0" with rows set to Integer.MAX_VALUE (2147483647) asks for every code in one
            // page.
            req.setPage("0");
            req.setRows("2147483647");
            HttpUtils.getInstance().getBarCodeList(req).subscribe(new Action1<GetCommodityCodeResponse>() {
                @Override
                public void call(GetCommodityCodeResponse getCommodityCodeResponse) {
                    // The codes and the server's total go to the base class together.
                    updateData(getCommodityCodeResponse.getData(), getCommodityCodeResponse.getTotal());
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
}
