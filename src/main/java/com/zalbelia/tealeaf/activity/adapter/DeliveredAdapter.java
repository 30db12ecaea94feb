/*
 * Lists pick-up records with outbound number, product, offer type, amount and warehouse. Every row
 * gets a button that opens DetailsDeliverecordhistory with the whole PickGood.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.DetailsDeliverecordhistory;
import com.zalbelia.tealeaf.bean.PickGood;

import java.util.List;

public class DeliveredAdapter extends CommonAdapter<PickGood> {
	String from;
    public DeliveredAdapter(Context context, List<PickGood> data,String from) {
        super(context, data, R.layout.view_item_deliveryrecord);
        this.from=from;
    }

    @Override
    public void conver(ViewHolder holder, final PickGood item, int position) {
        holder.setText(R.id.danhao, item.getOutboundNo());
        holder.setText(R.id.productNo, item.getProductNo());
        holder.setText (R.id.productName, item.getProductName());
        holder.setText(R.id.way, item.getOfferType());
        holder.setText(R.id.amount,item.getAmount());
        holder.setText(R.id.warehouse, item.getWarehouse());
        // State "9" labels the button with send_good and any other state with up_shengqing, but
        // the click target is the same either way. A null state throws NullPointerException.
        if (item.getState().equals("9")) {
        	holder.setText(R.id.btn_deliverecord,  mContext.getResources().getString(R.string.send_good));
		}else{
			holder.setText(R.id.btn_deliverecord, mContext.getResources().getString(R.string.up_shengqing));
		}
        holder.getView(R.id.btn_deliverecord).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent =new Intent();
				intent.setClass(mContext,DetailsDeliverecordhistory.class);
				intent.putExtra("PickGood", item);
				mContext.startActivity(intent);
			}
		});
    }
}
