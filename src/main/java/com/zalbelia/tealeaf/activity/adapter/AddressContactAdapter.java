/*
 * Fills view_item_address rows with a contact's name, mobile number and address. When the entry's
 * string flag marks it as the default, the address line gets a red "[默认]" suffix.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.AddressResponse;

import java.util.List;

public class AddressContactAdapter extends CommonAdapter<AddressResponse.AddressInfo> {
    private Context mContext;

    public AddressContactAdapter(Context context, List<AddressResponse.AddressInfo> data) {
        super(context, data, R.layout.view_item_address);
        mContext = context;
    }

    @Override
    public void conver(ViewHolder holder, AddressResponse.AddressInfo item, int position) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_phone, item.getMobile());
        holder.setText(R.id.tv_address, item.getAddress());

        // Boolean.parseBoolean is true only for "true" in any letter case; null, empty or any
        // other text counts as not default.
        Boolean isDefault = Boolean.parseBoolean(item.getDefaultAddress());
        if(isDefault) {
            // 默认地址后追加红色的“[默认]”标记
            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.app_base_red)) ;
            SpannableString spannableString = new SpannableString(item.getAddress()+"   "+ "[默认]");
            // The span covers only the last four characters. For address "北京路1号" (5 chars) the
            // text is 5+3+4=12 long, and red runs from index 8 to 12.
            spannableString.setSpan(span, spannableString.length() - "[默认]".length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_address, spannableString);
        } else {
            holder.setText(R.id.tv_address, item.getAddress());
        }
    }
}
