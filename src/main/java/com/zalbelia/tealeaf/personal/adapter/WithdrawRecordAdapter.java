/*
 * Binds withdrawal records to item_withdraw_record rows, each with a menu view whose colour and
 * click handling depend on the record's state. Only records with state "01" get a red menu, and a
 * click on it passes the row's adapter position to the listener set through
 * setOnMenuClickListener. Any other state turns the menu gray and clears its click handler.
 */
package com.zalbelia.tealeaf.personal.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.WithHistoryInfoResponse;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithHistoryInfoResponse.WithHistoryInfo> {
    /**
     * Read when the menu is clicked, not when the row binds, so a listener set after binding still
     * gets clicks. While it is null, clicks are ignored.
     */
    private OnMenuClickListener mOnMenuClickListener;
    public WithdrawRecordAdapter(List<WithHistoryInfoResponse.WithHistoryInfo> data) {
        super(R.layout.item_withdraw_record, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, WithHistoryInfoResponse.WithHistoryInfo item) {
        // Requires createDate of at least 19 characters, otherwise substring throws. A null or
        // shorter than 4 character account leaves the card number blank. There is no null item check here.
        holder.setText(R.id.tv_withdraw_time, item.getCreateDate().substring(0, 19))
                .setText(R.id.tv_bank, item.getBank())
                .setText(R.id.tv_card_num, item.getAccount()!=null && item.getAccount().length()>=4?item.getAccount().substring(item.getAccount().length()-4, item.getAccount().length()):"")
                .setText(R.id.tv_amount, item.getAmount());
        final TextView tvMenu = holder.getView(R.id.smMenuViewRight);
        holder.setText(R.id.tv_state, item.getStateDepict());
        // getState() must be non-null or equals throws. Both branches set the background and the
        // listener because holders are recycled: a row reused from a "01" record would otherwise
        // keep its red, clickable menu.
        if (item.getState().equals("01")){//仅该状态下菜单可点击
            tvMenu.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.red)));
            tvMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at click time, not captured at bind
                    // time, so it reflects rows inserted or removed since binding.
                    if (mOnMenuClickListener != null)
                        mOnMenuClickListener.onMenuClick(holder.getAdapterPosition());
                }
            });
        }else{
            tvMenu.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.gray)));
            tvMenu.setOnClickListener(null);
        }
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        mOnMenuClickListener = onMenuClickListener;
    }

    /**
     * Receives the adapter position of a row with state "01" whose menu view was clicked.
     */
    public interface OnMenuClickListener{
        void onMenuClick(int position);
    }
}
