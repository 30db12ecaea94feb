/*
 * Shows the details of one completed trade, which arrives as a serialized object in the launching
 * Intent. setBaseContentView supplies the layout, and initView reads the trade and fills each
 * bound text view, writing "--" where a numeric value is zero. initToolBar sets a fixed title. The
 * views come from the @Bind fields, so binding must have run before initView touches them.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.network.response.MakeABargainResponse;
import com.zalbelia.tealeaf.personal.adapter.RecyclerGridAdapter;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;

import java.util.ArrayList;

public class TradingDetailsActivity extends BaseActivity {
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.tv_orderNo)
    TextView mTvOrderNo;//订单号
    @Bind(R.id.tv_productNo)
    TextView mTvProductNo;//产品编号
    @Bind(R.id.tv_productName)
    TextView mTvProductName;//产品名称
    @Bind(R.id.tv_dealTime)
    TextView mTvDealTime;//成交时间
    @Bind(R.id.tv_wtwtsl)
    TextView mTvWtwtsl;//成交数量
    @Bind(R.id.tv_cost_price)
    TextView mTvCostPrice;//委托价
    @Bind(R.id.tv_deal_cost_price)
    TextView mtvDealCostPrice;//成交价
    @Bind(R.id.txthandlingCharge)//手续费
            TextView mTxtHandlingCharge;
    @Bind(R.id.txtTurnover)//成交额
            TextView mTxtTurnover;
    @Bind(R.id.txtrelocate)//涨跌
            TextView mTxtrelocate;
    @Bind(R.id.tv_isBuy)
    TextView mTvIsBuy;//是否买入
    @Bind(R.id.txtcang)//仓库
            TextView mTxtcang;
    @Bind(R.id.rv_base)
    RecyclerView rvBarCode;
    @Override
    protected int setBaseContentView() {
        return R.layout.activity_trading_details;
    }

    @Override
    protected void initView() {
        // If the extra "make_abargain_info" is missing, nothing below runs and every view keeps
        // its layout text. The string getters are called with equals, so they must not return
        // null.
        MakeABargainResponse.MakeABargainInfo makeABargainInfo = (MakeABargainResponse.MakeABargainInfo) getIntent().getSerializableExtra("make_abargain_info");
        if(makeABargainInfo!=null) {
            // Turnover and the rise/fall percentage are filled only when a quantity is present and
            // the buy price is nonzero; otherwise turnover shows "--" and the percentage view is
            // left untouched.
            if (!makeABargainInfo.getNumber().equals("") && makeABargainInfo.getBuyPrice() != 0) {
                StringUtils.toDouble(makeABargainInfo.getNumber());
                double hands = makeABargainInfo.getBuyPrice();
                if (makeABargainInfo.getAmount() == 0) {
                    mTxtTurnover.setText("--");
                } else {
                    // The amount is rounded to two decimals and followed by a fixed suffix, for
                    // example 1234.5 becomes "1234.50" plus the suffix.
                    mTxtTurnover.setText(String.format("%.2f", makeABargainInfo.getAmount()) + "\u5143");
                }
                // The difference is the deal price minus the order price, for example 110 - 100 =
                // 10.
                double chaprice = Double.valueOf(hands) - Double.valueOf(makeABargainInfo.getCostPrice());
                if (makeABargainInfo.getCostPrice() == 0.0) {
                    mTxtrelocate.setText("--");
                } else {
                    // The difference is taken as a percent of the order price, so 10 / 100 * 100
                    // gives "10.00%". The zero check above avoids dividing by zero.
                    mTxtrelocate.setText(String.format("%.2f", Double.valueOf(chaprice) / Double.valueOf(makeABargainInfo.getCostPrice()) * 100) + "%");
                }
            } else {
                mTxtTurnover.setText("--");
            }
            mTxtcang.setText("\u4e91\u5357\u4ed3");

            if (makeABargainInfo.getFactorage() == 0.0) {
                mTxtHandlingCharge.setText("--");
            } else {
                // The fee keeps three decimals, while the deal price below keeps two.
                mTxtHandlingCharge.setText(String.format("%.3f", makeABargainInfo.getFactorage()) + "\u5143");
            }
            if (makeABargainInfo.getBuyPrice() == 0.0) {
                mtvDealCostPrice.setText("--");
            } else {
                mtvDealCostPrice.setText(String.format("%.2f", makeABargainInfo.getBuyPrice()) + "\u5143");
            }
            // Empty text fields are skipped, so those views keep their layout text and are not
            // cleared.
            if (!makeABargainInfo.getCreateDate().equals("")) {
                mTvDealTime.setText(makeABargainInfo.getCreateDate());
            }
            if (!makeABargainInfo.getSerialNo().equals("")) {
                mTvOrderNo.setText(makeABargainInfo.getSerialNo());
            }
            if (!makeABargainInfo.getItemCode().equals("")) {
                mTvProductNo.setText(makeABargainInfo.getItemCode());
            }
            if (!makeABargainInfo.getName().equals("")) {
                mTvProductName.setText(makeABargainInfo.getName());
            }
            if (makeABargainInfo.getCostPrice() == 0.0) {
                mTvCostPrice.setText("--");
            } else {
                mTvCostPrice.setText(String.format("%.3f", makeABargainInfo.getCostPrice()) + "\u5143");
            }
            if (!makeABargainInfo.getNumber().equals("")) {
                // The quantity string is shown unchanged, with the unit string appended directly.
                mTvWtwtsl.setText(String.format("%s", makeABargainInfo.getNumber()) + makeABargainInfo.getUnit());
            }

            // Only "01" (red) and "02" (green) set the label; any other code leaves the view's
            // layout text and color as they are.
            if (!makeABargainInfo.getBuyType().equals("") && makeABargainInfo.getBuyType().equals("01")) {
                mTvIsBuy.setTextColor(mContext.getResources().getColor(R.color.app_base_red));
                mTvIsBuy.setText("\u4e70");
            } else if (!makeABargainInfo.getBuyType().equals("") && makeABargainInfo.getBuyType().equals("02")) {
                mTvIsBuy.setTextColor(mContext.getResources().getColor(R.color.green));
                mTvIsBuy.setText("\u5356");
            }
            // 条码列表以空数据初始化
            RecyclerGridAdapter adapter = new RecyclerGridAdapter(new ArrayList<>());
            // The grid starts with an empty list, so no barcode rows show.
            rvBarCode.setAdapter(adapter);
        }
    }

    @Override
    protected void initToolBar() {
        // The toolbar is given a fixed title built from the escaped string.
        ToolbarUtils.setTwoToolBar(mActivity, "\u6210\u4ea4\u8be6\u60c5", mToolbar);
    }
}
