/*
 * Shows a list of AddressInfo entries in view_item_address_manager rows, writing each entry's name
 * into the tv_address text view and nothing else.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.bean.AddressInfo;

import java.util.List;

/**
 * @description 收货地址设置适配器
 */
public class AddressAdapter extends CommonAdapter<AddressInfo> {

    public AddressAdapter(Context context, List<AddressInfo> data) {
        super(context, data, R.layout.view_item_address_manager);
    }

    @Override
    public void conver(ViewHolder holder, AddressInfo item, int position) {
        holder.setText(R.id.tv_address, item.getName());
    }
}
