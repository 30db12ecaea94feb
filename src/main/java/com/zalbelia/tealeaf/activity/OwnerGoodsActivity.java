/*
 * Lists the signed-in user's own goods, one page at a time, using TeaAdapter with the
 * "from_owner_goods" marker. initView styles the list and calls the base class's onRefresh.
 * getList requests page start with refreshCnt rows, parses a MallListResponse with Gson, and
 * passes its data and page count to updateView.
 */
package com.zalbelia.tealeaf.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.TeaAdapter;
import com.zalbelia.tealeaf.base.BaseXListTextActivity;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.SelfRequest;
import com.zalbelia.tealeaf.network.response.MallListResponse;
import com.zalbelia.tealeaf.utils.BitmapTool;

public class OwnerGoodsActivity extends BaseXListTextActivity<MallListResponse.MallInfo> {


    /**
     * Empty, so load-more callbacks trigger no request on this screen.
     */
    @Override
    public void onLoad() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_xlistview);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText(getString(R.string.owner_goods));
        mXListView.setHeaderDividersEnabled(true);
        mXListView.setDivider(getResources().getDrawable(R.drawable.line_divider));
        mXListView.setDividerHeight(BitmapTool.dp2px(mActivity, 10.0F));
        // Requests the first page through the base class as soon as the view is ready.
        onRefresh();
    }


    @Override
    public void instaniteAdapter() {
        mAdapter = new TeaAdapter(this, mList,"from_owner_goods");
    }

    @Override
    public void getList() {
        SelfRequest req = new SelfRequest();
        req.setExpand(UserInfoManager.getUserId());
        req.setPage(start);
        // start and refreshCnt come from the base class, which decides which page is fetched.
        req.setRows(refreshCnt);

        // The request runs with mContext and shows a dialog while it waits, and only the data
        // callback is handled.
        HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/selfService", req, mContext,
                new HttpManager.OnGetDataListener() {
                    @Override
                    public void onGetData(String result) {
                        MallListResponse rep = new Gson().fromJson(result,
                                MallListResponse.class);
                        // The row list and total page count from the response go to the base
                        // class.
                        updateView(rep.getData(), rep.getPages());
                    }
                });
    }
}
