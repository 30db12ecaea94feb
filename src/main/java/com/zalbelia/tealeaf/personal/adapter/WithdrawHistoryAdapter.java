/*
 * Shows each withdrawal history record as one item_withdraw_history row with its time, bank, last
 * four card digits, amount and state text.
 */
package com.zalbelia.tealeaf.personal.adapter;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.WithHistoryInfoResponse;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

//提现历史
public class WithdrawHistoryAdapter extends BaseQuickAdapter<WithHistoryInfoResponse.WithHistoryInfo> {

    public WithdrawHistoryAdapter(List<WithHistoryInfoResponse.WithHistoryInfo> data) {
        super(R.layout.item_withdraw_history, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithHistoryInfoResponse.WithHistoryInfo item) {
        if (item != null){
            // A null item leaves the recycled row's old text in place. createDate must have at
            // least 19 characters or substring throws, and only its first 19 are shown. For an
            // account "6222001234" (length 10), substring(6, 10) gives "1234"; a null or shorter
            // account shows "".
            holder.setText(R.id.tv_time, item.getCreateDate().substring(0, 19))
                    .setText(R.id.tv_bank, item.getBank())
                    .setText(R.id.tv_card_num, item.getAccount()!=null && item.getAccount().length()>=4?item.getAccount().substring(item.getAccount().length()-4, item.getAccount().length()):"")
                    .setText(R.id.tv_money, item.getAmount())
                    .setText(R.id.tv_state, item.getStateDepict());
        }
    }
}
