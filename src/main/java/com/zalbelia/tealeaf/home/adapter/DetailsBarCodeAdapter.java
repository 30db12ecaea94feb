/*
 * Shows each commodity barcode from GetCommodityCodeResponse as one text row in
 * item_details_barcode.
 */
package com.zalbelia.tealeaf.home.adapter;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.GetCommodityCodeResponse;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 条码详情适配器
 */
public class DetailsBarCodeAdapter extends BaseQuickAdapter<GetCommodityCodeResponse.BarCode>{

    public DetailsBarCodeAdapter(List<GetCommodityCodeResponse.BarCode> data){
        super(R.layout.item_details_barcode,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetCommodityCodeResponse.BarCode item) {
        // Concatenating with an empty string turns the barcode value into the text that setText
        // receives.
        holder.setText(R.id.tvTeaDetails,item.getBarcode()+"");
    }
}
