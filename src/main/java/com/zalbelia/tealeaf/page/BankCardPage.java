/*
 * Shows the user's bank cards in a pull-to-refresh list with swipe menus, fetched page by page
 * from the server. initData and onRefresh load page start, and updateView appends each response to
 * data, creating the adapter on first use. Swiping a row offers set-default or delete, each
 * confirmed in a dialog before its request is sent; success posts a RefreshEvent, which this page
 * receives through EventBus and answers by reloading from page 0. The add button opens
 * AddBankCardActivity.
 */
package com.zalbelia.tealeaf.page;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.AddBankCardActivity;
import com.zalbelia.tealeaf.activity.adapter.BankcardAdapter;
import com.zalbelia.tealeaf.activity.dialog.HelpCenterDialog;
import com.zalbelia.tealeaf.activity.dialog.ToastDialog;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.bean.BankCardInfo;
import com.zalbelia.tealeaf.event.RefreshEvent;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.AddBankCardListRequest;
import com.zalbelia.tealeaf.network.request.AddBankCardRequest;
import com.zalbelia.tealeaf.network.request.BankCardDeleteRequest;
import com.zalbelia.tealeaf.network.response.AddBankCardListResponse;
import com.zalbelia.tealeaf.utils.MyPreference;
import com.zalbelia.tealeaf.utils.ToastUtils;
import com.zalbelia.tealeaf.view.swipemenulistview.CustomTwoSwipeMenuCreator;
import com.zalbelia.tealeaf.view.swipemenulistview.SwipeMenu;
import com.zalbelia.tealeaf.view.xlistview.XListView;
import com.zalbelia.tealeaf.view.xswipemenulistview.XSwipeMenuListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BankCardPage extends CommonPage  implements XListView.IXListViewListener{
	private BankcardAdapter mAdapter;

	/**
	 * Rows per request; shared by all instances because it is static.
	 */
	protected static int refreshCnt = 10;
	
	/**
	 * Zero-based page index sent to the server; onRefresh resets it and onLoadMore increments it.
	 */
	protected int start = 0;
	protected XSwipeMenuListView mXSListView;
	private HelpCenterDialog dialog;
	
	/**
	 * The adapter is built around this same list, so it is changed in place and followed by
	 * notifyDataSetChanged rather than replaced.
	 */
	private List<BankCardInfo> data;
	private ToastDialog toastDialog;
	
	public BankCardPage(Context context) {
		super(context);
	}

	@Override
	public void initView() {
		root = LayoutInflater.from(mContext).inflate(R.layout.fragment_bankcard, null);
		mXSListView = (XSwipeMenuListView)root.findViewById(R.id.xSwipeMenuListView);  
		data = new ArrayList<BankCardInfo>();
		mXSListView.setMenuCreator(new CustomTwoSwipeMenuCreator(mContext));
		mXSListView.setOnXMenuItemClickListener(new XSwipeMenuListView.OnXMenuItemClickListener() {
			
			//侧滑菜单点击事件
			@Override
			public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
				// Menu index 0 is set-default and 1 is delete; position is the tapped row and is
				// used when the confirm button is pressed.
				switch (index) {
				case 0:
					dialog = new HelpCenterDialog(mContext, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							setDefault(data.get(position).getId());
						}
					}, "是否设为默认", HelpCenterDialog.Style.TWO_BUTTON, "确定");
					dialog.show();				
					break;
				case 1:
					dialog = new HelpCenterDialog(mContext, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							requestdelete(position);
						}
					}, "确认删除该银行卡", HelpCenterDialog.Style.TWO_BUTTON, "确定");
					dialog.show();	
					break;
				}
				return false;
			}
		});
		
		final Button btnbankcard = (Button) root.findViewById(R.id.btnbankcard);
		btnbankcard.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				Intent intent = new Intent();
				intent.setClass(mContext, AddBankCardActivity.class);
				mContext.startActivity(intent);
			}
		});
		
		mXSListView.setXListViewListener(this);
	}
	

	@Override
	public void initData() {
		initdate();
		data.clear();
		
		//注册事件
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
	}
	
	/*
	 *删除银行卡请求 
	 */
	private void requestdelete(final int  position){
		BankCardDeleteRequest req=new BankCardDeleteRequest();
		req.setId(data.get(position).getId());
		HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/delBankAcc", req,mContext, new HttpManager.OnGetDataListener() {
			@Override
			public void onGetData(String result) {
				ToastUtils.showShort(mContext, "已删除");
				// The default flag is read from the row still held in data; if the deleted card
				// was the default, the stored "bank_type" and "bank_id" preferences are blanked.
				if(data.get(position).isBankDefault()){
					MyPreference.getIntance().saveString("bank_type", "");
					MyPreference.getIntance().saveString("bank_id", "");
				}
				EventBus.getDefault().post(new RefreshEvent());
			}
		});
	}
	//加载数据
	public void initdate(){
		AddBankCardListRequest req = new AddBankCardListRequest();
		req.setPage(start);
		req.setRows(refreshCnt);
		// Reads the same "userNo" preference key that UserInfoManager writes.
		req.setExpand(MyPreference.getIntance().readString("userNo"));
		HttpManager.getInstance().sendObjectDialogLoadData("http://203.0.113.10:8080/tea_interface/app/findAllBankAccountByUserNo", req,(BaseActivity)mContext, new HttpManager.OnGetDataListener() {
			@Override
			public void onGetData(String result) {
				AddBankCardListResponse res = new Gson().fromJson(result,AddBankCardListResponse.class);
				updateView(res.getData(), res.getPages());
			}
		});
	}
	
	protected void updateView(List<BankCardInfo> list,int pages) {
		stopLoadRefresh();
		// The footer checks get the one-based page number and the total page count; for example,
		// start 2 with pages 3 passes 3 and 3, the last page. The first page uses its own check.
		if (start == 0) {
			mXSListView.judgeFirstIfDisplayFooterView(start + 1, pages);
		} else {
			mXSListView.judgeIfDisplayFooterView(start + 1, pages);
		}
		data.addAll(list);
		
		if(mAdapter == null) {
			mAdapter = new BankcardAdapter(mContext, data);
			setAdapter(mAdapter);
		} else {
			mAdapter.notifyDataSetChanged();
		}
		stopLoadRefresh();
	}

	@Override
	public void onRefresh() {
		// Order matters: start is reset and the list is emptied and redrawn before the reload, so
		// the new first page is not appended to old rows.
		start = 0;
		data.clear();
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
		initdate();
	}

	@Override
	public void onLoadMore() {
		start ++;
		initdate();
	}

	/*
	 * 刷新界面
	 */   
	public void onEventMainThread(RefreshEvent event) {
		onRefresh();
	}
	
	//设置默认
	private void setDefault(String id) {
		AddBankCardRequest req = new AddBankCardRequest();
		req.setId(id);
		req.setUserNo(UserInfoManager.getUserId());
		req.setBankDefault("true");
		
		HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/editBankAcc", req, mContext, new HttpManager.OnGetDataListener() {
			
			@Override
			public void onGetData(String result) {
				// Created once and reused; its dismiss listener posts the RefreshEvent, so the
				// list reloads only after the user closes the success message.
				if(null == toastDialog){
					toastDialog = new ToastDialog(mContext, "设为默认成功", new ToastDialog.OnDismissListener() {
						@Override
						public void onDismiss() {
							EventBus.getDefault().post(new RefreshEvent());
						}
					});
				}
				toastDialog.show();
			}
		});
	}
	
	public void stopLoadRefresh(){
		mXSListView.stopRefresh();
		mXSListView.stopLoadMore();
		// %tc renders the current Date in full date-and-time form for the refresh header.
		mXSListView.setRefreshTime(String.format("%tc", new Date()));
	}
	
	public void setAdapter(BankcardAdapter adapter){
		mXSListView.setAdapter(mAdapter);
		// Called from updateView with mAdapter, so load-more is switched on only after the first
		// page has arrived.
		mXSListView.setPullLoadEnable(true);
	}
}
