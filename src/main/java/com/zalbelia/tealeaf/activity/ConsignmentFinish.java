/*
 * Shows one consignment record passed in by the history screen and lets the user revoke it while
 * it is pending. initView reads the HistoryConsignmentInfo extra, picks the title, status text and
 * which sections are visible from its state, and fills the detail fields. It also loads a fixed
 * label list into the grid. Tapping btnRepeal calls removeapply, which posts the record id, then
 * sets result 11 and finishes so ConsignmentHistory can refresh.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.ConsignmentDetailsAdapter;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.network.request.RevokeConsignmentRequest;
import com.zalbelia.tealeaf.network.response.HistoryConsignmentResponse;

import java.util.ArrayList;
import java.util.List;

public class ConsignmentFinish extends BaseTextActivity implements View.OnClickListener{
	
	private TextView repeal;
	
	private TextView mTxtApplication,mTxttime;
	private TextView mTxtConsignment_number,mTxtConsignment_name,
					mTxtConsignment_num,mTxtcang,mTxtstatic;
	private ConsignmentDetailsAdapter mAdapter;
	LinearLayout llgridview,licode;
	GridView gvTeadetails;
	private View goneview;
	
	/**
	 * The record being shown; it is set only from the intent extra and is read by both initView
	 * and removeapply.
	 */
	HistoryConsignmentResponse.HistoryConsignmentInfo consignInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detailsconsignment);
	}

	@Override
	protected void initView(View view) {
		Intent i = getIntent();
		super.initView(view);
		
		repeal = (TextView)view.findViewById(R.id.btnRepeal);
		goneview =  view.findViewById(R.id.gone);
		licode = (LinearLayout) view.findViewById(R.id.licode);
		mTxtstatic = (TextView) view.findViewById(R.id.txtstatic);
		llgridview = (LinearLayout)view.findViewById(R.id.llgridview);

		
		// Callers must pass a Serializable HistoryConsignmentInfo under the key
		// "HistoryConsignmentInfo". State "1" means pending, "0" means revoked, and any other
		// value is treated as completed.
		if(i!=null && i.getSerializableExtra("HistoryConsignmentInfo")!=null){
			consignInfo = (HistoryConsignmentResponse.HistoryConsignmentInfo) i.getSerializableExtra("HistoryConsignmentInfo");
			// Pending shows the code row, the revoke button and the goneview while hiding the
			// grid; the other two states do the reverse.
			if(consignInfo.getState().equals("1")){
				setMiddleText("申请待审核");
				mTxtstatic.setText("待审核");
				licode.setVisibility(View.VISIBLE);
				repeal.setVisibility(View.VISIBLE);
				goneview.setVisibility(View.VISIBLE);
				llgridview.setVisibility(View.GONE);
			}else if(consignInfo.getState().equals("0")){
				setMiddleText("申请已撤销");
				mTxtstatic.setText("已撤销");
				licode.setVisibility(View.GONE);
				repeal.setVisibility(View.GONE);
				goneview.setVisibility(View.GONE);
				llgridview.setVisibility(View.VISIBLE);
			}else {
				setMiddleText("申请已完成");
				mTxtstatic.setText("已完成");
				licode.setVisibility(View.GONE);
				repeal.setVisibility(View.GONE);
				goneview.setVisibility(View.GONE);
				llgridview.setVisibility(View.VISIBLE);
			} 
		}
		
		repeal.setOnClickListener(this);
		mTxtApplication = (TextView) view.findViewById(R.id.txtApplication);
		mTxttime = (TextView) view.findViewById(R.id.txttime);
		gvTeadetails = (GridView) view.findViewById(R.id.gvdelivery);
		mTxtConsignment_number = (TextView) view.findViewById(R.id.txtConsignment_number);
		mTxtConsignment_name = (TextView) view.findViewById(R.id.txtConsignment_name);
		mTxtConsignment_num = (TextView) view.findViewById(R.id.txtConsignment_num);
		mTxtcang = (TextView) view.findViewById(R.id.txtcang);
		
		// The fields are filled from consignInfo in every state, so these lines depend on the
		// extra having been supplied.
		mTxtApplication.setText(consignInfo.getConsignmentNo());
		mTxttime.setText(consignInfo.getCreateDate());
		mTxtConsignment_number.setText(consignInfo.getProductNo());
		mTxtConsignment_name.setText(consignInfo.getProductName());
		// The amount gets the unit suffix 饼 appended, so an amount of 5 is shown as "5饼".
		mTxtConsignment_num.setText(consignInfo.getAmount()+"饼");
		mTxtcang.setText(consignInfo.getWarehouse());
		
		// Fixed labels for the grid adapter; they do not depend on consignInfo.
		List<String> teaList = new ArrayList<String>();
		teaList.add("1分");
		teaList.add("3分");
		teaList.add("5分");
		teaList.add("10分");
		teaList.add("15分");
		teaList.add("30分");
		teaList.add("100000小时");
		teaList.add("2小时");
		teaList.add("4小时");
		teaList.add("6小时");
		teaList.add("12000小时");
		
		mAdapter = new ConsignmentDetailsAdapter(teaList,this);
		gvTeadetails.setAdapter(mAdapter);
		
	}

	@Override
	public void onLoad() {

	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnRepeal:
			removeapply();
			break;
		default:
			break;
		}
	}
	
	private void removeapply(){
		RevokeConsignmentRequest req = new RevokeConsignmentRequest();
		// The revoke request carries only the record id from consignInfo.
		req.setId(consignInfo.getId());
		HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/revokeConsignment",req, mContext, new HttpManager.OnGetDataListener() {
			
			@Override
			public void onGetData(String result) {
				showToast("取消成功");
				// ConsignmentHistory.onActivityResult refreshes its list only when both the
				// request code and the result code are 11, which is why this value is 11.
				setResult(11);
				finish();
			}
		});
	}
}
