/*
 * Shows prize-draw records, one row per record with its type, draw date and prize name. Any of the
 * three that is null is shown as "--".
 */
package com.zalbelia.tealeaf.personal.adapter;

import android.widget.LinearLayout;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.DrawRecordResponse;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class DrawRecordAdapter extends BaseQuickAdapter<DrawRecordResponse.DrawRecord> {
    @Bind(R.id.lishow)
    LinearLayout mLiShow;
    /**
     * Stored from the constructor and not read during binding.
     */
    int flag;

    public DrawRecordAdapter(List data, int flag) {
        super(R.layout.item_draw_record, data);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, DrawRecordResponse.DrawRecord item) {
        helper.setText(R.id.name, item.getType() == null ? "--" : item.getType());
        helper.setText(R.id.date, item.getDrawDate() == null ? "--" : item.getDrawDate());
        helper.setText(R.id.isuse, item.getTrophyName() == null ? "--" : item.getTrophyName());
    }
}
