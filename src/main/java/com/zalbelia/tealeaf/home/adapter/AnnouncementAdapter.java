/*
 * Fills each announcement row with a shortened title, the start of its creation date, and an icon
 * chosen by the type code passed to the constructor. Because the type is fixed per adapter, every
 * row in one adapter gets the same icon.
 */
package com.zalbelia.tealeaf.home.adapter;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.AnnounceResponse;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 公告、通知、资讯、绩效适配器
 */
public class AnnouncementAdapter extends BaseQuickAdapter<AnnounceResponse.Announcement> {

    private String type;

    public AnnouncementAdapter(List<AnnounceResponse.Announcement> data, String type) {
        super(R.layout.item_announcement, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnnounceResponse.Announcement item) {
        // Titles longer than 20 characters are cut to their first 20 plus "...", while a title of
        // exactly 20 is shown whole. The title must be non-null, and a non-null date needs at
        // least ten characters for substring(0, 10).
        holder.setText(R.id.txt_content, (item.getTitle().length() > 20 ? item.getTitle().substring(0, 20) + "..." : item.getTitle()))
                .setText(R.id.txt_date, item.getCreatDate() == null ? "" : item.getCreatDate().substring(0, 10));
        // type must not be null. The information types "06" and "07" get the information icon.
        if (type.equals("07") || type.equals("06")) {   //资讯
            holder.setImageResource(R.id.icon, R.drawable.icon_teazx);
        } else {  //公告、通知、绩效
            holder.setImageResource(R.id.icon, R.drawable.icon_zxgglook);
        }
    }
}
