/*
 * Shows upcoming presale items with a start time and a countdown. The countdown is the item's
 * remaining value minus an offset held by the adapter; notifyDataSetChanged(long) replaces that
 * offset and then rebinds all rows. While setScrollState(true) is in effect, conver binds nothing,
 * so recycled rows keep whatever they last showed until the list is rebound.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.AnnouncementDetailActivity;
import com.zalbelia.tealeaf.bean.SaleShowList;
import com.zalbelia.tealeaf.widget.CountDownTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SaleBoughtAdapter extends CommonAdapter<SaleShowList> {

	private long offsetMills;

	private boolean isScroll = false;

	public SaleBoughtAdapter(Context context, List<SaleShowList> datas,
			long offsetMills) {
		super(context, datas, R.layout.sale_bought_list_item);

		this.offsetMills = offsetMills;
	}

	@Override
	public void conver(ViewHolder holder, final SaleShowList item, int position) {

		if (!isScroll) {
			holder.setImageByURL(R.id.image, item.getCover(),
					R.drawable.default_kchart_img);
			holder.setText(R.id.tv_initialPrice,
					String.format("预售单价:¥%.2f/饼", item.getInitialPrice()));
			holder.setText(R.id.tv_goodsCirculate,
					String.format("预售总量:%s饼", item.getGoodsCirculate()));

			holder.setText(R.id.tv_productIntroduce, item.getProductIntroduce());
			holder.setText(R.id.tv_name, item.getName());
			holder.setText(R.id.tv_productNo, item.getProductNo());

			holder.setText(R.id.tv_total,
					String.format("商品总量:%s饼", item.getTotal()));

			// Both formats use the device's default time zone, so the parsed yyyy-MM-dd HH:mm:ss
			// wall time is shown unchanged as month, day and hours:minutes. On a parse failure the
			// trace is printed and the start-time text keeps its previous content.
			try {
				SimpleDateFormat format = new SimpleDateFormat(
						"MM月dd日  HH:mm");

				SimpleDateFormat input = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");

				Date date = input.parse(item.getBookingDate());
				String str = format.format(date);

				holder.setText(R.id.tv_remaining, "开始时间:" + str);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// For a remaining value of 60000 and an offset of 5000, the countdown starts at 55000;
			// both values must be in the same unit.
			long countDownTime = item.getRemaining() - offsetMills;

			CountDownTextView tv = (CountDownTextView) holder.getConvertView()
					.findViewById(R.id.tv_countdown);
			tv.setCountDown(countDownTime);

			//设置图片跳转页面
			holder.getView(R.id.li).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					Intent i = new Intent(mContext,
							AnnouncementDetailActivity.class);

					i.putExtra("type", "SaleBoughtAdapter");

					i.putExtra("url", item.getId());
					mContext.startActivity(i);
				}
			});
		}

	}

	public void notifyDataSetChanged(long offsetMills) {
		this.offsetMills = offsetMills;
		notifyDataSetChanged();
	}

	public void setScrollState(boolean isScroll) {
		this.isScroll = isScroll;
	}
}
