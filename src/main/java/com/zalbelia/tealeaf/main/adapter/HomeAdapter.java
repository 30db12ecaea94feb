/*
 * Binds each string in the list to one item_home_grid cell and pairs it with the image at the same
 * index in MainHomeConstants.homeImageArrays.
 */
package com.zalbelia.tealeaf.main.adapter;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.constants.MainHomeConstants;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<String> {

    public HomeAdapter(List<String> data) {
        super(R.layout.item_home_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The image and the label are both looked up by layout position, so homeImageArrays needs
        // at least as many entries as the data list, or the array index throws.
        holder.setImageResource(R.id.iv_home, MainHomeConstants.homeImageArrays[holder.getLayoutPosition()])
                .setText(R.id.tv_home, mData.get(holder.getLayoutPosition()));
    }
}
