/*
 * Binds each panic-buying sale entry to an item_panic_buying row and makes its buy button the
 * start of two purchase flows. convert fills the name, price, amount and period text, picks the
 * button label and background from the expired flag and status code, and wires the button and
 * cover clicks. A live status "01" item goes straight to the advance-apply screen. Other live
 * items first pass through getNotUsedData, which fetches the user's subscription tickets and then
 * either opens the submit screen or shows a dialog. The dialog field is shared between
 * getNotUsedData and the public listener.
 */
package com.zalbelia.tealeaf.home.adapter;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.home.activity.AnnouncementDetailActivity;
import com.zalbelia.tealeaf.home.activity.PreSellActivity;
import com.zalbelia.tealeaf.home.activity.PurchaseAdvanceApplyActivity;
import com.zalbelia.tealeaf.home.activity.SubmitPurchaseActivity;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.GetSubscribeTicketNoUseResponse;
import com.zalbelia.tealeaf.network.response.SaleResponse;
import com.zalbelia.tealeaf.personal.activity.InviteFriendsActivity;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.GlideUtils;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;
import com.zero.zeroframe.utils.IntentUtils;

import java.util.List;

import rx.functions.Action1;

/**
 * 抢购列表
 */

public class PanicBuyingAdapter extends BaseQuickAdapter<SaleResponse.SaleList> {
    /**
     * Holds the most recently created qualification dialog so its confirm handler and the public
     * listener can dismiss or cancel it; it stays null until getNotUsedData reports no
     * qualification.
     */
    HelpCenterDialog dialog;

    /**
     * The raw List goes to the base adapter, which hands its elements to convert as
     * SaleResponse.SaleList.
     */
    public PanicBuyingAdapter(List data) {
        super(R.layout.item_panic_buying, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final SaleResponse.SaleList item) {
        holder.setText(R.id.tv_tea_name, item.getProductNo() + " " + item.getName());
        final ImageView mIvPhoto = holder.getView(R.id.img_show);
        Resources resources = mContext.getResources();
        // The price keeps two decimals before the unit, so a sku price of 12.5 with unit "kg"
        // shows "¥12.50/kg".
        holder.setText(R.id.tv_price, String.format("¥%.2f", item.getSkuPrice()) + "/" + item.getUnit());
        // A total of zero is shown as "--" rather than 0 in front of the unit.
        if (item.getTotal() == 0) {
            holder.setText(R.id.account, "预售量" + "--" + item.getUnit());
        } else {
            holder.setText(R.id.account, "预售量" + item.getTotal() + item.getUnit());
        }
        //判断是否结束
        if (item.isExpired()) {
            // Expired items always get the ended label and the mybuyover background, whatever
            // their status; only the period label still depends on the status.
            holder.setText(R.id.tv_buy, "已结束");
            Drawable btnDrawable = resources.getDrawable(R.drawable.mybuyover);
            TextView tv = holder.getView(R.id.tv_buy);
            tv.setBackgroundDrawable(btnDrawable);
            // Each period string drops its last four characters, so a 23-character time shows its
            // first 19; both times must be at least four characters long or substring throws.
            if (item.getStatus().equals("01")) {
                holder.setText(R.id.time, "截止日期" + "  " + item.getStartTime().substring(0, item.getStartTime().length() - 4) + " 至 " +
                        item.getEndTime().substring(0, item.getEndTime().length() - 4));
            } else {
                holder.setText(R.id.time, "申购期" + "  " + item.getStartTime().substring(0, item.getStartTime().length() - 4) + " 至 " +
                        item.getEndTime().substring(0, item.getEndTime().length() - 4));
            }
        } else {
            // On a live item only status "01" and "02" set the period and button, and any other
            // status leaves those views showing what they held before.
            if (item.getStatus().equals("01")) {
                holder.setText(R.id.time, "截止日期" + "  " + item.getStartTime().substring(0, item.getStartTime().length() - 4) + " 至 " +
                        item.getEndTime().substring(0, item.getEndTime().length() - 4));
                holder.setText(R.id.tv_buy, "我要抢购");
                Drawable btnDrawable = resources.getDrawable(R.drawable.selector_btn_panic_buy);
                TextView tv = holder.getView(R.id.tv_buy);
                tv.setBackgroundDrawable(btnDrawable);
            } else if (item.getStatus().equals("02")) {
                holder.setText(R.id.time, "申购期" + "  " + item.getStartTime().substring(0, item.getStartTime().length() - 4) + " 至 " +
                        item.getEndTime().substring(0, item.getEndTime().length() - 4));
                holder.setText(R.id.tv_buy, "我要申购");
                Drawable btnDrawable = resources.getDrawable(R.drawable.selector_btn_panic_buy);
                TextView tv = holder.getView(R.id.tv_buy);
                tv.setBackgroundDrawable(btnDrawable);
            }
        }

        //加载图片
        GlideUtils.loadUserPhoto(Glide.with((FragmentActivity) mContext), item.getCover()).into(mIvPhoto);
        // The click needs a login check from the hosting BaseActivity, so mContext must be a
        // BaseActivity here, just as it must be a FragmentActivity for the Glide call above.
        holder.getView(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((BaseActivity) mContext).judgeLogin()) {
                    // Expired items ignore the click even though the button is still shown.
                    if (item.isExpired()) {
                        return;
                    }
                    if (item.getStatus().equals("01")) {
                        Intent i = new Intent();
                        i.setClass(mContext, PurchaseAdvanceApplyActivity.class);
                        // The "sale_item" key is the same one the submit path in getNotUsedData
                        // uses.
                        i.putExtra("sale_item", item);
                        mContext.startActivity(i);
                    } else {
                        //申购数据请求
                        getNotUsedData(item);
                    }

                }
            }
        });
        mIvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cover opens the announcement page with type "SaleAdapter" and sends the item
                // id under "web_url".
                Intent i = new Intent(mContext, AnnouncementDetailActivity.class);
                i.putExtra("web_type", "SaleAdapter");
                i.putExtra("web_url", item.getId());
                mContext.startActivity(i);
            }
        });
    }

    /**
     * Requests the first page of 20 subscription tickets for the stored user id, and the activate
     * flag in the response decides which screen comes next.
     */
    public void getNotUsedData(final SaleResponse.SaleList item) {
        HttpUtils.getInstance().getSubscribe(DaoHelper.getInstance().getUserId(), 1, 20)
                .subscribe(new Action1<GetSubscribeTicketNoUseResponse>() {
                    @Override
                    public void call(GetSubscribeTicketNoUseResponse purchaseQualificationListResponse) {
                        //没有申购资格
                        if (String.valueOf(purchaseQualificationListResponse.getData().getActivateX()).equals("0")) {
                            // A flag whose string form is "0" means no qualification; the dialog's
                            // confirm button dismisses it and opens the invite screen tagged
                            // "to_purchase_invite", which needs mContext to be a PreSellActivity.
                            dialog = new HelpCenterDialog(mContext, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    IntentUtils.toActivity(((PreSellActivity) mContext), InviteFriendsActivity.class, "tag_invite", "to_purchase_invite");
                                }
                            }, "抱歉，您无申购资格\n" +
                                    "可推荐好友注册来获取资格", HelpCenterDialog.Style.TWO_BUTTON, "去推荐");
                            dialog.show();
                        } else {
                            // Any other flag value opens the submit screen with the same
                            // "sale_item" extra as the status "01" path.
                            Intent i = new Intent();
                            i.setClass(mContext, SubmitPurchaseActivity.class);
                            i.putExtra("sale_item", item);
                            mContext.startActivity(i);
                        }
                    }
                }, new AbsErrorAction() {
                    // Both error callbacks are empty, so a failed request shows nothing and leaves
                    // the user on the list.
                    @Override
                    protected void onResultError(ApiException ex) {
                    }

                    @Override
                    protected void onException(ApiException ex) {
                    }
                });
    }

    /**
     * Cancels the shared dialog when the clicked view's id is tv_cancel, relying on getNotUsedData
     * having created dialog first; other ids are ignored.
     */
    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    dialog.cancel();
                    break;

            }
        }
    };

}
