/*
 * Binds saved bank cards into a quick-pay choice list. Each row shows the bank logo and name, plus
 * a card line coloured from the card's hex colour code. Inside FundsManagementActivity the card
 * line shows the account formatted by StringUtils.changeRatingCard; elsewhere it shows the card
 * type and last four digits. The constructor also reads a bank list cached on SD storage and
 * parses it with Gson.
 */
package com.zalbelia.tealeaf.personal.adapter;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.AddBankCardListResponse;
import com.zalbelia.tealeaf.network.response.GetBankListResponse;
import com.zalbelia.tealeaf.personal.activity.FundsManagementActivity;
import com.zalbelia.tealeaf.utils.GlideUtils;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.orhanobut.logger.Logger;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;
import com.zero.zeroframe.utils.FileUtils;

import java.util.List;

public class RechargeQuickPayChooseAdapter extends BaseQuickAdapter<AddBankCardListResponse.BankCardInfo> {
    /**
     * Fragment whose lifecycle scopes the Glide logo loads.
     */
    Fragment fragment;
    public RechargeQuickPayChooseAdapter(List<AddBankCardListResponse.BankCardInfo> data, Fragment fragment) {
        super(R.layout.item_recharge_quick_pay_choose, data);

        // Runs before fragment is assigned; refreshBankCards does not use it.
        refreshBankCards();
        this.fragment = fragment;
    }

    /**
     * 读取本地缓存的银行列表
     */
    @Deprecated
    public void refreshBankCards(){
        //获取银行列表
        String json = FileUtils.readFileToSD();
        // An empty cache read skips the Gson parse.
        if(!StringUtils.isEmpty(json)) {
            GetBankListResponse getBankListResponse = new Gson().fromJson(json, GetBankListResponse.class);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, AddBankCardListResponse.BankCardInfo item) {
        holder.getView(R.id.show).setVisibility(View.VISIBLE);
        GlideUtils.loadDefaultBackGround(Glide.with(fragment), item.getBankLogo())
                .into((ImageView) holder.getView(R.id.showBankImage));
        try{
            // The colour string is "#" plus bankColor, so "1E90FF" becomes "#1E90FF". A malformed
            // value makes parseColor throw IllegalArgumentException, which is logged, and the text
            // keeps its previous colour.
            holder.setTextColor(R.id.bankcardnum, Color.parseColor("#" + item.getBankColor()));
        }catch (IllegalArgumentException e){
            Logger.e(item.getBankColor());
        }
        holder.setText(R.id.bankname, item.getBankName());
        if(mContext instanceof FundsManagementActivity){
            holder.setText(R.id.bankcardnum, StringUtils.changeRatingCard(item.getAccount()));
        }else{
            if (item.getAccount() != null && item.getAccount().length() > 4){
                // Card type "1" shows as a savings card and any other value as a credit card. For
                // example, account "6222020200001234" with type "1" gives "储蓄卡 | 尾号 1234"; an
                // account of four characters or fewer is not written here.
                holder.setText(R.id.bankcardnum, (item.getCardType().equals("1")?"储蓄卡":"信用卡") + " | " + String.format("尾号 %s", item.getAccount().substring(item.getAccount().length()-4, item.getAccount().length())));
            }
        }


    }
}
