/*
 * Collects a consignment request (product number, name, amount and a warehouse chosen from a
 * pop-up list) and submits it. initView wires the views and the title bar, creates the shared
 * warehouse list, then calls getWareHouseList. That call's callback fills the list with warehouse
 * names and gives it to the PopEditText menu. onClick checks the three text fields and only then
 * calls consignment, which posts the request and shows a success dialog that opens
 * ConsignmentHistory when dismissed.
 */
package com.zalbelia.tealeaf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.dialog.ToastDialog;
import com.zalbelia.tealeaf.base.ActivityManager;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.interfaces.OnTitleClickListener;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.consignmentRequest;
import com.zalbelia.tealeaf.network.response.WarehouseAddressResponse;
import com.zalbelia.tealeaf.utils.ConfigCacheUtil;
import com.zalbelia.tealeaf.widget.PopEditText;
import com.zalbelia.tealeaf.widget.TitleView;

import java.util.ArrayList;

public class ConsignmentApplyActivity extends BaseTextActivity implements View.OnClickListener{
	
	/**
	 * Warehouse selector: its menu comes from the warehouse list response, and its current text is
	 * sent as the request's warehouse.
	 */
	private PopEditText mPetBankcard;
	private TextView applysucceed;
	private TextView tvProductNo;
	private TextView tvProductName;
	private TextView tvAmount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.consignmentapply);
	}
	@Override
	protected void initView(View view) {
		super.initView(view);
		setMiddleText("再入市申请");
				setRightBackground(R.drawable.icon_history);
		mPetBankcard = (PopEditText)view.findViewById(R.id.pet_bankcard);
		applysucceed = (TextView)view.findViewById(R.id.applysucceed);
		tvProductNo = (TextView)view.findViewById(R.id.tv_productNo);
		tvProductName = (TextView)view.findViewById(R.id.tv_productName);
		tvAmount = (TextView)view.findViewById(R.id.tv_amount);
		mPetBankcard.setOnClickListener(this);
		applysucceed.setOnClickListener(this);
		
		((TitleView) mHeaderView).setOnTitleClickListener(new OnTitleClickListener() {
			
			@Override
			public void onRightViewClick() {
				Intent intent = new Intent();
					intent.setClass(mContext, ConsignmentHistory.class);
					mContext.startActivity(intent);
			}
			
			@Override
			public void onLeftViewClick() {
				ActivityManager.getAppManager().finishActivity((Activity) mContext);
			}
		});
		// The list must exist before getWareHouseList runs, because that call's callback appends
		// to it.
		list = new ArrayList<>();
		
		getWareHouseList();
		
		
	}
	@Override
	public void onLoad() {

	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.applysucceed:
			
			// Checks run in field order and return at the first empty one, so a tap shows at most
			// one toast and sends nothing.
			if(tvProductNo.getText().toString().equals("")){
				showToast("请输入商品编号");
				return;
			}
			
			if(tvProductName.getText().toString().equals("")){
				showToast("请输入商品名称");
				return;
			}
			
			if(tvAmount.getText().toString().equals("")){
				showToast("请输入再入市数量");
				return;
			}

			consignment();

			break;

		default:
			break;
		}
	}
	
	/**
	 * Warehouse names shared between initView, which creates the list, and the getWareHouseList
	 * callback, which appends to it.
	 */
	ArrayList<String> list; 
	private void consignment(){
		
		//再入市
		consignmentRequest req = new consignmentRequest();
		req.setUserNo(UserInfoManager.getUserId());
		req.setProductNo(tvProductNo.getText().toString());
		req.setProductName(tvProductName.getText().toString());
		req.setAmount(tvAmount.getText().toString());
		// The warehouse value is whatever text the selector holds at submit time.
		req.setWarehouse(mPetBankcard.getText().toString());
		HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/consignment",req,mContext, new HttpManager.OnGetDataListener() {
			// Held by this listener, so the success dialog is created on the first response and
			// reused if the same listener fires again.
			private ToastDialog toastDialog;
			@Override
			public void onGetData(String result) {

				if (toastDialog == null) {
					toastDialog = new ToastDialog(mContext, "再入市申请提交成功", new ToastDialog.OnDismissListener(){
						@Override
						public void onDismiss() {
							// Dismissing the success dialog opens the history screen without
							// finishing this one.
							startActivity(new Intent(mContext, ConsignmentHistory.class));
						}
					});
				}
				toastDialog.show();
			}
		});
	}


	
	public void getWareHouseList(){
		// The request uses ConfigCacheUtil's CONFIG_CACHE_MODEL_LONG setting and sends no request
		// body.
		HttpManager.getInstance().sendObjectDialogWithoutReqWithCache("http://203.0.113.10:8080/tea_interface/app/getWarehouseList", mActivity, new HttpManager.OnGetDataListener() {

			@Override
			public void onGetData(String result) {
				WarehouseAddressResponse res = new Gson().fromJson(result,WarehouseAddressResponse.class);
				// When data is null the callback returns before setPopMenu, so the selector's menu
				// is left unchanged; otherwise each entry's name is appended in response order.
				if(res.getData() != null){
					for(int i = 0;i<res.getData().size();i++){
						list.add(res.getData().get(i).getName());
					}
				}else{
					return;
				}

				// The menu receives the whole accumulated list, not only the names from this
				// response.
				mPetBankcard.setPopMenu(list);
			}
		}, ConfigCacheUtil.ConfigCacheModel.CONFIG_CACHE_MODEL_LONG);
	}

}
