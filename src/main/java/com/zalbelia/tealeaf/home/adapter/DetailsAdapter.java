/*
 * Lists barcode entries in a grid item layout, putting each entry's barcode, turned into text,
 * into tvTeaDetails.
 */
package com.zalbelia.tealeaf.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.websocket.bean.BarCode;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 条码详情适配器
 */
public class DetailsAdapter extends BaseQuickAdapter<BarCode>{

    private Context mContext;
    private LayoutInflater inflater;

    private List<BarCode> teaList;

    public DetailsAdapter(List<BarCode> data) {
        super(R.layout.item_grid_details, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BarCode item) {
        holder.setText(R.id.tvTeaDetails,item.getBarcode()+"");
    }

    /**
     * Row ids equal positions, so an item's id changes when items before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
