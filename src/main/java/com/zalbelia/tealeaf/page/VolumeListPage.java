/*
 * Shows real-time trade records for one product in a VolumeListView. initData installs the no-data
 * view, then sends one cached request with the product id. The parsed data list goes straight to
 * the view. initView must run first so that volumeView exists.
 */
package com.zalbelia.tealeaf.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.network.request.RealTimeRecordsRequest;
import com.zalbelia.tealeaf.network.response.RealTimeRecordsResponse;
import com.zalbelia.tealeaf.utils.ConfigCacheUtil;
import com.zalbelia.tealeaf.view.VolumeListView;

public class VolumeListPage extends CommonPage {
    private VolumeListView volumeView;
    private String productId;

    public VolumeListPage(Context context, String productId) {
        super(context);
        this.productId = productId;
    }

    @Override
    public void initView() {
        root = LayoutInflater.from(mContext).inflate(
                R.layout.fragment_tea_volume_details, null);
        volumeView = (VolumeListView) root.findViewById(R.id.volumeView);
    }

    @Override
    public void initData() {
        // Installed before the request so it is in place before any data reaches the view.
        setEmptyView();
        getRealTimeRecordsList();
    }

    /**
     * 获取实时成交量
     */
    private void getRealTimeRecordsList() {
        RealTimeRecordsRequest req = new RealTimeRecordsRequest();
        req.setProductId(productId);
        HttpManager.getInstance().sendObjectDialogLoadDataWithCache("http://203.0.113.1:8080/tea_interface/app/realTimeRecords", req, mContext, new HttpManager.OnGetDataListener() {
            @Override
            public void onGetData(String result) {
                RealTimeRecordsResponse res = new Gson().fromJson(result, RealTimeRecordsResponse.class);
                // The response list is passed through unchanged, with no filtering or sorting
                // here.
                volumeView.setBarDataList(res.getData());
            }
        }, ConfigCacheUtil.ConfigCacheModel.CONFIG_CACHE_MODEL_SUPER_SHORT);
    }


    /**
     * 填充空布局
     */
    public void setEmptyView() {
        // The no-data layout is added to the view's parent only once, so repeated initData calls
        // reuse the same empty view; the parent must be a ViewGroup.
        if (volumeView.getEmptyView() == null) {
            View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_list_nodata, null);
            ((ViewGroup) volumeView.getParent()).addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            volumeView.setEmptyView(emptyView);
        }
    }
}
