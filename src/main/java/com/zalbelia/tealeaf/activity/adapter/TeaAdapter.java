/*
 * Lists mall tea products with name, introduction, price, stock, sales, a favourite icon and a
 * cover image. The from string decides three things: the flag passed to TeaDetailsActivity,
 * whether the favourite and alarm buttons demand a login, and whether a favourite change refreshes
 * the list. Both buttons share the adapter's own onClick, which finds the row through view tags. A
 * favourite toggle goes to the server, and the icon follows the returned flag.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.AlarmSettingActivity;
import com.zalbelia.tealeaf.activity.AnnouncementDetailActivity;
import com.zalbelia.tealeaf.activity.LoginActivity;
import com.zalbelia.tealeaf.activity.TeaDetailsActivity;
import com.zalbelia.tealeaf.activity.dialog.ToastDialog;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.EnshrineRequest;
import com.zalbelia.tealeaf.network.response.EnshrineResponse;
import com.zalbelia.tealeaf.network.response.MallListResponse.MallInfo;
import com.zalbelia.tealeaf.utils.MyPreference;
import com.zalbelia.tealeaf.view.xlistview.XListView;

import java.util.List;

public class TeaAdapter extends CommonAdapter<MallInfo> implements View.OnClickListener {

	/**
	 * Overwritten by every conver call, so it holds the most recently bound item, not a particular
	 * row.
	 */
	MallInfo item;
	private String from;
	Context context;

	public TeaAdapter(Context context, List<MallInfo> data, String from) {
		super(context, data, R.layout.view_item_tea);
		this.from = from;
		this.context = context;
	}

	@Override
	public void conver(ViewHolder holder, final MallInfo item, int position) {

		this.item = item;

		holder.setText(R.id.tv_teaName,
				new StringBuilder().append(item.getProductNo()).append(" ")
						.append(item.getName()).toString());
		holder.setText(R.id.tv_introduce, item.getProductIntroduce());
		holder.setText(R.id.tv_teaCurPrice, "¥" + item.getInitialPrice());
		// Stock is total minus sold, so 500 total with 120 sold shows 380饼.
		holder.setText(R.id.tv_teaInventory,
				String.format("库存：%d饼", (item.getTotal() - item.getSoldNumber())));
		holder.setText(R.id.tv_teaSoldNumber,
				String.format("成交量：%d饼", item.getSoldNumber()));

		ImageView ivCollect = (ImageView) holder.getView(R.id.iv_collect);
		if (item.isEnshrine()) {
			ivCollect.setImageResource(R.drawable.icon_like);
		} else {
			ivCollect.setImageResource(R.drawable.icon_dislike);
		}

		holder.setImageByURL(R.id.iv_pic, item.getCover(),
				R.drawable.default_img);
		
		
		//查看大图
		holder.getView(R.id.iv_pic).setOnClickListener(new View.OnClickListener() {
			
			@Override
		
			public void onClick(View v) {

				Intent intent = new Intent(mContext,AnnouncementDetailActivity.class);
				intent.putExtra("type", "from_tea_list_pic");
				intent.putExtra("url", item.getCover());
				
				mContext.startActivity(intent);
			}
		});

		// Tags are how the shared onClick tells rows apart: iv_collect carries the product id
		// string and iv_alarm carries the MallInfo, and onClick casts each back to that type.
		ivCollect.setTag(item.getId());
		ivCollect.setOnClickListener(this);
		// 记住本行的商品，供提醒设置使用
		holder.getView(R.id.iv_alarm).setTag(item);
		holder.getView(R.id.iv_alarm).setOnClickListener(this);

		holder.getView(R.id.ll_tea_item).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent it = new Intent(mContext,
								TeaDetailsActivity.class);
						it.putExtra("first_Tea_Details", item);

						if (from.equals("from_tea_list")) {
							it.putExtra("flag_to_tea_details_activity",
									"from_tea_list_fragment");
						} else if (from.equals("from_owner_goods")) {
							it.putExtra("flag_to_tea_details_activity",
									"from_owner_goods_activity");
						}
						MyPreference.getIntance().saveString("product_id",
								item.getId());
						
						
						mContext.startActivity(it);
					}
				});
	}

	/**
	 * The login prompt applies only when from is from_tea_list. From any other source, an empty
	 * user id goes straight on to the request or the alarm screen. Dismissing the prompt opens
	 * LoginActivity.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// 收藏
		case R.id.iv_collect:
			if (TextUtils.isEmpty(UserInfoManager.getUserId())
					&& from.equals("from_tea_list")) {
				new ToastDialog(mContext, "请先登录账号",
						new ToastDialog.OnDismissListener() {
							@Override
							public void onDismiss() {
								mContext.startActivity(new Intent(mContext, LoginActivity.class));
							}
						}).show();
				break;
			}
			collect((String) v.getTag(), (ImageView) v);
			break;

		// 提醒设置
		case R.id.iv_alarm:
			if (TextUtils.isEmpty(UserInfoManager.getUserId())
					&& from.equals("from_tea_list")) {
				new ToastDialog(mContext, "请先登录账号",
						new ToastDialog.OnDismissListener() {
							@Override
							public void onDismiss() {
								mContext.startActivity(new Intent(mContext, LoginActivity.class));
							}
						}).show();
				break;
			}

			Intent i = new Intent(mContext, AlarmSettingActivity.class);
			i.putExtra("first_Tea_Details", (MallInfo) v.getTag());
			mContext.startActivity(i);
			break;
		}
	}

	/**
	 * expand carries the user id and expand1 the product id. The response's data flag sets the
	 * icon, liked when true, so the server's state wins over any local toggle. For
	 * from_owner_goods the context is cast to XListView.IXListViewListener and refreshed, so that
	 * host must implement it. The send also casts the context to BaseActivity.
	 */
	private void collect(String expand1, final ImageView v) {

		EnshrineRequest req = new EnshrineRequest();
		req.setExpand(UserInfoManager.getUserId());
		req.setExpand1(expand1);

		HttpManager.getInstance().sendObjectDialog(
				"http://203.0.113.10:8080/tea_interface/app/enshrine", req,
				(BaseActivity) mContext, new HttpManager.OnGetDataListener() {
					@Override
					public void onGetData(String result) {
						EnshrineResponse rep = new Gson().fromJson(result,
								EnshrineResponse.class);
						if (rep.isData()) {
							v.setImageResource(R.drawable.icon_like);
						} else {
							v.setImageResource(R.drawable.icon_dislike);
						}

						if (from.equals("from_owner_goods")) {
							((XListView.IXListViewListener) mContext).onRefresh();
						}
					}
				});

	}

}
