/*
 * Fills a grid of trading figures for one product from the `GetProductDetailInfo` passed as
 * "get_product_detail_info". Most values are shown as received. Three are derived from the closing
 * and constant prices: the percentage change, the up and down limit prices, and a market value of
 * total times current price.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.network.response.GetProductDetailResponse;
import com.zalbelia.tealeaf.utils.StringUtils;

import java.math.BigDecimal;

/**
 * 交易细节界面
 */
public class DetailsDataActivity extends BaseTextActivity{

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_data);
		
	}
	@Override
	protected void initView(View view) {
		super.initView(view);
		Intent i=getIntent();
		GetProductDetailResponse.GetProductDetailInfo productDetaisInfo=(GetProductDetailResponse.GetProductDetailInfo)i.getSerializableExtra("get_product_detail_info");
		// This number-plus-name title is replaced below by the name alone once the info is
		// checked.
		setMiddleText(productDetaisInfo.getProductNo()+" "+productDetaisInfo.getProductName());
		mTxtcurrent_price=(TextView)view.findViewById(R.id.txtcurrent_price);//实时
		mTxtbaifen=(TextView)view.findViewById(R.id.txtbaifen);//百分比
		mTxtcurr_sum=(TextView)view.findViewById(R.id.txtcurr_sum);//仓位
		mTxtUser=(TextView)view.findViewById(R.id.txtUser);//可用
		mTxtfozze=(TextView)view.findViewById(R.id.txtfozze);//冻结
		mTxttop=(TextView)view.findViewById(R.id.txttop);//最高
		mTxtlow=(TextView)view.findViewById(R.id.txtlow);//最低
		mTxtall_trade=(TextView)view.findViewById(R.id.txtall_trade);//总成交(手)
		mTxtall_money=(TextView)view.findViewById(R.id.txtall_money);//总金额(万)
		mTxtwait_trade=(TextView)view.findViewById(R.id.txtwait_trade);//未交易
		mTxtliangbi=(TextView)view.findViewById(R.id.txtliangbi);//量比
		mTxtchange_handle=(TextView)view.findViewById(R.id.txtchange_handle);//换手率
		mTxttopstop=(TextView)view.findViewById(R.id.txttopstop);//涨停价
		mTxtfall_staying=(TextView)view.findViewById(R.id.txtfall_staying);//跌停价
		mTxtall=(TextView)view.findViewById(R.id.txtall);//总市值
		mTxtcirculate=(TextView)view.findViewById(R.id.txtcirculate);//流通市值
		mTxtmarket_value=(TextView)view.findViewById(R.id.txtmarket_value);//商品价值
		
		if(productDetaisInfo!=null){
			setMiddleText(productDetaisInfo.getProductName());
			
			mTxtcurrent_price.setText(productDetaisInfo.getColsingProce());
			// The closing price is parsed to a double here and reused for both the change
			// percentage and the market value.
			double currentPrice=StringUtils.toDouble(productDetaisInfo.getColsingProce());
			double constantPrice=StringUtils.toDouble(productDetaisInfo.getConstantPrice());
			// The result is (current − constant) / constant × 100 with two decimals. For example,
			// 11 against 10 gives "10.00%". With a constant price of 0, the double division yields
			// "Infinity" or "NaN".
			mTxtbaifen.setText(String.format("%.2f%%", (currentPrice-constantPrice)/constantPrice*100));
			mTxtcurr_sum.setText(productDetaisInfo.getPosition());
			mTxtUser.setText(productDetaisInfo.getUsable());
			mTxtfozze.setText(productDetaisInfo.getFrozen());
			mTxttop.setText(productDetaisInfo.getHighPrice());
			mTxtlow.setText(productDetaisInfo.getLowPrice());
			mTxtall_trade.setText(productDetaisInfo.getVolume());
			mTxtall_money.setText(productDetaisInfo.getTurnover());
			mTxtwait_trade.setText(productDetaisInfo.getWtwtsl());
			mTxtliangbi.setText(productDetaisInfo.getVolumeRatio());
			// A null or empty rate shows "0%". Otherwise the server's text gets a percent sign
			// appended.
			if(!TextUtils.isEmpty(productDetaisInfo.getTurnoverRate())){
				mTxtchange_handle.setText(productDetaisInfo.getTurnoverRate()+"%");
			}else{
				mTxtchange_handle.setText("0%");
			}
			double range = 1.12;
			// The up limit is the constant price × 1.12 and the down limit is × 0.88. For example,
			// 10 gives "11.20" and "8.80".
			mTxttopstop.setText(String.format("%.2f", constantPrice * range));
			range = 0.88;
			mTxtfall_staying.setText(String.format("%.2f", constantPrice * range));
			mTxtall.setText(productDetaisInfo.getTotal());
			mTxtcirculate.setText(productDetaisInfo.getGoodsCirculate());
			// Multiplies total by the current price as `BigDecimal` values, printed without
			// rounding. For example, total "100" and price 11.5 give 100.0 × 11.5 = "1150.00".
			mTxtmarket_value.setText((BigDecimal.valueOf(StringUtils.toDouble(productDetaisInfo.getTotal())).multiply(BigDecimal.valueOf(currentPrice))) + ""); 
		}
	}
	private TextView mTxtcurrent_price;
	private TextView mTxtbaifen;
	private TextView mTxtcurr_sum;
	private TextView mTxtUser;
	private TextView mTxtfozze;
	private TextView mTxttop;
	private TextView mTxtlow;
	private TextView mTxtall_trade;
	private TextView mTxtall_money;
	private TextView mTxtwait_trade;
	private TextView mTxtliangbi;
	private TextView mTxtchange_handle;
	private TextView mTxttopstop;
	private TextView mTxtfall_staying;
	private TextView mTxtall;
	private TextView mTxtcirculate;
	private TextView mTxtmarket_value;
	@Override
	public void onLoad() {

	}

	
}
