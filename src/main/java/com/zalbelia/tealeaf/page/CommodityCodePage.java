/*
 * Shows a product's barcodes in a grid, fetched in a single request when initData runs.
 */
package com.zalbelia.tealeaf.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.GridView;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.DetailsAdapter;
import com.zalbelia.tealeaf.bean.BarCode;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.network.request.GetCommodityCodeRequest;
import com.zalbelia.tealeaf.network.response.GetCommodityCodeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @descripton 商品条码
 *
 */
public class CommodityCodePage extends CommonPage {
	private GridView mGridView;
	private DetailsAdapter mAdapter;
	private List<BarCode> usableList;
	/**
	 * Sent as expand and expand1 in the request; this class gives them no other meaning.
	 */
	private String id ;
	private boolean type ;
	public CommodityCodePage(Context context,String id,boolean type) {
		super(context);
		this.id = id;
		this.type = type;
	}

	@Override
	public void initView() {
		root=LayoutInflater.from(mContext).inflate(R.layout.fragment_usabletea, null);
		mGridView = (GridView) root.findViewById(R.id.gvusable);
		usableList = new ArrayList<BarCode>();
	}

	@Override
	public void initData() {
		getCommodityCode();
	}
	private void getCommodityCode() {
		GetCommodityCodeRequest req = new GetCommodityCodeRequest();
		req.setExpand(id);
		req.setExpand1(type);
		req.setPage("0");
		// 2147483647 is Integer.MAX_VALUE, so page 0 with this row count asks for every barcode at
		// once and no paging is done.
		req.setRows("2147483647");
		HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/getProductBarcode",
				req, mContext, new HttpManager.OnGetDataListener() {
					@Override
					public void onGetData(String result) {
						GetCommodityCodeResponse res = new Gson().fromJson(result, GetCommodityCodeResponse.class);
						// The first response's list becomes usableList and backs the adapter.
						// Later responses replace its contents in place, so the adapter, which
						// holds that list, sees the update.
						if (mAdapter == null) {
							usableList = res.getData();
							mAdapter = new DetailsAdapter(usableList, mContext);
							mGridView.setAdapter(mAdapter);
						} else {
							usableList.clear();
							usableList.addAll(res.getData());
							mAdapter.notifyDataSetChanged();
						}
					}
				});
	}

}
