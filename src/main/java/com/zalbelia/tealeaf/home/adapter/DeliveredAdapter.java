/*
 * Shows one row per pick-up record with its outbound number, product number and name, logistics
 * way, amount, warehouse and status text. Tapping the status button opens
 * DetailsDeliveryRecordHistoryActivity with the row's record attached as an extra under the key
 * "PickGood".
 */
package com.zalbelia.tealeaf.home.adapter;

import android.content.Intent;
import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.home.activity.DetailsDeliveryRecordHistoryActivity;
import com.zalbelia.tealeaf.network.response.PickUpResponse;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 提货记录界面适配器
 */
public class DeliveredAdapter extends BaseQuickAdapter<PickUpResponse.PickGood> {

    public DeliveredAdapter(List<PickUpResponse.PickGood> data){
        super(R.layout.item_delivery_record,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final PickUpResponse.PickGood item) {
        // A null product number is shown as empty text. The outbound number is turned into text by
        // concatenating it with an empty string.
        holder.setText(R.id.danhao, item.getOutboundNo()+"")
                .setText(R.id.productNo, item.getProductNo() == null ? "" : item.getProductNo())
                .setText(R.id.productName, item.getProductName())
                .setText(R.id.way, item.getLogisticsTypeDepict())
                .setText(R.id.amount, item.getAmount())
                .setText(R.id.warehouse, item.getWarehouse())
                .setText(R.id.btn_deliverecord,item.getStatusTypeDepict());

        // A new listener is set on every bind, so the button opens the record of the row it
        // currently shows, which the listener captures through the final item.
        holder.getView(R.id.btn_deliverecord).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(mContext, DetailsDeliveryRecordHistoryActivity.class);
                // putExtra only accepts the record as a Serializable or Parcelable, and the same
                // "PickGood" key is needed to read it back.
                intent.putExtra("PickGood",item);
                mContext.startActivity(intent);
            }
        });
    }
}
