/*
 * Lets the user pick a province, then a city, then a zone from server lists shown in one
 * AddressListView, and saves the final choice to preferences. initView starts the province
 * request. Each response goes through updateView, which refills the list for its level and
 * installs the tap handler. A tap at the province level requests that province's cities, and a tap
 * at the city level requests the city's zones. A tap at the zone level writes the saved ids and
 * address text and closes the screen. The province and city fields carry each earlier choice
 * forward to that last step.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.ProvinceResponse;
import com.zalbelia.tealeaf.personal.adapter.AddressAdapter;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.AddressListView;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class AddressManagerActivity extends BaseActivity {
    
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    
    @Bind(R.id.alv_address)
    AddressListView alvAddress;
    
    /**
     * Set when a province is tapped and read when a zone is tapped, so these hold the path chosen
     * so far.
     */
    private String provinceId, provinceName;
    
    /**
     * Set on a city tap; cityName becomes the middle of the saved address text.
     */
    private String cityId, cityName;
    
    
    @Override
    protected void initView() {
        // The first level is loaded as soon as the view is ready; the later levels are requested
        // only from taps.
        getProvinceList();
    }
    
    @Override
    protected void initToolBar() {
        ToolbarUtils.setTwoToolBar(mActivity, "联系地址", mToolbar);
        //返回箭头
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity closes only when alvAddress.onBackLevel() returns true; when it
                // returns false, the arrow leaves the activity open.
                if (alvAddress.onBackLevel()) {
                    finish();
                }
            }
        });
    }
    
    @Override
    protected int setBaseContentView() {
        return R.layout.activity_address_manager;
    }
    
    
    /**
     * No progress dialog is shown here, and both error callbacks are empty, so a failed province
     * load leaves the list unchanged and tells the user nothing.
     */
    private void getProvinceList() {
        //不需要进度框
        Subscription subscription = HttpUtils.getInstance()
                .getProvinceList()
                .subscribe(new Action1<ProvinceResponse>() {
                    @Override
                    public void call(ProvinceResponse provinceResponse) {
                        updateView(provinceResponse.getData(), AddressListView.LEVEL.PROVINCE);
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                    }
                    
                    @Override
                    protected void onResultError(ApiException ex) {
                    }
                });
        // Every request in this class hands its Subscription to addSubscription from BaseActivity.
        addSubscription(subscription);
    }
    
    /**
     * Shows a progress dialog before the request. Every outcome hides it again: success and both
     * error callbacks.
     */
    private void getCityList(String provinceId) {
        showProgress("请求中.....");
        Subscription subscription = HttpUtils.getInstance()
                .getCityList(provinceId)
                .subscribe(new Action1<ProvinceResponse>() {
                    @Override
                    public void call(ProvinceResponse provinceResponse) {
                        updateView(provinceResponse.getData(), AddressListView.LEVEL.CITY);
                        // The shown level is switched only after the list has been refilled with
                        // city data.
                        alvAddress.setShowLevel(AddressListView.LEVEL.CITY);
                        hideProgress();
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        hideProgress();
                    }
                    
                    @Override
                    protected void onResultError(ApiException ex) {
                        hideProgress();
                    }
                });
        addSubscription(subscription);
    }
    
    /**
     * Follows the same pattern as getCityList for the zones of cityId. The difference is that the
     * progress dialog is hidden before the list is refilled rather than after.
     */
    private void getZoneList(String cityId) {
        showProgress("请求中.....");
        Subscription subscription = HttpUtils.getInstance()
                .getZoneList(cityId)
                .subscribe(new Action1<ProvinceResponse>() {
                    @Override
                    public void call(ProvinceResponse provinceResponse) {
                        hideProgress();
                        updateView(provinceResponse.getData(), AddressListView.LEVEL.ZONE);
                        alvAddress.setShowLevel(AddressListView.LEVEL.ZONE);
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        hideProgress();
                    }
                    
                    @Override
                    protected void onResultError(ApiException ex) {
                        hideProgress();
                    }
                });
        addSubscription(subscription);
    }
    
    /**
     * Does nothing when the response carried no list or the view is no longer bound. Otherwise it
     * sets the list data for the given level and installs a new tap listener on each call.
     */
    private void updateView(List<ProvinceResponse.AddressInfo> infos, AddressListView.LEVEL level) {
        if (infos != null && alvAddress != null) {
            alvAddress.setAdapter(infos, level);
            alvAddress.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {
                
                @Override
                public void onItemClick(int position) {
                    
                    // The branch is chosen by the list's level at tap time, not by the level
                    // passed to updateView.
                    switch (alvAddress.getCurLevel()) {
                        case PROVINCE:
                            // Position -1 is mapped to the first entry: with position -1 every
                            // lookup uses get(0), so that province is selected and its cities are
                            // requested.
                            if(position==-1){
                                provinceId = alvAddress.getList()
                                        .get(position+1)
                                        .getProvinceId();
                                provinceName = alvAddress.getList()
                                        .get(position+1)
                                        .getName();
                                alvAddress.getProvinceText()
                                        .setText(alvAddress.getList()
                                                .get(position+1)
                                                .getName());
                                getCityList(provinceId);
                            }else {
                                provinceId = alvAddress.getList()
                                        .get(position)
                                        .getProvinceId();
                                provinceName = alvAddress.getList()
                                        .get(position)
                                        .getName();
                                alvAddress.getProvinceText()
                                        .setText(alvAddress.getList()
                                                .get(position)
                                                .getName());
                                getCityList(provinceId);
                            }
                            break;
                        case CITY:
                            // At the city and zone levels a position of -1 is skipped, so no entry
                            // is looked up.
                            if(position!=-1) {
                                cityId = alvAddress.getList()
                                        .get(position)
                                        .getCityId();
                                cityName = alvAddress.getList()
                                        .get(position)
                                        .getName();
                                alvAddress.getCityText()
                                        .setText(alvAddress.getList()
                                                .get(position)
                                                .getName());
                                getZoneList(cityId);
                            }
                            break;
                        case ZONE:
                            if(position!=-1) {
                                // Uses provinceId, cityId and cityName stored by the earlier taps.
                                // The address joins province and city with a space but appends the
                                // zone name directly, so names "P", "C" and "Z" give "P CZ".
                                PreferencesUtils.putString("provinceId",
                                        provinceId);
                                PreferencesUtils.putString("cityId", cityId);
                                PreferencesUtils.putString("districtId",
                                        alvAddress.getList()
                                                .get(position)
                                                .getDistrictId());
                                PreferencesUtils.putString("address",
                                        provinceName + " " + cityName + alvAddress.getList()
                                                .get(position)
                                                .getName());
                            }
                            // finish runs for any tap at the zone level, including position -1,
                            // where nothing is saved.
                            finish();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }
    
    @Override
    public void onBackPressed() {
        // Same rule as the toolbar arrow: the back press reaches super, which finishes the
        // activity, only when onBackLevel() returns true.
        if (alvAddress.onBackLevel()) {
            super.onBackPressed();
        }
    }
}
