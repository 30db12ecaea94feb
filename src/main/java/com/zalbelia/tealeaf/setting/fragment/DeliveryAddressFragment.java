/*
 * Paged list of the user's delivery addresses built on BaseRecyclerFragment. initRecyclerView sets
 * up the toolbar, a vertical list with dividers and an item handler, then calls onRefresh. getList
 * is the hook that turns a page request into a network call, and the reply comes back through
 * updateData or refreshComplete. Tapping an item opens the address editor; the two buttons open
 * the add-contact screen or a call dialog.
 */
package com.zalbelia.tealeaf.setting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.AddressResponse;
import com.zalbelia.tealeaf.setting.AddContactsActivity;
import com.zalbelia.tealeaf.setting.EditAddressActivity;
import com.zalbelia.tealeaf.setting.adapter.AddressContactAdapter;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.utils.IntentUtils;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action1;

/**
 * 收货地址
 */
public class DeliveryAddressFragment extends BaseRecyclerFragment<AddressResponse.AddressInfo, AddressContactAdapter> {
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;

    public DeliveryAddressFragment() {

    }

    public static DeliveryAddressFragment newInstance() {
        DeliveryAddressFragment fragment = new DeliveryAddressFragment();
        return fragment;
    }

    @Override
    protected void initRecyclerView() {
        // The toolbar is set up by a direct call here, since initToolBar in this class carries no
        // @Override.
        initToolBar();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRvBase.setLayoutManager(linearLayoutManager);
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearLayoutManager.VERTICAL));
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes straight into the adapter's data list, which matches rows
                // only while there are no header rows; addHeaderView adds none.
                AddressResponse.AddressInfo model = mAdapter.getData().get(position);
                // Stores the region ids, joined with no separator, under the "address" key before
                // the editor opens. For example, ids 11, 01 and 02 give "110102".
                PreferencesUtils.putString("address", model.getProvinceId() + model.getCityId() + model.getDistrictId());
                // The whole record is passed to the editor under the "id" extra.
                IntentUtils.toActivity((Activity) mContext, EditAddressActivity.class, "id", model);
            }
        });
        // Called last, after the layout manager, divider and item listener are in place.
        onRefresh();
    }

    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(getActivity(), "收货地址", mToolbar);
    }

    @Override
    protected void addHeaderView() {

    }

    @Override
    protected AddressContactAdapter initAdapter() {
        // The adapter starts empty; rows arrive only through getContactList.
        return new AddressContactAdapter(new ArrayList<AddressResponse.AddressInfo>());
    }

    @Override
    protected void getList(int page, int rows) {
        getContactList(page, rows);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_delivery_address;
    }

    @OnClick({R.id.btn_addaddress, R.id.adddresscall})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_addaddress:
                intent.setClass(getActivity(), AddContactsActivity.class);
                startActivity(intent);
                break;
            case R.id.adddresscall:
                // Two-button dialog whose listener dials the number stored in R.string.phone_num.
                new HelpCenterDialog(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.toCallActivity(getActivity(), getResources().getString(R.string.phone_num));
                    }
                }, "13000000000", HelpCenterDialog.Style.TWO_BUTTON).show();
                break;
        }
    }

    /**
     * 分页获取收货地址列表
     */
    public void getContactList(int page, int rows) {
        // The request carries the current user id plus the page and rows values passed unchanged
        // from getList.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", DaoHelper.getInstance().getUserId());
        map.put("page", page);
        map.put("rows", rows);
        HttpUtils.getInstance().getDeliveryAddressList(map).subscribe(new Action1<AddressResponse>() {
            @Override
            public void call(AddressResponse addressResponse) {
                // On success, the page data and the server's total count go to updateData.
                updateData(addressResponse.getData(), addressResponse.getTotal());
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                // Both failure kinds only end the refresh state, so the list keeps its old rows
                // and nothing else happens here.
                refreshComplete();
            }

            @Override
            protected void onResultError(ApiException ex) {
                refreshComplete();
            }
        });
    }
}
