/*
 * Binds qualifications that are waiting to be activated. Each row shows the ticket name, the
 * recommending member's account and the expiry time, with "--" when the account or expiry is null
 * or empty. Whenever a data list exists, getDefItemViewType returns NOT_LOTTERY and both view
 * types inflate the same layout, so convert's NOT_LOTTERY branch fills every row.
 */
package com.zalbelia.tealeaf.personal.adapter;

import android.view.ViewGroup;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.GetSubscribeDetailListRespose;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class ToActiveQualificationListAdapter extends BaseQuickAdapter<GetSubscribeDetailListRespose.Ninactivate> {

    public static final int LOTTERY = 0;
    private static final int NOT_LOTTERY = 1;

    public ToActiveQualificationListAdapter(List<GetSubscribeDetailListRespose.Ninactivate> data) {
        super(R.layout.adapter_to_active_qualification, data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // With no data list, rows get LOTTERY, for which convert sets no fields.
        if (getData() == null) {
            return LOTTERY;
        }

        return NOT_LOTTERY;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Both cases inflate the same layout; they differ only in the type code that convert
        // switches on.
        switch (viewType) {
            case LOTTERY:
                holder = new BaseViewHolder(getItemView(R.layout.adapter_to_active_qualification, parent));
                break;
            default:
                holder = new BaseViewHolder(getItemView(R.layout.adapter_to_active_qualification, parent));
                break;
        }
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder holder, GetSubscribeDetailListRespose.Ninactivate item) {
        switch (holder.getItemViewType()) {


            case NOT_LOTTERY:
                holder.setText(R.id.name, item.getTicketName());
                // A null or empty account shows as "推荐会员 : --".
                if (item.getAccount() != null && !item.getAccount().equals("")){
                    holder.setText(R.id.menber, "推荐会员 : " + item.getAccount());
                }else {
                    holder.setText(R.id.menber, "推荐会员 : " + "--");
                }
                // A null or empty expiry time shows as "有效期至 : --".
                if (item.getExpireTime() != null && !item.getExpireTime().equals("")){
                    holder.setText(R.id.time, "有效期至 : " + item.getExpireTime());
                }else {
                    holder.setText(R.id.time, "有效期至 : " + "--");
                }
                break;

        }
    }
}
