/*
 * Lists historical consignment orders with order number, product, amount and a status text. A
 * tapped row opens ConsignmentFinish for that order as a result-returning activity started by the
 * hosting ConsignmentHistory.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.ConsignmentFinish;
import com.zalbelia.tealeaf.activity.ConsignmentHistory;
import com.zalbelia.tealeaf.network.response.HistoryConsignmentResponse;

import java.util.List;

public class ConsignmentAdapter extends CommonAdapter<HistoryConsignmentResponse.HistoryConsignmentInfo> {
    private Context context;
    public ConsignmentAdapter(Context context, List<HistoryConsignmentResponse.HistoryConsignmentInfo> data) {
        super(context, data, R.layout.view_item_consignment);
        this.context=context;
    }

    @Override
    public void conver(ViewHolder holder, final HistoryConsignmentResponse.HistoryConsignmentInfo item, final int position) {
        holder.setText(R.id.tv_orderNo, item.getConsignmentNo());
        holder.setText(R.id.tv_productNo, item.getProductNo());
        holder.setText(R.id.tv_productName, item.getProductName());
        holder.setText(R.id.tv_amount, item.getAmount());
        //委托状态1-待审核，0-已撤销，其他-已完成
        if (item.getState().equals("1")) {
            holder.setText(R.id.tv_state, "待审核");
        }else if (item.getState().equals("0")) {
            holder.setText(R.id.tv_state, "已撤销");
        }else {
            holder.setText(R.id.tv_state, "已完成");
        }
        holder.getView(R.id.consignment_item).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("HistoryConsignmentInfo", item);
                // The cast below requires the adapter to be built with a ConsignmentHistory
                // context; any other context throws ClassCastException on tap. The result comes
                // back to that activity with request code 11.
                intent.setClass(mContext, ConsignmentFinish.class);
                
                ((ConsignmentHistory)mContext).startActivityForResult(intent, 11);
            }
        });
        
    }
}
