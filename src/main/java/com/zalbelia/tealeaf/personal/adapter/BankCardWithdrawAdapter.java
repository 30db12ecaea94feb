/*
 * Renders bank cards for the withdrawal screen with the same rules as the card-management list:
 * logo, bank name, server-supplied number color, a masked or formatted number depending on the
 * host activity, a default marker and an icon for type "04". Unlike the management list, it
 * attaches no click handlers, so any selection must be handled through the base adapter's own item
 * listeners.
 */
package com.zalbelia.tealeaf.personal.adapter;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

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

public class BankCardWithdrawAdapter extends BaseQuickAdapter<AddBankCardListResponse.BankCardInfo> {
    /**
     * Used only as the Glide lifecycle owner for logo loads.
     */
    Fragment fragment;

    public BankCardWithdrawAdapter(List<AddBankCardListResponse.BankCardInfo> data, Fragment fragment) {
        super(R.layout.item_withdraw_bankcard, data);
        refreshBankCards();
        this.fragment = fragment;
    }

    @Deprecated
    public void refreshBankCards() {

        String banks = FileUtils.readFileToSD();
        if (!StringUtils.isEmpty(banks)) {

            GetBankListResponse bankListResponse = new Gson().fromJson(banks, GetBankListResponse.class);
        }
    }

    /**
     * Each branch writes its views explicitly so recycled rows do not keep the previous card's
     * color, marker or icon.
     */
    @Override
    protected void convert(BaseViewHolder holder, AddBankCardListResponse.BankCardInfo item) {
        GlideUtils.loadDefaultImg(Glide.with(fragment), item == null ? "" : item.getBankLogo()).into((ImageView) holder.getView(R.id.showBankImage));
        // A missing or non-hex color makes parseColor throw. The value is logged and the number's
        // color is left as it was.
        try {
            int bankcolor = Color.parseColor("#" + item.getBankColor());
            holder.setTextColor(R.id.bankcardnum, bankcolor);
        } catch (Exception e) {
            Logger.e(item.getBankColor());
        }
        holder.setText(R.id.bankname, item.getBankName());

        // Inside FundsManagementActivity the full account goes through
        // StringUtils.changeRatingCard. Elsewhere only the last four characters are shown, for
        // example "6222001234" becomes "尾号 1234", and accounts of four or fewer characters leave
        // the text unchanged.
        if (mContext instanceof FundsManagementActivity) {
            holder.setText(R.id.bankcardnum, StringUtils.changeRatingCard(item.getAccount()));
        } else {
            if (item.getAccount() != null && item.getAccount().length() > 4)
                holder.setText(R.id.bankcardnum, String.format("尾号 %s",
                        item.getAccount().substring(item.getAccount().length() - 4, item.getAccount().length())));
        }
        // Default cards get the "[默认]" label. Other cards get an empty string so the label from a
        // recycled row is cleared.
        if (item.isBankDefault()) {
            holder.setText(R.id.tv_default, "[默认]");
        } else {
            holder.setText(R.id.tv_default, "");
        }
        // Type "04" shows the quick_bank drawable at the right end. Any other value removes it.
        if (item.getType() != null && item.getType().equals("04"))
            ((TextView) holder.getView(R.id.bankcardtype))
                    .setCompoundDrawablesWithIntrinsicBounds(null, null,
                            mContext.getResources().getDrawable(R.drawable.quick_bank), null);
        else
            ((TextView) holder.getView(R.id.bankcardtype))
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
}
