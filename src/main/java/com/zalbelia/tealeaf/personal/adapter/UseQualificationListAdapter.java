/*
 * Binds subscription detail entries into rows of one layout, showing the ticket name, the
 * referring member account and the expiry time. getDefItemViewType picks the row type from whether
 * the adapter's data list is null. onCreateDefViewHolder inflates the same layout for either type.
 * convert fills text only for rows of type NOT_LOTTERY.
 */
package com.zalbelia.tealeaf.personal.adapter;

import android.view.ViewGroup;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.GetSubscribeDetailListRespose;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class UseQualificationListAdapter extends BaseQuickAdapter<GetSubscribeDetailListRespose.Ninactivate> {
    /**
     * LOTTERY is returned as the view type only when getData() is null, and convert writes nothing
     * for rows of that type.
     */
    public static final int LOTTERY = 0; //彩票
    private static final int NOT_LOTTERY = 1;//非彩票

    public UseQualificationListAdapter(List<GetSubscribeDetailListRespose.Ninactivate> data) {
        super(R.layout.adapter_use_qualification, data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The type does not depend on position. With a non-null data list every row gets
        // NOT_LOTTERY, so convert fills every row.
        return getData() == null ? LOTTERY : NOT_LOTTERY;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Both branches inflate adapter_use_qualification, so the two types differ only in the
        // type number that convert checks.
        switch (viewType) {
            case LOTTERY:
                holder = new BaseViewHolder(getItemView(R.layout.adapter_use_qualification, parent));
                break;
            default:
                holder = new BaseViewHolder(getItemView(R.layout.adapter_use_qualification, parent));
                break;
        }
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder holder, GetSubscribeDetailListRespose.Ninactivate item) {

        switch (holder.getItemViewType()) {
            case NOT_LOTTERY:


                holder.setText(R.id.name, item.getTicketName());
                // An account that is null or the empty string shows "--" after the label instead,
                // and the expiry time below follows the same rule.
                if (item.getAccount() != null && !item.getAccount().equals("")) {
                    holder.setText(R.id.menber, "推荐会员 : " + item.getAccount());
                } else {
                    holder.setText(R.id.menber, "推荐会员 : --");
                }
                if (item.getExpireTime() != null && !item.getExpireTime().equals("")) {
                    holder.setText(R.id.time, "有效期至 : " + item.getExpireTime());
                } else {
                    holder.setText(R.id.time, "有效期至 : --");
                }
                break;
        }
    }
}
