/*
 * Lists bank cards with a logo, bank name and masked account number. While binding the default
 * card, it also writes that card's name and masked number into MyPreference.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.bean.BankCardInfo;
import com.zalbelia.tealeaf.utils.MyPreference;

import java.util.List;

/**
 * @description 银行卡列表
 */
public class BankcardAdapter extends CommonAdapter<BankCardInfo> {

    /**
     * Indexed in step with the bank_list string array: the i-th bank name uses the i-th drawable,
     * so both must keep the same order and length.
     */
    int[] drawbleIds = {R.drawable.gongshang,R.drawable.zhaoshang, R.drawable.zhongguo, R.drawable.pingan,R.drawable.jianshe,R.drawable.longye};

    public BankcardAdapter(Context context, List<BankCardInfo> data) {
        super(context, data, R.layout.view_item_bankcard);
    }

    @Override
    public void conver(ViewHolder holder, BankCardInfo item, int position) {
        String[] bankArray = mContext.getResources().getStringArray(R.array.bank_list);
        // The default logo is set first and stays when the trimmed bank name matches no bank_list
        // entry.
        holder.setImageResource(R.id.showBankImage, R.drawable.default_img);


        for(int i=0; i<bankArray.length; i++) {
            if(bankArray[i].equals(item.getBankName().trim())) {
                holder.setImageResource(R.id.showBankImage, drawbleIds[i]);
            }
        }

        holder.setText(R.id.bankname, item.getBankName());
        StringBuilder sb = new StringBuilder(item.getAccount());
        if (sb.length() > 4) {
            // Everything but the last four digits becomes a fixed mask, so "6222021234567890"
            // shows as "****  ****  ****  7890". Accounts of four digits or fewer show unchanged.
            sb = sb.replace(0, sb.length() - 4, "****  ****  ****  ");
        }
        holder.setText(R.id.bankcardnum, sb.toString());
        if (item.isBankDefault()) {
        	MyPreference.getIntance().saveString("bank_type", item.getBankName());
            MyPreference.getIntance().saveString("bank_id", sb.toString());
            holder.setText(R.id.tv_default, "[默认]");
        } else {
            holder.setText(R.id.tv_default, "");
        }
    }
}
