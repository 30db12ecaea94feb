/*
 * Shows presale goods with a sold-progress bar, the price, the totals and the gap between sold and
 * circulating quantity. Tapping the buy button opens the advance-purchase form with the whole
 * item, but only when the hosting BaseActivity's judgeLogin returns true, so the context must be a
 * BaseActivity. Tapping the row opens the announcement detail screen, keyed by a type string and
 * the item id.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.AnnouncementDetailActivity;
import com.zalbelia.tealeaf.activity.PurchaseAdvanceApplyActivity;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.bean.SaleList;

import java.util.List;

public class SaleAdapter extends CommonAdapter<SaleList> {

	public SaleAdapter(Context context, List<SaleList> datas) {
		super(context, datas, R.layout.sale_list_item);
	}

	@Override
	public void conver(ViewHolder holder, final SaleList item, int position) {

		ProgressBar pb_cost = holder.getView(R.id.pb_cost);

		// Max为100,则progress=已售初始化的百分比
		pb_cost.setProgress((int) (((double) item.getSoldNumber() / item
				.getGoodsCirculate()) * 100));
		pb_cost.setMax(100);

		holder.setImageByURL(R.id.image, item.getCover(),
				R.drawable.default_kchart_img);
		holder.setText(R.id.tv_initialPrice,
				String.format("预售单价:¥%.2f/饼", item.getInitialPrice()));

		holder.setText(R.id.tv_total,
				String.format("商品总量:%d饼", item.getTotal()));

		holder.setText(R.id.tv_productIntroduce, item.getProductIntroduce());
		holder.setText(R.id.tv_name, item.getName());
		holder.setText(R.id.tv_productNo, item.getProductNo());
		holder.setText(R.id.tv_soldNumber,
				new StringBuilder().append(item.getSoldNumber()).append("饼")
						.toString());
		holder.setText(R.id.tv_goodsCirculate,
				new StringBuilder().append(item.getGoodsCirculate())
						.append("饼").toString());
		// The remainder is always shown as the non-negative gap: 30 sold of 120 gives 90饼, while
		// 150 sold of 120 gives 30饼.
		if (item.getSoldNumber() - item.getGoodsCirculate() > 0) {
			holder.setText(
					R.id.tv_remainder,
					new StringBuilder()
							.append(item.getSoldNumber()
									- item.getGoodsCirculate()).append("饼")
							.toString());
		} else {
			holder.setText(
					R.id.tv_remainder,
					new StringBuilder()
							.append(item.getGoodsCirculate()
									- item.getSoldNumber()).append("饼")
							.toString());
		}

		holder.getView(R.id.txtBuynow).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				if (((BaseActivity) mContext).judgeLogin()) {
					Intent i = new Intent(mContext,
							PurchaseAdvanceApplyActivity.class);
					i.putExtra("saleitem", item);

					mContext.startActivity(i);

				}
			}
		});

		holder.getView(R.id.li).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				Intent i = new Intent(mContext,
						AnnouncementDetailActivity.class);

				// The type extra tells AnnouncementDetailActivity which caller this is, and here
				// the url extra carries the item id rather than a link.
				i.putExtra("type", "SaleAdapter");

				i.putExtra("url", item.getId());
				mContext.startActivity(i);
			}
		});

	}
}
