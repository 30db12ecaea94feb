/*
 * Renders a user's bank cards as rows with logo, name, colored card number, a default marker and a
 * type icon, and reports three kinds of tap through OnMenuClickListener. Each callback gets the
 * row's adapter position at tap time. How the card number is shown depends on the hosting context:
 * a FundsManagementActivity gets the full formatted value, while any other context gets only the
 * last four digits. The fragment is kept so Glide image loads follow its lifecycle.
 */
package com.zalbelia.tealeaf.personal.adapter;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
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

public class BankCardAdapter extends BaseQuickAdapter<AddBankCardListResponse.BankCardInfo> {

    /**
     * Passed to Glide.with so logo requests are tied to this fragment's lifecycle.
     */
    Fragment fragment;
    /**
     * Optional. A null value makes all three row taps do nothing.
     */
    private OnMenuClickListener mOnMenuClickListener;

    public BankCardAdapter(List<AddBankCardListResponse.BankCardInfo> data, Fragment fragment) {
        super(R.layout.item_bankcard, data);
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

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        mOnMenuClickListener = listener;
    }

    /**
     * Every view is set in both branches of each condition, because recycled holders would
     * otherwise show the previous card's values.
     */
    @Override
    protected void convert(final BaseViewHolder holder, AddBankCardListResponse.BankCardInfo item) {
        GlideUtils.loadDefaultImg(Glide.with(fragment), item.getBankLogo()).into((ImageView) holder.getView(R.id.showBankImage));
        // The color comes from the server as hex without the leading "#". If it is missing or
        // malformed, parseColor throws, the error is logged, and the number keeps its current
        // color.
        try {
            int bankcolor = Color.parseColor("#" + item.getBankColor());
            holder.setTextColor(R.id.bankcardnum, bankcolor);
        } catch (Exception e) {
            Logger.e(item.getBankColor());
        }
        holder.setText(R.id.bankname, item.getBankName());

        // For example, the account "6222001234" shows as "尾号 1234" outside
        // FundsManagementActivity. If the account is null or has four or fewer characters, the
        // number text is left unchanged.
        if (mContext instanceof FundsManagementActivity) {
            holder.setText(R.id.bankcardnum, StringUtils.changeRatingCard(item.getAccount()));
        } else {
            if (item.getAccount() != null && item.getAccount().length() > 4)
                holder.setText(R.id.bankcardnum, String.format("尾号 %s",
                        item.getAccount().substring(item.getAccount().length() - 4, item.getAccount().length())));
        }
        if (item.isBankDefault()) {
            holder.setText(R.id.tv_default, "[默认]");
        } else {
            holder.setText(R.id.tv_default, "");
        }
        // Only type "04" gets the quick_bank drawable on the right. Any other type or a null type
        // clears the drawables so a recycled row does not keep the icon.
        if (item.getType() != null && item.getType().equals("04"))
            ((TextView) holder.getView(R.id.bankcardtype))
                    .setCompoundDrawablesWithIntrinsicBounds(null, null,
                            mContext.getResources().getDrawable(R.drawable.quick_bank), null);
        else
            ((TextView) holder.getView(R.id.bankcardtype))
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        //设置默认
        holder.getView(R.id.btn_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMenuClickListener != null) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the row is
                    // being removed, so listeners should check the value before indexing.
                    mOnMenuClickListener.onDefault(holder.getAdapterPosition());
                }
            }
        });

        //删除银行卡
        holder.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMenuClickListener != null) {
                    mOnMenuClickListener.onDelete(holder.getAdapterPosition());
                }
            }
        });

        //主体点击
        holder.getView(R.id.smContentView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMenuClickListener != null) {
                    mOnMenuClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * The three callbacks match the content area, the set-default button and the delete button,
     * and each receives the adapter position.
     */
    public interface OnMenuClickListener {
        void onClick(int position);

        void onDefault(int position);

        void onDelete(int position);
    }

}
