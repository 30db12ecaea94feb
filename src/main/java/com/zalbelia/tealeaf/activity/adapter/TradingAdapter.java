/*
 * Lists completed trade records and opens TradingDetailsBuy with the tapped record under
 * make_abargain_info. The side label is red when it reads 买 and green for any other value, and the
 * label text is shown as it is.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.TradingDetailsBuy;
import com.zalbelia.tealeaf.network.response.MakeABargainResponse.MakeABargainInfo;

import java.util.List;

public class TradingAdapter extends CommonAdapter<MakeABargainInfo> {

	public TradingAdapter(Context context, List<MakeABargainInfo> data) {
		super(context, data, R.layout.view_item_tradingrecord);
	}

	@Override
	public void conver(ViewHolder holder, final MakeABargainInfo item, int position) {

		holder.setText(R.id.tv_orderNo, item.getOrderNo());
		holder.setText(R.id.tv_productNo, item.getProductNo());
		holder.setText(R.id.tv_productName, item.getProductName());
		holder.setText(R.id.tv_price, item.getPrice());
		holder.setText(R.id.tv_wtwtsl,item.getWtwtsl());
		// The state view is filled from getAmount.
		holder.setText(R.id.tv_state, item.getAmount());
	
		TextView tvIsBuy = holder.getView(R.id.tv_isBuy);
		// 买出的记录是红色,卖出的记录为绿色
		if (item.getIsBuy().equals("买")) {
			tvIsBuy.setTextColor(mContext.getResources().getColor(
					R.color.app_base_red));
		} else {
			tvIsBuy.setTextColor(mContext.getResources().getColor(R.color.green));
		}
		tvIsBuy.setText(item.getIsBuy());

		// The listener is set on every bind and replaces the one a recycled row had, so a tap
		// always opens the record currently bound.
		holder.getView(R.id.lltrading).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent();
				intent.setClass(mContext, TradingDetailsBuy.class);
				intent.putExtra("make_abargain_info", item);
				mContext.startActivity(intent);
			}
		});

	}
}
