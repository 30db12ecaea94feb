/*
 * Builds a list of entrusted quantities and unit prices for one product, for either the buy side
 * or the sell side, as chosen by type at construction. The constructor inflates the layout
 * immediately, so getViewRoot can be placed on screen before any data loads. initData then picks
 * the endpoint by type and fills the list when the response arrives. The product can be changed
 * with setProductId before the next initData.
 */
package com.zalbelia.tealeaf.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.BuyInOutAadpter;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.network.request.EntrustQuantityAndUnitPriceRequest;
import com.zalbelia.tealeaf.network.response.EntrustQuantityAndUnitPriceResponse;

import java.util.ArrayList;
import java.util.List;

public class BuyInOutPage {
	
	/**
	 * Any value other than 1 or 2 leaves the caption unset and makes initData send no request.
	 */
	private int type;//类型。1 为买入，2 为卖出
	private Context mContext;
	private String productId;
	
	private ListView listview ;
	private BuyInOutAadpter mAdapter;
	private List<EntrustQuantityAndUnitPriceResponse.EntrustQuantityAndUnitPriceInfo> mData;
	private View view;
	
	TextView mTxtdim ;
	
	//构造函数
	public BuyInOutPage(Context context,int type,String productId){
		this.mContext = context;
		this.type = type;
		this.productId = productId;
		initViews();
	}
	/**
	 * 初始化Views
	 */
	private void initViews() {
		view = LayoutInflater.from(mContext).inflate(R.layout.list_buy, null);
		mTxtdim = (TextView) view.findViewById(R.id.txtdim);
		if(type ==1){
			mTxtdim.setText(mContext.getResources().getString(R.string.buy_in_v));
		}else if (type ==2) {
			mTxtdim.setText(mContext.getResources().getString(R.string.buy_out));
		}
		mData = new ArrayList<EntrustQuantityAndUnitPriceResponse.EntrustQuantityAndUnitPriceInfo>();
		listview = (ListView)view.findViewById(R.id.lv_buy_in_out);
	}
	/**
	 * 加载数据
	 */
	public void initData(){
		// Emptied before the request; the adapter shows the change when the response handler calls
		// notifyDataSetChanged.
		mData.clear();
			setEmptyView();
			if (type==1) {
				getEntrustBuyQuantityAndUnitPriceList();			
			}else if(type==2){
				getEntrustSellQuantityAndUnitPriceList();
			}
	}
	/**
	 * @Description 委托售出数量、价格 买出
	 */
	private void getEntrustSellQuantityAndUnitPriceList() {
		EntrustQuantityAndUnitPriceRequest req = new EntrustQuantityAndUnitPriceRequest();
		req.setProductId(productId);
		HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/entrustSellQuantityAndUnitPrice",
				req,mContext,new HttpManager.OnGetDataListener() {
			@Override
			public void onGetData(String result) {
				EntrustQuantityAndUnitPriceResponse res = new Gson().fromJson(result, EntrustQuantityAndUnitPriceResponse.class);
				// On the first response, the server's list becomes mData and backs the new
				// adapter. Later responses are appended to that same list, which initData has
				// already emptied, so the view shows only the newest results.
				if(mAdapter == null) {
					mData = res.getData();
					mAdapter = new BuyInOutAadpter(mContext, mData,type);
					listview.setAdapter(mAdapter);
				}else {
					mData.addAll(res.getData());
					mAdapter.notifyDataSetChanged();
				}
			}
		});
		
	}
	/**
	 * @Description 委托购买数量、价格 买进
	 */
	private void getEntrustBuyQuantityAndUnitPriceList() {
		EntrustQuantityAndUnitPriceRequest req = new EntrustQuantityAndUnitPriceRequest();
		req.setProductId(productId);
		HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/entrustBuyQuantityAndUnitPrice",
				req, mContext, new HttpManager.OnGetDataListener() {
			@Override
			public void onGetData(String result) {
				EntrustQuantityAndUnitPriceResponse res = new Gson().fromJson(result, EntrustQuantityAndUnitPriceResponse.class);
				// Handles the first and later responses the same way as the sell request.
				if(mAdapter == null) {
					mData = res.getData();
					mAdapter = new BuyInOutAadpter(mContext, mData,type);
					listview.setAdapter(mAdapter);
				}else {
					mData.addAll(res.getData());
					mAdapter.notifyDataSetChanged();
				}
			}
		});
		
	}
	/**
	 * 获取Views
	 * @return view
	 */
	public View getViewRoot() {
		return view;
	}
	/**
	 * 设置商品 id
	 * @param productId
	 */
	public void setProductId(String productId){
		this.productId = productId;
	}
	/**
	 * 设置列表无数据时显示的视图
	 */
	public void setEmptyView() {
		// Adds the placeholder only once. It is inserted into the list's parent at full size, so
		// the list must already sit in a parent ViewGroup when this runs.
		if (listview.getEmptyView() == null) {
			final View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_list_nodata, null);
			((ViewGroup)listview.getParent()).addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			listview.setEmptyView(emptyView);
		}
	}
}
