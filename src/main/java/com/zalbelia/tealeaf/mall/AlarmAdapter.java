/*
 * Fills each alarm-setting row: the type goes to tv_add and the yuan amount to ednew. A tap on
 * iv_delete goes through the adapter's item-child click handling, so its listener can act on that
 * row.
 */
package com.zalbelia.tealeaf.mall;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.mall.bean.AlarmSettingData;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class AlarmAdapter extends BaseQuickAdapter<AlarmSettingData> {
    public AlarmAdapter(List<AlarmSettingData> data) {
        super(R.layout.item_alarm_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmSettingData item) {
            helper
                    .setText(R.id.tv_add, item.getType())
                    .setText(R.id.ednew, item.getYuan())
                    .setOnClickListener(R.id.iv_delete, new OnItemChildClickListener());

    }
}
