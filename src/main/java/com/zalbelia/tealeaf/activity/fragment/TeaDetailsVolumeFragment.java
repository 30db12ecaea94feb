/*
 * Fills the 成交量 tab's VolumeListView with a fixed list of deals, each holding a date, a 买 or 卖
 * type, a price and an amount. One shared fragment comes from getInstance. initViewRoot runs after
 * the base class inflates the layout named by setViewResource, finds the view and hands it the
 * rows from getData.
 */
package com.zalbelia.tealeaf.activity.fragment;

import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseFragment;
import com.zalbelia.tealeaf.bean.VolumeData;
import com.zalbelia.tealeaf.view.VolumeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 成交量Fragment
 *
 */
public class TeaDetailsVolumeFragment extends BaseFragment {

    private static TeaDetailsVolumeFragment instance;
    private VolumeListView mVolumeView;

    /**
     * Works the same lazy, synchronized way as the trade tab, so every caller gets the fragment
     * created first.
     */
    public static synchronized TeaDetailsVolumeFragment getInstance() {
        if (instance == null) {
            instance = new TeaDetailsVolumeFragment();
        }
        return instance;
    }

    @Override
    protected void initViewRoot(View root) {
        super.initViewRoot(root);
        mVolumeView = (VolumeListView) root.findViewById(R.id.volumeView);
        mVolumeView.setBarDataList(getData());
    }

    /**
     * Returns eight rows built from three objects in the order 1,2,3,1,2,3,1,3, so duplicate rows
     * share one instance.
     */
    private List<VolumeData> getData() {
        List<VolumeData> datas = new ArrayList<VolumeData>();
        VolumeData data1 = new VolumeData();
        data1.setDealDate("2012/2/3");
        data1.setDealType("买");
        data1.setDealPrice("65.3");
        data1.setDealAmount("350.22");


        VolumeData data2 = new VolumeData();
        data2.setDealDate("2012/3/4");
        data2.setDealType("卖");
        data2.setDealPrice("56.2");
        data2.setDealAmount("480.22");

        VolumeData data3 = new VolumeData();
        data3.setDealDate("2012/7/9");
        data3.setDealType("买");
        data3.setDealPrice("78.3");
        data3.setDealAmount("150.22");


        datas.add(data1);
        datas.add(data2);
        datas.add(data3);
        datas.add(data1);
        datas.add(data2);
        datas.add(data3);
        datas.add(data1);
        datas.add(data3);
        return datas;
    }

    @Override
    public int setViewResource() {
        return R.layout.fragment_tea_volume_details;
    }
}
