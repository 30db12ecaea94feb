/*
 * Shows each string in an item_tea_grid cell with the tea_dialog_default background and
 * text_color, with no selected state.
 */
package com.zalbelia.tealeaf.main.adapter;

import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class TeaUserAdapter extends BaseQuickAdapter<String> {
    List<String> data;

    public TeaUserAdapter(List<String> data) {
        super(R.layout.item_tea_grid, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Background and text color are set on every bind, so a reused cell keeps no styling from
        // its previous item.
        holder.setText(R.id.tv_home, item);
        TextView tv_home = (TextView) holder.getView(R.id.tv_home);
        tv_home.setBackground(mContext.getResources().getDrawable(R.drawable.tea_dialog_default));
        tv_home.setTextColor(mContext.getResources().getColor(R.color.text_color));
    }
}
