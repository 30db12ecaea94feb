/*
 * Shows one completed trade passed in as the "make_abargain_info" extra. It works out the turnover
 * and the percentage over cost from the trade's quantity, price, fee and cost, and fills each text
 * view only when its source value is non-empty or non-zero. Views whose value is missing keep
 * their layout defaults, and the stake list is bound to a grid. With no extra, nothing beyond the
 * title is filled.
 */
package com.zalbelia.tealeaf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.TradingDetailsAdapter;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.network.response.MakeABargainResponse;

import java.util.ArrayList;
import java.util.List;

public class TradingDetailsBuy extends BaseTextActivity {

    private TextView tvOrderNo;
    private TextView tvProductNo;
    private TextView tvProductName;
    private TextView tvCostPrice;
    private TextView tvWtwtsl;
    private TextView tvIsBuy;
    GridView gvTeadetails;
    private TextView txtclinchDealTime;
    private TextView txtclinchDealcostPrice;
    private TextView txthandlingCharge;
    private TextView txtTurnover;
    private TextView txtrelocate;
    private TextView txtcang;

    private TradingDetailsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailstradinghistory);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText("成交详情");
        txtclinchDealTime = (TextView) view.findViewById(R.id.txtclinchDealTime);
        tvOrderNo = (TextView) view.findViewById(R.id.tv_orderNo);
        tvProductNo = (TextView) view.findViewById(R.id.tv_productNo);
        tvProductName = (TextView) view.findViewById(R.id.tv_productName);
        tvCostPrice = (TextView) view.findViewById(R.id.tv_cost_price);
        tvWtwtsl = (TextView) view.findViewById(R.id.tv_wtwtsl);
        tvIsBuy = (TextView) view.findViewById(R.id.tv_isBuy);
        txtclinchDealcostPrice = (TextView) view.findViewById(R.id.txtclinchDealcostPrice);
        txthandlingCharge = (TextView) view.findViewById(R.id.txthandlingCharge);
        txtTurnover = (TextView) view.findViewById(R.id.txtTurnover);
        txtrelocate = (TextView) view.findViewById(R.id.txtrelocate);
        txtcang = (TextView) view.findViewById(R.id.txtcang);
        setRightGone();

        gvTeadetails = (GridView) view.findViewById(R.id.gvdelivery);
        loadData();
    }

    /**
     * All work is synchronous and comes from the intent; no network call is made.
     */
    private void loadData() {
        MakeABargainResponse.MakeABargainInfo mAabargain = (MakeABargainResponse.MakeABargainInfo) getIntent().getSerializableExtra("make_abargain_info");

        if (mAabargain != null) {

            //成交金额=价格*品数+手续费
            if (!mAabargain.getWtwtsl().equals("") && !mAabargain.getPrice().equals("")) {
                // Quantity and price are strings, so Double.valueOf throws NumberFormatException
                // when they are not numeric; only empty strings are screened out.
                double currnum = Double.valueOf(mAabargain.getWtwtsl());
                double currprice = Double.valueOf(mAabargain.getPrice());
                // For example, quantity "5", price "12" and fee 3 give 5 × 12 + 3 = 63.0, shown
                // with String.valueOf as "63.0".
                double currnumprice = currnum * currprice + mAabargain.getFactorage();
                txtTurnover.setText(String.valueOf(currnumprice));
                double chaprice = currprice - mAabargain.getCostPrice();
                //加仓幅度=（价格-成本）/成本
                if (mAabargain.getCostPrice() == 0) {
                    txtrelocate.setText("--");

                } else {
                    // Example: price 12 and cost 10 give 20.0, shown as "20.0%".
                    txtrelocate.setText(chaprice * 100 / mAabargain.getCostPrice() + "%");
                }
            } else {
                // With quantity or price empty, only the turnover shows "--", and the percentage
                // view keeps its default.
                txtTurnover.setText("--");
            }

            // The warehouse label is fixed text and does not depend on the trade data.
            txtcang.setText("云南仓");
            if (mAabargain.getFactorage() != 0) {
                txthandlingCharge.setText(mAabargain.getFactorage() + "");
            }
            if (!mAabargain.getPrice().equals("")) {
                txtclinchDealcostPrice.setText(mAabargain.getPrice() + "");
            }
            if (!mAabargain.getTime().equals("")) {
                txtclinchDealTime.setText(mAabargain.getTime());
            }
            if (!mAabargain.getOrderNo().equals("")) {
                tvOrderNo.setText(mAabargain.getOrderNo());
            }
            if (!mAabargain.getProductNo().equals("")) {
                tvProductNo.setText(mAabargain.getProductNo());
            }
            if (!mAabargain.getProductName().equals("")) {
                tvProductName.setText(mAabargain.getProductName());
            }
            if (mAabargain.getCostPrice() != 0) {
                tvCostPrice.setText(String.format("%s元", mAabargain.getCostPrice()));
            }
            if (!mAabargain.getWtwtsl().equals("")) {
                tvWtwtsl.setText(String.format("%s饼", mAabargain.getWtwtsl()));
            }
            // The colour is chosen before the text is set, so an empty side value still gets the
            // green colour.
            if (mAabargain.getIsBuy().equals("买")) {
                tvIsBuy.setTextColor(mContext.getResources().getColor(R.color.app_base_red));
            } else {
                tvIsBuy.setTextColor(mContext.getResources().getColor(R.color.green));
            }

            if (!mAabargain.getIsBuy().equals("")) {
                tvIsBuy.setText(mAabargain.getIsBuy());
            }
            // The stake entries are copied into a new list before being handed to
            // TradingDetailsAdapter for the grid.
            List<String> maList = new ArrayList<>();
            if (!mAabargain.getStake().equals("[]")) {
                maList.addAll(mAabargain.getStake());
                mAdapter = new TradingDetailsAdapter(this, maList);
                gvTeadetails.setAdapter(mAdapter);
            }

        }


    }

    @Override
    public void onLoad() {

    }
}
