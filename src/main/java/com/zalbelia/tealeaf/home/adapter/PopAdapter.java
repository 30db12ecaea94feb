/*
 * Lists warehouses in a popup, one row per item, showing each warehouse name from item_pop_window.
 * Tapping a name passes it to the hosting DetailsAlreadyActivity and closes the popup, so the
 * adapter works only inside that activity.
 */
package com.zalbelia.tealeaf.home.adapter;

import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.home.activity.DetailsAlreadyActivity;
import com.zalbelia.tealeaf.network.response.WarehouseAddressResponse;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class PopAdapter extends BaseQuickAdapter<WarehouseAddressResponse.Warehouse> {

    public PopAdapter(List<WarehouseAddressResponse.Warehouse> data) {
        super(R.layout.item_pop_window, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final WarehouseAddressResponse.Warehouse item) {
        // Concatenating with "" turns a null name into the text "null" rather than throwing.
        holder.setText(R.id.tv_pop_address, "" + item.getName());
        holder.getView(R.id.tv_pop_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((DetailsAlreadyActivity) mContext).showData("" + item.getName());
                ((DetailsAlreadyActivity) mContext).closePopupWindow();
            }
        });
    }
}
