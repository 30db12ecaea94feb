/*
 * Lists owned products with average price, latest price, amount and percentage change. A tapped
 * row opens DetailsAlreadActivity, passing the display name and the whole item in the intent and
 * the item id through MyPreference.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.DetailsAlreadActivity;
import com.zalbelia.tealeaf.network.response.OwnProductResponse;
import com.zalbelia.tealeaf.utils.MyPreference;

import java.util.List;

public class AlreadBuyAdapter extends CommonAdapter<OwnProductResponse.OwnProductInfo> {

    public AlreadBuyAdapter(Context context, List<OwnProductResponse.OwnProductInfo> data) {
        super(context, data, R.layout.view_item_alreadybuy);
    }

    @Override
    public void conver(ViewHolder holder, final OwnProductResponse.OwnProductInfo item, final int position) {
        holder.getView(R.id.ll_detailsalreadbuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("ProductName", item.getProductNo() + "  " + item.getProductName());
                intent.putExtra("own_product_info", item);
                MyPreference.getIntance().saveString("product_id", item.getId());//请求商品详情的id
                intent.setClass(mContext, DetailsAlreadActivity.class);
                mContext.startActivity(intent);
            }
        });
        holder.setText(R.id.tv_productNameAndNo, item.getProductNo() + "  " + item.getProductName());
        holder.setText(R.id.tv_avgPrice, item.getAvgPrice());
        holder.setText(R.id.tv_newPrice, item.getNewPrice());
        holder.setText(R.id.tv_amount, item.getAmount() + "");
        // Change is (new − avg) / avg × 100, computed from the price strings; new 11 and avg 10
        // give 10, shown by the next line as "10.0000%". Non-numeric strings throw
        // NumberFormatException, and an average of 0 yields an infinite or NaN double.
        double floatPrice = (Double.valueOf(item.getNewPrice()) - Double.valueOf(item.getAvgPrice())) / Double.valueOf(item.getAvgPrice()) * 100;
        holder.setText(R.id.tv_float, String.format("%.4f", floatPrice) + "%");
    }
}
