/*
 * Shows tea category strings in item_tea_grid cells. The cell equal to the current type gets the
 * bg_left_market background and every other cell gets tea_dialog_default.
 */
package com.zalbelia.tealeaf.main.adapter;

import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class TeaListAdapter extends BaseQuickAdapter<String> {
    List<String> data;
    String type;

    /**
     * Only changes the field, so cells already on screen keep their look until they are bound
     * again.
     */
    public void setType(String type) {
        this.type = type;
    }

    public TeaListAdapter(List<String> data, String type) {
        super(R.layout.item_tea_grid, data);
        this.data = data;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // equals is called on item, so a null type matches no cell but a null item throws. The
        // other branch must reset the background because reused cells may still carry the
        // highlight.
        if (item.equals(type)) {
            holder.setText(R.id.tv_home, item);
            TextView tv_home = (TextView) holder.getView(R.id.tv_home);
            tv_home.setBackgroundResource(R.drawable.bg_left_market);
            tv_home.setTextColor(mContext.getResources().getColor(R.color.text_color));
        } else {
            holder.setText(R.id.tv_home, item);
            TextView tv_home = (TextView) holder.getView(R.id.tv_home);
            tv_home.setBackground(mContext.getResources().getDrawable(R.drawable.tea_dialog_default));
            tv_home.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }
    }
}
