/*
 * Lists the user's current pick-up records, fetched page by page from the pick-up endpoint with
 * the user number and expand1 set to "false". The title bar's right icon opens
 * `DeliveryrecordHistory` and the left icon finishes this activity through `ActivityManager`.
 * Results go to the base class's `updateView`, and `sort` orders `mList` by `PickGood`'s natural
 * ordering.
 */
package com.zalbelia.tealeaf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.DeliveredAdapter;
import com.zalbelia.tealeaf.base.ActivityManager;
import com.zalbelia.tealeaf.base.BaseXListTextActivity;
import com.zalbelia.tealeaf.bean.PickGood;
import com.zalbelia.tealeaf.interfaces.OnTitleClickListener;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.PickUpGoodRequest;
import com.zalbelia.tealeaf.network.response.PickUpResponse;
import com.zalbelia.tealeaf.utils.BitmapTool;
import com.zalbelia.tealeaf.widget.TitleView;

import java.util.Collections;

public class DeliveryrecordActivity extends BaseXListTextActivity<PickGood> {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deliveryrecord);
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		setRightBackground(R.drawable.icon_history);
		setMiddleText("提货记录");
		mXListView.setDividerHeight(0);
		mXListView.setHeaderDividersEnabled(true);
		mXListView.setDivider(getResources().getDrawable(
				R.drawable.line_divider));
		// `ListView.setDivider` resets the divider height to the drawable's own height, so the
		// 10dp height must be set after it.
		mXListView.setDividerHeight(BitmapTool.dp2px(mActivity, 10));
		((TitleView) mHeaderView).setOnTitleClickListener(new OnTitleClickListener() {

			@Override
			public void onRightViewClick() {
				Intent intent = new Intent();
				intent.setClass(mContext, DeliveryrecordHistory.class);
				mContext.startActivity(intent);
			}

			@Override
			public void onLeftViewClick() {
				ActivityManager.getAppManager().finishActivity(
						(Activity) mContext);
			}
		});

		onRefresh();

	}


	@Override
	public void onLoad() {
		// Calls `onRefresh` instead of `getList`, which differs from the history screen's
		// `onLoad`.
		onRefresh();
	}

	@Override
	public void instaniteAdapter() {
		mAdapter = new DeliveredAdapter(mActivity, mList,"from_pick_owner_goods");
	}

	@Override
	public void getList() {
		PickUpGoodRequest req = new PickUpGoodRequest();
		req.setExpand(UserInfoManager.getUserInfo(mContext).getUserNo());
		// "false" here, against "true" in `DeliveryrecordHistory`, is the only request difference
		// between the two lists, and expand2 is always empty.
		req.setExpand1("false");
		req.setExpand2("");
		req.setPage(start);
		req.setRows(refreshCnt);
		HttpManager.getInstance().sendObjectDialog(
				"http://203.0.113.10:8080/tea_interface/app/pickUpGoods", req, mContext,
				new HttpManager.OnGetDataListener() {
					@Override
					public void onGetData(String result) {
						PickUpResponse rep = new Gson().fromJson(result,
								PickUpResponse.class);
						updateView(rep.getData(), rep.getPages());
					}

				});
	}

	@Override
	public void sort() {
		// Requires `PickGood` to be `Comparable`, and sorts the list in place.
		Collections.sort(mList);
	}
}
