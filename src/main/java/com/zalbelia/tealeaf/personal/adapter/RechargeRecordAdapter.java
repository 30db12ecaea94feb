/*
 * Binds quick-recharge records. Each creation timestamp is split into a year-month field and a
 * time-of-day field, and the amount is shown to two decimals. A status code picks both a label and
 * a success or fail icon.
 */
package com.zalbelia.tealeaf.personal.adapter;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.QuickRechargeRecordResponse;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RechargeRecordAdapter extends BaseQuickAdapter<QuickRechargeRecordResponse.QuickRechargeRecord> {

    public RechargeRecordAdapter(List<QuickRechargeRecordResponse.QuickRechargeRecord> data) {
        super(R.layout.item_recharge_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuickRechargeRecordResponse.QuickRechargeRecord item) {
        String timeStamp = item.getCreateDate();
        SimpleDateFormat f = null;
        try {
            // The timestamp must match "yyyy-MM-dd HH:mm:ss". On a ParseException both date fields
            // are left as they were, and binding continues with the amount and status.
            f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date date = f.parse(timeStamp);
            holder.setText(R.id.date, new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date));
            holder.setText(R.id.time, new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(date));
        } catch (ParseException e) {
        }

        // The amount string is parsed with Double.valueOf, so "12.5" shows as "12.50"; a
        // non-numeric or null amount throws.
        holder.setText(R.id.momey, String.format(Locale.CHINA, "%.2f", Double.valueOf(item.getAmount())));
        String statusStr = "";
        // "00" shows as order created and "01" as paid. Every other code, including unknown ones,
        // shows as expired; getStatus must not be null.
        if (item.getStatus().equals("00")){
            statusStr = "创建订单";
        }else if (item.getStatus().equals("01")){
            statusStr = "支付成功";
        }else {
            statusStr = "订单失效";
        }
        holder.setText(R.id.is_success, statusStr);
        // Only status "01" gets the success icon; every other code shows the fail icon.
        if (item.getStatus().equals("01")){
            holder.setImageResource(R.id.image, R.drawable.success);
        }else {
            holder.setImageResource(R.id.image, R.drawable.fail);
        }
    }
}
