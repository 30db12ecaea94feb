/*
 * Binds each unsettled order to a list row and lets the user revoke it. Tapping the row's delete
 * view opens a two-button confirmation and then a password dialog. Once the password is accepted,
 * revoke sends the cancel request for that order's id. Success shows a toast whose dismissal asks
 * the hosting MarketDetailsActivity to refresh; failures show a snackbar anchored to the row.
 */
package com.zalbelia.tealeaf.market.adapter;

import android.view.View;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.market.MarketDetailsActivity;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.AnnulEntrustRequest;
import com.zalbelia.tealeaf.network.response.UnsettledResponse.UnsettledInfo;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zalbelia.tealeaf.widget.InputMethodDialog;
import com.zalbelia.tealeaf.widget.ToastDialog;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

import rx.functions.Action1;

public class RevokeAdapter extends BaseQuickAdapter<UnsettledInfo> {

    /**
     * Shared by all rows and reassigned on every delete tap, so the confirm button dismisses the
     * most recently opened confirmation.
     */
    HelpCenterDialog dialog;
    public RevokeAdapter(List<UnsettledInfo> data) {
        super(R.layout.item_revoke_list,data);
    }

    /**
     * The id goes into the request as the agency id; convertView serves only as the snackbar
     * anchor on failure.
     */
    private void revoke(String id, final View convertView) {
        AnnulEntrustRequest req=new AnnulEntrustRequest();
        req.setAgencyId(id);
        HttpUtils.getInstance().revoke(req).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                // The refresh waits until the toast is dismissed, and the cast requires the
                // adapter to be hosted in a MarketDetailsActivity.
                new ToastDialog(mContext, "撤销成功", new ToastDialog.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ((MarketDetailsActivity)mContext).refreshRevoke();
                    }
                }).show();
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                // Exceptions and error results are shown the same way, and only when the context
                // is a BaseActivity; otherwise nothing is displayed.
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).showSnackBar(convertView, ex.getDisplayMessage());
                }
            }

            @Override
            protected void onResultError(ApiException ex) {
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).showSnackBar(convertView, ex.getDisplayMessage());
                }
            }
        });
    }

    @Override
    protected void convert(final BaseViewHolder holder, final UnsettledInfo item) {
        // Product number and name are joined with no separator, and the price goes through
        // formatMoney with a yuan prefix.
        holder.setText(R.id.tv_orderNo, item.getOrderNo())
                .setText(R.id.tv_productNo, item.getProductNo()+item.getProductName())
                .setText(R.id.tv_price, StringUtils.formatMoney(item.getPrice(), "¥"))
                .setText(R.id.tv_state,item.getState());
        // A null or empty quantity explicitly clears the field so a recycled row keeps no stale
        // text; otherwise quantity 10 with unit kg shows as 10kg.
        if(item.getWtwtsl()==null || item.getWtwtsl().equals("")) {
            holder.setText(R.id.tv_wtwtsl, "");
        }else{
            holder.setText(R.id.tv_wtwtsl, String.format("%s", item.getWtwtsl())+item.getUnit());
        }
        TextView tvIsBuy=(TextView)holder.getView(R.id.tv_isBuy);
        // Buy orders are coloured red and anything else green.
        if(item.getIsBuy().equals("买")) {
            tvIsBuy.setTextColor(mContext.getResources().getColor(R.color.app_base_red));
        }else{
            tvIsBuy.setTextColor(mContext.getResources().getColor(R.color.green));
        }
        tvIsBuy.setText(item.getIsBuy());
        // A new listener is set on every bind, so the captured item and holder match the order
        // currently shown in this row.
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog = new HelpCenterDialog(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The password dialog opens only after the confirmation closes, and revoke
                        // runs only from its correct-password callback.
                        InputMethodDialog dialogHelper=new InputMethodDialog(mContext);
                        dialogHelper.setOnPwdCorrectListener(new InputMethodDialog.OnPwdCorrectListener() {
                            @Override
                            public void onPwdCorrect(String encryptPwd) {
                                revoke(item.getId(), holder.getConvertView());
                            }
                        });
                        dialogHelper.show();
                    }
                }, "确定撤销此单", HelpCenterDialog.Style.TWO_BUTTON, "确定");
                dialog.show();
            }
        });
    }




}
