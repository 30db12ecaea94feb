/*
 * Lets the user drill down from province to city to district in an AddressListView and saves the
 * final choice to preferences. Each level is fetched with a long-lived cache mode, parsed into a
 * ProvinceResponse and passed to the view with its level. The item click handler uses the view's
 * current level to decide what to do. At province or city level it loads the next list. At
 * district level it writes provinceId, cityId, districtId and a display string to MyPreference and
 * finishes. Back from the title bar or the system first asks the view to step up, and closes the
 * screen only when onBackLevel returns true.
 */
package com.zalbelia.tealeaf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.bean.AddressInfo;
import com.zalbelia.tealeaf.interfaces.OnTitleClickListener;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.network.response.ProvinceResponse;
import com.zalbelia.tealeaf.utils.ConfigCacheUtil;
import com.zalbelia.tealeaf.utils.MyPreference;
import com.zalbelia.tealeaf.view.AddressListView;

import java.util.List;

public class AddressManagerActivity extends BaseTextActivity {

    private AddressListView alvAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText("联系地址");
        setRightGone();
        setOnTitleClickListener(new OnTitleClickListener() {
            @Override
            public void onLeftViewClick() {
                // The screen closes only when onBackLevel returns true; otherwise it stays open on
                // the view's current list.
                boolean isFinish = alvAddress.onBackLevel();
                if (isFinish)
                    finish();
            }

            @Override
            public void onRightViewClick() {

            }
        });

        alvAddress = (AddressListView) view.findViewById(R.id.alv_address);
        alvAddress.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The chosen province and city are kept in the listener itself. The district click
            // needs them after the list has been replaced by the next level.
            private String provinceId;
            private String provinceName;
            private String cityId;
            private String cityName;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (alvAddress.getCurLevel()) {
                    case PROVINCE:
                        // Each case reads the item at the clicked position from the list currently
                        // shown, which belongs to the level returned by getCurLevel.
                        provinceId = alvAddress.getList().get(position).getId();
                        provinceName = alvAddress.getList().get(position).getName();
                        alvAddress.getProvinceText().setText(alvAddress.getList().get(position).getName());
                        // The list and shown level switch to CITY only inside getCityList's
                        // callback, once the data has arrived.
                        getCityList(provinceId);
                        break;
                    case CITY:
                        cityId = alvAddress.getList().get(position).getId();
                        cityName = alvAddress.getList().get(position).getName();
                        alvAddress.getCityText().setText(alvAddress.getList().get(position).getName());
                        getZoneList(cityId);
                        break;
                    case ZONE:
                        MyPreference.getIntance().saveString("provinceId",provinceId);
                        MyPreference.getIntance().saveString("cityId",cityId);
                        MyPreference.getIntance().saveString("districtId",alvAddress.getList().get(position).getId());
                        // Builds the display text as provinceName, a space, then cityName and the
                        // district name joined directly. For example, "A", "B" and "C" give "A
                        // BC".
                        MyPreference.getIntance().saveString("address",new StringBuilder(String.valueOf(provinceName)).append(" ").append(cityName).append(alvAddress.getList().get(position).getName()).toString());
                        // Returns to the calling screen, which picks up these keys from
                        // preferences when it resumes.
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        // The province list is requested once per initView. It is the starting level, so no
        // setShowLevel call follows it.
        getProvinceList();
    }

    @Override
    public void onLoad() {
    }

    private void getProvinceList() {
        HttpManager.getInstance().sendObjectDialogWithoutReqWithCache("http://203.0.113.10:8080/tea_interface/app/findProvinceList", mActivity, new HttpManager.OnGetDataListener() {
            @Override
            public void onGetData(String result) {
                ProvinceResponse res = new Gson().fromJson(result, ProvinceResponse.class);
                updateView(res.getData(), AddressListView.LEVEL.PROVINCE);
            }
        }, ConfigCacheUtil.ConfigCacheModel.CONFIG_CACHE_MODEL_LONG);
    }

    private void getCityList(String id) {
        // The selected province id is appended to the path as its last segment.
        HttpManager.getInstance().sendObjectDialogWithoutReqWithCache("http://203.0.113.10:8080/tea_interface/app/findCityListByProvinceId/" + id, mActivity, new HttpManager.OnGetDataListener() {
            @Override
            public void onGetData(String result) {
                ProvinceResponse res = new Gson().fromJson(result, ProvinceResponse.class);
                updateView(res.getData(), AddressListView.LEVEL.CITY);
                // The adapter is filled before the shown level changes, so the view switches to a
                // list that already holds the new data.
                alvAddress.setShowLevel(AddressListView.LEVEL.CITY);
            }
        }, ConfigCacheUtil.ConfigCacheModel.CONFIG_CACHE_MODEL_LONG);
    }

    private void getZoneList(String id) {
        HttpManager.getInstance().sendObjectDialogWithoutReqWithCache("http://203.0.113.10:8080/tea_interface/app/findDistricListByCityId/" + id, mActivity, new HttpManager.OnGetDataListener() {
            @Override
            public void onGetData(String result) {
                ProvinceResponse res = new Gson().fromJson(result, ProvinceResponse.class);
                updateView(res.getData(), AddressListView.LEVEL.ZONE);
                alvAddress.setShowLevel(AddressListView.LEVEL.ZONE);
            }
        }, ConfigCacheUtil.ConfigCacheModel.CONFIG_CACHE_MODEL_LONG);
    }


    private void updateView(List<AddressInfo> res, AddressListView.LEVEL level) {
        // A response without data leaves the current adapter unchanged.
        if (res != null) {
            alvAddress.setAdapter(res, level);
        }
    }

    @Override
    public void onBackPressed() {
        // Same stepping rule as the title bar's back button: only a true result from onBackLevel
        // lets the system back close the screen.
        boolean isFinish = alvAddress.onBackLevel();
        if (isFinish)
            super.onBackPressed();
    }
}
