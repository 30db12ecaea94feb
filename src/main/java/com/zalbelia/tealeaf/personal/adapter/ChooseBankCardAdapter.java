/*
 * Lists the banks a user can pick when adding a withdrawal card, showing each bank's logo, name
 * and its daily and monthly limits. The bank's describe field doubles as the hex color of the
 * limit text.
 */
package com.zalbelia.tealeaf.personal.adapter;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.GetBankListResponse;
import com.zalbelia.tealeaf.utils.GlideUtils;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class ChooseBankCardAdapter extends BaseQuickAdapter<GetBankListResponse.BankCard> {
    /**
     * Serves as the Glide lifecycle owner for icon loads.
     */
    Fragment fragment;

    public ChooseBankCardAdapter(List<GetBankListResponse.BankCard> data, Fragment fragment) {
        super(R.layout.item_add_bandcard_type_withdraw, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetBankListResponse.BankCard item) {
        // The describe value is treated as a hex color without "#". A parse failure is ignored and
        // the limit text keeps its current color.
        if (item.getBankDescribe() != null) {
            try {
                helper.setTextColor(R.id.tv_bank_limit, Color.parseColor("#" + item.getBankDescribe()));
            } catch (Exception e) {
            }
        }
        // For example, quotas of 5000 and 50000 produce "每日5000元  每月50000元".
        helper.setText(R.id.tv_bank_name, item.getBankName())
                .setText(R.id.tv_bank_limit, String.format("每日%s元  每月%s元", item.getDayQuotaX(), item.getMonthQuotaX()));
        GlideUtils.loadDefaultImg(Glide.with(fragment), item == null ? "" : item.getBankLogo()).into((ImageView) helper.getView(R.id.iv_bank_icon));
    }
}
