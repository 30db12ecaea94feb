/*
 * Binds mall product entries to item_tea cards. Each card shows product number and name,
 * introduction, price per unit, a favourite icon, the sold count and a cover image. Glide loads
 * the image, scoped to the fragment passed in. The alarm, favourite and picture views each get an
 * OnItemChildClickListener.
 */
package com.zalbelia.tealeaf.main.adapter;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.MallListResponse;
import com.zalbelia.tealeaf.utils.GlideUtils;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class TeaAdapter extends BaseQuickAdapter<MallListResponse.MallInfo> {

    private String from;

    public TeaAdapter(List<MallListResponse.MallInfo> data, String from, Fragment fragment) {
        super(R.layout.item_tea, data);
        this.from = from;
        this.fragment = fragment;
    }


    /**
     * Passed to Glide.with, so image requests follow this fragment's lifecycle rather than the
     * activity's.
     */
    Fragment fragment;

    @Override
    protected void convert(BaseViewHolder holder, MallListResponse.MallInfo item) {
        long inventory = item.getTotal() - item.getSoldNumber();
        // The price gets a ¥ prefix, two decimals and "/unit". isEnshrine picks is_liking or
        // unis_liking. The count line shows "--" when soldNumber is 0; otherwise, for example, 120
        // gives "流通量：120" followed by the unit.
        holder.setText(R.id.tv_teaName, item.getProductNo() + " " + item.getName())
                .setText(R.id.tv_introduce, item.getProductIntroduce())
                .setText(R.id.tv_teaCurPrice, String.format("¥%.2f", item.getInitialPrice()) + "/" + item.getUnit())
                .setImageResource(R.id.iv_collect, item.isEnshrine() ? R.drawable.is_liking : R.drawable.unis_liking)
                .setOnClickListener(R.id.tv_alarm, new BaseQuickAdapter.OnItemChildClickListener())
                .setText(R.id.tv_teaInventory, item.getSoldNumber() == 0 ? "--" : String.format("流通量：%d", item.getSoldNumber()) + item.getUnit())
                .setOnClickListener(R.id.iv_collect, new BaseQuickAdapter.OnItemChildClickListener())
                .setOnClickListener(R.id.iv_pic, new BaseQuickAdapter.OnItemChildClickListener());


        // The cover is requested on every bind, so a reused card's picture is replaced by this
        // item's cover.
        GlideUtils.loadDefaultImg(Glide.with(fragment), item.getCover()).into((ImageView) holder.getView(R.id.iv_pic));


    }


}
