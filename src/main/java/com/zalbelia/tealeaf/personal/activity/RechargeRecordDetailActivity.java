/*
 * Shows one recharge record passed in by the starting Intent under the key "record_info".
 * setBaseContentView names the layout, and initToolBar sets the title 充值记录. initView fills the
 * text views from the record, then branches on the status code to show either the success header
 * or the failure header with a reason row. setBankCard adds bank and card details only for records
 * whose payment object name is 快捷支付.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.network.response.QuickRechargeRecordResponse;
import com.zalbelia.tealeaf.utils.ToolbarUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 充值记录详情
 */
public class RechargeRecordDetailActivity extends BaseActivity {

    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    @Bind(R.id.merchant_name)
    TextView mMerchantName;
    @Bind(R.id.money)
    TextView mMoney;
    @Bind(R.id.is_success)
    TextView mIsSuccess;
    @Bind(R.id.order_number)
    TextView mOrderNumber;
    @Bind(R.id.time)
    TextView mTime;
    @Bind(R.id.type)
    TextView mType;
    @Bind(R.id.pay_way)
    TextView mPayWay;
    @Bind(R.id.bank_name)
    TextView mBankName;
    @Bind(R.id.llhead)
    LinearLayout mLlhead;
    @Bind(R.id.ll_message)
    LinearLayout ll_message;
    @Bind(R.id.message)
    TextView tvMessage;
    @Bind(R.id.view)
    View view;

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_recharge_record_detail;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // The record must be present. info is used straight away with no null check, so any
            // caller has to put a QuickRechargeRecord under "record_info".
            QuickRechargeRecordResponse.QuickRechargeRecord info = (QuickRechargeRecordResponse.QuickRechargeRecord) intent.getSerializableExtra("record_info");
            mMerchantName.setText("商户名称：样例店铺");
            // The amount string is parsed as a double and shown with two decimals, e.g. "12.5"
            // becomes "12.50元". An amount that is not numeric throws NumberFormatException.
            mMoney.setText(String.format(Locale.CHINA, "%.2f元", Double.valueOf(info.getAmount())));
            mOrderNumber.setText(info.getOrderId());
            try {
                // Both formats use the same pattern, so a well-formed createDate is shown
                // unchanged. If parsing throws, the exception is ignored and mTime keeps the text
                // it had from the layout.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
                Date date = dateFormat.parse(info.getCreateDate());
                SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
                mTime.setText(targetFormat.format(date));
            } catch (ParseException e) {
            }
            mType.setText("账户充值");
            mPayWay.setText(info.getObjectName());
            setBankCard(info);
            // "01" is the only status treated as success. That branch hides both the message row
            // and the extra view below it.
            if (info.getStatus().equals("01")){
                mLlhead.setBackgroundResource(R.color.recharge_bg);
                mIsSuccess.setText("充值成功！");
                ll_message.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }else {
                // Any status other than 00, 02 or 03 leaves the reason empty, but the failure
                // header and the message row are still shown.
                String status = "";
                switch (info.getStatus()) {
                    case "00":
                        status = "创建订单";
                        break;
                    case "02":
                        status = "订单失效";
                        break;
                    case "03":
                        status = "已退款";
                        break;
                }
                mLlhead.setBackgroundResource(R.color.recharge_bg_fail);
                mIsSuccess.setText("充值失败！");
                ll_message.setVisibility(View.VISIBLE);
                tvMessage.setText(status);
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only records paid by 快捷支付 get bank text. For all others, mBankName keeps its layout text.
     */
    private void setBankCard(QuickRechargeRecordResponse.QuickRechargeRecord info) {
        if (info.getObjectName().equals("快捷支付")) {
            String bankCard = info.getBankCard();
            if (bankCard == null) {
                bankCard = "";
            }
            // Keeps only the last four characters, e.g. "123456789" becomes "6789". A shorter
            // number is shown whole, and a null number is shown as empty.
            if(bankCard.length() >= 4){
                bankCard = bankCard.substring(bankCard.length() - 4, bankCard.length());
            }
            // The bank name becomes "--" when it is null. Card type "01" is shown as 储蓄卡 and any
            // other value as 信用卡, e.g. "X(储蓄卡)尾号6789".
            mBankName.setText(String.format(Locale.CHINA,"%s(%s)尾号%s", info.getBankName() == null? "--" : info.getBankName(), info.getCardType().equals("01") ? "储蓄卡" : "信用卡", bankCard));
        }
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setTwoToolBar(this,"充值记录",mToolBar);
    }
}
