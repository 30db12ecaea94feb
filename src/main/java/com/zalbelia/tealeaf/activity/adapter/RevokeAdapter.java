/*
 * Binds each unsettled order to a row of the list layout and lets the user cancel it. Tapping the
 * delete view opens a two-button confirm dialog. Confirming dismisses it and opens a password
 * dialog. Only once that dialog reports a correct password is a revoke request posted with the
 * order's id. The response shows a toast, and when the toast closes the owning fragment refreshes.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.dialog.HelpCenterDialog;
import com.zalbelia.tealeaf.activity.dialog.InputMethodDialog;
import com.zalbelia.tealeaf.activity.dialog.ToastDialog;
import com.zalbelia.tealeaf.activity.fragment.RevokeFrament;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.network.request.RevokeRequest;
import com.zalbelia.tealeaf.network.response.UnsettledResponse.UnsettledInfo;

import java.util.List;

public class RevokeAdapter extends CommonAdapter<UnsettledInfo> {

	/**
	 * Reassigned on every delete tap, so the confirm listener dismisses whichever dialog was
	 * created last.
	 */
	private HelpCenterDialog dialog;
	/**
	 * Created lazily and shared by all rows, so the listener set just before each show decides
	 * which order is revoked.
	 */
	private InputMethodDialog dialogHelper;
	private RevokeFrament revokeFrament;

	public RevokeAdapter(Context context, List<UnsettledInfo> data,
			RevokeFrament revokeFrament) {
		super(context, data, R.layout.revoke_list_adapter);
		this.revokeFrament = revokeFrament;
	}

	@Override
	public void conver(ViewHolder holder, final UnsettledInfo item, int position) {

		holder.setText(R.id.tv_orderNo, item.getOrderNo());
		// Joins product number and name with no separator, so "A1" and "Tea" give "A1Tea".
		holder.setText(R.id.tv_productNo,
				new StringBuilder().append(item.getProductNo())
						.append(item.getProductName()).toString());
		holder.setText(R.id.tv_price,
				String.format("¥%s", item.getPrice()));
		holder.setText(R.id.tv_wtwtsl,
				String.format("%s饼", item.getWtwtsl()));
		holder.setText(R.id.tv_state, item.getState());

		TextView tvIsBuy = holder.getView(R.id.tv_isBuy);

		// 买出的记录是红色,卖出的记录为绿色
		if (item.getIsBuy().equals("买")) {
			tvIsBuy.setTextColor(mContext.getResources().getColor(
					R.color.app_base_red));
		} else {
			tvIsBuy.setTextColor(mContext.getResources().getColor(R.color.green));
		}
		tvIsBuy.setText(item.getIsBuy());

		// Each bind attaches a new listener that captures this row's item, so a recycled view
		// revokes the order it currently shows.
		holder.getView(R.id.txtdelete).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog = new HelpCenterDialog(mContext,
						new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								dialog.dismiss();
								if (dialogHelper == null) {
									dialogHelper = new InputMethodDialog(
											mContext);
								}
								dialogHelper
										.setOnPwdCorrectListener(new InputMethodDialog.OnPwdCorrectListener() {

											// 密码正确后进行下一步
											@Override
											public void onPwdCorrect() {
												revoke(item.getId());
											}

										});
								dialogHelper.show();
							}
						}, "确定撤销此单", HelpCenterDialog.Style.TWO_BUTTON, "确定");
				dialog.show();

			}
		});

	}

	private void revoke(String id) {

		RevokeRequest req = new RevokeRequest();
		req.setId(id);

		HttpManager.getInstance().sendObjectDialog(
				"http://203.0.113.10:8080/tea_interface/app/annulEntrust", req, mContext,
				new HttpManager.OnGetDataListener() {

					@Override
					public void onGetData(String result) {

						// The result string is not inspected; reaching this callback alone shows
						// the success toast.
						new ToastDialog(mContext, "撤销成功",
								new ToastDialog.OnDismissListener() {

									@Override
									public void onDismiss() {
										// The list reloads only after the toast is dismissed, not
										// when the response arrives.
										revokeFrament.onRefresh();
									}
								}).show();

					}
				});

	}
}
