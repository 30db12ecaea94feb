/*
 * Binds delivery-address records to item_view_address rows: name, phone and an address line whose
 * form depends on whether the record is the default address.
 */
package com.zalbelia.tealeaf.setting.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.AddressResponse;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class AddressContactAdapter extends BaseQuickAdapter<AddressResponse.AddressInfo> {

    public AddressContactAdapter(List<AddressResponse.AddressInfo> data) {
        super(R.layout.item_view_address, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressResponse.AddressInfo item) {
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getMobile())
                .setText(R.id.tv_address, item.getAddress());

        // parseBoolean returns true only for the text "true", in any case; null or any other text
        // counts as not default.
        Boolean check = Boolean.parseBoolean(item.getDefaultAddress());
        if (check) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.app_base_red)); //文字颜色
            // A default row shows only the street address plus a marker. For example, "12 Elm"
            // becomes "12 Elm   [默认]", which is 13 characters, and the red span covers indexes 9
            // to 13, the four marker characters.
            SpannableString spannableString = new SpannableString(item.getAddress() + "   [默认]");
            spannableString.setSpan(foregroundColorSpan, spannableString.length() - 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //标红"[默认]"
            holder.setText(R.id.tv_address, spannableString);
        } else {
            // Other rows put the province, city and district ids in front with no separator,
            // overwriting the line set above.
            holder.setText(R.id.tv_address, item.getProvinceId() + item.getCityId()
                    + item.getDistrictId() + item.getAddress());
        }
    }
}
