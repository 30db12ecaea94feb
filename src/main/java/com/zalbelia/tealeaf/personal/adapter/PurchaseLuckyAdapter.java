/*
 * Binds purchase qualifications into one of three row layouts per item: paid, expired, or awaiting
 * payment. On an awaiting row, tapping the row toggles its checkbox. Each toggle writes the
 * order's signed price and count into the hosting PurchaseLuckyActivity's PurchaseConfig, posts a
 * total-money refresh on RxBus, and updates the activity's select-all control. A countdown runs on
 * each awaiting row; when it ends, it clears that row's selection and asks the activity to reload
 * the list. Selection lives in PurchaseConfig rather than in the views, so every bind restores the
 * checkbox from it.
 */
package com.zalbelia.tealeaf.personal.adapter;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.PurchaseQualificationListResponse;
import com.zalbelia.tealeaf.personal.PurchaseConfig;
import com.zalbelia.tealeaf.personal.activity.PurchaseLuckyActivity;
import com.zalbelia.tealeaf.utils.GlideUtils;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import cn.iwgang.countdownview.CountdownView;

import java.util.List;
import java.util.Locale;

/**
 * Purchase 申购资格
 *
 */
public class PurchaseLuckyAdapter extends BaseQuickAdapter<PurchaseQualificationListResponse.PurchaseQualification> {

    /**
     * View type codes, returned by getDefItemViewType and matched again in onCreateDefViewHolder
     * and convert, so all three places must agree on these values.
     */
    private static final int INVALID = 1;          //无效
    private static final int PAID = 2;
    public static final int AWAITING = 0;          //待付款  未支付
    /**
     * Fragment whose lifecycle scopes the Glide cover loads in convert.
     */
    Fragment fragment;

    public PurchaseLuckyAdapter(List<PurchaseQualificationListResponse.PurchaseQualification> data, Fragment fragment) {
        // Only a fallback layout, because onCreateDefViewHolder inflates the layout for each view
        // type itself.
        super(R.layout.item_purchase_awaiting_payment, data);
        this.fragment = fragment;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // With no data list, rows fall back to the awaiting layout.
        if (getData() == null) {
            return AWAITING;
        }
        //支付成功
        if (getData().get(position).getPayStatus().equals("02")) {
            return PAID;
        }
        //申购资格过期
        if (getData().get(position).getRemainingTime() <= 0) {
            return INVALID;
        }
        // 未支付
        return AWAITING;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Any unknown code gets the awaiting layout, the same as AWAITING.
        switch (viewType) {
            case AWAITING:
                holder = new BaseViewHolder(getItemView(R.layout.item_purchase_awaiting_payment, parent));
                break;
            case INVALID:
                holder = new BaseViewHolder(getItemView(R.layout.item_purchase_invalid, parent));
                break;
            case PAID:
                holder = new BaseViewHolder(getItemView(R.layout.item_purchase_paid, parent));
                break;
            default:
                holder = new BaseViewHolder(getItemView(R.layout.item_purchase_awaiting_payment, parent));
                break;
        }
        return holder;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final PurchaseQualificationListResponse.PurchaseQualification item) {
        // These fields are set for every view type, so each of the three layouts must contain
        // tv_tea_name, tv_amount, tv_price and iv_tea.
        holder.setText(R.id.tv_tea_name, String.format("%s %s", item.getProductNo(), item.getProductNam()))
                .setText(R.id.tv_amount, String.format(Locale.CHINA, "数量：%d%s", item.getSubscriptionAmount(), item.getUnit()))
                .setText(R.id.tv_price, StringUtils.formatMoneyComma(item.getTotalPrice(), "¥"));
        GlideUtils.loadDefaultBackGround(Glide.with(fragment), item.getCover())
                .into((ImageView) holder.getView(R.id.iv_tea));
        switch (holder.getItemViewType()) {
            case AWAITING:
                final CheckBox cb = holder.getView(R.id.cb);
                LinearLayout llPurchaseItem = holder.getView(R.id.ll_purchase_item);
                //选中   未选中 状态 切换
                llPurchaseItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final double price = StringUtils.toDouble(item.getTotalPrice());
                        // The checkbox is flipped first and its new state picks the direction.
                        // Checking passes +price and count 1; unchecking passes the negated price
                        // and -1, so a price of 120.5 gives onCheckLayoutClick(orderId, -120.5,
                        // -1).
                        cb.setChecked(!cb.isChecked());
                        if (cb.isChecked()) {
                            onCheckLayoutClick(item.getOrderId(), price, 1);
                        } else {
                            onCheckLayoutClick(item.getOrderId(), -price, -1);
                        }
                        // The select-all control is refreshed after the cache changes, so that
                        // isAllChecked sees this toggle.
                        changeAllCheckStatus();
                    }
                });
                //根据记录回显
                cb.setChecked(isChecked(item));
                //倒计时
                CountdownView countdownView = (CountdownView) holder.getView(R.id.tv_countdown);
                // 开始倒计时
                countdownView.start(item.getRemainingTime());
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        //activity 已关闭  不再进行任何操作
                        if (mContext instanceof PurchaseLuckyActivity && ((PurchaseLuckyActivity) mContext).isFinishing()) {
                            return;
                        }
                        //去掉勾选状态
                        if (cb.isChecked()) {
                            removeCheckStatus(item);
                            changeAllCheckStatus();
                        }
                        //倒计时结束  刷新列表
                        if (mContext instanceof PurchaseLuckyActivity) {
                            ((PurchaseLuckyActivity) mContext).refreshFragmentList();
                        }
                    }
                });
                break;

            case INVALID:

                break;

            case PAID:
                // Only paid rows show the status description.
                holder.setText(R.id.tv_status, item.getStatusDepict());
                break;
        }
    }

    /**
     * Outside PurchaseLuckyActivity this is always false; otherwise it is whatever PurchaseConfig
     * stores for the order id.
     */
    private boolean isChecked(PurchaseQualificationListResponse.PurchaseQualification item) {
        boolean isChecked = false;
        if (mContext instanceof PurchaseLuckyActivity) {
            PurchaseConfig purchaseConfig = ((PurchaseLuckyActivity) mContext).getPurchaseConfig();
            isChecked = purchaseConfig.get(item.getOrderId());
        }
        return isChecked;
    }

    private boolean removeCheckStatus(PurchaseQualificationListResponse.PurchaseQualification item) {
        boolean isChecked = false;
        if (mContext instanceof PurchaseLuckyActivity) {
            PurchaseConfig purchaseConfig = ((PurchaseLuckyActivity) mContext).getPurchaseConfig();
            // The total-money refresh is posted only when PurchaseConfig reports that it removed
            // the order with its parsed price.
            if (purchaseConfig.remove(item.getOrderId(), StringUtils.toDouble(item.getTotalPrice()))) {
                RxBus.get().post("tag_refresh_purchase_total_money", new RxBusEvent.RefreshPurchaseTotalMoney());
            }
        }
        return isChecked;
    }

    //选项改变时，更新缓存并刷新总价格
    private void onCheckLayoutClick(String orderNo, double price, long amount) {
        // Does nothing outside PurchaseLuckyActivity. The checked flag passed on is derived from
        // the sign of amount: 1 gives true, -1 gives false.
        if (mContext instanceof PurchaseLuckyActivity) {
            PurchaseConfig purchaseConfig = ((PurchaseLuckyActivity) mContext).getPurchaseConfig();
            //修改缓存信息
            purchaseConfig.put(orderNo, amount > 0, price, amount);
            //展示总价格
            RxBus.get().post("tag_refresh_purchase_total_money", new RxBusEvent.RefreshPurchaseTotalMoney());
        }
    }


    //修改全选 按钮
    public void changeAllCheckStatus() {
        // Pushes PurchaseConfig.isAllChecked to the activity, so the select-all control follows
        // both row taps and countdown expiries.
        if (mContext instanceof PurchaseLuckyActivity) {
            PurchaseConfig purchaseConfig = ((PurchaseLuckyActivity) mContext).getPurchaseConfig();
            ((PurchaseLuckyActivity) mContext).changeAllCheckStatus(purchaseConfig.isAllChecked());
        }
    }
}
