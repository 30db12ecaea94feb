/*
 * Lists successful friend registrations for the referral reward screen. The right column shows
 * either the referred account or "+1", depending on the flag given to the constructor.
 */
package com.zalbelia.tealeaf.personal.adapter;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.network.response.RecommendedShareDrawResponse;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 推荐有礼
 */
public class RecommendedShareDrawAdapter extends BaseQuickAdapter<RecommendedShareDrawResponse.Recommend> {

    /**
     * 3333、3336 时显示账号，否则显示 +1
     */
    int flag;

    public RecommendedShareDrawAdapter(List<RecommendedShareDrawResponse.Recommend> data, int flag) {
        super(R.layout.item_recommend_share_draw, data);
        // The flag is fixed for the adapter's lifetime, so every row shows the same column form.
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendedShareDrawResponse.Recommend item) {
        holder.setText(R.id.tv_game, "分享好友成功注册");
        // Only FLAG_RECOMMENDED and FLAG_RECOMMEND_VALID show the account; any other flag shows
        // "+1".
        if (flag != Constants.FLAG_RECOMMENDED && flag != Constants.FLAG_RECOMMEND_VALID){
            holder.setText(R.id.tv_jifen, "+1");
        }else {
            holder.setText(R.id.tv_jifen, item.getAccount());
        }
        // Keeps the first 19 characters, the length of "yyyy-MM-dd HH:mm:ss". A shorter non-null
        // string throws StringIndexOutOfBoundsException.
        holder.setText(R.id.tv_date, item.getCreateDate() == null ? "" : item.getCreateDate().substring(0, 19));//创建时间
    }
}
