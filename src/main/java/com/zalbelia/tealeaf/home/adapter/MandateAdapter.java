/*
 * Lists orders, filling a row only when its state is "01". A filled row shows the order number,
 * product code and name, formatted price, quantity and state text, plus an age type label in base
 * red for "01" and green otherwise. Clicks on a filled row's right menu view are reported through
 * an OnMenuClickListener that the owner sets after construction.
 */
package com.zalbelia.tealeaf.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.UnsettledResponse;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 委托界面适配器
 */

public class MandateAdapter extends BaseQuickAdapter<UnsettledResponse.UnsettledInfo>{

    /**
     * Stays null until setOnMenuClickListener is called, and clicks are ignored while it is null.
     */
    private OnMenuClickListener mOnMenuClickListener;

    public MandateAdapter(List<UnsettledResponse.UnsettledInfo> data) {
        super(R.layout.item_mandate, data);
    }

    /**
     * Receives the adapter position of the row whose right menu view was clicked.
     */
    public interface OnMenuClickListener {
        void onMenuClick(int position);
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        mOnMenuClickListener = onMenuClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, UnsettledResponse.UnsettledInfo item) {
        // getState() and getAgeType() are called directly on the returned values, so both must be
        // non-null for a row to bind.
        if (item.getState().equals("01")) {
            holder.setText(R.id.tv_orderNo, item.getOrderId())
                    .setText(R.id.tv_productNo, item.getItemCode())
                    .setText(R.id.tv_productName, item.getName())
                    .setText(R.id.tv_price, StringUtils.formatMoney(item.getFwtjg(), ""))
                    .setText(R.id.tv_wtwtsl, item.getWtwtsl())
                    .setText(R.id.tv_state, item.getStateDepict());

            holder.getView(R.id.smMenuViewRight).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMenuClickListener != null) {
                        // The position is read when the click happens rather than at bind time, so
                        // it matches the row's current place even after earlier rows change.
                        mOnMenuClickListener.onMenuClick(holder.getAdapterPosition());
                    }
                }
            });
            TextView tvIsBuy = holder.getView(R.id.tv_isBuy);
            if (item.getAgeType().equals("01")) {
                tvIsBuy.setTextColor(mContext.getResources().getColor(R.color.app_base_red));
            } else {
                tvIsBuy.setTextColor(mContext.getResources().getColor(R.color.green));
            }
            tvIsBuy.setText(item.getAgeTypeDepict());
        }
    }
}
